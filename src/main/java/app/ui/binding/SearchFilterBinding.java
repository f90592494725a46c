/*
 * Inflates the search layout and keeps typed references to its root, a frame, the clear, swap and
 * mic buttons, the query field, a flag image, one radio button and the toolbar. inflate passes
 * views to the constructor by position, and because three ImageButton parameters share a type, the
 * compiler does not check their order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class SearchFilterBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final RadioButton radioButton;
	public final ImageButton swapButton;
	public final ImageButton micButton;

	public final ImageButton clearButton;
	public final EditText queryInput;
	public final ImageView flagImage;

	public final ToolbarBinding toolbar;

	/**
	 * The parameters blue and yellow map to clearButton and swapButton, and radioButton takes
	 * radio2, the second radio argument.
	 */
	public SearchFilterBinding(ConstraintLayout root, FrameLayout container, Barrier barrier,
			ImageButton blue, ImageButton yellow, ImageView imageView,
				ImageButton micButton, EditText input, RadioButton radio1,
					RadioButton radio2, RadioGroup radioGroup, ToolbarBinding tb, TextView textView) {

		this.root = root;
		this.container = container;
		clearButton = blue;
		swapButton = yellow;
		flagImage = imageView;
		this.micButton = micButton;
		queryInput = input;
		radioButton = radio2;
		toolbar = tb;
	}

    public static SearchFilterBinding inflate(LayoutInflater inflater) {
        // Ids: clearButton is btn_search_clear, swapButton btn_search_swap, micButton
        // btn_search_mic, queryInput et_search_query, flagImage iv_search_flag and radioButton
        // rb_search_secondary. A null parent means the root's layout_ attributes are ignored, and
        // an absent id makes findViewById return null.
        View root = inflater.inflate(R.layout.activity_search, null, false);
        return new SearchFilterBinding((ConstraintLayout) root, root.findViewById(R.id.fl_ad_container),
                root.findViewById(R.id.barrier_search), root.findViewById(R.id.btn_search_clear),
                root.findViewById(R.id.btn_search_swap), root.findViewById(R.id.iv_search_flag),
                root.findViewById(R.id.btn_search_mic), root.findViewById(R.id.et_search_query),
                root.findViewById(R.id.rb_search_primary), root.findViewById(R.id.rb_search_secondary),
                root.findViewById(R.id.rg_search_direction), ToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.tv_search_hint));
    }
}
