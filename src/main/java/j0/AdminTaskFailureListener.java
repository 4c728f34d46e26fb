package j0;

import com.google.android.gms.tasks.OnFailureListener;
import com.zendebex.tvonline.Admin;

/**
 * Kind 10: the admin could not be signed in again. Kind 11: limiteDemos could not be spent.
 */
public final class AdminTaskFailureListener implements OnFailureListener {
    public final Admin admin;
    public final int kind;

    public AdminTaskFailureListener(Admin admin, int kind) {
        this.admin = admin;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        if (kind == 10) {
            admin.showToast("Error al iniciar sesión: " + e.getMessage());
        } else {
            admin.showToast("Error al actualizar el límite de demos: " + e.getMessage());
        }
    }
}
