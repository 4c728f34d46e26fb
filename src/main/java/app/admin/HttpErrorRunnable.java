package app.admin;

public final class HttpErrorRunnable implements Runnable {
    public final int errorKind;
    public final ApiResponseCallback callback;

    public HttpErrorRunnable(ApiResponseCallback apiResponseCallback, int i) {
        this.errorKind = i;
        this.callback = apiResponseCallback;
    }

    @Override
    public final void run() {
        int i = this.errorKind;
        ApiResponseCallback apiResponseCallback = this.callback;
        switch (i) {
            case 0:
                apiResponseCallback.admin.showToast("Error al hacer la solicitud HTTP a la API");
                return;
            default:
                apiResponseCallback.admin.showToast("Error al parsear la respuesta de la API");
                return;
        }
    }
}
