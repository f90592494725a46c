package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$b;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import f.a.g.d_2$a;
import f.b.c.l_2;
import f.m.b.c0;
import f.m.b.z;
import f.r.f_2;
import f.r.i_2;
import f.r.j_2;

import j.n.b.g_2;

import java.util.ArrayList;
import java.util.Objects;

import mdtl.apps.basedictionary.services.CopyService;
import mdtl.apps.basedictionary.services.QuickSearchService;
import mdtl.apps.eadictionary.R;

public final class SettingsFragment extends f_2
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * These are the request codes for the overlay permission screen. F() uses them to pick which
     * service to start.
     */
    private final int QUICK_SEARCH_REQUEST_CRITERIA = 2;
    private final int COPY_GET_REQUEST_CRITERIA = 3;

    @Override
    public void F(int requestCode, int resultCode, Intent data) {
        // Below M nothing happens here. On M and above, a service starts only if the permission
        // was granted.
        if (requestCode == COPY_GET_REQUEST_CRITERIA || requestCode == QUICK_SEARCH_REQUEST_CRITERIA) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(k())) {

                    if (requestCode == COPY_GET_REQUEST_CRITERIA) {
                        Context context = k();
                        if (context != null) {
                            context.startService(new Intent(k(), CopyService.class));
                        }
                    } else if (requestCode == QUICK_SEARCH_REQUEST_CRITERIA) {
                        Context context = k();
                        if (context != null) {
                            context.startService(new Intent(k(), QuickSearchService.class));
                        }
                    }

                } else {
                    // Both switches are cleared, whichever one asked. Each write fires
                    // onSharedPreferenceChanged with false, which stops the matching service.
                    this.Y.c().edit().putBoolean("copy_get", false).apply();
                    this.Y.c().edit().putBoolean("quick_search", false).apply();
                    Toast.makeText(k(), "Draw Over Other Apps Permission Denied", Toast.LENGTH_SHORT).show();
                }

            }
        }


        // This is reached for every request code, including ones this fragment does not handle.
        super.F(requestCode, resultCode, data);
    }

    @Override
    public void V() {
        this.G = true;
        // Paired with Z(), so preference changes are handled only between Z() and V().
        this.Y.c().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void Z() {
        this.G = true;
        this.Y.c().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void x0(Bundle state, String rootKey) {
        j_2 preferenceManager = this.Y;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = k();
        // This is set only while the XML is inflated. It is cleared after the pending editor has
        // been applied once.
        preferenceManager.e = true;
        i_2 inflater = new i_2(context, preferenceManager);
        XmlResourceParser xmlParser = context.getResources().getXml(R.xml.preference_settings);

        Preference root;
        try {
            root = inflater.c(xmlParser, null);
        } finally {
            // The parser is closed even if inflation throws.
            xmlParser.close();
        }
        PreferenceScreen prefScreen = (PreferenceScreen) root;
        prefScreen.u(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;


        // A non-null rootKey must name a nested PreferenceScreen, which then becomes the shown
        // root. Anything else throws IllegalArgumentException.
        if (rootKey != null) {
            Preference preference = prefScreen.M(rootKey);
            boolean isPreferenceScreen = preference instanceof PreferenceScreen;
            if (!isPreferenceScreen) {
                throw new IllegalArgumentException(
                        g.a.a.a.a.d("Preference object with key ", rootKey,
                                " is not a PreferenceScreen"));
            }
            prefScreen = (PreferenceScreen) preference;
        }

        j_2 preferenceManager2 = this.Y;
        PreferenceGroup last = preferenceManager2.g;
        boolean screenChanged;
        // The previous screen's y() is called before it is replaced. Setting the same screen again
        // counts as no change.
        if (prefScreen != last) {
            if (last != null) {
                last.y();
            }
            preferenceManager2.g = prefScreen;
            screenChanged = true;
        } else {
            screenChanged = false;
        }

        // Nothing more is done if the screen is unchanged or null.
        if (!screenChanged || prefScreen == null) {
            return;
        }
        a0 = true;
        if (!b0) {
            return;
        }
        // Message 1 is queued only when b0 is set, and at most one stays pending however often
        // this runs.
        if (!d0.hasMessages(1)) {
            d0.obtainMessage(1).sendToTarget();
        }

    }

    // Opens the system screen for the draw-over-other-apps permission and awaits the result.
    public final void startOverlayPermissionForResult(int requestCriteria) {
        // Below M this method does nothing.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            Bundle bundle = null;
            Context context = k();
            // With no context the URI becomes "package:null".
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + (context != null ? context.getPackageName() : null)));

            if (this.w == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            c0 fragmentManager = t();
            if (fragmentManager.w != null) {
                // The request is queued on z before launching, so it stays recorded even if the
                // launch below throws.
                c0.k_2 ptr = new c0.k_2(this.i, requestCriteria);
                fragmentManager.z.addLast(ptr);

                f.a.g.c<Intent> launcher = fragmentManager.w;
                Objects.requireNonNull(launcher);

                // The launcher's launch is carried out inline through the hosting activity's registry.
                d_2$a registeredLauncher = (d_2$a) launcher;
                f.a.g.d_2 registry = registeredLauncher.this$0;
                int requestCode = registeredLauncher.val$a;
                f.a.g.g.a contract = registeredLauncher.val$b;
                ComponentActivity$b activityRegistry = (ComponentActivity$b) registry;
                ComponentActivity origin = activityRegistry.this$0;
                f.a.g.g.a.a_2 synchronousResult = contract.b(origin, intent);
                // A result known up front is posted to the main looper rather than delivered
                // inline, and no activity is started.
                if (synchronousResult != null) {
                    new Handler(Looper.getMainLooper()).post(new f.a.b_2(activityRegistry, requestCode,
                            synchronousResult));
                } else {
                    Intent aIntent = contract.a(origin, intent);
                    // The options bundle is taken out of the intent and passed separately to the
                    // start call.
                    if (aIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                        bundle = aIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        aIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    }

                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(aIntent.getAction())) {
                        String[] permissions = aIntent.getStringArrayExtra(
                                "androidx.activity.result.contract.extra.PERMISSIONS");
                        if (permissions != null) {
                            ArrayList<String> nonGrantedPermissions = new ArrayList<>();
                            for (String permission : permissions) {
                                // Only permissions whose check result is not 0 are requested. If
                                // all are granted, nothing is requested.
                                if (activityRegistry.this$0.checkPermission(permission,
                                        android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                                    nonGrantedPermissions.add(permission);
                                }
                            }
                            if (!nonGrantedPermissions.isEmpty()) {
                                String[] requested = nonGrantedPermissions.toArray(new String[0]);
                                int compatState = f.i.b.c.b;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (origin instanceof f.i.b.c.b_2) {
                                        ((f.i.b.c.b_2) origin).b(requestCode);
                                    }
                                    origin.requestPermissions(requested, requestCode);
                                } else if (origin instanceof f.i.b.c.a) {
                                    new Handler(Looper.getMainLooper()).post(
                                            new f.i.b.a(requested, origin, requestCode));
                                }
                            }
                        }
                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST".equals(
                            aIntent.getAction())) {
                        f.a.g.f_2 aIntentSenderRequest = (f.a.g.f_2) aIntent.getParcelableExtra(
                                "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                        try {
                            int compatState = f.i.b.c.b;
                            origin.startIntentSenderForResult(aIntentSenderRequest.e, requestCode,
                                    aIntentSenderRequest.f,
                                    aIntentSenderRequest.g, aIntentSenderRequest.h, 0, bundle);
                        } catch (IntentSender.SendIntentException e) {
                            // A failed IntentSender is reported through a posted callback instead
                            // of propagating.
                            new Handler(Looper.getMainLooper()).post(new f.a.c(activityRegistry, requestCode, e));
                        }
                    } else {
                        int compatState = f.i.b.c.b;
                        origin.startActivityForResult(aIntent, requestCode, bundle);
                    }
                }
            } else {
                z host = fragmentManager.q;
                Objects.requireNonNull(host);
                // Without a registered launcher, only request code -1 may start. Any other code,
                // including 2 and 3, throws.
                if (requestCriteria != -1) {
                    throw new IllegalStateException(
                            "Starting activity with a requestCode requires a FragmentActivity host");
                }
                Context hostContext = host.f_4;
                Object compatLock = f.i.c.a.a;
                hostContext.startActivity(intent, null);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Null keys are ignored.
        if (key != null) {
            switch (key.hashCode()) {
                // Case values are the String.hashCode of each key, and the equals check guards
                // against collisions.
                case -787601350:
                    if (key.equals("quick_search") && sharedPreferences != null) {
                        // When enabled, the service starts if overlays are allowed. Otherwise the
                        // permission is requested, and F() starts the service on return.
                        if (sharedPreferences.getBoolean(key, false)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (Settings.canDrawOverlays(k())) {

                                    Context context = k();
                                    if (context == null) {
                                        return;
                                    }
                                    context.startService(new Intent(k(), QuickSearchService.class));
                                } else {
                                    startOverlayPermissionForResult(QUICK_SEARCH_REQUEST_CRITERIA);
                                }
                            } else {
                                // Below M the switch is forced back off. This write re-enters the
                                // listener with false, which stops the service.
                                sharedPreferences.edit().putBoolean("quick_search", false).apply();
                                Toast.makeText(k(), v().getString(R.string.notice_draw_over_support), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // When disabled, the service is stopped if a context is available.
                            Context context = k();
                            if (context == null) {
                                return;
                            }
                            context.stopService(new Intent(k(), QuickSearchService.class));
                        }
                    }
                    break;
                case -505631860:
                    if (key.equals("copy_get") && sharedPreferences != null) {
                        // Same flow as quick_search, applied to CopyService.
                        if (sharedPreferences.getBoolean(key, false)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                if (Settings.canDrawOverlays(k())) {

                                    Context context = k();
                                    if (context == null) {
                                        return;
                                    }
                                    context.startService(new Intent(k(), CopyService.class));
                                } else {
                                    startOverlayPermissionForResult(COPY_GET_REQUEST_CRITERIA);
                                }
                            } else {
                                sharedPreferences.edit().putBoolean("copy_get", false).apply();
                                Toast.makeText(k(), v().getString(R.string.notice_draw_over_support), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Context context = k();
                            if (context == null) {
                                return;
                            }
                            context.stopService(new Intent(k(), CopyService.class));
                        }
                    }
                    break;
                case 1843099179:
                    if (key.equals("app_theme") && sharedPreferences != null) {
                        // "dark" gives y(2), "light" gives y(1), and anything else, including the
                        // default "default", gives y(-1).
                        String item = sharedPreferences.getString(key, "default");

                        if (item != null) {
                            if (g_2.a(item, "dark")) {
                                l_2.y(2);
                            } else {
                                l_2.y(g_2.a(item, "light") ? 1 : -1);
                            }
                        }
                    }
                    break;

            }
        }
    }

}
