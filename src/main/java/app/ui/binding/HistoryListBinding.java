package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryListBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final LinearLayout emptyView;
	public final RecyclerView historyRecycler;

	public final ToolbarBinding toolbar;

	/**
	 * Parameter names differ from the fields: linear becomes emptyView and recyclerView becomes
	 * historyRecycler. All fields are final and set once.
	 */
	public HistoryListBinding(ConstraintLayout root, FrameLayout container,
						CardView cardView, LinearLayout linear, TextView textView,
							RecyclerView recyclerView, ToolbarBinding tb) {

		this.root = root;
		this.container = container;
		emptyView = linear;
		historyRecycler = recyclerView;
		toolbar = tb;
	}


}
