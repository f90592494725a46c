/*
 * Keeps the translation row's root, options button, content layout and two text views in final
 * fields, so the adapter can reach them directly once they have been found.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the translation row's views (item_translation_list), found by PageListAdapter.
 */
public final class ItemTranslationListBinding {

    public final ConstraintLayout root;
    public final MaterialButton optionsButton;
    public final ConstraintLayout content;

    public final TextView textToTranslate;
    public final TextView translatedText;

    /**
     * The parameter names differ from the fields: options goes to optionsButton and layout goes to
     * content.
     */
    public ItemTranslationListBinding(ConstraintLayout root, MaterialButton options, ConstraintLayout layout,
                                      TextView toTranslate, TextView translated) {
        this.root = root;
        optionsButton = options;
        content = layout;
        textToTranslate = toTranslate;
        translatedText = translated;
    }
}
