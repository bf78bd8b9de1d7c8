/*
 * A started service that listens to the GPS and network providers and copies each fix into static
 * fields of CommonMethods. onStartCommand can run many times. Each run posts the foreground
 * notification again on Android 8 and above. The location request is made only on the first run
 * that finds fine-location permission granted, and updates stop when the service is destroyed.
 */
package nic.in.ppc.gpdp.Util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import nic.in.ppc.gpdp.R;

/**
 * Keeps CommonMethods.latitude, longitude and accuracy set from the newest location fix. The
 * screens start it again every few seconds: it asks for updates once, as soon as it may.
 */
public class GlobalLocationService extends Service implements LocationListener {
    private static final String CHANNEL = "location";
    /**
     * Set once updates are requested, so later starts do not register this listener again.
     */
    private boolean requesting;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From Android 8 a notification needs a channel, so the channel is created before the
        // notification that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL)
                    .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    .setContentTitle(getString(R.string.app_name))
                    .build();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1, notification);
            }
        }
        // Without the permission nothing is requested and requesting stays false, so a later
        // start, after the grant, tries again.
        if (!requesting && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // Only providers this device has are asked, because requesting an unknown provider
                // throws.
                if (locationManager.getAllProviders().contains(provider)) {
                    // Asks for at most one update every 5000 ms per provider, with no minimum
                    // distance. Callbacks come on the main thread, so the static fields are
                    // written there.
                    locationManager.requestLocationUpdates(provider, 5000, 0, this, Looper.getMainLooper());
                }
            }
            requesting = true;
        }
        // Asks the system to recreate the service after killing it. The new instance starts with
        // requesting false, so it can request again.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        CommonMethods.latitude = location.getLatitude();
        CommonMethods.longitude = location.getLongitude();
        // Whichever provider reported last wins, so a network fix can replace a GPS fix.
        CommonMethods.accuracy = (double) location.getAccuracy();
    }

    @Override
    public void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
