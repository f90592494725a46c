package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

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
	 * Mapping is by position, not by colour name: blue becomes clearButton and yellow becomes
	 * swapButton. radioButton takes radio2, not radio1, and input becomes queryInput.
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

}
