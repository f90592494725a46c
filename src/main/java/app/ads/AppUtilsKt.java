/*
 * Helpers that take their receiver as the first parameter and cover toasts, a delete-confirmation
 * dialog, share and URL intents, clipboard copies, view visibility, and turning word records into
 * display text. The text path starts at toShareFormat, which joins the word, a part-of-speech
 * label from toPosExpansion and a bulleted meaning list from toMeaningFormat. The result can then
 * go to shareText or copyText. Intent helpers check that some activity resolves before starting
 * it, and otherwise show a short toast through showToast.
 */
package app.ads;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import app.data.model.Favorite;
import app.data.model.History;
import app.data.model.Intermediate;
import app.data.model.Word;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import j.n.b.Intrinsics;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import mdtl.apps.eadictionary.R;

import org.jetbrains.annotations.NotNull;

public final class AppUtilsKt {
  /**
   * Maps the short part-of-speech codes stored with words to display names. The "-" key is the
   * fallback that toPosExpansion uses for any code not listed. Lookups are case-sensitive, so "N"
   * does not match "n".
   */
  public static final Map<String, String> PART_OF_SPEECH_NAMES =
            MapsKt.mapOf(new Pair<>("-", "N/A"), new Pair<>("n", "Noun"), new Pair<>("v", "Verb"),
                    new Pair<>("a", "Adjective"), new Pair<>("adv", "Adverb"),
                    new Pair<>("pron", "Pronoun"), new Pair<>("propn", "Proper Noun"),
                    new Pair<>("phrv", "Phrasal Verb"), new Pair<>("conj", "Conjunction"),
                    new Pair<>("interj", "Interjection"), new Pair<>("prep", "Preposition"),
                    new Pair<>("pfx", "Prefix"), new Pair<>("sfx", "Suffix"),
                    new Pair<>("idm", "Idiom"), new Pair<>("abbr", "Abbreviation"),
                    new Pair<>("auxv", "Auxiliary Verb"), new Pair<>("article", "Article"),
                    new Pair<>("phrase", "Phrase"));

  public static final void shareText(@NotNull Activity shareText, @NotNull String text) {
        Intrinsics.e(shareText, "$this$shareText");
        Intrinsics.e(text, "text");
        ShareCompat.IntentBuilder builder = new ShareCompat.IntentBuilder(shareText);
        builder.setType("text/plain");
        builder.setText(text);
        Intrinsics.d(builder, "it");
        // The plain-text send intent is wrapped in a system chooser. Starting an intent that
        // nothing resolves would throw ActivityNotFoundException, so a toast is shown instead.
        Intent chooser = builder.createChooserIntent();
        if (chooser.resolveActivity(shareText.getPackageManager()) != null) {
            shareText.startActivity(chooser);
        } else {
            showToast(shareText, "No apps found to share", 0, 2);
        }
    }

  public static final void showDeleteDialog(@NotNull Context context, @NotNull String title, @NotNull String message, @NotNull kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        Intrinsics.e(context, "$this$showDeleteDialog");
        Intrinsics.e(title, "title");
        Intrinsics.e(message, "message");
        Intrinsics.e(callback, "callback");

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog);

        builder.setBackground(context.getDrawable(R.drawable.bg_dialog));
        builder.setTitle(title);
        builder.setMessage(message);

