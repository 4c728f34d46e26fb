package com.zendebex.tvonline;

import m4.DemoQuotaSpentListener;

import q3.a_2;
import q3.b_2;
import q3.f_2;
import q3.h_2;
import q3.s_2;

public final class DemoLimitCheckListener implements s_2 {
    public final Admin admin;
    public final String email;
    public final String password;

    public DemoLimitCheckListener(Admin admin, String email, String password) {
        this.admin = admin;
        this.email = email;
        this.password = password;
    }

    @Override
    public void a(a_2 snapshot) {
        if (snapshot.b()) {
            // El usuario ya existe
            admin.showToast("El usuario ya existe.");
        } else {
            // Obtener el límite de cuentas del administrador desde la base de datos
            f_2 adminRef = h_2.a().b("Admin").i(admin.adminUid);
            adminRef.b(new s_2() {
                @Override
                public void a(a_2 snapshot) {
                    if (snapshot.b()) {
                        // Obtener el límite de cuentas del administrador
                        Long limiteDemos = snapshot.a("limiteDemos").c(Long.class);
                        admin.demoLimit = limiteDemos != null ? limiteDemos : 0;
                        if (admin.demoLimit > 0) {
                            // El límite de cuentas no se ha alcanzado aún, se puede crear una nueva cuenta
                            adminRef.i("limiteDemos").k(admin.demoLimit - 1)
                                    .addOnSuccessListener(new DemoQuotaSpentListener(admin, email, password, 3))
                                    .addOnFailureListener(new j0.AdminTaskFailureListener(admin, 11));
                        } else {
                            // El límite de cuentas se alcanzó, mostrar mensaje de error
                            admin.showToast("Has alcanzado el límite máximo de cuentas para este administrador.");
                        }
                    } else {
                        // El nodo del administrador no existe en la base de datos
                        admin.showToast("No se encontró el administrador en la base de datos.");
                    }
                }

                @Override
                public void b(b_2 error) {
                    admin.showToast("Error al obtener el límite de cuentas del administrador: " + error.b);
                }
            });
        }
    }

    @Override
    public void b(b_2 error) {
        admin.showToast("Error al verificar si el usuario ya existe: " + error.b);
    }
}
