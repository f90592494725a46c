/*
 * Inflates the home layout and keeps typed references to its root, one frame and twelve cards.
 * inflate looks up each card by id, and the constructor assigns the cards to fields purely by
 * position, so the id list and the parameter list must stay in step. All twelve cards share the
 * CardView type, so a misordered call still compiles and only shows up as a field holding the
 * wrong card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class HomeBinding {

    public final ConstraintLayout root;
    public final FrameLayout container;

	public final CardView cardTranslate;
	public final CardView cardHistory;
	public final CardView cardFavorites;
	public final CardView cardSettings;
	public final CardView cardDictionary;
	public final CardView cardQuiz;

	public final CardView cardPronounce;
	public final CardView cardCopy;
	public final CardView cardShare;
	public final CardView cardSave;
	public final CardView cardClear;
	public final CardView cardMore;

	/**
	 * Card order: translate, history, favorites, settings, dictionary, quiz, pronounce, copy,
	 * share, save, clear, more; the last three parameters are a Flow, an ImageView and a
	 * ScrollView.
	 */
	public HomeBinding(ConstraintLayout root, FrameLayout container, CardView translate, CardView history,
			CardView favorites, CardView settings, CardView dictionary,
				CardView quiz, CardView pronounce, CardView copy,
					CardView share, CardView save, CardView clear,
						CardView more, Flow flow, ImageView imageView, ScrollView scrollView) {

        this.root = root;
        this.container = container;
        cardTranslate = translate;
        cardHistory = history;
        cardFavorites = favorites;
        cardSettings = settings;
        cardDictionary = dictionary;
        cardQuiz = quiz;
        cardPronounce = pronounce;
        cardCopy = copy;
        cardShare = share;
        cardSave = save;
        cardClear = clear;
        cardMore = more;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied. An absent id makes
        // findViewById return null rather than throw, while a view of the wrong type fails the
        // cast on the generic findViewById result with ClassCastException.
        View root = inflater.inflate(R.layout.activity_home, null, false);
        // container gets fl_ad_container, and the cards follow in cv_home_* order to match the
        // parameter list.
        return new HomeBinding((ConstraintLayout) root, root.findViewById(R.id.fl_ad_container),
                root.findViewById(R.id.cv_home_translate), root.findViewById(R.id.cv_home_history),
                root.findViewById(R.id.cv_home_favorites), root.findViewById(R.id.cv_home_settings),
                root.findViewById(R.id.cv_home_dictionary), root.findViewById(R.id.cv_home_quiz),
                root.findViewById(R.id.cv_home_pronounce), root.findViewById(R.id.cv_home_copy),
                root.findViewById(R.id.cv_home_share), root.findViewById(R.id.cv_home_save),
                root.findViewById(R.id.cv_home_clear), root.findViewById(R.id.cv_home_more),
                root.findViewById(R.id.flow_home_cards), root.findViewById(R.id.iv_home_header),
                root.findViewById(R.id.sv_home));
    }
}
