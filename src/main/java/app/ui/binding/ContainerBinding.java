package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding {

	public final ConstraintLayout root;
	public final FrameLayout contentFrame;
	public final FrameLayout overlayFrame;

	public final ToolbarBinding toolbar;

	/**
	 * container fills contentFrame and fl fills overlayFrame. Both are FrameLayouts, so swapping
	 * them still compiles.
	 */
	public ContainerBinding(ConstraintLayout root, FrameLayout container, FrameLayout fl, ToolbarBinding tb) {

		this.root = root;
		contentFrame = container;
		overlayFrame = fl;
		toolbar = tb;
	}
}
