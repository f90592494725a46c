/*
 * Holds typed references to a favorites screen: root, a frame, an empty-state layout with its
 * text, the favorites list and a nested SearchBarBinding. There is no inflate method, so callers
 * pass views in constructor order: emptyView is the fourth argument, emptyText the fifth and
 * favoritesRecycler the sixth.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FavoritesBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final LinearLayout emptyView;
	public final TextView emptyText;
	public final RecyclerView favoritesRecycler;

	public final SearchBarBinding resultBinding;

	public FavoritesBinding(ConstraintLayout root, FrameLayout container,
			CardView cardView, LinearLayout linear, TextView textView,
				RecyclerView recyclerView, SearchBarBinding bb) {

		this.root = root;
		this.container = container;
		emptyView = linear;
		emptyText = textView;
		favoritesRecycler = recyclerView;
		resultBinding = bb;
	}

}
