package app.ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class SearchBinding {

    public final ConstraintLayout root;
    public final FrameLayout container;
	public final MaterialButton submitButton;

	public final EditText searchInput;
	public final Spinner languageSpinner;
	public final EditText sourceInput;
	public final EditText targetInput;
	public final EditText resultInput;

	public final ToolbarBinding toolbar;

	/**
	 * Arguments are matched by position, and four are EditTexts. search, source, target and result
	 * must come in that order, or the fields swap without a compile error.
	 */
	public SearchBinding(ConstraintLayout root, FrameLayout container, MaterialButton button,
			EditText search, Spinner language, EditText source, EditText target,
				EditText result, ToolbarBinding tb, TextView textView) {

		this.root = root;
		this.container = container;
		submitButton = button;
		searchInput = search;
		languageSpinner = language;
		sourceInput = source;
		targetInput = target;
		resultInput = result;
		toolbar = tb;
	}


}
