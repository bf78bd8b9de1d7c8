/*
 * Sets up process-wide state when the application starts. onCreate records the singleton, creates
 * the shared preference manager and then starts GlobalLocationService. Both static getters return
 * null until onCreate has run.
 */
package nic.in.ppc.gpdp;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import nic.in.ppc.gpdp.SharedPreference.GramSwarajPreference;
import nic.in.ppc.gpdp.Util.GlobalLocationService;

public class GramSwarajAbhiyan extends Application {
    private static GramSwarajAbhiyan instance;
    private static GramSwarajPreference preferenceManager;

    public static synchronized GramSwarajAbhiyan getInstance() {
        return instance;
    }

    public static GramSwarajPreference getPreferenceManager() {
        return preferenceManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Built from the application context, so the preference manager is not tied to any single
        // Activity.
        preferenceManager = new GramSwarajPreference(instance.getApplicationContext());
        // From API 26 on, a service started while the app may be in the background has to go
        // through startForegroundService. Older versions use plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(
                    new Intent(GramSwarajAbhiyan.this, GlobalLocationService.class));
        } else {
            startService(new Intent(GramSwarajAbhiyan.this, GlobalLocationService.class));
        }
    }
}
