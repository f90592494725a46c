package app.ui.callback;

import android.view.View;

import app.data.model.Intermediate;

/**
 * The screen behind PageListAdapter: it keeps the selection (by entry id) and receives the rows'
 * taps.
 */
public interface ItemCallback extends IntentCallback {
    /**
     * True while no row is selected: a tap then chooses the entry to open. While rows are
     * selected it is false, and taps select or unselect rows.
     */
    boolean isSelectionMode();

    boolean isItemSelected(int id);

    void onItemClicked(int id);

    void onItemRemoved(int id);

    void onItemBound(Intermediate item, View view);
}
