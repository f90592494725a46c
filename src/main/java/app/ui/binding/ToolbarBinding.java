/*
 * Binds an already inflated toolbar view tree into typed fields. bind looks up sixteen required
 * ids in a fixed order and throws an exception naming the first one that is missing; only a
 * complete set reaches the constructor. The tb_buttons_all group is required but not kept, and the
 * root itself isn't stored either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import mdtl.apps.eadictionary.R;

public final class ToolbarBinding {
  @NonNull
  public final TextView selectionView;

  @NonNull
  public final ImageButton addFavoriteButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Group primaryButtonsGroup;

  @NonNull
  public final Group secondaryButtonsGroup;

  @NonNull
  public final Group translatorButtonsGroup;

  @NonNull
  public final Group translatorWebButtonsGroup;

  @NonNull
  public final ImageButton copyButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton historyButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView titleView;

  /**
   * rootView and allButtonsGroup are accepted but not assigned; the other fifteen arguments map
   * one to one onto fields.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView selectionView,
      @NonNull ImageButton addFavoriteButton, @NonNull ImageButton backButton,
      @NonNull Group allButtonsGroup, @NonNull Group primaryButtonsGroup,
      @NonNull Group secondaryButtonsGroup, @NonNull Group translatorButtonsGroup,
      @NonNull Group translatorWebButtonsGroup, @NonNull ImageButton copyButton,
      @NonNull ImageButton deleteButton, @NonNull ImageButton favoriteButton,
      @NonNull ImageButton filterButton, @NonNull ImageButton historyButton,
      @NonNull ImageButton refreshButton, @NonNull ImageButton shareButton,
      @NonNull TextView titleView) {
    this.selectionView = selectionView;
    this.addFavoriteButton = addFavoriteButton;
    this.backButton = backButton;
    this.primaryButtonsGroup = primaryButtonsGroup;
    this.secondaryButtonsGroup = secondaryButtonsGroup;
    this.translatorButtonsGroup = translatorButtonsGroup;
    this.translatorWebButtonsGroup = translatorWebButtonsGroup;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.favoriteButton = favoriteButton;
    this.filterButton = filterButton;
    this.historyButton = historyButton;
    this.refreshButton = refreshButton;
    this.shareButton = shareButton;
    this.titleView = titleView;
  }

  /**
   * Unlike QuickMeaningBinding.inflate, this takes a view that already exists, so the caller
   * supplies a tree inflated elsewhere.
   */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Keeps the id being checked, so the exception after the block can name the view that was
    // missing.
    int id;
    // Every check breaks out of this labeled block on null; the block ends in a return, so a break
    // is the only way to reach the exception.
    missingId: {
      // btn_selection must resolve to a TextView, because the lookup is typed by the local
      // variable.
      id = R.id.btn_selection;
      TextView selectionView = rootView.findViewById(id);
      if (selectionView == null) {
        break missingId;
      }

      id = R.id.tb_add_to_favorite_button;
      ImageButton addFavoriteButton = rootView.findViewById(id);
      if (addFavoriteButton == null) {
        break missingId;
      }

      id = R.id.tb_back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The all-buttons group is checked for presence only; the constructor drops it.
      id = R.id.tb_buttons_all;
      Group allButtonsGroup = rootView.findViewById(id);
      if (allButtonsGroup == null) {
        break missingId;
      }

      id = R.id.tb_buttons_primary;
      Group primaryButtonsGroup = rootView.findViewById(id);
      if (primaryButtonsGroup == null) {
        break missingId;
      }

      id = R.id.tb_buttons_secondary;
      Group secondaryButtonsGroup = rootView.findViewById(id);
      if (secondaryButtonsGroup == null) {
        break missingId;
      }

      id = R.id.tb_buttons_translator;
      Group translatorButtonsGroup = rootView.findViewById(id);
      if (translatorButtonsGroup == null) {
        break missingId;
      }

      // tb_buttons_translator_web becomes the translatorWebButtonsGroup field through the local
      // translatorWebButtons.
      id = R.id.tb_buttons_translator_web;
      Group translatorWebButtons = rootView.findViewById(id);
      if (translatorWebButtons == null) {
        break missingId;
      }

      id = R.id.tb_copy_button;
      ImageButton copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.tb_delete_button;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tb_favorite_button;
      ImageButton favoriteButton = rootView.findViewById(id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.tb_filter_button;
      ImageButton filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.tb_history_button;
      ImageButton historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.tb_refresh_button;
      ImageButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tb_share_button;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The title is the sixteenth and last check.
      id = R.id.tb_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after every lookup has already succeeded.
      return new ToolbarBinding((ConstraintLayout) rootView, selectionView, addFavoriteButton,
          backButton, allButtonsGroup, primaryButtonsGroup, secondaryButtonsGroup,
          translatorButtonsGroup, translatorWebButtons, copyButton, deleteButton, favoriteButton,
          filterButton, historyButton, refreshButton, shareButton, titleView);
    }
    // getResourceName turns the stored id into its package:type/entry name, so a toolbar lacking
    // tb_title reports that entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
