/*
 * Binds the views of the widget_quick_meaning layout into typed fields. inflate creates the layout
 * without a parent and looks up each required id in a fixed order. At the first id not found, it
 * throws an exception naming that resource; the constructor is called only when every id is found.
 * The barriers, card view and scroll view are checked but not kept, because the constructor takes
 * them without storing them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import mdtl.apps.eadictionary.R;

public final class QuickMeaningBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View borderHorizontalView;

  @NonNull
  public final View borderVerticalView1;

  @NonNull
  public final View borderVerticalView2;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton favoriteAddButton;

  @NonNull
  public final ImageButton ratingButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton translateButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final View headerView;

  /**
   * Takes every checked view in inflate's lookup order; barrierHorizontal, barrierVertical,
   * cardView and scrollView are accepted but not assigned.
   */
  public QuickMeaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierHorizontal, @NonNull Barrier barrierVertical,
      @NonNull View borderHorizontalView, @NonNull View borderVerticalView1,
      @NonNull View borderVerticalView2, @NonNull ImageButton copyButton,
      @NonNull ImageButton favoriteAddButton, @NonNull ImageButton ratingButton,
      @NonNull ImageButton shareButton, @NonNull ImageButton translateButton,
      @NonNull ImageButton closeButton, @NonNull CardView cardView, @NonNull ScrollView scrollView,
      @NonNull TextView meaningText, @NonNull TextView wordText, @NonNull View headerView) {
    this.rootView = rootView;
    this.borderHorizontalView = borderHorizontalView;
    this.borderVerticalView1 = borderVerticalView1;
    this.borderVerticalView2 = borderVerticalView2;
    this.copyButton = copyButton;
    this.favoriteAddButton = favoriteAddButton;
    this.ratingButton = ratingButton;
    this.shareButton = shareButton;
    this.translateButton = translateButton;
    this.closeButton = closeButton;
    this.meaningText = meaningText;
    this.wordText = wordText;
    this.headerView = headerView;
  }

  @NonNull
  public static QuickMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes produce no
    // LayoutParams and the view isn't attached, so the caller must add it to a container or
    // window.
    View rootView = inflater.inflate(R.layout.widget_quick_meaning, null, false);
    // Holds the id tried last, so after a break it identifies the missing view.
    int id;
    // A break jumps past the return to the exception below; the block can't end any other way
    // because its last statement is that return.
    missingId: {
      // The two barriers are required even though the binding keeps no reference to them.
      id = R.id.barrier_meaning_widget_hl_1;
      Barrier barrierHorizontal = rootView.findViewById(id);
      if (barrierHorizontal == null) {
        break missingId;
      }

      id = R.id.barrier_meaning_widget_vl_1;
      Barrier barrierVertical = rootView.findViewById(id);
      if (barrierVertical == null) {
        break missingId;
      }

      id = R.id.border_meaning_widget_hl_1;
      View borderHorizontalView = rootView.findViewById(id);
      if (borderHorizontalView == null) {
        break missingId;
      }

      id = R.id.border_meaning_widget_vl_1;
      View borderVerticalView1 = rootView.findViewById(id);
      if (borderVerticalView1 == null) {
        break missingId;
      }

      id = R.id.border_meaning_widget_vl_2;
      View borderVerticalView2 = rootView.findViewById(id);
      if (borderVerticalView2 == null) {
        break missingId;
      }

      id = R.id.btn_meaning_widget_copy;
      ImageButton copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.btn_meaning_widget_favorite_add;
      ImageButton favoriteAddButton = rootView.findViewById(id);
      if (favoriteAddButton == null) {
        break missingId;
      }

      id = R.id.btn_meaning_widget_rating;
      ImageButton ratingButton = rootView.findViewById(id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.btn_meaning_widget_share;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.btn_meaning_widget_translate;
      ImageButton translateButton = rootView.findViewById(id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.btn_widget_meaning_close;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Like the barriers, the card view and scroll view must exist but aren't stored.
      id = R.id.cv_meaning_widget_1;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.sv_meaning_widget;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_meaning_widget_meaning;
      TextView meaningText = rootView.findViewById(id);
      if (meaningText == null) {
        break missingId;
      }

      id = R.id.tv_meaning_widget_word;
      TextView wordText = rootView.findViewById(id);
      if (wordText == null) {
        break missingId;
      }

      // The header view is the last check; getting past it means all sixteen views were found.
      id = R.id.view_meaning_widget_header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new QuickMeaningBinding((ConstraintLayout) rootView, barrierHorizontal, barrierVertical,
          borderHorizontalView, borderVerticalView1, borderVerticalView2, copyButton,
          favoriteAddButton, ratingButton, shareButton, translateButton, closeButton, cardView,
          scrollView, meaningText, wordText, headerView);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names exactly
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
