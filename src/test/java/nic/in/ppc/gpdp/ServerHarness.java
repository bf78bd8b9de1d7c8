package nic.in.ppc.gpdp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import nic.in.ppc.gpdp.Util.CommonMethods;

/**
 * Starts the stand-in server (stubs/server) as its own process for the tests, once per test JVM,
 * on a copy of its data file in target/, and stops it when the JVM ends.
 */
public final class ServerHarness {
    public static final File DATA = new File("target/server/data.json");
    public static final File RECEIVED = new File("target/server/received.json");
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process != null || listening()) {
            return;
        }
        DATA.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data.json"), DATA.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.deleteIfExists(RECEIVED.toPath());
        String classPath = new File("target/test-classes").getAbsolutePath() + File.pathSeparator
                + System.getProperty("java.class.path");
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
                "StubServer", DATA.getPath(), "target/stub-server.jks").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.currentTimeMillis() + 20000;
        while (!listening()) {
            if (System.currentTimeMillis() > deadline || !process.isAlive()) {
                throw new IllegalStateException("the stand-in server did not start");
            }
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** What the server has received of a kind (uploads, reports, otps). */
    public static JsonArray received(String kind) throws Exception {
        JsonObject received = RECEIVED.exists() ? read(RECEIVED) : new JsonObject();
        return received.has(kind) ? received.getAsJsonArray(kind) : new JsonArray();
    }

    public static JsonObject read(File file) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void write(File file, JsonObject json) throws Exception {
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the data file with one more sabha scheduled: this local body, this date. */
    public static void scheduleSabha(JsonObject data, String localBodyCode, String date) throws Exception {
        JsonObject changed = data.deepCopy();
        JsonObject row = new JsonObject();
        row.addProperty("localBodyCode", localBodyCode);
        row.addProperty("date", date);
        changed.getAsJsonArray("schedule").add(row);
        write(DATA, changed);
    }

    /** Runs the main looper until the condition holds; replies come on other threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
        }
    }

    /** The texts that the newest dialog shows, one a line. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the button of the newest dialog that reads this text. */
    public static void tapDialogButton(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text + " in " + dialogText());
        }
        button.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.Button && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the spinner to list the name, then picks it as a tap in its drop-down would. */
    public static void pick(Activity activity, int spinnerId, String name) throws Exception {
        MaterialBetterSpinner spinner = activity.findViewById(spinnerId);
        idleUntil(() -> position(spinner, name) >= 0);
        ListView dropDown = new ListView(activity);
        dropDown.setAdapter(spinner.getAdapter());
        int position = position(spinner, name);
        spinner.getOnItemClickListener().onItemClick(dropDown, null, position, position);
    }

    private static int position(MaterialBetterSpinner spinner, String name) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            Object row = spinner.getAdapter().getItem(i);
            if (row.equals(name) || row instanceof Map && ((Map<?, ?>) row).containsValue(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits for a multi-choice dialog, ticks the rows that read those texts and presses its positive button. */
    public static void tickAndConfirm(String... rows) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (String row : rows) {
            for (int position = 0; position < list.getAdapter().getCount(); position++) {
                if (list.getAdapter().getItem(position).toString().equals(row)) {
                    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                }
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A JPEG photo in a file (real pixels under native graphics). */
    public static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 60));
        File file = File.createTempFile("sabha", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Whether a sent photo (base64 JPEG) carries the white location and date stamp along its bottom edge. */
    public static boolean stamped(String photo) {
        byte[] jpeg = android.util.Base64.decode(photo, android.util.Base64.DEFAULT);
        Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        for (int y = bitmap.getHeight() - 14; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) > 160) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * FileProvider keeps the roots it has read for the life of the class, while Robolectric gives
     * each test its own files directory: forget them before a test hands out files.
     */
    public static void freshFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Taps a photo slot's button and the Camera of its dialog, with a camera app on the device; the
     * camera writes a photo into the file the screen hands it. Gives the capture request.
     */
    public static ShadowActivity.IntentForResult takePhoto(Activity activity, int buttonId) throws Exception {
        freshFileProviderRoots();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity.findViewById(buttonId).performClick();
        ShadowDialog.getLatestDialog().findViewById(nic.in.ppc.gpdp.R.id.textViewCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (!"nic.in.ppc.gpdp.provider".equals(output.getAuthority())
                || !photo().renameTo(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()))) {
            throw new AssertionError("no file for the camera at " + output);
        }
        return capture;
    }

    /**
     * A photo is taken while the system kills the app's process: the screen's state is saved and
     * its static fields are lost; a new screen is made from the saved state and gets the camera's
     * result. Gives the new screen.
     */
    public static <T extends Activity> T photoAfterProcessDeath(ActivityController<T> controller, int buttonId) throws Exception {
        ShadowActivity.IntentForResult capture = takePhoto(controller.get(), buttonId);
        Bundle saved = new Bundle();
        controller.pause().saveInstanceState(saved).stop().destroy();
        java.lang.reflect.Field path = controller.get().getClass().getDeclaredField("imageStoragePath");
        path.setAccessible(true);
        path.set(null, null);
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) controller.get().getClass();
        T again = Robolectric.buildActivity(screen, controller.get().getIntent()).setup(saved).get();
        shadowOf(again).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        return again;
    }

    /** The fix that the location service holds while a closed screen's timer would tick. */
    public static final double LATER_FIX = 12.5;

    /** Closes the screen, then waits past a tick of its location timer while a new fix is held. */
    public static void destroyAndWaitATick(ActivityController<?> controller) throws Exception {
        controller.pause().stop().destroy();
        idleUntil(() -> true);
        Double latitude = CommonMethods.latitude, longitude = CommonMethods.longitude, accuracy = CommonMethods.accuracy;
        CommonMethods.latitude = LATER_FIX;
        CommonMethods.longitude = LATER_FIX;
        CommonMethods.accuracy = LATER_FIX;
        try {
            Thread.sleep(5300);
            idleUntil(() -> true);
        } finally {
            CommonMethods.latitude = latitude;
            CommonMethods.longitude = longitude;
            CommonMethods.accuracy = accuracy;
        }
    }

    /** The profile that a login stores for one of the data file's officers. */
    public static void loggedIn(String userId, String userTypeId, String entityCode, String parentEntityCode, String level) {
        nic.in.ppc.gpdp.SharedPreference.GramSwarajPreference preference = nic.in.ppc.gpdp.GramSwarajAbhiyan.getPreferenceManager();
        preference.setMode("officer");
        preference.setUserId(userId);
        preference.setUserStateCode("9");
        preference.setUserStateName("Uttar Pradesh");
        preference.setUserTypeId(userTypeId);
        preference.setEntityCode(entityCode);
        preference.setParentEntityCode(parentEntityCode);
        preference.setLocatedAtLevel(level);
    }

    /** Taps a report's Save, confirms the success dialog, and gives the report the server now holds. */
    public static JsonObject saveReport(Activity report, int before) throws Exception {
        report.findViewById(nic.in.ppc.gpdp.R.id.save_facilitator_report_data).performClick();
        idleUntil(() -> dialogText().contains(report.getString(nic.in.ppc.gpdp.R.string.success_msg)));
        tapDialogButton("OK");
        if (!report.isFinishing()) {
            throw new AssertionError("the report stays open after its save");
        }
        JsonArray reports = received("reports");
        if (reports.size() != before + 1) {
            throw new AssertionError("the server holds " + reports.size() + " reports, not " + (before + 1));
        }
        return reports.get(before).getAsJsonObject();
    }
}
