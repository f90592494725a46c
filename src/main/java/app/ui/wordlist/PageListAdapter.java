/*
 * Shows either the favorites list or the history list in a RecyclerView, chosen once by the page
 * id given to the constructor, and binds each entry as a word row or a translation row. Two lazily
 * built AsyncListDiffers hold the current lists. Item count, view type and binding all read from
 * the differ that matches the page id, and each entry is converted with toMeaning before it fills
 * the views. Binding attaches click, long-click, options and speak listeners that report back
 * through the shared ItemCallback, which also answers whether selection mode is on. A static click
 * timestamp throttles opening the meaning screen across every adapter instance.
 */
package app.ui.wordlist;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtilsKt;
import app.ads.HighlightHelper;
import app.ads.TtsArabicListener;
import app.ads.TtsEnglishListener;
import app.ads.TtsHolder;
import app.data.model.Favorite;
import app.data.model.History;
import app.data.model.Intermediate;
import app.ui.binding.ItemTranslationListBinding;
import app.ui.binding.ItemWordsListBinding;
import app.ui.callback.ItemCallback;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import j.n.b.Intrinsics;

import mdtl.apps.basedictionary.ui.activities.MeaningActivity;
import mdtl.apps.eadictionary.R;

/**
 * Displays the history list or the favorites list, depending on the page id.
 */

