package authcore;

import android.os.Handler;

import com.google.android.gms.internal.firebase_auth_api.i0_2;

/** Schedules the next token refresh; the delay grows on network failures. */
public final class TokenRefresher {
    public static final i0_2 log = new i0_2("TokenRefresher");

    public final Handler handler;
    public final Runnable refreshRunnable;
    public long refreshDelaySeconds;
    public long nextRefreshMillis;

    public TokenRefresher(Handler handler, Runnable refreshRunnable) {
        this.handler = handler;
        this.refreshRunnable = refreshRunnable;
    }
}
