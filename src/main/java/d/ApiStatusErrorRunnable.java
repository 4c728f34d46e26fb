package d;

import app.admin.ApiResponseCallback;

import j6.x_2;

/**
 * Kind 23: tells the admin that the time server answered with an error status.
 */
public final class ApiStatusErrorRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public ApiStatusErrorRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        ApiResponseCallback callback = (ApiResponseCallback) owner;
        callback.admin.showToast("Error en la respuesta de la API: " + ((x_2) value).d);
    }
}
