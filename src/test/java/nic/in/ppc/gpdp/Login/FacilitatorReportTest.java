/*
 * Files a GP-level facilitator report end to end through ServerHarness, logged in as user type 5
 * and reached through the fourth home card. It works through each required part in turn: local
 * body, date and frontline workers, sectors and SDGs, counts of people present, yes/no answers,
 * two photos and a PDF plan. Along the way it checks the toasts of saves that must send nothing.
 * The data file gets an extra early sabha for the test and is written back in finally. A second
 * test covers a camera photo arriving after process death.
 */
package nic.in.ppc.gpdp.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.ServerHarness;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacilitatorReportTest {
    /**
     * Attaches a photo the way a user would. The button opens a dialog, its gallery option starts
     * an activity for result, and the test returns the harness photo as a file URI with RESULT_OK.
     */
    private static void attachPhoto(FacilitatorReport report, int buttonId) throws Exception {
        report.findViewById(buttonId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewGallery).performClick();
        Intent chooser = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ServerHarness.photo())));
    }

    private static void type(FacilitatorReport report, int id, String text) {
        ((EditText) report.findViewById(id)).setText(text);
    }

    @Test
    public void gpOfficerFilesTheReport() throws Exception {
        ServerHarness.start();
        // Rahimabad also had a sabha before 26-11-2019.
        JsonObject data = ServerHarness.read(ServerHarness.DATA);
        // Adds an early sabha for body 301 so the date spinner can offer it; the hidden-ceremony
        // case below needs it.
        ServerHarness.scheduleSabha(data, "301", "02-10-2019");
        try {
            // The second argument, 5, is the user type the home screen sends to FacilitatorReport
            // instead of the district screen.
            ServerHarness.loggedIn("501", "5", "301", "201", "3");
            Intent opened = HomeScreenActivityTest.tap(HomeScreenActivityTest.open(), 3);
            FacilitatorReport report = Robolectric.buildActivity(FacilitatorReport.class, opened).setup().get();
            // Baseline count of reports already received; the final save is read relative to it.
            int before = ServerHarness.received("reports").size();

            // Save with no local body picked: the code's message, and nothing is sent.
            report.findViewById(R.id.save_facilitator_report_data).performClick();
            assertEquals("Please Select LocalBody", ShadowToast.getTextOfLatestToast());

            ServerHarness.pick(report, R.id.localBodySpinner, "Rahimabad");
            // Picking a local body loads its Sankalp data, and the wait ends once the themes field
            // has text.
            ServerHarness.idleUntil(() -> ((TextView) report.findViewById(R.id.themes_identified)).length() > 0);
            assertEquals("Every household with a toilet and every street swept by 2027.",
                    ((TextView) report.findViewById(R.id.input_sankalp)).getText().toString());
            // Several themes are joined with a comma, a space and a line break, as the expected
            // text shows.
            assertEquals("Clean and Green Village, \nWater Sufficient Village",
                    ((TextView) report.findViewById(R.id.themes_identified)).getText().toString());
            // A sabha before 26-11-2019 hides the ceremony upload; a later one shows it again, and only the
            // answers for the date picked last are sent.
            ServerHarness.pick(report, R.id.dateSpinner, "02-10-2019");
            ServerHarness.tickAndConfirm("Education(Ramesh Yadav)");
            assertEquals(View.GONE, report.findViewById(R.id.upload_ceremony_textView).getVisibility());
            ServerHarness.pick(report, R.id.dateSpinner, "02-10-2026");
            ServerHarness.tickAndConfirm("Health(Sunita Devi)", "Women and Child Development(Kamla Verma)");
            assertEquals(View.VISIBLE, report.findViewById(R.id.upload_ceremony_textView).getVisibility());
            // The sarpanch name is set some time after the date pick, so the test waits for it
            // before comparing.
            ServerHarness.idleUntil(() -> ((TextView) report.findViewById(R.id.sarpanch_name)).length() > 0);
            assertEquals("Sarpanch Name:- Shyam Lal", ((TextView) report.findViewById(R.id.sarpanch_name)).getText().toString());

            // Each button opens a multi-choice list. The items ticked here come back as the codes
            // in sectors and sdg below.
            report.findViewById(R.id.selectId).performClick();
            ServerHarness.tickAndConfirm("Drinking water", "Health");
            report.findViewById(R.id.selectId2).performClick();
            ServerHarness.tickAndConfirm("Clean and green village");

            // 120 and 50 come back as peoplePresent and womenPresent, so these fields reach the
            // report unchanged.
            type(report, R.id.input_people_present_gs, "120");
            type(report, R.id.input_sc_present_gs, "20");
            type(report, R.id.input_st_present_gs, "10");
            type(report, R.id.input_shg_present_gs, "15");
            type(report, R.id.input_women_present_gs, "50");
            // The mahila sabha's date picker opens on today, or on its latest day, the eve of the sabha.
            report.findViewById(R.id.radio_yesmahila).performClick();
            report.findViewById(R.id.tvmahilasabhaDate).performClick();
            DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
            // expected ends as the earlier of today and the eve. Run after the eve, the picker
            // must open on the eve. Run before it, the picker opens on today.
            Calendar expected = Calendar.getInstance();
            Calendar eve = Calendar.getInstance();
            // Only the date is set; eve keeps the current time of day, and after compares full
            // instants.
            eve.set(2026, Calendar.OCTOBER, 1);
            if (expected.after(eve)) {
                expected = eve;
            }
            assertEquals(expected.get(Calendar.YEAR), picker.getYear());
            assertEquals(expected.get(Calendar.MONTH), picker.getMonth());
            assertEquals(expected.get(Calendar.DAY_OF_MONTH), picker.getDayOfMonth());
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming the dialog posts the chosen date back, and idling lets the listener store
            // it before the next clicks.
            shadowOf(Looper.getMainLooper()).idle();
            // After these five answers the saved report has sabhaQuorum and shgPresentation set to
            // true.
            for (int id : new int[]{R.id.radioq_yes, R.id.radio_yes, R.id.radio_now, R.id.radio_yesb, R.id.radioSabha}) {
                report.findViewById(id).performClick();
            }
            // The two photos become the "G" and then "P" entries, in that order, in
            // fileUploadList.
            attachPhoto(report, R.id.button_upload_geo_gram_sabha);
            attachPhoto(report, R.id.button_upload_geo_public_information);

            // The SHG poverty reduction plan, picked from the files.
            ServerHarness.freshFileProviderRoots();
            // Registers the pdf extension with Robolectric's MimeTypeMap so the plan's type can be
            // looked up from its name.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
            // The plan is written in the app's own external files directory, under the pictures
            // folder.
            File plan = new File(report.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "plan.pdf");
            Files.write(plan.toPath(), "%PDF-1.4 plan".getBytes());
            // Picked where no provider tells its size, the file is not taken.
            report.findViewById(R.id.button_upload_pdf).performClick();
            Intent files = shadowOf(report).getNextStartedActivityForResult().intent;
            // A file URI has no content provider behind it, so no size can be queried and
            // uploadTextId stays empty.
            shadowOf(report).receiveResult(files, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan)));
            assertEquals("", ((TextView) report.findViewById(R.id.uploadTextId)).getText().toString());
            report.findViewById(R.id.button_upload_pdf).performClick();
            files = shadowOf(report).getNextStartedActivityForResult().intent;
            // The second time the plan comes as a FileProvider content URI, which can report its
            // size. It is taken and ends up as the untyped "pdf" entry below.
            shadowOf(report).receiveResult(files, Activity.RESULT_OK,
                    new Intent().setData(FileProvider.getUriForFile(report, "nic.in.ppc.gpdp.provider", plan)));

            // A mahila sabha held, with its date but without its resolution and photos: nothing is sent.
            report.findViewById(R.id.save_facilitator_report_data).performClick();
        // With the mahila sabha marked held and dated but given no resolution file, the save stops
        // at this toast.
        assertEquals("Please Upload Mahila Sabha Resolution file", ShadowToast.getTextOfLatestToast());
            // Answering no drops the mahila requirement, so the next save reaches the bal sabha
            // check.
            report.findViewById(R.id.radio_nomahila).performClick();
            // The same for a bal sabha.
            report.findViewById(R.id.radio_yesbalsabha).performClick();
            report.findViewById(R.id.tvbalsabhaDate).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The bal sabha has a date but no resolution file, so this save stops at its own
            // toast.
            report.findViewById(R.id.save_facilitator_report_data).performClick();
            assertEquals("Please Upload Bal Sabha Resolution file", ShadowToast.getTextOfLatestToast());
            // Answering no again leaves nothing to block the final save.
            report.findViewById(R.id.radio_nobalsabha).performClick();

            // saveReport is given the baseline count and returns the report the server then
            // received.
            JsonObject held = ServerHarness.saveReport(report, before);
            assertEquals(301, held.get("localBodyCode").getAsInt());
            assertEquals("02-10-2026", held.get("gramSabhaDate").getAsString());
            assertEquals(120, held.get("peoplePresent").getAsInt());
            assertEquals(50, held.get("womenPresent").getAsInt());
            assertTrue(held.get("sabhaQuorum").getAsBoolean());
            assertTrue(held.get("shgPresentation").getAsBoolean());
            assertEquals("[2,4]", held.get("sectors").toString());
            assertEquals("[4]", held.get("sdg").toString());
            // Counts the workers marked present: the two ticked for the date picked last, out of
            // the three listed, so present is 2 and the size is 3.
            int present = 0;
            for (JsonElement worker : held.getAsJsonArray("frontlineFeedback")) {
                present += worker.getAsJsonObject().get("isPresent").getAsBoolean() ? 1 : 0;
            }
            assertEquals(2, present);
            assertEquals(3, held.getAsJsonArray("frontlineFeedback").size());
            // Builds "type ext;" per file, with "-" when uploadType is absent. The two photos give
            // "G jpeg;P jpeg;", and the plan, having no uploadType, adds "- pdf;".
            StringBuilder files1 = new StringBuilder();
            for (JsonElement file : held.getAsJsonArray("fileUploadList")) {
                JsonObject entry = file.getAsJsonObject();
                files1.append(entry.has("uploadType") ? entry.get("uploadType").getAsString() : "-").append(' ')
                        .append(entry.get("fileExt").getAsString()).append(';');
            }
            assertEquals("G jpeg;P jpeg;- pdf;", files1.toString());
            // The first entry is the sabha photo, and its file content must satisfy
            // ServerHarness.stamped.
            assertTrue(ServerHarness.stamped(held.getAsJsonArray("fileUploadList").get(0).getAsJsonObject().get("file").getAsString()));
        } finally {
            // Writes the data object back to the data file whether the assertions passed or not.
            ServerHarness.write(ServerHarness.DATA, data);
        }
    }

    @Test
    public void cameraPhotoArrivesAfterTheProcessWasKilled() throws Exception {
        ServerHarness.start();
        ServerHarness.loggedIn("501", "5", "301", "201", "3");
        Intent opened = HomeScreenActivityTest.tap(HomeScreenActivityTest.open(), 3);
        // photoAfterProcessDeath returns the screen once the camera result has arrived after the
        // process was killed, and image1 must satisfy stamped.
        FacilitatorReport report = ServerHarness.photoAfterProcessDeath(
                Robolectric.buildActivity(FacilitatorReport.class, opened).setup(), R.id.button_upload_geo_gram_sabha);
        assertTrue(ServerHarness.stamped(report.image1));
    }
}
