/*
 * Reports the end of a deviceID removal through the activity of the owning DeviceIdCheckListener,
 * naming the e-mail on success.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.admin.DeviceIdCheckListener;

/**
 * Kind 6: the deviceID removal of DeviceIdCheckListener finished; tells the user the outcome.
 */
public final class CompleteHandler implements OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final String email;

    public CompleteHandler(int kind, Object owner, String email) {
        this.kind = kind;
        this.owner = owner;
        this.email = email;
    }

    @Override
    public final void onComplete(Task task) {
        // owner must be a DeviceIdCheckListener, or this cast throws ClassCastException.
        DeviceIdCheckListener listener = (DeviceIdCheckListener) owner;
        if (task.isSuccessful()) {
            listener.usersActivity.showMessage("deviceID eliminado para " + email);
        } else {
            // On failure the task's exception message is shown instead of the e-mail.
            listener.usersActivity.showMessage("Error al eliminar deviceID: " + task.getException().getMessage());
        }
    }
}
