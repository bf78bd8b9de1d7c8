/*
 * Follows the start-up chain under native graphics, so drawing gives real pixels. The
 * Application's start queues the location service. The test builds that service from the queued
 * intent, feeds it one GPS fix through the shadow location manager and reads the fix back from
 * CommonMethods' static fields. It then opens the launcher screen and lays it out at 1080 by 1920.
 * Once its thumbnail has loaded, it draws the screen into a bitmap.
 */
package nic.in.ppc.gpdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import nic.in.ppc.gpdp.Login.HomeScreenActivity;
import nic.in.ppc.gpdp.Util.CommonMethods;
import nic.in.ppc.gpdp.Util.GlobalLocationService;

/**
 * The app's start: the Application runs, starts the location service, and a fix reaches
 * CommonMethods; then the launcher opens, and its screen is saved in target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startKeepsTheNewestLocation() throws Exception {
        ServerHarness.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GramSwarajAbhiyan);
        assertEquals("citizen", GramSwarajAbhiyan.getPreferenceManager().getMode());
        // The shadow records the service intent that the Application sent at start instead of
        // running it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GlobalLocationService.class.getName(), started.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Started twice, with start ids 1 and 2. The check on GPS requests below expects one, so a
        // repeated start must not register again.
        GlobalLocationService service = Robolectric.buildService(GlobalLocationService.class, started)
                .create().startCommand(0, 1).startCommand(0, 2).get();

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.59);
        fix.setLongitude(85.13);
        fix.setAccuracy(7f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // Runs the main looper so the simulated fix reaches the service's listener before the
        // static fields are read.
        ShadowLooper.idleMainLooper();

        assertEquals(25.59, CommonMethods.latitude, 1e-9);
        assertEquals(85.13, CommonMethods.longitude, 1e-9);
        assertEquals(7.0, CommonMethods.accuracy, 1e-6);
        assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeScreenActivity.class.getName(), launcher.getComponent().getClassName());
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, launcher).setup().get();
        View screen = home.getWindow().getDecorView();
        // Lays the decor view out by hand at the bitmap's size, so the draw below has a measured
        // tree to paint.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ImageView thumbnail = home.findViewById(R.id.thumbnail);
        // The thumbnail gets its drawable later. idleUntil keeps running the main looper until it
        // has one.
        ServerHarness.idleUntil(() -> thumbnail.getDrawable() != null);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
