package app.ui.callback;

import android.content.Intent;

/**
 * A screen that opens the intents its list rows build, through its ad trigger.
 */
public interface IntentCallback {
    void handleIntent(Intent intent);
}
