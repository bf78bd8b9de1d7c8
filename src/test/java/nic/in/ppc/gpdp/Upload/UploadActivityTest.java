/*
 * Drives the place picker and the upload screen against the local server, then reads the server's
 * record of received uploads to check the sent fields. placesFromHome opens the picker from a home
 * card, and ServerHarness.pick chooses each spinner level once its list has arrived. openUpload
 * follows the intent that the picker starts, and lastUpload waits for the success dialog and
 * returns the newest upload. Citizens must pass an OTP, which the test reads back from what the
 * server received. Profiles set with ServerHarness.loggedIn send without one.
 */
package nic.in.ppc.gpdp.Upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import nic.in.ppc.gpdp.GramSwarajAbhiyan;
import nic.in.ppc.gpdp.Login.CitizenUploadActivity;
import nic.in.ppc.gpdp.Login.HomeScreenActivity;
import nic.in.ppc.gpdp.Login.HomeScreenActivityTest;
import nic.in.ppc.gpdp.R;
import nic.in.ppc.gpdp.ServerHarness;

/** The two upload flows, from the home screen's cards to the upload the server holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest {
    /**
     * ServerHarness.start returns at once when the server already listens, so running it before
     * every test costs one launch per JVM. The permissions are granted before any screen asks for
     * them.
     */
    @Before
    public void setUp() throws Exception {
        ServerHarness.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Taps the first photo slot and chooses the gallery in its dialog. A chooser must have been
     * started, and it then gets a freshly written JPEG's file Uri as its result.
     */
    private static void addFromGallery(UploadActivity upload) throws Exception {
        upload.findViewById(R.id.imageView1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewGallery).performClick();
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult answers the chooser with its own request code, so onActivityResult takes
        // the gallery path.
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ServerHarness.photo())));
    }

    /**
     * before is the upload count taken ahead of the send. Exactly one more upload must be held;
     * with before 2 the list holds 3, and index 2 is returned.
     */
    private static JsonObject lastUpload(int before) throws Exception {
        ServerHarness.idleUntil(() -> ServerHarness.dialogText().contains("photo(s) uploaded."));
        JsonArray uploads = ServerHarness.received("uploads");
        assertEquals(before + 1, uploads.size());
        // The dialog is confirmed only after the list has been read, so tapping OK cannot change
        // what is checked.
        ServerHarness.tapDialogButton("OK");
        return uploads.get(uploads.size() - 1).getAsJsonObject();
    }

    /** Taps Upload as a citizen, gives a name and a mobile number, and waits for the OTP the server sends. */
    private static Dialog requestOtp(UploadActivity upload) throws Exception {
        upload.findViewById(R.id.buttonUpload).performClick();
        Dialog otpDialog = ShadowDialog.getLatestDialog();
        ((EditText) otpDialog.findViewById(R.id.editTextUserName)).setText("Ram Kumar");
        ((EditText) otpDialog.findViewById(R.id.editTextMobile)).setText("9876543210");
        // The dialog's own button, with the same id as the screen's, asks the server for an OTP
        // for this number.
        otpDialog.findViewById(R.id.buttonUpload).performClick();
        ServerHarness.idleUntil(() -> ServerHarness.dialogText().contains(upload.getString(R.string.otp_sent)));
        ServerHarness.tapDialogButton("OK");
        return otpDialog;
    }

    /**
     * Gives the newest OTP record's number, so the test types the code the server issued. At least
     * one OTP must have been received.
     */
    private static String sentOtp() throws Exception {
        JsonArray otps = ServerHarness.received("otps");
        return otps.get(otps.size() - 1).getAsJsonObject().get("otpNumber").getAsString();
    }

    /** The place picker, opened by a card of the home screen. */
    private static CitizenUploadActivity placesFromHome(int card) {
        // The card index selects which flow the home screen starts; the tests use cards 0, 1 and
        // 2.
        return Robolectric.buildActivity(CitizenUploadActivity.class,
                HomeScreenActivityTest.tap(HomeScreenActivityTest.open(), card)).setup().get();
    }

    /** Taps Upload on the place picker and opens the upload screen it starts. */
    private static UploadActivity openUpload(CitizenUploadActivity places) {
        places.findViewById(R.id.buttonUpload).performClick();
        // Built from the intent the picker started, so the upload screen gets the picked place in
        // its extras.
        return Robolectric.buildActivity(UploadActivity.class, shadowOf(places).getNextStartedActivity()).setup().get();
    }

    /** Opens the upload screen from the place picker and sends a gallery photo as a citizen. */
    private static JsonObject citizenUpload(CitizenUploadActivity places) throws Exception {
        UploadActivity upload = openUpload(places);
        // Counted before the photo and the OTP, so lastUpload can demand exactly one new upload.
        int before = ServerHarness.received("uploads").size();
        addFromGallery(upload);
        ((EditText) upload.findViewById(R.id.editTextRemark)).setText("Notice board put up");
        Dialog otpDialog = requestOtp(upload);
        ((EditText) otpDialog.findViewById(R.id.editTextOtp)).setText(sentOtp());
        otpDialog.findViewById(R.id.buttonUploadP).performClick();
        return lastUpload(before);
    }

    /**
     * Checks the photo count, that the first file starts with the JPEG start bytes FF D8, and its
     * imagGalFlag. Gallery photos carry G and camera shots C.
     */
    private static void assertJpegPhotos(JsonObject upload, int count, String flag) {
        JsonArray files = upload.getAsJsonArray("fileList");
        assertEquals(count, files.size());
        byte[] jpeg = Base64.decode(files.get(0).getAsJsonObject().get("file").getAsString(), Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(flag, files.get(0).getAsJsonObject().get("imagGalFlag").getAsString());
    }

    @Test
    public void citizenUploadsWithAnOtp() throws Exception {
        // Card 0 opens the picker for a citizen, who picks every level from the state down.
        CitizenUploadActivity places = placesFromHome(0);
        ServerHarness.pick(places, R.id.stateSpinner, "Uttar Pradesh");
        ServerHarness.pick(places, R.id.levelSpinner, "Gram Panchayat");
        ServerHarness.pick(places, R.id.districtSpinner, "Lucknow");
        ServerHarness.pick(places, R.id.blockSpinner, "Malihabad");
        ServerHarness.pick(places, R.id.villageSpinner, "Rahimabad");
        UploadActivity upload = openUpload(places);
        int before = ServerHarness.received("uploads").size();

        // A photo, removed again by a long press: with a remark but no photo, nothing is sent.
        addFromGallery(upload);
        // A long press asks to remove the photo, and OK confirms it. The remark alone then gets
        // the capt_Img_only toast.
        upload.findViewById(R.id.imageView1).performLongClick();
        ServerHarness.tapDialogButton("OK");
        ((EditText) upload.findViewById(R.id.editTextRemark)).setText("Sabha held in the school yard");
        upload.findViewById(R.id.buttonUpload).performClick();
        assertEquals(upload.getString(R.string.capt_Img_only), ShadowToast.getTextOfLatestToast());

        addFromGallery(upload);
        Dialog otpDialog = requestOtp(upload);
        String otp = sentOtp();

        EditText otpField = otpDialog.findViewById(R.id.editTextOtp);
        // Picks a code that surely differs from the sent one: 111111 when the server sent 000000,
        // else 000000.
        otpField.setText(otp.equals("000000") ? "111111" : "000000");
        otpDialog.findViewById(R.id.buttonUploadP).performClick();
        assertTrue(ServerHarness.dialogText().contains("OTP Mismatch."));
        ServerHarness.tapDialogButton("OK");
        // The sleep and idle give any send after the mismatch time to reach the server, so the
        // unchanged count shows that none went out.
        Thread.sleep(500);
        ServerHarness.idleUntil(() -> true);
        assertEquals(before, ServerHarness.received("uploads").size());

        otpField.setText(otp);
        otpDialog.findViewById(R.id.buttonUploadP).performClick();
        JsonObject held = lastUpload(before);
        // G marks a citizen upload. The codes are those the data file holds for the picked state,
        // district, block, village and level.
        assertEquals("G", held.get("uploadType").getAsString());
        assertEquals(9, held.get("stateCode").getAsInt());
        assertEquals(101, held.get("localBodyCode").getAsInt());
        assertEquals(201, held.get("bpCode").getAsInt());
        assertEquals(301, held.get("gpCode").getAsInt());
        assertEquals(3, held.get("localBodyTypeCode").getAsInt());
        assertEquals("9876543210", held.get("mobileNo").getAsString());
        assertEquals("Sabha held in the school yard", held.get("remarks").getAsString());
        assertJpegPhotos(held, 1, "G");
        // After a sent upload the screen starts the home screen.
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void officerUploadsFromTheStoredStateWithoutAnOtp() throws Exception {
        // The stored state code 9 fills the state spinner, so this officer begins at the level
        // step.
        ServerHarness.loggedIn("501", "5", "301", "201", "3");
        CitizenUploadActivity places = placesFromHome(1);
        assertEquals("Uttar Pradesh", ((MaterialBetterSpinner) places.findViewById(R.id.stateSpinner)).getText().toString());
        ServerHarness.pick(places, R.id.levelSpinner, "Gram Panchayat");
        ServerHarness.pick(places, R.id.districtSpinner, "Lucknow");
        ServerHarness.pick(places, R.id.blockSpinner, "Malihabad");
        // Picking Mal rather than Rahimabad gives the gp code 302 checked below.
        ServerHarness.pick(places, R.id.villageSpinner, "Mal");
        UploadActivity upload = openUpload(places);
        int before = ServerHarness.received("uploads").size();

        // A camera shot: the camera writes the photo into the file the app hands it.
        Intent capture = ServerHarness.takePhoto(upload, R.id.imageView1).intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is located now so its removal after the upload can be checked.
        File shot = new File(upload.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The result carries no data because the camera wrote into the output file.
        shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, null);

        // Without a remark nothing is sent.
        upload.findViewById(R.id.buttonUpload).performClick();
        // Unlike a citizen, whose remark was set before the OTP, this officer is stopped for a
        // missing remark even with a photo.
        assertEquals(upload.getString(R.string.enter_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.editTextRemark)).setText("Board repainted");
        upload.findViewById(R.id.buttonUpload).performClick();
        JsonObject held = lastUpload(before);
        // P marks this officer's upload, and uType 5 is the stored user type. No mobile number is
        // sent because there was no OTP step.
        assertEquals("P", held.get("uploadType").getAsString());
        assertEquals(302, held.get("gpCode").getAsInt());
        assertEquals(5, held.get("uType").getAsInt());
        assertFalse(held.has("mobileNo"));
        assertJpegPhotos(held, 1, "C");
        assertFalse(shot.exists());
    }

    @Test
    public void facilitatorUploadsAgainAfterAServerError() throws Exception {
        // Same profile that a good login stores, so this is the facilitator whose home card reads
        // Facilitator Report.
        ServerHarness.loggedIn("502", "6", "201", "101", "2");
        CitizenUploadActivity places = placesFromHome(0);
        // For this profile the level spinner lists village names, and picking one is enough to
        // upload.
        ServerHarness.pick(places, R.id.levelSpinner, "Rahimabad");
        places.findViewById(R.id.buttonUpload).performClick();
        ActivityController<UploadActivity> controller = Robolectric.buildActivity(UploadActivity.class,
                shadowOf(places).getNextStartedActivity()).setup();
        UploadActivity upload = controller.get();
        int before = ServerHarness.received("uploads").size();
        addFromGallery(upload);
        ((EditText) upload.findViewById(R.id.editTextRemark)).setText("Facilitator's visit");

        // While its data file can't be read, the server answers with an error; the screen stays.
        JsonObject data = ServerHarness.read(ServerHarness.DATA);
        try {
            // "{" is not valid JSON, so the server fails on the upload and answers with an error.
            Files.write(ServerHarness.DATA.toPath(), "{".getBytes());
            upload.findViewById(R.id.buttonUpload).performClick();
            ServerHarness.idleUntil(() -> ServerHarness.dialogText().contains(upload.getString(R.string.alert)));
            ServerHarness.tapDialogButton("OK");
        } finally {
            ServerHarness.write(ServerHarness.DATA, data);
        }
        // The retry sends the same photo and remark, which the screen kept after the error.
        upload.findViewById(R.id.buttonUpload).performClick();
        JsonObject held = lastUpload(before);
        assertEquals(301, held.get("gpCode").getAsInt());
        assertEquals(6, held.get("uType").getAsInt());
        // uType 6 comes from the stored profile, and this path sends no localBodyTypeCode.
        assertFalse(held.has("localBodyTypeCode"));

        // Once the screen is closed, its location timer no longer runs.
        ServerHarness.destroyAndWaitATick(controller);
        assertNotEquals(ServerHarness.LATER_FIX, upload.current_latitude, 0);
    }

    @Test
    public void facilitatorOnTheStatePathOpensOneUploadScreen() throws Exception {
        ServerHarness.loggedIn("502", "6", "201", "101", "2");
        // With the state code emptied, the picker asks for a state even though a profile is
        // stored.
        GramSwarajAbhiyan.getPreferenceManager().setUserStateCode("");
        CitizenUploadActivity places = placesFromHome(2);
        ServerHarness.pick(places, R.id.stateSpinner, "Uttar Pradesh");
        ServerHarness.pick(places, R.id.levelSpinner, "District Panchayat");
        ServerHarness.pick(places, R.id.districtSpinner, "Lucknow");
        places.findViewById(R.id.buttonUpload).performClick();
        assertEquals(UploadActivity.class.getName(), shadowOf(places).getNextStartedActivity().getComponent().getClassName());
        // A second null pull shows that one click started exactly one upload screen.
        assertNull(shadowOf(places).getNextStartedActivity());
    }

    @Test
    public void citizenUploadsForATraditionalLocalBody() throws Exception {
        // The state, level and tier lists come from the server, and pick waits for each before
        // choosing.
        CitizenUploadActivity places = placesFromHome(0);
        ServerHarness.pick(places, R.id.stateSpinner, "Assam");
        ServerHarness.pick(places, R.id.levelSpinner, "Gram Panchayat");
        // The rural tier still leads to district, block and village.
        ServerHarness.pick(places, R.id.tierLevels, "RLB");
        ServerHarness.pick(places, R.id.districtSpinner, "Kamrup");
        ServerHarness.pick(places, R.id.blockSpinner, "Rani");
        ServerHarness.pick(places, R.id.villageSpinner, "Bongra");

        // The traditional tier lists the village-level types only, then that type's bodies.
        ServerHarness.pick(places, R.id.tierLevels, "TLB");
        MaterialBetterSpinner types = places.findViewById(R.id.districtSpinner);
        // Only the village-level types show under the traditional tier, and this data has two.
        assertEquals(2, types.getAdapter().getCount());
        ServerHarness.pick(places, R.id.districtSpinner, "Village Development Board");
        ServerHarness.pick(places, R.id.villageSpinner, "Hamren");
        // Another type empties the body picked from the last one.
        ServerHarness.pick(places, R.id.districtSpinner, "Village Council");
        MaterialBetterSpinner bodies = places.findViewById(R.id.villageSpinner);
        // Changing the type must clear the body picked under Village Development Board before a
        // new one is chosen.
        ServerHarness.idleUntil(() -> bodies.getText().length() == 0);
        ServerHarness.pick(places, R.id.villageSpinner, "Howraghat");
        // The traditional tier has no block step, so its spinner is hidden and no bpCode is sent.
        assertEquals(View.GONE, places.findViewById(R.id.blockSpinner).getVisibility());
        JsonObject held = citizenUpload(places);
        assertEquals(18, held.get("stateCode").getAsInt());
        assertEquals(1102, held.get("localBodyCode").getAsInt());
        // Under the traditional tier the body's code, 1102, is sent both as localBodyCode and as
        // gpCode.
        assertEquals(1102, held.get("gpCode").getAsInt());
        assertFalse(held.has("bpCode"));
    }

    @Test
    public void citizenUploadsInAStateWithoutTheLevelStep() throws Exception {
        // Starts the picker directly with upload_type G instead of going through the home screen.
        CitizenUploadActivity places = Robolectric.buildActivity(CitizenUploadActivity.class,
                new Intent().putExtra("upload_type", "G")).setup().get();
        ServerHarness.pick(places, R.id.stateSpinner, "Mizoram");
        ServerHarness.pick(places, R.id.districtSpinner, "Zawlnuam");
        // Mizoram has no level step: its spinner stays hidden, and the district pick alone yields
        // gp code 352.
        assertEquals(View.GONE, places.findViewById(R.id.levelSpinner).getVisibility());
        JsonObject held = citizenUpload(places);
        assertEquals(15, held.get("stateCode").getAsInt());
        assertEquals(352, held.get("gpCode").getAsInt());
    }

    @Test
    public void anotherStateEmptiesTheLevelList() throws Exception {
        // Opened directly with upload_type T; only the level list's reset is checked here.
        CitizenUploadActivity places = Robolectric.buildActivity(CitizenUploadActivity.class,
                new Intent().putExtra("upload_type", "T")).setup().get();
        ServerHarness.pick(places, R.id.stateSpinner, "Uttar Pradesh");
        ServerHarness.pick(places, R.id.levelSpinner, "Block Panchayat");
        ServerHarness.pick(places, R.id.stateSpinner, "Bihar");
        // Until Bihar's levels arrive, the level list is empty: no state names to pick as a level.
        MaterialBetterSpinner levels = places.findViewById(R.id.levelSpinner);
        // Right after the state changes, before Bihar's levels arrive, the list must be empty
        // rather than show stale entries. The wait then expects Bihar's three levels.
        assertEquals(0, levels.getAdapter().getCount());
        ServerHarness.idleUntil(() -> levels.getAdapter().getCount() == 3);
    }
}
