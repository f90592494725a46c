/*
 * Inflates the settings layout and keeps typed references to its root, two frames and the toolbar.
 * inflate builds an instance from the layout, and the constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class ContainerBinding {

	public final ConstraintLayout root;
	public final FrameLayout contentFrame;
	public final FrameLayout overlayFrame;

	public final ToolbarBinding toolbar;

	/**
	 * Arguments are positional: contentFrame gets the second and overlayFrame the third, so
	 * swapping them in a call still compiles but swaps the frames.
	 */
	public ContainerBinding(ConstraintLayout root, FrameLayout container, FrameLayout fl, ToolbarBinding tb) {

		this.root = root;
		contentFrame = container;
		overlayFrame = fl;
		toolbar = tb;
	}

    public static ContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied. The cast throws
        // if the layout's root is another type, and any id absent from the layout makes
        // findViewById return null.
        View root = inflater.inflate(R.layout.activity_settings, null, false);
        return new ContainerBinding((ConstraintLayout) root, root.findViewById(R.id.fl_settings_content),
                root.findViewById(R.id.fl_ad_container), ToolbarBinding.bind(root.findViewById(R.id.toolbar)));
    }
}
