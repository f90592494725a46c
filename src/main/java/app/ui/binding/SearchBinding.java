/*
 * Inflates the translator input layout and keeps typed references to its root, a frame, the submit
 * button, four EditTexts, a language spinner and the toolbar. The four EditTexts are assigned
 * purely by position, so reordering the search, source, target and result arguments still compiles
 * but mixes up the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import mdtl.apps.eadictionary.R;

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

    public static SearchBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored. searchInput is
        // et_translator_search, sourceInput et_translator_source, targetInput et_translator_target
        // and resultInput et_translator_result; an absent id makes findViewById return null.
        View root = inflater.inflate(R.layout.activity_translator, null, false);
        return new SearchBinding((ConstraintLayout) root, root.findViewById(R.id.fl_ad_container),
                root.findViewById(R.id.btn_translator_submit), root.findViewById(R.id.et_translator_search),
                root.findViewById(R.id.sp_translator_language), root.findViewById(R.id.et_translator_source),
                root.findViewById(R.id.et_translator_target), root.findViewById(R.id.et_translator_result),
                ToolbarBinding.bind(root.findViewById(R.id.toolbar)), root.findViewById(R.id.tv_translator_web));
    }
}
