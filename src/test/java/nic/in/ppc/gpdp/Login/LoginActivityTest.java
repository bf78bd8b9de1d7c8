/*
 * Signs in on the login screen reached from the home screen's fourth card against the server that
 * ServerHarness runs, first with a wrong password and then with the right one. The failed try must
 * leave the stored user id empty and start no screen. The good one fills the app-wide preference
 * profile and starts the home screen again, whose fourth card then reads Facilitator Report.
 * Replies arrive off the main thread, so each step waits with idleUntil on a visible result rather
 * than sleeping.
 */
package nic.in.ppc.gpdp.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.ServerHarness;
import nic.in.ppc.gpdp.SharedPreference.GramSwarajPreference;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Fills both fields before the click, so the click handler reads this user and this password
     * together.
     */
    private static void signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.editTextLoginUserName)).setText(user);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    @Test
    public void rightLoginStoresTheProfileAndAWrongOneNothing() throws Exception {
        ServerHarness.start();
        // The way in: the home screen's fourth card.
        HomeScreenActivity home = HomeScreenActivityTest.open();
        Intent opened = HomeScreenActivityTest.tap(home, 3);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        GramSwarajPreference preference = GramSwarajAbhiyan.getPreferenceManager();

        signIn(login, "block.officer", "wrong");
        // A rejected login shows only as dialog text, so the wait keys on that message.
        ServerHarness.idleUntil(() -> ServerHarness.dialogText().contains("Invalid user name or password."));
        assertEquals("", preference.getUserId());
        assertTrue(shadowOf(login).getNextStartedActivity() == null);

        signIn(login, "block.officer", "Block@2026");
        ServerHarness.idleUntil(() -> !preference.getUserId().isEmpty());
        // These are the same values that ServerHarness.loggedIn("502", "6", "201", "101", "2")
        // stores for the facilitator in the upload tests.
        assertEquals("502", preference.getUserId());
        assertEquals("9", preference.getUserStateCode());
        assertEquals("Uttar Pradesh", preference.getUserStateName());
        assertEquals("6", preference.getUserTypeId());
        assertEquals("201", preference.getEntityCode());
        assertEquals("101", preference.getParentEntityCode());
        assertEquals("2", preference.getLocatedAtLevel());
        assertEquals("officer", preference.getMode());
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Facilitator Report", HomeScreenActivityTest.label(HomeScreenActivityTest.open(), 3));
    }
}
