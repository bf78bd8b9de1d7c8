/*
 * Files a block-level facilitator report end to end through ServerHarness. It logs in as user type
 * 6, reaches the screen through the fourth home card, picks a local body and two dates, then fills
 * the answers. Saving without a photo, and again with zero people present, must leave the server's
 * report count unchanged. A valid save then sends a report whose fields are checked one by one. A
 * second test checks that a camera photo still arrives and passes stamped after the process was
 * killed while the camera was open.
 */
package nic.in.ppc.gpdp.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.ServerHarness;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacilitatorReportDistrictTest {
    @Test
    public void blockOfficerFilesTheReport() throws Exception {
        ServerHarness.start();
        // The second argument, 6, is the user type that comes back as uType in the saved report.
        // The home screen sends this type to FacilitatorReportDistrict.
        ServerHarness.loggedIn("502", "6", "201", "101", "2");
        // Position 3 is the fourth card, and the intent it starts, with its extras, is what opens
        // the report screen here.
        Intent opened = HomeScreenActivityTest.tap(HomeScreenActivityTest.open(), 3);
        ActivityController<FacilitatorReportDistrict> controller = Robolectric.buildActivity(FacilitatorReportDistrict.class, opened).setup();
        FacilitatorReportDistrict report = controller.get();
        // The number of reports the server holds before this test. Each later check compares
        // against it, so reports left by earlier tests do not matter.
        int before = ServerHarness.received("reports").size();

        ServerHarness.pick(report, R.id.localBodySpinner, "Malihabad");
        // Picking a local body loads its Sankalp data, and the wait ends once the themes field has
        // text.
        ServerHarness.idleUntil(() -> ((TextView) report.findViewById(R.id.themes_identified)).length() > 0);
        assertEquals("Full immunisation in every panchayat of the block.",
                ((TextView) report.findViewById(R.id.input_sankalp)).getText().toString());
        assertEquals("Healthy Village", ((TextView) report.findViewById(R.id.themes_identified)).getText().toString());
        // Another date asks again; only the answers for the date picked last are sent.
        ServerHarness.pick(report, R.id.dateSpinner, "15-08-2026");
        ServerHarness.tickAndConfirm("Agriculture(Vijay Pal)");
        ServerHarness.pick(report, R.id.dateSpinner, "10-12-2026");
        ServerHarness.tickAndConfirm("Rural Development(Meena Singh)");
        // After this radio and the three boxes below, the saved report carries meetingType "M" and
        // three boolean flags set to true.
        report.findViewById(R.id.radioMeeting).performClick();
        for (int id : new int[]{R.id.checkbox_review_of_current_year, R.id.checkbox_resolution_passed,
                R.id.checkbox_gram_manchitra_district}) {
            report.findViewById(id).performClick();
        }
        ((EditText) report.findViewById(R.id.input_people_present_gs)).setText("80");
        ((EditText) report.findViewById(R.id.input_feedback)).setText("Plan discussed ward by ward");

        // Save with no photo: the code's message, and nothing is sent.
        report.findViewById(R.id.save_facilitator_report_data).performClick();
        // The missing-photo message is written to the upload label, not shown as a toast.
        assertEquals("Please upload file.", ((TextView) report.findViewById(R.id.selected_image_upload_geo_gram_sabha)).getText().toString());
        // The sleep and idling give any request that had started time to reach the server before
        // the count is compared.
        Thread.sleep(500);
        ServerHarness.idleUntil(() -> true);
        assertEquals(before, ServerHarness.received("reports").size());

        // The upload button opens a dialog whose gallery option starts a picker for result. The
        // test answers it with the harness photo's file URI, as if the user had chosen that photo.
        report.findViewById(R.id.button_upload_geo_gram_sabha).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewGallery).performClick();
        Intent chooser = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ServerHarness.photo())));

        // Nobody present: the code's message, and nothing is sent.
        ((EditText) report.findViewById(R.id.input_people_present_gs)).setText("0");
        report.findViewById(R.id.save_facilitator_report_data).performClick();
        assertEquals("Please Enter Present People", ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        ServerHarness.idleUntil(() -> true);
        assertEquals(before, ServerHarness.received("reports").size());
        ((EditText) report.findViewById(R.id.input_people_present_gs)).setText("80");

        // saveReport is given the earlier count and returns, as JSON, the report the server then
        // received.
        JsonObject held = ServerHarness.saveReport(report, before);
        assertEquals(201, held.get("localBodyCode").getAsInt());
        assertEquals("10-12-2026", held.get("gramSabhaDate").getAsString());
        assertEquals(80, held.get("peoplePresent").getAsInt());
        assertEquals("Plan discussed ward by ward", held.get("feedback").getAsString());
        assertEquals("M", held.get("meetingType").getAsString());
        assertEquals(6, held.get("uType").getAsInt());
        assertTrue(held.get("gpdbFundUtilised").getAsBoolean());
        assertTrue(held.get("resoluntionRecorded").getAsBoolean());
        assertTrue(held.get("gramManchitra").getAsBoolean());
        // Only the worker ticked for the last date comes back present and delivered. The other
        // worker listed for that date comes back false on both.
        assertEquals("[{\"frontLineWorkerId\":21,\"departmentCode\":4,\"isPresent\":true,\"isDelivered\":true},"
                + "{\"frontLineWorkerId\":22,\"departmentCode\":5,\"isPresent\":false,\"isDelivered\":false}]",
                held.get("frontlineFeedback").toString());
        JsonObject photo = held.getAsJsonArray("fileUploadList").get(0).getAsJsonObject();
        // Both flags read "G", the upload type of the sabha-photo card, for a photo taken from the
        // gallery.
        assertEquals("G", photo.get("uploadType").getAsString());
        assertEquals("G", photo.get("imagGalFlag").getAsString());
        // The file sent in the report must satisfy ServerHarness.stamped.
        assertTrue(ServerHarness.stamped(photo.get("file").getAsString()));

        // Once the screen is closed, its location timer no longer runs.
        ServerHarness.destroyAndWaitATick(controller);
        // With delta 0 this asserts the latitude is not exactly LATER_FIX, so no later position
        // reading reached the destroyed screen.
        assertNotEquals(ServerHarness.LATER_FIX, report.current_latitude, 0);
    }

    @Test
    public void cameraPhotoArrivesAfterTheProcessWasKilled() throws Exception {
        ServerHarness.start();
        ServerHarness.loggedIn("502", "6", "201", "101", "2");
        Intent opened = HomeScreenActivityTest.tap(HomeScreenActivityTest.open(), 3);
        // photoAfterProcessDeath takes the started controller and the upload button id, and
        // returns the report screen once the camera result has arrived. image1 then goes through
        // the same stamped check as a sent file.
        FacilitatorReportDistrict report = ServerHarness.photoAfterProcessDeath(
                Robolectric.buildActivity(FacilitatorReportDistrict.class, opened).setup(), R.id.button_upload_geo_gram_sabha);
        assertTrue(ServerHarness.stamped(report.image1));
    }
}
