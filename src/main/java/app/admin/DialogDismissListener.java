/*
 * Closes the dialog when it is clicked, whichever button was pressed.
 */
package app.admin;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
