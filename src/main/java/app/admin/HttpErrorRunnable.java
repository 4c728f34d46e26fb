/*
 * Shows one of two error toasts on the Admin screen for ApiResponseCallback: kind 0 for a failed
 * HTTP request, any other kind for a reply that could not be parsed. It is posted with
 * runOnUiThread.
 */
package app.admin;

public final class HttpErrorRunnable implements Runnable {
    public final int errorKind;
    public final ApiResponseCallback callback;

    public HttpErrorRunnable(ApiResponseCallback callback, int errorKind) {
        this.errorKind = errorKind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (errorKind) {
            case 0:
                callback.admin.showToast("Error al hacer la solicitud HTTP a la API");
                return;
            default:
                callback.admin.showToast("Error al parsear la respuesta de la API");
                return;
        }
    }
}
