package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Intermediate;
import app.data.model.Word;
import app.ui.wordlist.PageListAdapter;
import app.ui.wordlist.SearchResultsAdapter;

import mdtl.apps.basedictionary.ui.activities.MeaningActivity;

/**
 * A search row's listener: kind 0 opens the meaning screen through the screen's ad trigger, kind 1
 * speaks the row's word. The entry is in the adapter's language, with the texts swapped for
 * search_secondary as the row shows them.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Word item;
    public final SearchResultsAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public SearchItemClickListener(int kind, Context context, Word item, SearchResultsAdapter adapter,
                                   RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String language = SearchResultsAdapter.getSearchLanguage(adapter);
        boolean swapped = language.equals("ar");
        Intermediate entry = new Intermediate(item.id, swapped ? item.meaning : item.word,
                swapped ? item.word : item.meaning, item.partOfSpeech, language, 1);
        if (kind == 1) {
            new PageListAdapter.SpeakClickListener(entry, context).onClick(view);
            return;
        }
        // ignore taps that follow each other within a second
        long now = System.currentTimeMillis();
        if (now - SearchResultsAdapter.lastClickTime > 1000) {
            SearchResultsAdapter.lastClickTime = now;
            Intent intent = new Intent(context, MeaningActivity.class);
            intent.putExtra("word_meaning", entry);
            adapter.adsHandler.handleIntent(intent);
        }
    }
}
