/*
 * Inflates the shared history/favorite layout and keeps typed references to its root, a frame, the
 * empty-state layout, the history list and the toolbar. inflate finds each view by id and passes
 * the views to the constructor by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mdtl.apps.eadictionary.R;

public final class HistoryListBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final LinearLayout emptyView;
	public final RecyclerView historyRecycler;

	public final ToolbarBinding toolbar;

	public HistoryListBinding(ConstraintLayout root, FrameLayout container,
						CardView cardView, LinearLayout linear, TextView textView,
							RecyclerView recyclerView, ToolbarBinding tb) {

		this.root = root;
		this.container = container;
		emptyView = linear;
		historyRecycler = recyclerView;
		toolbar = tb;
	}

    /**
     * With a null parent, the root's layout_ attributes are ignored. findViewById returns null for
     * an absent id, and the cast fails if the root is not a ConstraintLayout.
     */
    public static HistoryListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_history_favorite, null, false);
        // container holds fl_ad_container and emptyView holds ll_history_empty; the argument order
        // must follow the constructor's parameter order.
        return new HistoryListBinding((ConstraintLayout) root, root.findViewById(R.id.fl_ad_container),
                root.findViewById(R.id.cv_history_list), root.findViewById(R.id.ll_history_empty),
                root.findViewById(R.id.tv_history_empty), root.findViewById(R.id.rv_history),
                ToolbarBinding.bind(root.findViewById(R.id.toolbar)));
    }
}
