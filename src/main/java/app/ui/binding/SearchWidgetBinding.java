/*
 * Binds an existing widget_quick_search view tree into typed fields by passing each findViewById
 * result straight to the constructor. Unlike the toolbar binding, no lookup is checked, so an id
 * absent from the layout reaches the constructor as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import mdtl.apps.eadictionary.R;

public final class SearchWidgetBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageButton micButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText queryField;

  @NonNull
  public final Group suggestionsGroup;

  @NonNull
  public final View dividerView;

  /**
   * barrier and meaningText are accepted but not assigned.
   */
  public SearchWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageButton backButton, @NonNull ImageButton searchButton,
      @NonNull ImageView logoImage, @NonNull ImageButton clearButton,
      @NonNull ImageButton micButton, @NonNull CardView cardView, @NonNull EditText queryField,
      @NonNull Group suggestionsGroup, @NonNull TextView meaningText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.logoImage = logoImage;
    this.clearButton = clearButton;
    this.micButton = micButton;
    this.cardView = cardView;
    this.queryField = queryField;
    this.suggestionsGroup = suggestionsGroup;
    this.dividerView = dividerView;
  }

  /**
   * Binds the views of an inflated widget_quick_search layout.
   */
  @NonNull
  public static SearchWidgetBinding bind(@NonNull View root) {
    // Views are matched to parameters by position, and the ids don't follow the field names:
    // btn_search_widget_close feeds backButton, btn_search_widget_toggle feeds logoImage,
    // btn_search_widget_service_stop feeds micButton, and group_search_widget_toggle feeds
    // suggestionsGroup. Each result's type is inferred from its parameter, so a view of another
    // type throws ClassCastException.
    return new SearchWidgetBinding((ConstraintLayout) root, root.findViewById(R.id.barrier_search_widget),
        root.findViewById(R.id.btn_search_widget_close), root.findViewById(R.id.btn_widget_search_submit),
        root.findViewById(R.id.btn_search_widget_toggle), root.findViewById(R.id.btn_widget_search_clear),
        root.findViewById(R.id.btn_search_widget_service_stop), root.findViewById(R.id.cv_search_widget),
        root.findViewById(R.id.et_widget_search_box), root.findViewById(R.id.group_search_widget_toggle),
        root.findViewById(R.id.tv_search_widget_meaning), root.findViewById(R.id.view_search_widget_divider));
  }
}
