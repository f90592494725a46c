/*
 * A stateless listener that only dismisses its dialog; one shared INSTANCE serves as Cancel.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
