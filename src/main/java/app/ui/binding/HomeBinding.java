package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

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
	 * Twelve CardView arguments come in a row, so a wrong order still compiles but wires cards to
	 * the wrong fields. The order is translate, history, favorites, settings, dictionary, quiz,
	 * pronounce, copy, share, save, clear, more.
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
}
