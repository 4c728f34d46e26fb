/*
 * Runs on the UI thread after an account could not be created. It shows an error toast and, for
 * "demo" and "users" accounts, writes a limit value back under the admin's node.
 */
package app.admin;

import com.google.android.gms.tasks.Task;
import com.zendebex.tvonline.Admin;

public final class CreateUserErrorRunnable implements Runnable {
    public final Admin admin;
    public final String userType;
    public final String uid;
    public final int limit;
    public final Task task;

    public CreateUserErrorRunnable(Admin admin, String userType, String uid, int limit, Task task) {
        this.admin = admin;
        this.userType = userType;
        this.uid = uid;
        this.limit = limit;
        this.task = task;
    }

    @Override
    public final void run() {
        // Give back the credits reserved for the failed creation
        if (userType.equals("demo")) {
            admin.showToast("Error al crear el usuario: ");
            q3.h_2.a().b("Admin").i(uid).i("limiteDemos").k(admin.demoLimit);
        } else {
            if (!userType.equals("users")) {
                admin.showToast("Error al crear el usuario: " + this.task.getException().getMessage());
                return;
            }
            admin.showToast("Error al crear el usuario: ");
            q3.h_2.a().b("Admin").i(uid).i("limiteUsuarios").k(admin.cachedLimit + this.limit);
        }
    }
}
