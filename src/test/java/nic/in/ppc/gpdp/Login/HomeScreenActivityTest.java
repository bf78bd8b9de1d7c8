/*
 * Checks the home screen's card list: five cards with fixed labels, the screen and upload_type
 * each of the first four starts, and the dashboard menu item. It also covers the location-settings
 * detour, how a logged-in officer's user type chooses the report screen, and switching the labels
 * between Hindi and English. The report tests reuse open and tap to reach their screens through
 * the real fourth card.
 */
package nic.in.ppc.gpdp.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.KPI.activity.KPIActivity;
import nic.in.ppc.gpdp.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {
    /**
     * The screens the first four cards start for a visitor. The three upload cards share one
     * activity and are told apart by upload_type, and the fourth card goes to login.
     */
    private static final String[] SCREENS = {CitizenUploadActivity.class.getName(), CitizenUploadActivity.class.getName(),
            CitizenUploadActivity.class.getName(), LoginActivity.class.getName()};

    /**
     * Forces a measure and layout pass on the card list so its view holders exist. Without them,
     * findViewHolderForAdapterPosition finds nothing and card taps cannot be made.
     */
    public static HomeScreenActivity open() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures at whatever size it
        // wants.
        cards.measure(0, 0);
        // Gives the list a concrete frame so its children get positioned and bound.
        cards.layout(0, 0, 1080, 2000);
        return home;
    }

    static RecyclerView.ViewHolder card(HomeScreenActivity home, int position) {
        // Gives null for a position with no bound holder, and the callers then fail when they read
        // it.
        return ((RecyclerView) home.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    static String label(HomeScreenActivity home, int position) {
        return ((TextView) card(home, position).itemView.findViewById(R.id.title)).getText().toString();
    }

    /** Taps a card and gives the screen it started, or null. */
    public static Intent tap(HomeScreenActivity home, int position) {
        card(home, position).itemView.performClick();
        // getNextStartedActivity takes the recorded intent off the queue, so each tap reads only
        // its own result. It is null when the card started nothing, as the language card does.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheirScreensAndTheMenuOpensTheDashboard() {
        HomeScreenActivity home = open();
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        String[] labels = {"Upload Sabha Photos", "Upload Public Information Board Photos", "Upload Training Photos",
                "Officer's Login", "Choose Language"};
        String[] uploadTypes = {"G", "P", "T"};
        for (int i = 0; i < 5; i++) {
            assertEquals(labels[i], label(home, i));
        }
        for (int i = 0; i < 4; i++) {
            Intent started = tap(home, i);
            assertEquals(SCREENS[i], started.getComponent().getClassName());
            // Only the three upload cards carry upload_type: "G", "P" and "T" in card order.
            if (i < 3) {
                assertEquals(uploadTypes[i], started.getStringExtra("upload_type"));
            }
        }
        assertEquals("officer", GramSwarajAbhiyan.getPreferenceManager().getMode());

        shadowOf(home).clickMenuItem(R.id.action_dashboard);
        assertEquals(KPIActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With location off, an upload card asks for it instead.
        LocationManager locationManager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the first upload card starts the location settings screen instead of the
        // upload screen.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, tap(home, 0).getAction());

        // A logged-in officer's fourth card is the facilitator report, by user type.
        GramSwarajAbhiyan.getPreferenceManager().setUserId("502");
        GramSwarajAbhiyan.getPreferenceManager().setUserTypeId("6");
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fresh home screen is opened after storing the officer's id and type, and its fourth
        // card is then labelled Facilitator Report.
        home = open();
        assertEquals("Facilitator Report", label(home, 3));
        assertEquals(FacilitatorReportDistrict.class.getName(), tap(home, 3).getComponent().getClassName());
        // The same screen, tapped again after only the stored type changed, starts a different
        // activity, so the target is chosen at tap time: type 6 goes to the district report and
        // type 5 to the GP report.
        GramSwarajAbhiyan.getPreferenceManager().setUserTypeId("5");
        assertEquals(FacilitatorReport.class.getName(), tap(home, 3).getComponent().getClassName());
    }

    @Test
    public void languageSwitchesTheLabelsAndTheCardsStillWork() {
        HomeScreenActivity home = open();
        // The language card starts no activity; it shows a dialog instead.
        assertNull(tap(home, 4));
        Dialog languages = ShadowDialog.getLatestDialog();
        ((RadioButton) languages.findViewById(R.id.radioButtonHindi)).performClick();
        // Picking Hindi stores "hi" and restarts HomeScreenActivity so the labels are reloaded.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("hi", GramSwarajAbhiyan.getPreferenceManager().getLocale());

        home = open();
        // The expected labels are written as Unicode escapes and compared as they stand.
        assertEquals("\u0938\u092d\u093e \u0924\u0938\u094d\u0935\u0940\u0930\u0947\u0902 \u0905\u092a\u0932\u094b\u0921 \u0915\u0930\u0947\u0902", label(home, 0));
        assertEquals("\u0921\u0947\u091f\u093e \u092a\u094d\u0930\u0935\u0947\u0936 \u0932\u0949\u0917\u093f\u0928", label(home, 3));
        // In the other language the first four cards still start the same screens, so the targets
        // do not depend on the labels.
        for (int i = 0; i < 4; i++) {
            assertEquals(SCREENS[i], tap(home, i).getComponent().getClassName());
        }

        // Reopens the language dialog, and picking English stores "en" so a fresh home screen
        // shows the English labels again.
        tap(home, 4);
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radioButtonEnglish)).performClick();
        assertEquals("en", GramSwarajAbhiyan.getPreferenceManager().getLocale());
        home = open();
        assertEquals("Upload Sabha Photos", label(home, 0));
        assertEquals("Choose Language", label(home, 4));
    }
}