public final class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed into every highlightItem call, and used by the listeners for isSelectionMode,
     * handleIntent and onItemBound, so it is the adapter's only link back to its host.
     */
    public final ItemCallback pageHandler;
    /**
     * Fixed at construction. Only a value that passes both the hash test and equals("favorites")
     * selects the favorites list; any other string, including an unknown one, falls back to
     * history.
     */
    public final String pageId;
    public static final int defaultValue = 0;
    /**
     * Static, so one timestamp is shared by every PageListAdapter. It starts at class-load time,
     * so a selection-mode click within the first second after that is ignored.
     */
    public static long lastClickTime = System.currentTimeMillis();

    /**
     * Created on first getValue() through getHistory. The differ dispatches its list updates to
     * this adapter, so a list submitted to it updates the rows here. The field is a raw Lazy,
     * which is why getHistory needs an unchecked cast.
     */
    public final Lazy historyDiffer;

    /**
     * Same pattern as historyDiffer, but for Favorite entries and reached through getFavorites.
     */
    public final Lazy favoriteDiffer;

    public PageListAdapter(String pageId, ItemCallback handler) {
        Intrinsics.e(pageId, "pageId");
        Intrinsics.e(handler, "mHandler");
        this.pageId = pageId;
        pageHandler = handler;
        historyDiffer = LazyKt.lazy(new Function0<AsyncListDiffer<History>>() {
            @Override
            public AsyncListDiffer<History> invoke() {
                return new AsyncListDiffer<>(PageListAdapter.this, new HistoryDiffCallback());
            }
        });
        favoriteDiffer = LazyKt.lazy(new Function0<AsyncListDiffer<Favorite>>() {
            @Override
            public AsyncListDiffer<Favorite> invoke() {
                return new AsyncListDiffer<>(PageListAdapter.this, new FavoriteDiffCallback());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the differ matching the page id is read, so the other one is never built. Before
        // any list is submitted the count is 0.
        return pageId.hashCode() == -1785238953 && pageId.equals("favorites") ? getFavorites().size() : getHistory().size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose type field is 2 gets the translation layout; every other type value,
        // known or not, maps to the word layout 1.
        return pageId.hashCode() == -1785238953 && pageId.equals("favorites") ? (getFavorites().get(position).type == 2 ? 2 : 1) : (getHistory().get(position).type == 2 ? 2 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        // The translation binding is built by hand. Each lookup must succeed before the next one
        // is tried, and a missing view ends the chain in the exception below.
        if (viewType == 2) {
            // the translation item's binding is assembled from the inflated views
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translation_list, parent, false);
            // missingId is advanced just before each lookup so the exception names the view that
            // failed. For example, if the options button is found but tv_text_to_translate is
            // absent, missingId already holds that id when the chain stops.
            int missingId = R.id.btn_translation_list_options;
            MaterialButton optionsButton = (MaterialButton) view.findViewById(R.id.btn_translation_list_options);
            if (optionsButton != null) {
                // The inflated root is itself the ConstraintLayout, and it is passed twice: once
                // as the binding root and once as its content field.
                ConstraintLayout content = (ConstraintLayout) view;
                missingId = R.id.tv_text_to_translate;
                TextView textToTranslate = (TextView) view.findViewById(R.id.tv_text_to_translate);
                if (textToTranslate != null) {
                    missingId = R.id.tv_translated_text;
                    TextView translatedText = (TextView) view.findViewById(R.id.tv_translated_text);
                    if (translatedText != null) {
                        ItemTranslationListBinding binding = new ItemTranslationListBinding(content, optionsButton, content, textToTranslate, translatedText);
                        Intrinsics.d(binding, "ItemTranslationListBindi\u2026lse\n                    )");
                        return new TranslationViewHolder(binding);
                    }
                }
            }
            // Reached only when one of the three findViewById calls returned null; the message
            // carries that view's resource name.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        // Every view type other than 2 gets the word-row binding.
        ItemWordsListBinding binding = ItemWordsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.d(binding, "ItemWordsListBinding.inf\u2026lse\n                    )");
        return new WordsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context;
        final Intermediate item;
        Intrinsics.e(holder, "holder");
        // The switch uses the holder's own view type, which getItemViewType limits to 1 or 2, so
        // one branch always applies.
        int viewType = holder.getItemViewType();
        if (viewType == 1) {
            WordsViewHolder wordsViewHolder = (WordsViewHolder) holder;
            final ItemWordsListBinding binding = wordsViewHolder.binding;
            // The entry is read at the holder's adapter position rather than the position
            // argument, from the same page-id-selected list that getItemCount used.
            if (pageId.hashCode() == -1785238953 && pageId.equals("favorites")) {
                item = AppUtilsKt.toMeaning(getFavorites().get(wordsViewHolder.getAdapterPosition()));
            } else {
                item = AppUtilsKt.toMeaning(getHistory().get(wordsViewHolder.getAdapterPosition()));
            }
            View itemView = holder.itemView;
            Intrinsics.d(itemView, "holder.itemView");
            context = itemView.getContext();
            HighlightHelper.Companion companion = HighlightHelper.Companion;
            int itemId = item.id;
            ConstraintLayout constraintLayout = binding.content;
            Intrinsics.d(constraintLayout, "itemWordsList");
            ItemCallback itemCallback = pageHandler;
            Intrinsics.d(context, "context");
            // The bind path passes true as the last highlightItem argument, while every click and
            // long-click handler passes false.
            companion.highlightItem(itemId, constraintLayout, itemCallback, context, true);
            TextView wordView = binding.wordText;
            Intrinsics.d(wordView, "tvWordsListItemWord");
            wordView.setText(item.word);
            TextView meaningView = binding.meaningText;
            Intrinsics.d(meaningView, "tvWordsListItemMeaning");
            meaningView.setText(item.meaning);
            // For kind 0 the click listener takes (binding, context, item), so its second slot is
            // the Context and its third the item.
            binding.content.setOnClickListener(new PageItemClickListener(0, binding, context, item, this, holder));
            // The speaker button is only on word rows; translation rows have an options button
            // instead.
            binding.readerButton.setOnClickListener(new SpeakClickListener(item, context));
            // The long-click listener takes (binding, item, context) for kind 0, the reverse of
            // the click listener's order, and its handler casts accordingly.
            binding.content.setOnLongClickListener(new PageItemLongClickListener(0, binding, item, context, this, holder));
        } else if (viewType == 2) {
            TranslationViewHolder translationViewHolder = (TranslationViewHolder) holder;
            final ItemTranslationListBinding binding = translationViewHolder.binding;
            if (pageId.hashCode() == -1785238953 && pageId.equals("favorites")) {
                item = AppUtilsKt.toMeaning(getFavorites().get(translationViewHolder.getAdapterPosition()));
            } else {
                item = AppUtilsKt.toMeaning(getHistory().get(translationViewHolder.getAdapterPosition()));
            }
            View itemView = holder.itemView;
            Intrinsics.d(itemView, "holder.itemView");
            context = itemView.getContext();
            HighlightHelper.Companion companion = HighlightHelper.Companion;
            int itemId = item.id;
            ConstraintLayout constraintLayout = binding.content;
            Intrinsics.d(constraintLayout, "itemTranslationList");
            ItemCallback itemCallback = pageHandler;
            Intrinsics.d(context, "context");
            companion.highlightItem(itemId, constraintLayout, itemCallback, context, true);
            TextView textToTranslateView = binding.textToTranslate;
            Intrinsics.d(textToTranslateView, "tvTextToTranslate");
            textToTranslateView.setText(item.word);
            TextView translatedTextView = binding.translatedText;
            Intrinsics.d(translatedTextView, "tvTranslatedText");
            translatedTextView.setText(item.meaning);
            // Hands the item and the tapped button to pageHandler.onItemBound.
            binding.optionsButton.setOnClickListener(new OptionsClickListener(item, this, holder));
            // Kind 1 uses (binding, item, context) for both the click and the long-click listener.
            binding.content.setOnClickListener(new PageItemClickListener(1, binding, item, context, this, holder));
            binding.content.setOnLongClickListener(new PageItemLongClickListener(1, binding, item, context, this, holder));
        }
    }

    @SuppressWarnings("unchecked")
    public final List<Favorite> getFavorites() {
        // The unchecked cast is needed because the Lazy field is raw. The returned list is the
        // differ's read-only current list, which is empty until a list is submitted.
        List<Favorite> currentList = ((AsyncListDiffer<Favorite>) favoriteDiffer.getValue()).getCurrentList();
        Intrinsics.d(currentList, "favoriteDiffer.currentList");
        return currentList;
    }

    @SuppressWarnings("unchecked")
    public final List<History> getHistory() {
        List<History> currentList = ((AsyncListDiffer<History>) historyDiffer.getValue()).getCurrentList();
        Intrinsics.d(currentList, "historyDiffer.currentList");
        return currentList;
    }

    /**
     * Wraps a word-row binding so onBindViewHolder can reach its views without further lookups.
     */
    public final class WordsViewHolder extends RecyclerView.ViewHolder {
        public final ItemWordsListBinding binding;

        public WordsViewHolder(ItemWordsListBinding binding) {
            super(binding.root);
            Intrinsics.e(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Wraps the hand-built translation binding created in onCreateViewHolder.
     */
    public final class TranslationViewHolder extends RecyclerView.ViewHolder {
        public final ItemTranslationListBinding binding;

        public TranslationViewHolder(ItemTranslationListBinding binding) {
            super(binding.root);
            Intrinsics.e(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * DiffUtil first pairs old and new entries with areItemsTheSame, then asks areContentsTheSame
     * only for pairs already judged the same item.
     */
    public static final class HistoryDiffCallback extends DiffUtil.ItemCallback<History> {
        @Override
        public boolean areItemsTheSame(History oldItem, History newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return Intrinsics.a(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(History oldItem, History newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            // Reports unchanged whenever the ids match, so a matched pair with equal ids triggers
            // no rebind.
            return oldItem.id == newItem.id;
        }
    }

    public static final class FavoriteDiffCallback extends DiffUtil.ItemCallback<Favorite> {
        @Override
        public boolean areItemsTheSame(Favorite oldItem, Favorite newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return Intrinsics.a(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Favorite oldItem, Favorite newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return oldItem.id == newItem.id;
        }
    }

    /**
     * The holder argument is accepted but not stored; only the item and the adapter are kept for
     * the click.
     */
    public static final class OptionsClickListener implements View.OnClickListener {
        public final Intermediate item;
        public final PageListAdapter adapter;

        public OptionsClickListener(Intermediate item, PageListAdapter adapter, RecyclerView.ViewHolder holder) {
            this.item = item;
            this.adapter = adapter;
        }

        @Override
        public final void onClick(View it) {
            adapter.pageHandler.onItemBound(item, it);
        }
    }

    /**
     * Reads an entry aloud, keeping one lazily created TextToSpeech engine per language in
     * TtsHolder's static fields so later taps reuse them.
     */
    public static final class SpeakClickListener implements View.OnClickListener {
        public final Intermediate item;
        public final Context context;

        public SpeakClickListener(Intermediate item, Context context) {
            this.item = item;
            this.context = context;
        }

        @Override
        public final void onClick(View it) {
            // Entries that pass the "ar" language check go to the Arabic engine; every other
            // language value goes to the English engine below.
            if (Intrinsics.a(item.language, "ar")) {
                Context context = this.context;
                Intrinsics.d(context, "context");
                String text = item.word;
                Intrinsics.e(context, "context");
                Intrinsics.e(text, "text");
                TextToSpeech englishTts = TtsHolder.englishTts;
                // The other language's engine is stopped first, so two voices never overlap.
                if (englishTts != null && englishTts.isSpeaking()) {
                    englishTts.stop();
                }
                TextToSpeech arabicTts = TtsHolder.arabicTts;
                // The engine is built on first use and stored in TtsHolder, so every later tap
                // from any row reuses the same instance.
                if (arabicTts == null) {
                    arabicTts = new TextToSpeech(context, new TtsArabicListener(context));
                    TtsHolder.arabicTts = arabicTts;
                }
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so this word replaces anything still
                // queued on the same engine.
                arabicTts.speak(text, 0, null, null);
                return;
            }
            Context context = this.context;
            Intrinsics.d(context, "context");
            String text = item.word;
            Intrinsics.e(context, "context");
            Intrinsics.e(text, "text");
            TextToSpeech arabicTts = TtsHolder.arabicTts;
            if (arabicTts != null && arabicTts.isSpeaking()) {
                arabicTts.stop();
            }
            TextToSpeech englishTts = TtsHolder.englishTts;
            if (englishTts == null) {
                englishTts = new TextToSpeech(context, new TtsEnglishListener(context));
                TtsHolder.englishTts = englishTts;
            }
            englishTts.speak(text, 0, null, null);
        }
    }

    /**
     * Shared click handler for both row kinds. The meaning of second and third depends on kind:
     * for kind 0 they are (Context, item), for kind 1 (item, Context).
     */
    public static final class PageItemClickListener implements View.OnClickListener {
        public final int kind;
        public final Object binding;
        public final Object second;
        public final Object third;
        public final Object adapter;
        public final Object holder;

        public PageItemClickListener(int kind, Object binding, Object second, Object third, Object adapter, Object holder) {
            this.kind = kind;
            this.binding = binding;
            this.second = second;
            this.third = third;
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public final void onClick(View view) {
            switch (kind) {
                case 0:
                    // In selection mode a tap on a word row opens the meaning screen; outside it,
                    // the tap goes to highlightItem instead.
                    if (((PageListAdapter) adapter).pageHandler.isSelectionMode()) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // ignore clicks that follow each other within a second
                        if (currentTimeMillis - PageListAdapter.lastClickTime > 1000) {
                            PageListAdapter.lastClickTime = System.currentTimeMillis();
                            Intermediate selectedItem = (Intermediate) third;
                            Intent intent = new Intent((Context) second, MeaningActivity.class);
                            // The extra is a new Intermediate copied field by field from the bound
                            // item, with the final constructor argument set to 1.
                            intent.putExtra("word_meaning", new Intermediate(selectedItem.id, selectedItem.word, selectedItem.meaning, selectedItem.partOfSpeech, selectedItem.language, 1));
                            ((PageListAdapter) adapter).pageHandler.handleIntent(intent);
                        }
                    } else {
                        HighlightHelper.Companion companion = HighlightHelper.Companion;
                        Intermediate intermediate = (Intermediate) third;
                        int itemId = intermediate.id;
                        ConstraintLayout constraintLayout = ((ItemWordsListBinding) binding).content;
                        Intrinsics.d(constraintLayout, "itemWordsList");
                        ItemCallback itemCallback = ((PageListAdapter) adapter).pageHandler;
                        Context context = (Context) second;
                        Intrinsics.d(context, "context");
                        companion.highlightItem(itemId, constraintLayout, itemCallback, context, false);
                    }
                    break;
                case 1:
                    // Translation rows react to a tap only outside selection mode; in selection
                    // mode the tap does nothing.
                    if (!((PageListAdapter) adapter).pageHandler.isSelectionMode()) {
                        HighlightHelper.Companion companion = HighlightHelper.Companion;
                        Intermediate intermediate = (Intermediate) second;
                        int itemId = intermediate.id;
                        ConstraintLayout constraintLayout = ((ItemTranslationListBinding) binding).content;
                        Intrinsics.d(constraintLayout, "itemTranslationList");
                        ItemCallback itemCallback = ((PageListAdapter) adapter).pageHandler;
                        Context context = (Context) third;
                        Intrinsics.d(context, "context");
                        companion.highlightItem(itemId, constraintLayout, itemCallback, context, false);
                    }
                    break;
                default:
                    // Only kinds 0 and 1 are built by the adapter; any other kind throws a
                    // NullPointerException.
                    throw null;
            }
        }
    }

    /**
     * Long-click counterpart of PageItemClickListener. Here both kinds store the item in second
     * and the Context in third.
     */
    public static final class PageItemLongClickListener implements View.OnLongClickListener {
        public final int kind;
        public final Object binding;
        public final Object second;
        public final Object third;
        public final Object adapter;
        public final Object holder;

        public PageItemLongClickListener(int kind, Object binding, Object second, Object third, Object adapter, Object holder) {
            this.kind = kind;
            this.binding = binding;
            this.second = second;
            this.third = third;
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public final boolean onLongClick(View view) {
            switch (kind) {
                case 0: {
                    HighlightHelper.Companion companion = HighlightHelper.Companion;
                    Intermediate intermediate = (Intermediate) second;
                    int itemId = intermediate.id;
                    ConstraintLayout constraintLayout = ((ItemWordsListBinding) binding).content;
                    Intrinsics.d(constraintLayout, "itemWordsList");
                    ItemCallback itemCallback = ((PageListAdapter) adapter).pageHandler;
                    Context context = (Context) third;
                    Intrinsics.d(context, "context");
                    companion.highlightItem(itemId, constraintLayout, itemCallback, context, false);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
                case 1: {
                    HighlightHelper.Companion companion = HighlightHelper.Companion;
                    Intermediate intermediate = (Intermediate) second;
                    int itemId = intermediate.id;
                    ConstraintLayout constraintLayout = ((ItemTranslationListBinding) binding).content;
                    Intrinsics.d(constraintLayout, "itemTranslationList");
                    ItemCallback itemCallback = ((PageListAdapter) adapter).pageHandler;
                    Context context = (Context) third;
                    Intrinsics.d(context, "context");
                    companion.highlightItem(itemId, constraintLayout, itemCallback, context, false);
                    return true;
                }
                default:
                    throw null;
            }
        }
    }
}
