/*
 * Inflates the word meaning layout and keeps typed references to its root, a frame, the word,
 * meaning and part-of-speech texts, the speak button, two separators and the toolbar. inflate
 * finds the views by id, and the constructor assigns them by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class WordDetailBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final View separatorTop;
	public final TextView meaningText;

	public final TextView posText;
	public final View separatorBottom;
	public final ImageButton speakButton;

	public final TextView wordText;

	public final ToolbarBinding toolbar;

	/**
	 * Five TextView parameters sit side by side, so the compiler does not check their order: word
	 * is the seventh argument, meaning the eighth and pos the eleventh. The separators come last,
	 * top before bottom.
	 */
	public WordDetailBinding(ConstraintLayout root, FrameLayout container,
							Barrier barrier, Barrier b,
								ImageButton ib, ToolbarBinding tb, TextView word,
									TextView meaning, TextView textView, TextView otherTextView, TextView pos,
										View separatorTop, View separatorBottom) {

		this.root = root;
		this.container = container;
		this.separatorTop = separatorTop;
		this.meaningText = meaning;
		this.posText = pos;
		this.separatorBottom = separatorBottom;
		speakButton = ib;
		wordText = word;
		toolbar = tb;
	}

    public static WordDetailBinding inflate(LayoutInflater inflater) {
        // wordText is tv_meaning_word, meaningText is tv_meaning_meaning and posText is
        // tv_meaning_pos, not tv_meaning_pos_label; speakButton is btn_meaning_speak. A null
        // parent means the root's layout_ attributes are ignored, and an absent id makes
        // findViewById return null.
        View root = inflater.inflate(R.layout.activity_meaning, null, false);
        return new WordDetailBinding((ConstraintLayout) root, root.findViewById(R.id.fl_ad_container),
                root.findViewById(R.id.barrier_meaning_1), root.findViewById(R.id.barrier_meaning_2),
                root.findViewById(R.id.btn_meaning_speak), ToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.tv_meaning_word), root.findViewById(R.id.tv_meaning_meaning),
                root.findViewById(R.id.tv_meaning_label), root.findViewById(R.id.tv_meaning_pos_label),
                root.findViewById(R.id.tv_meaning_pos), root.findViewById(R.id.view_meaning_separator_top),
                root.findViewById(R.id.view_meaning_separator_bottom));
    }
}
