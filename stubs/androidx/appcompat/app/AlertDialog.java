// Stand-in for AndroidX's AlertDialog builder, handing on to android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialog {
    public static final class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            this.builder = new android.app.AlertDialog.Builder(context);
        }

        /** The confirming button. */
        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** The cancelling button. */
        public Builder b(DialogInterface.OnClickListener listener) {
            builder.setNegativeButton("Cancelar", listener);
            return this;
        }

        public android.app.AlertDialog a() {
            // Builds the platform android.app.AlertDialog, whereas AndroidX's builder creates its
            // own AlertDialog class.
            return builder.setTitle(a.d).setMessage(a.f).create();
        }
    }
}
