/*
 * Validates the login form on each click. Only when both fields are non-empty does it call
 * login.auth.d with the untrimmed texts, attaching LoginSuccessListener and LoginFailureListener.
 */
package com.zendebex.tvonline;

import android.util.Log;
import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final Login login;

    public LoginClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        if (login.emailInput.getText().toString().isEmpty()) {
            login.emailInput.setError("Error");
            login.isInputValid = false;
        } else {
            login.isInputValid = true;
        }

        if (login.passwordInput.getText().toString().isEmpty()) {
            login.passwordInput.setError("Error");
            login.isInputValid = false;
        }

        Log.d("TAG", "onClick: " + login.emailInput.getText().toString());

        if (login.isInputValid) {
            login.auth.d(login.emailInput.getText().toString(), login.passwordInput.getText().toString())
                    .addOnSuccessListener(new LoginSuccessListener(this))
                    .addOnFailureListener(new LoginFailureListener(this));
        }
    }
}
