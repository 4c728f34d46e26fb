/*
 * Click handler for one UID row on the Admintotal screen: it puts the stored UID on the system
 * clipboard under the label "UID" and confirms with a toast.
 */
package app.admin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zendebex.tvonline.Admintotal;

public final class CopyUidClickListener implements View.OnClickListener {
    public final Admintotal activity;
    public final String uid;

    public CopyUidClickListener(Admintotal admintotal, String uid) {
        this.activity = admintotal;
        this.uid = uid;
    }

    @Override
    public final void onClick(View view) {
        // The clipboard service is fetched again on every click instead of being kept in a field.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("UID", uid));
        Toast.makeText(activity, "UID copiado al portapapeles", Toast.LENGTH_SHORT).show();
    }
}
