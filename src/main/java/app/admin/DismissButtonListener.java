package app.admin;

import android.content.DialogInterface;

public final class DismissButtonListener implements DialogInterface.OnClickListener {
    public final int buttonType;

    public DismissButtonListener(int i) {
        this.buttonType = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.buttonType) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
