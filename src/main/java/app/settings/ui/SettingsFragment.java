/*
 * Shows the settings screen from a preference resource and, while resumed, reacts to three keys:
 * two toggles that start or stop an overlay service, and a theme choice that sets the app-wide
 * night mode. If a toggle is turned on without the draw-over-other-apps permission, the system
 * permission screen opens with a request code. onActivityResult() then starts the matching service
 * if the permission was granted, or clears both toggles if it was not. Below Android M the toggles
 * are turned back off with a notice, because the overlay permission check only exists from M
 * upward.
 */
package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import j.n.b.g_2;

import mdtl.apps.basedictionary.services.CopyService;
import mdtl.apps.basedictionary.services.QuickSearchService;
import mdtl.apps.eadictionary.R;

public final class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These are the request codes for the overlay permission screen. onActivityResult() uses them to pick which
     * service to start.
     */
    private final int QUICK_SEARCH_REQUEST_CRITERIA = 2;
    private final int COPY_GET_REQUEST_CRITERIA = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code goes straight to super. Below Android M nothing is done here
        // either, since the permission screen is only opened from M upward.
        if (requestCode == COPY_GET_REQUEST_CRITERIA || requestCode == QUICK_SEARCH_REQUEST_CRITERIA) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(getContext())) {

                    // Permission granted: only the service whose request returned is started. The
                    // null check covers a fragment that is no longer attached to its activity.
                    if (requestCode == COPY_GET_REQUEST_CRITERIA) {
                        Context context = getContext();
                        if (context != null) {
                            context.startService(new Intent(getContext(), CopyService.class));
                        }
                    } else if (requestCode == QUICK_SEARCH_REQUEST_CRITERIA) {
                        Context context = getContext();
                        if (context != null) {
                            context.startService(new Intent(getContext(), QuickSearchService.class));
                        }
                    }

                } else {
                    // Denied: both toggles are written false, whichever request returned, so
                    // neither setting stays on without the permission. Each edit is committed
                    // separately with apply().
                    getPreferenceManager().getSharedPreferences().edit().putBoolean("copy_get", false).apply();
                    getPreferenceManager().getSharedPreferences().edit().putBoolean("quick_search", false).apply();
                    Toast.makeText(getContext(), "Draw Over Other Apps Permission Denied", Toast.LENGTH_SHORT).show();
                }

            }
        }


        // Runs in every case, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume(), so preference changes are handled only between it and onPause().
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreatePreferences(Bundle state, String rootKey) {
        // Passing rootKey lets the same resource show a nested screen. A null rootKey shows the
        // root screen.
        setPreferencesFromResource(R.xml.preference_settings, rootKey);
    }

    // Opens the system screen for the draw-over-other-apps permission and awaits the result.
    public final void startOverlayPermissionForResult(int requestCriteria) {
        // Below Android M no screen opens and onActivityResult() receives nothing for this
        // request.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            Context context = getContext();
            // The data URI is "package:" followed by this app's package name, so the screen opens
            // on this app's entry. With no context the URI reads package:null.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + (context != null ? context.getPackageName() : null)));

            // The request code comes back as requestCode in onActivityResult(), which uses it to
            // choose the service to start.
            startActivityForResult(intent, requestCriteria);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            // The case constants are compared with key.hashCode(), and the equals check inside
            // each case confirms the exact key. A different key with the same hash falls through
            // to break.
            switch (key.hashCode()) {
                case -787601350:
                    if (key.equals("quick_search") && sharedPreferences != null) {
                        // When enabled, the service starts if overlays are allowed. Otherwise the
                        // permission is requested, and onActivityResult() starts the service on return.
                        if (sharedPreferences.getBoolean(key, false)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.canDrawOverlays(getContext())) {

                                    Context context = getContext();
                                    // Returning here instead of breaking has the same effect,
                                    // since nothing follows the switch.
                                    if (context == null) {
                                        return;
                                    }
                                    context.startService(new Intent(getContext(), QuickSearchService.class));
                                } else {
                                    startOverlayPermissionForResult(QUICK_SEARCH_REQUEST_CRITERIA);
                                }
                            } else {
                                // Writing false changes the stored value, so this listener runs
                                // again with false and takes the stop branch below.
                                sharedPreferences.edit().putBoolean("quick_search", false).apply();
                                Toast.makeText(getContext(), getResources().getString(R.string.notice_draw_over_support), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Toggle off: the service is stopped without any permission check.
                            Context context = getContext();
                            if (context == null) {
                                return;
                            }
                            context.stopService(new Intent(getContext(), QuickSearchService.class));
                        }
                    }
                    break;
                case -505631860:
                    // Same flow as quick_search, but with CopyService and
                    // COPY_GET_REQUEST_CRITERIA.
                    if (key.equals("copy_get") && sharedPreferences != null) {
                        if (sharedPreferences.getBoolean(key, false)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                if (Settings.canDrawOverlays(getContext())) {

                                    Context context = getContext();
                                    if (context == null) {
                                        return;
                                    }
                                    context.startService(new Intent(getContext(), CopyService.class));
                                } else {
                                    startOverlayPermissionForResult(COPY_GET_REQUEST_CRITERIA);
                                }
                            } else {
                                // As with quick_search, this write makes the listener run again
                                // and reach the stop branch for CopyService.
                                sharedPreferences.edit().putBoolean("copy_get", false).apply();
                                Toast.makeText(getContext(), getResources().getString(R.string.notice_draw_over_support), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Context context = getContext();
                            if (context == null) {
                                return;
                            }
                            context.stopService(new Intent(getContext(), CopyService.class));
                        }
                    }
                    break;
                case 1843099179:
                    if (key.equals("app_theme") && sharedPreferences != null) {
                        // "dark" gives MODE_NIGHT_YES, "light" MODE_NIGHT_NO, and anything else,
                        // including the default "default", MODE_NIGHT_FOLLOW_SYSTEM.
                        String item = sharedPreferences.getString(key, "default");

                        if (item != null) {
                            if (g_2.a(item, "dark")) {
                                // setDefaultNightMode applies app-wide and recreates started
                                // AppCompat activities when the mode changes.
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            } else {
                                AppCompatDelegate.setDefaultNightMode(g_2.a(item, "light") ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                            }
                        }
                    }
                    break;

            }
        }
    }

}
