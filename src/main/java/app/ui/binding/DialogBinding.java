/*
 * Holds references to a dialog's root, OK button, content layout and two text views. There is no
 * inflate method, so callers look the views up themselves and pass them in constructor order, with
 * title before message; both are TextViews, so the compiler cannot catch a swap.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DialogBinding {

    public final ConstraintLayout root;
    public final MaterialButton okButton;
    public final ConstraintLayout content;

    public final TextView titleText;
    public final TextView messageText;

    public DialogBinding(ConstraintLayout root, MaterialButton button,
                         ConstraintLayout layout, TextView title, TextView message) {

        this.root = root;
        okButton = button;
        content = layout;
        titleText = title;
        messageText = message;
    }

}
