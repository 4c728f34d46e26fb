package com.zendebex.tvonline;

import q3.a_2;
import q3.b_2;
import q3.s_2;

public final class EmptyAdminListener implements s_2 {
    @Override
    public void a(a_2 snapshot) {
        // Manejar cambios en el nodo si es necesario
    }

    @Override
    public void b(b_2 error) {
        // Manejar error si es necesario
    }
}
