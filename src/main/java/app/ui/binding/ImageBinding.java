/*
 * Inflates the splash layout and keeps its ConstraintLayout root and the logo image found by
 * iv_splash_logo.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class ImageBinding {

    public final ConstraintLayout root;
    public final ImageView image;

    public ImageBinding(ConstraintLayout root, ImageView img) {
        this.root = root;
        image = img;
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored. An absent logo id makes
        // findViewById return null, and a root that is not a ConstraintLayout throws on the cast.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return new ImageBinding((ConstraintLayout) root, root.findViewById(R.id.iv_splash_logo));
    }
}
