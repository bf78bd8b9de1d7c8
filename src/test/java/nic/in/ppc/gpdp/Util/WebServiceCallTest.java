/*
 * Checks that WebServiceCall hands each reply to the right method of WebServiceCallBackHandler: a
 * GET that succeeds goes to onServiceCallSucceed, a login POST the service refuses goes to
 * onServiceStatusFailed, and a request to a host that cannot be reached goes to
 * onServiceCallFailed. All three calls are started with executeAsync before any reply is awaited,
 * and each one records into the same list. The test then idles through ServerHarness until three
 * entries appear. For the success case it also asserts that the callback ran on the main looper.
 */
package nic.in.ppc.gpdp.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import nic.in.ppc.gpdp.ServerHarness;

/** Which callback hears of a reply, and on which thread. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceCallTest {
    /**
     * Every handler the test makes writes here, one line per callback. The size tells how many
     * replies have arrived, and each line's text tells which callback took it.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Each call returns a fresh handler, but all of them share heard. Every line is tagged with
     * the request name that was passed to executeAsync.
     */
    private WebServiceCall.WebServiceCallBackHandler handler() {
        return new WebServiceCall.WebServiceCallBackHandler() {
            @Override
            public void onServiceCallSucceed(String name, String response) {
                // Only the success line records the thread. It ends in true when the callback runs
                // on the main looper, and the village assertion requires that.
                heard.add(name + " succeed " + response + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onServiceStatusFailed(String name, String response) {
                heard.add(name + " status " + response);
            }

            @Override
            public void onServiceCallFailed(String name, Exception exception) {
                heard.add(name + " failed");
            }
        };
    }

    @Test
    public void repliesReachTheirCallbackOnTheMainThread() throws Exception {
        ServerHarness.start();
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/localbody/201")
                .MethodWithoutArgs().executeAsync(handler(), "Get Village");
        WebServiceCall.getWebServiceCallInstance("https://gpdp.nic.in/service/login")
                .postMethodWithArgs("{\"userName\":\"nobody\",\"password\":\"x\"}", null).executeAsync(handler(), "Login");
        WebServiceCall.getWebServiceCallInstance("https://unreachable.invalid/service/states")
                .MethodWithoutArgs().executeAsync(handler(), "Get States");
        // The callbacks arrive asynchronously and in no fixed order, so the test waits for three
        // lines and then checks them with contains rather than by position.
        ServerHarness.idleUntil(() -> heard.size() == 3);

        assertTrue(heard.contains("Get Village succeed [{\"localBodyNameEnglish\":\"Rahimabad\",\"localBodyCode\":\"301\","
                + "\"parentLocalBodyCode\":\"201\"},{\"localBodyNameEnglish\":\"Mal\",\"localBodyCode\":\"302\","
                + "\"parentLocalBodyCode\":\"201\"}] true"));
        // A login with unknown credentials is expected to reach onServiceStatusFailed with the
        // service's JSON message as the response, not onServiceCallFailed.
        assertTrue(heard.contains("Login status {\"message\":\"Invalid user name or password.\"}"));
        // The .invalid top-level domain is reserved and never resolves, so this request can only
        // end in onServiceCallFailed.
        assertTrue(heard.contains("Get States failed"));
        // Together with the three contains checks, this proves each request produced exactly one
        // callback.
        assertEquals(3, heard.size());
    }
}
