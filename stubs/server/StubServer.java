// Stand-in for the remote services that the app calls (not reachable here). It runs as its own
// process and serves HTTPS on 127.0.0.1:443 for every host name in the app's URLs (stubs/server/hosts
// points them here). Its answers are computed from its data file, read again for each request, and
// from what the app has sent it (uploads, reports), which it keeps in memory.
// Start: java -cp <test classes>:<gson jar> StubServer <data.json> <keystore> (the tests do it).

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final char[] PASSWORD = "changeit".toCharArray();
    static Path dataFile;
    static JsonObject data;
    static final List<JsonObject> uploads = new ArrayList<>();
    static final List<JsonObject> reports = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        dataFile = Paths.get(args[0]);
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/service/", StubServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("StubServer listening on 127.0.0.1:443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/service/".length()).split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object answer;
        synchronized (StubServer.class) {
            try {
                data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
                answer = answer(path, body);
                if (answer == null) {
                    status = 404;
                    answer = message("No service " + path[0]);
                }
            } catch (Failure failure) {
                status = 400;
                answer = message(failure.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                answer = message(String.valueOf(e));
            }
        }
        byte[] bytes = (answer instanceof String ? (String) answer : new Gson().toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request the service refuses: answered with a status failure and this message. */
    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    static JsonObject message(String text) {
        JsonObject object = new JsonObject();
        object.addProperty("message", text);
        return object;
    }

    static Object answer(String[] path, String body) {
        switch (path[0]) {
            // The dashboard. Levels: 1 ZP (district), 2 BP (block), 3 GP; a letter means every level.
            case "getgramSabhaScheduleCount":
                return count(array("schedule").size());
            case "getdistinctZpBpScheduleCount":
                return count(distinctBodies(array("schedule"), path[1]));
            case "getgpScheduleCount":
                return count(matching(array("schedule"), row -> level(row).equals("3")));
            case "getdistinctZpBpHeldCount":
                return count(distinctBodies(toArray(reports), path[1]));
            case "getgpHeldCount":
                return count(matching(toArray(reports), row -> level(row).equals("3")));
            case "getFacilitor":
                return count(array("users").size());
            case "getFacilitorzp":
            case "getFacilitorbp":
            case "getFacilitorgp":
                String facilitatorLevel = path[0].endsWith("zp") ? "1" : path[0].endsWith("bp") ? "2" : "3";
                return count(matching(array("users"), user -> string(user, "locatedAtLevel").equals(facilitatorLevel)));
            case "getSabhaImage":
                return count(photos("G", null));
            case "getSabhaImagezp":
            case "getSabhaImagebp":
            case "getSabhaImagegp":
                return count(photos("G", levelOf(path[0])));
            case "getPIBImageCount":
                return count(photos("P", null));
            case "getPIBImagezp":
            case "getPIBImagebp":
            case "getPIBImagegp":
                return count(photos("P", levelOf(path[0])));
            case "getTrainingcount":
                return count(photos("T", null));
            default:
                return null;
        }
    }

    static String levelOf(String service) {
        return service.endsWith("zp") ? "1" : service.endsWith("bp") ? "2" : "3";
    }

    static JsonObject count(int n) {
        JsonObject object = new JsonObject();
        object.addProperty("count", n);
        return object;
    }

    static JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    static String string(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int matching(JsonArray rows, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement row : rows) {
            if (test.test(row.getAsJsonObject())) {
                n++;
            }
        }
        return n;
    }

    static JsonObject localBody(String code) {
        for (JsonElement body : array("localBodies")) {
            if (string(body.getAsJsonObject(), "localBodyCode").equals(code)) {
                return body.getAsJsonObject();
            }
        }
        return null;
    }

    /** The level (local body type) of the body a schedule or report row names. */
    static String level(JsonObject row) {
        JsonObject body = localBody(string(row, "localBodyCode"));
        return body == null ? "" : string(body, "localBodyTypeCode");
    }

    static int distinctBodies(JsonArray rows, String level) {
        Set<String> bodies = new HashSet<>();
        for (JsonElement row : rows) {
            if (level(row.getAsJsonObject()).equals(level)) {
                bodies.add(string(row.getAsJsonObject(), "localBodyCode"));
            }
        }
        return bodies.size();
    }

    /** Photos received in uploads of a type, at a level (null: every level). */
    static int photos(String type, String level) {
        int n = 0;
        for (JsonObject upload : uploads) {
            if (string(upload, "uploadType").equals(type) && (level == null || uploadLevel(upload).equals(level))) {
                n += upload.has("fileList") ? upload.getAsJsonArray("fileList").size() : 0;
            }
        }
        return n;
    }

    /** An upload's level: that of the most precise body it names. */
    static String uploadLevel(JsonObject upload) {
        for (String key : new String[]{"gpCode", "bpCode", "localBodyCode"}) {
            JsonObject body = localBody(string(upload, key));
            if (body != null) {
                return string(body, "localBodyTypeCode");
            }
        }
        return "";
    }
}
