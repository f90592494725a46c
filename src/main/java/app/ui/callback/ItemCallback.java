package app.ui.callback;

import android.view.View;

import app.data.model.Intermediate;

/**
 * The screen behind PageListAdapter: it keeps the selection (by entry id) and receives the rows'
 * taps.
 */
public interface ItemCallback extends IntentCallback {
    boolean isSelectionMode();

    boolean isItemSelected(int id);

    void onItemClicked(int id);

    void onItemRemoved(int id);

    void onItemBound(Intermediate item, View view);
}
