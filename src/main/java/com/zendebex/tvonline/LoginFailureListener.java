/*
 * Shows the failure's message as a short toast, using the Login activity reached through the click
 * listener as context.
 */
package com.zendebex.tvonline;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class LoginFailureListener implements OnFailureListener {
    public final LoginClickListener clickListener;

    public LoginFailureListener(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(clickListener.login, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
