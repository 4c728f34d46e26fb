// Stand-in for AndroidX's AlertController: the dialog's title (d) and message (f).
package androidx.appcompat.app;

public final class AlertController {
    public static final class AlertParams {
        public CharSequence d;
        public CharSequence f;
    }
}
