/*
 * Drives KPIActivity against ServerHarness's local server and data file. The first test opens the
 * dashboard, waits until the counts have landed, and compares each shown figure with what the data
 * holds. It then adds a sabha to see two counts move, and writes the data back in finally. The
 * second test removes the network and expects the network toast, with the total left at zero.
 */
package nic.in.ppc.gpdp.KPI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import nic.in.ppc.gpdp.KPI.activity.KPIActivity;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.ServerHarness;

@RunWith(RobolectricTestRunner.class)
public class KPIActivityTest {
    private static String shown(KPIActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds and starts a fresh activity, then advances four seconds of main-looper time per
     * round. It stops once the first facilitator field is non-empty and the GP facilitator field
     * reads other than "0". That condition marks the replies as shown, so the wait depends on the
     * data giving a nonzero GP facilitator count.
     */
    private static KPIActivity open() throws Exception {
        KPIActivity activity = Robolectric.buildActivity(KPIActivity.class).setup().get();
        ServerHarness.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            return !shown(activity, R.id.tvgps_facilitator).isEmpty() && !shown(activity, R.id.tvgp_facilitator).equals("0");
        });
        return activity;
    }

    @Test
    public void dashboardShowsTheCountsTheServerComputes() throws Exception {
        ServerHarness.start();
        JsonObject data = ServerHarness.read(ServerHarness.DATA);
        try {
            KPIActivity activity = open();
            // The data file has 7 scheduled sabhas: 4 rows at GP level, one ZP and one BP body.
            assertEquals("7", shown(activity, R.id.tv_nodal_total));
            assertEquals("1", shown(activity, R.id.tvzp));
            assertEquals("1", shown(activity, R.id.tvbp));
            assertEquals("4", shown(activity, R.id.tvgp));
            assertEquals("3", shown(activity, R.id.tv_facilitator_total));
            assertEquals("1", shown(activity, R.id.tvgp_facilitator));

            // A sabha scheduled in another block shows in the total and the BP figure.
            ServerHarness.scheduleSabha(data, "203", "01-05-2027");
            activity = open();
            assertEquals("8", shown(activity, R.id.tv_nodal_total));
            assertEquals("2", shown(activity, R.id.tvbp));
            assertEquals("1", shown(activity, R.id.tvzp));
        } finally {
            // Writes data back to the data file whether or not the assertions passed, so later
            // tests read the same file.
            ServerHarness.write(ServerHarness.DATA, data);
        }
    }

    @Test
    public void offlineShowsTheToastAndRequestsNothing() throws Exception {
        ServerHarness.start();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the activity's connectivity check sees as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<KPIActivity> controller = Robolectric.buildActivity(KPIActivity.class).setup();
        // The toast is already present straight after setup, before any looper time passes.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network), ShadowToast.getTextOfLatestToast());
        // A real-time sleep plus four seconds of looper time give any request that was started the
        // chance to complete. The total still reading "0" shows nothing was fetched.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("0", shown(controller.get(), R.id.tv_nodal_total));
    }
}
