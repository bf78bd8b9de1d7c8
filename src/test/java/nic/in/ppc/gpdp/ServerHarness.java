package nic.in.ppc.gpdp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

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

    public static JsonObject read(File file) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void write(File file, JsonObject json) throws Exception {
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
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
}
