package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageBinding {

    public final ConstraintLayout root;
    public final ImageView image;

    /**
     * root and img are stored as given, with img kept as image.
     */
    public ImageBinding(ConstraintLayout root, ImageView img) {
        this.root = root;
        image = img;
    }
}
