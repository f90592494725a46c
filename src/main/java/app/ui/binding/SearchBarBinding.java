/*
 * Holds four views of a search bar layout: the close and clear buttons, the search view and a
 * divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageButton clearButton;

  /**
   * rootView and cardView are accepted but not stored, so the binding keeps no reference to its
   * root.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull CardView cardView, @NonNull SearchView searchView, @NonNull View dividerView,
      @NonNull ImageButton clearButton) {
    this.closeButton = closeButton;
    this.searchView = searchView;
    this.dividerView = dividerView;
    this.clearButton = clearButton;
  }
}
