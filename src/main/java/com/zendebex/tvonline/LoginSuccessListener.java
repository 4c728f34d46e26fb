/*
 * After a manual sign-in succeeds, takes r().b.a from the result cast to m3.c and hands it to
 * adminRef.i with a LoginListener through b(). It then stores the typed email and password in
 * "UserData", where Login.onStart and Admin.signInSavedUser read them for automatic sign-in.
 */
package com.zendebex.tvonline;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import app.admin.LoginListener;

import m3.c;

public final class LoginSuccessListener implements OnSuccessListener<Object> {
    public final LoginClickListener clickListener;

    public LoginSuccessListener(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object o) {
        String uidAdmin = ((c) o).r().b.a;
        clickListener.login.adminRef.i(uidAdmin).b(new LoginListener(clickListener.login));

        String email = clickListener.login.emailInput.getText().toString();
        String password = clickListener.login.passwordInput.getText().toString();
        SharedPreferences sharedPreferences = clickListener.login.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("email", email);
        editor.putString("password", password);
        editor.apply();
    }
}