        // Confirm invokes the callback first and dismisses the dialog only after the callback
        // returns.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                callback.invoke();
                dialog.dismiss();
            }
        };
        builder.setPositiveButton("Confirm", listener);

        // The shared stateless singleton only dismisses, so Cancel never runs the callback.
        DismissListener negativeListener = DismissListener.INSTANCE;
        builder.setNegativeButton("Cancel", negativeListener);

        builder.create().show();
    }

  public static void showToast(@NotNull Context showToast, @NotNull String text,
                        int duration, int i) {
        // Bit 2 of i replaces the duration argument with 0, which is Toast.LENGTH_SHORT. Every
        // call here passes 0 and 2, so all of these toasts are short.
        int duration2 = (i & 2) != 0 ? 0 : duration;

        Intrinsics.e(showToast, "$this$showToast");
        Intrinsics.e(text, "text");

        Toast.makeText(showToast, text, duration2).show();
    }

  @NotNull
    public static final String toDistinctMeaning(@NotNull String str) {
        Intrinsics.e(str, "$this$toDistinctMeaning");
        Intrinsics.e("[\u200c]", "pattern");
        // Strips zero-width non-joiner (U+200C) characters before the text is split on commas.
        Pattern compile = Pattern.compile("[\u200c]");
        Intrinsics.d(compile, "Pattern.compile(pattern)");
        Intrinsics.e(compile, "nativePattern");
        Intrinsics.e(str, "input");
        Intrinsics.e("", "replacement");
        String replaceAll = compile.matcher(str).replaceAll("");
        Intrinsics.d(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        List parts = StringsKt.split(replaceAll, new char[]{','}, false, 0);
        Intrinsics.e(parts, "$this$shuffled");
        List shuffled = CollectionsKt.toMutableList(parts);
        // After shuffling, distinct keeps the first copy of each part, so "a,b,a" yields "a,b" or
        // "b,a" and can differ between calls. Parts are not trimmed, so "a, a" keeps both "a" and
        // " a".
        Collections.shuffle(shuffled);
        // A limit of -1 means joinToString never truncates, so the "..." marker never appears.
        return CollectionsKt.joinToString(CollectionsKt.distinct(shuffled), ",", "", "", -1, "...", null);
    }

  @NotNull
    public static final Intermediate toMeaning(@NotNull Favorite toMeaning) {
        Intrinsics.e(toMeaning, "$this$toMeaning");
        // Copies the six fields one for one, so favorites and history entries share a single
        // Intermediate display type.
        return new Intermediate(toMeaning.id, toMeaning.word, toMeaning.meaning,
                toMeaning.partOfSpeech, toMeaning.language, toMeaning.type);
    }

  @NotNull
    public static final Intermediate toMeaning(@NotNull History toMeaning) {
        Intrinsics.e(toMeaning, "$this$toMeaning");
        return new Intermediate(toMeaning.id, toMeaning.word, toMeaning.meaning,
                toMeaning.partOfSpeech, toMeaning.language, toMeaning.type);
    }

  @NotNull
    public static final String toMeaningFormat(@NotNull String str) {
        Intrinsics.e(str, "$this$toMeaningFormat");
        Intrinsics.e("[\u200c]", "pattern");
        Pattern compile = Pattern.compile("[\u200c]");
        Intrinsics.d(compile, "Pattern.compile(pattern)");
        Intrinsics.e(compile, "nativePattern");
        Intrinsics.e(str, "input");
        Intrinsics.e("", "replacement");
        String replaceAll = compile.matcher(str).replaceAll("");
        Intrinsics.d(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        List parts = StringsKt.split(replaceAll, new char[]{','}, false, 0);
        Intrinsics.e(parts, "$this$shuffled");
        List shuffled = CollectionsKt.toMutableList(parts);
        Collections.shuffle(shuffled);
        // Applies the same cleanup, shuffle and de-duplication as toDistinctMeaning; the remaining
        // steps turn the joined list into bullet lines.
        String joined = CollectionsKt.joinToString(CollectionsKt.distinct(shuffled), ",", "", "", -1, "...", null);
        StringBuilder sb = new StringBuilder();
        // The leading "- " bullets the first entry, and each comma below becomes "\n- ". So "x,y"
        // becomes "- x\n- y" or "- y\n- x", and an empty meaning yields just "- ".
        sb.append("- ");
        Intrinsics.e(joined, "$this$replace");
        Intrinsics.e(",", "oldValue");
        Intrinsics.e("\n- ", "newValue");

        // The loop runs only when at least one comma exists; otherwise joined is appended
        // unchanged.
        int index = StringsKt.indexOf(joined, ",", 0, false);

        if (index >= 0) {
            // Initial capacity is the text length minus one comma plus the three-character
            // separator; the builder grows if more commas follow.
            int length = joined.length() - 1 + 3;

            if (length < 0) {
                throw new OutOfMemoryError();
            }

            StringBuilder sb2 = new StringBuilder(length);
            int i = 0;
            do {
                // Copies the text between the previous comma and this one, then the separator. i
                // moves past the comma, so the next search and the final tail append both start
                // after it.
                sb2 = sb2.append(joined, i, index).append("\n- ");
                i = index + 1;

                if (index >= joined.length()) {
                    break;
                }

                index = StringsKt.indexOf(joined, ",", i, false);
            } while (index > 0);

            // Appends whatever follows the last comma.
            joined = sb2.append(joined, i, joined.length()).toString();
            Intrinsics.d(joined, "stringBuilder.append(this, i, length).toString()");
        }

        sb.append(joined);
        return sb.toString();
    }

  @NotNull
    public static final String toShareFormat(@NotNull Intermediate toShareFormat) {
        Intrinsics.e(toShareFormat, "$this$toShareFormat");
        // Builds the word, a line like "Part of Speech: - Verb", a blank line, then the bulleted
        // meanings. For word "run", code "v" and meaning "go,move" this gives "run\nPart of
        // Speech: - Verb\n\n- go\n- move", with the two meanings in random order.
        return toShareFormat.word + "\nPart of Speech: " + toPosExpansion(toShareFormat.partOfSpeech) + "\n\n"
                + toMeaningFormat(toShareFormat.meaning);
    }

  @NotNull
    public static final String toShareFormat(@NotNull Word toShareFormat) {
        Intrinsics.e(toShareFormat, "$this$toShareFormat");
        // Uses the same layout as the Intermediate overload, taken from a Word.
        return toShareFormat.word + "\nPart of Speech: " + toPosExpansion(toShareFormat.partOfSpeech) + "\n\n"
                + toMeaningFormat(toShareFormat.meaning);
    }

  public static final void copyText(@NotNull ClipboardManager copyText, @NotNull String text) {
        Intrinsics.e(copyText, "$this$copyText");
        Intrinsics.e(text, "text");
        // The clip is labeled "Copied Text" and replaces the current primary clip.
        copyText.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
    }

  public static final void hide(@NotNull View hide) {
        Intrinsics.e(hide, "$this$hide");
        // GONE takes the view out of layout, unlike INVISIBLE, so neighboring views take up its
        // space.
        hide.setVisibility(View.GONE);
    }

  public static final void openScreen(@NotNull Activity activity,
                               @NotNull Intent intent) {
        Intrinsics.e(activity, "$this$openScreen");
        Intrinsics.e(intent, "intent");
        activity.startActivity(intent);
        // The fade override has to come right after startActivity to apply to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

  public static final void openUrl(@NotNull Activity openUrl, @NotNull String str) {
        Intrinsics.e(openUrl, "$this$openUrl");
        Intrinsics.e(str, "url");
        // Whether the parsed URI opens depends on some installed activity handling ACTION_VIEW for
        // it, which is checked next.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        if (intent.resolveActivity(openUrl.getPackageManager()) != null) {
            openUrl.startActivity(intent);
        } else {
            showToast(openUrl, "No apps found to open this.", 0, 2);
        }
    }

  public static final void show(@NotNull View show) {
        Intrinsics.e(show, "$this$show");
        show.setVisibility(View.VISIBLE);
    }

  @NotNull
    public static final String toPosExpansion(@NotNull String toPosExpansion) {
        Intrinsics.e(toPosExpansion, "$this$toPosExpansion");
        // Unknown codes fall back to the "-" entry: "adv" gives "- Adverb" and "xyz" gives "-
        // N/A". The result includes its own bullet prefix.
        return PART_OF_SPEECH_NAMES.containsKey(toPosExpansion) ? new StringBuilder("- ").append(PART_OF_SPEECH_NAMES.get(toPosExpansion)).toString()
                : new StringBuilder("- ").append(PART_OF_SPEECH_NAMES.get("-")).toString();
    }
}
