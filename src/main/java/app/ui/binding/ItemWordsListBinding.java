/*
 * Binds one row of the words list. inflate creates the row view, attaches it if asked, then looks
 * up five required child views in a fixed order and throws if any is absent. Unlike the screen
 * bindings, no field is ever left null, so every field of a built instance refers to a real view.
 * root and content are the same ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class ItemWordsListBinding {

    public final ConstraintLayout root;
    public final ImageButton readerButton;
    public final ConstraintLayout content;

    public final TextView meaningText;
    public final TextView wordText;

    public final View separatorHorizontal;
    public final View separatorVertical;

    public static ItemWordsListBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent, boolean attach) {

        final int layoutId = R.layout.item_words_list;
        // Inflating against parent with attach false gives the row its XML LayoutParams suited to
        // parent without adding it; the attach flag then adds it by hand. A true attach with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(layoutId, parent, false);
        // The row is added before the lookups, so if a view turns out to be missing, the exception
        // leaves the row already inside parent.
        if (attach) parent.addView(root);

        final int readerId = R.id.btn_words_list_item_word_reader;
        // id of the view looked up last, reported when that view is missing
        int missingId = readerId;
        ImageButton readerButton = (ImageButton) root.findViewById(readerId);

        if (readerButton != null) {

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and
            // it runs only once the reader button is found.
            ConstraintLayout content = (ConstraintLayout) root;

            final int meaningId = R.id.tv_words_list_item_meaning;
            // Each lookup records its id first, so on failure missingId names the first absent
            // view. For example, a missing meaning view leaves meaningId here, and the lookups
            // below are skipped.
            missingId = meaningId;
            TextView meaningText = root.findViewById(meaningId);

            if (meaningText != null) {

                final int wordId = R.id.tv_words_list_item_word;
                missingId = wordId;
                TextView wordText = root.findViewById(wordId);

                if (wordText != null) {

                    final int horizontalId = R.id.view_words_list_item_separator_hl_1;
                    missingId = horizontalId;
                    View separatorHorizontal = root.findViewById(horizontalId);

                    if (separatorHorizontal != null) {

                        final int verticalId = R.id.wordslist_item_separator_vertical;
                        missingId = verticalId;
                        View separatorVertical = root.findViewById(verticalId);

                        if (separatorVertical != null) {
                            return new ItemWordsListBinding(content, readerButton,
                                                            content, meaningText, wordText,
                                                            separatorHorizontal, separatorVertical);
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry name, so a missing meaning view
        // gives a message ending in id/tv_words_list_item_meaning.
        final String name = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public ItemWordsListBinding(ConstraintLayout root, ImageButton reader, ConstraintLayout layout,
                                TextView meaning, TextView word, View horizontal, View vertical) {

        this.root = root;
        readerButton = reader;
        content = layout;
        meaningText = meaning;
        wordText = word;
        separatorHorizontal = horizontal;
        separatorVertical = vertical;
    }

}
