/*
 * Paints a list row's background to mirror or toggle its selection state, and reports toggles to
 * an ItemCallback. Calls go through the static Companion instance. highlightItemDefault uses an
 * isCollective of false whenever bit 0x10 of the mask is set.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import android.view.View;

import app.ui.callback.ItemCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import j.n.b.Intrinsics;

import mdtl.apps.eadictionary.R;

import org.jetbrains.annotations.NotNull;

public final class HighlightHelper {

  public static final HighlightHelper.Companion Companion = new HighlightHelper.Companion((DefaultConstructorMarker)null);

    public static final class Companion {

        // Bit 0x10 of mask selects the default value (false) for isCollective
        public static void highlightItemDefault(Companion companion, int position, View layout, ItemCallback mHandler, Context context, boolean isCollective, int mask) {
            companion.highlightItem(position, layout, mHandler, context, (mask & 0x10) != 0 ? false : isCollective);
        }

        public final void highlightItem(int position, @NotNull View layout, @NotNull ItemCallback mHandler, @NotNull Context context, boolean isCollective) {
            Intrinsics.e(layout, "layout");
            Intrinsics.e(mHandler, "mHandler");
            Intrinsics.e(context, "context");
            boolean selected = mHandler.isItemSelected(position);
            // With isCollective the row only mirrors its current selection and no callback fires.
            // Otherwise the row is toggled: an unselected row is painted selected and reported
            // through onItemClicked, and a selected row is reset and reported through
            // onItemRemoved.
            boolean highlight = isCollective ? selected : !selected;
            if (highlight) {
                // The theme-aware getColor overload exists only from API 23, so older devices use
                // the deprecated one-argument form.
                layout.setBackgroundColor(Build.VERSION.SDK_INT >= 23 ?
                    context.getResources().getColor(R.color.colorWordListItemSelection, context.getTheme()) :
                    context.getResources().getColor(R.color.colorWordListItemSelection));
                if (!isCollective) mHandler.onItemClicked(position);
            } else {
                layout.setBackgroundColor(Build.VERSION.SDK_INT >= 23 ?
                    context.getResources().getColor(R.color.colorWordListItemBg, context.getTheme()) :
                    context.getResources().getColor(R.color.colorWordListItemBg));
                if (!isCollective) mHandler.onItemRemoved(position);
            }
        }

      public Companion(DefaultConstructorMarker marker) {
        }
    }
}
