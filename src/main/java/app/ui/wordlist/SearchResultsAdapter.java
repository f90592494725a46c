/*
 * Shows word search results in a RecyclerView with one row layout. The page id decides whether
 * each result is shown word-first for the primary search or meaning-first for the secondary
 * search. An AsyncListDiffer created with the adapter holds the current results and drives the
 * item count and binding. Each bound row gets two SearchItemClickListener instances, for the row
 * and the reader button. The static getSearchLanguage maps the page id to a language code.
 */
package app.ui.wordlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtilsKt;
import app.data.model.Word;
import app.ui.binding.ItemWordsListBinding;
import app.ui.callback.IntentCallback;

import java.util.List;

import j.n.b.Intrinsics;

import unnamed.SearchItemClickListener;

/**
 * Displays the search results of the primary or the secondary language.
 */

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    public final IntentCallback adsHandler;
    /**
     * Compared against "search_primary" and "search_secondary" when binding; any other value
     * leaves the row text unset.
     */
    public final String pageId;
    public static final int zeroValue = 0;
    /**
     * Static, so one value is shared by every SearchResultsAdapter and is separate from
     * PageListAdapter's timestamp.
     */
    public static long lastClickTime = System.currentTimeMillis();
    /**
     * Built eagerly with this adapter as the update target, so results submitted to it are diffed
     * and then dispatched here as row changes.
     */
    public final AsyncListDiffer<Word> searchDiffer = new AsyncListDiffer<>(this, new SearchDiffCallback());

    public SearchResultsAdapter(String pageId, IntentCallback adsHandler) {
        Intrinsics.e(pageId, "pageId");
        Intrinsics.e(adsHandler, "adsHandler");
        this.pageId = pageId;
        this.adsHandler = adsHandler;
    }

    @Override
    public int getItemCount() {
        List<Word> items = searchDiffer.getCurrentList();
        Intrinsics.d(items, "mDiffer.currentList");
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;
        Intrinsics.e(viewHolder, "holder");
        ItemWordsListBinding binding = viewHolder.binding;
        // Read at the holder's adapter position from the differ's current list, the same list that
        // getItemCount sizes.
        Word item = searchDiffer.getCurrentList().get(viewHolder.getAdapterPosition());
        View itemView = viewHolder.itemView;
        Intrinsics.d(itemView, "holder.itemView");
        Context context = itemView.getContext();
        // The hash value picks the branch, and equals then confirms the exact page id. A page id
        // matching neither branch sets no text, so a recycled row keeps its previous text.
        int hashCode = pageId.hashCode();
        if (hashCode != -2137333859) {
            if (hashCode == -159714709 && pageId.equals("search_primary")) {
                TextView wordView = binding.wordText;
                Intrinsics.d(wordView, "tvWordsListItemWord");
                String word = item.word;
                // capitalize the first letter
                if (word.length() > 0) {
                    char firstLetter = Character.toUpperCase(word.charAt(0));
                    String rest = word.substring(1);
                    word = String.valueOf(firstLetter) + rest;
                }
                wordView.setText(word);
                TextView meaningView = binding.meaningText;
                Intrinsics.d(meaningView, "tvWordsListItemMeaning");
                // The meaning line goes through toDistinctMeaning, while the headline shows the
                // word itself.
                meaningView.setText(AppUtilsKt.toDistinctMeaning(item.meaning));
            }
        } else if (pageId.equals("search_secondary")) {
            TextView wordView = binding.wordText;
            Intrinsics.d(wordView, "tvWordsListItemWord");
            wordView.setText(item.meaning);
            TextView meaningView = binding.meaningText;
            Intrinsics.d(meaningView, "tvWordsListItemMeaning");
            meaningView.setText(AppUtilsKt.toDistinctMeaning(item.word));
        }
        // Listeners are set on every bind, whichever page id applies. The row and the reader
        // button differ only in the kind argument, 0 or 1.
        binding.content.setOnClickListener(new SearchItemClickListener(0, context, item, this, viewHolder));
        binding.readerButton.setOnClickListener(new SearchItemClickListener(1, context, item, this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");
        ItemWordsListBinding binding = ItemWordsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.d(binding, "ItemWordsListBinding.inf\u2026      false\n            )");
        return new SearchViewHolder(binding);
    }

    /**
     * Returns "ar" only for the page id "search_secondary"; every other page id, including
     * "search_primary", gives "en".
     */
    public static final String getSearchLanguage(SearchResultsAdapter adapter) {
        String pageId = adapter.pageId;
        return pageId.hashCode() == -2137333859 && pageId.equals("search_secondary") ? "ar" : "en";
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final ItemWordsListBinding binding;

        public SearchViewHolder(ItemWordsListBinding binding) {
            super(binding.root);
            Intrinsics.e(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * Results are paired by the call on both objects, and a matched pair counts as unchanged
     * whenever the ids are equal.
     */
    public static final class SearchDiffCallback extends DiffUtil.ItemCallback<Word> {
        @Override
        public boolean areItemsTheSame(Word oldItem, Word newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return Intrinsics.a(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Word oldItem, Word newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return oldItem.id == newItem.id;
        }
    }
}
