/*
 * Dialog button handler that closes its dialog whichever button was pressed.
 */
package app.admin;

import android.content.DialogInterface;

public final class DismissButtonListener implements DialogInterface.OnClickListener {
    public final int buttonType;

    public DismissButtonListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
