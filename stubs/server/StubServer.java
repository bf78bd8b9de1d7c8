// Stand-in for the remote services that the app calls (not reachable here). It runs as its own
// process and serves HTTPS on 127.0.0.1:443 for every host name in the app's URLs (stubs/server/hosts
// points them here). Its answers are computed from its data file, read again for each request, and
// from what the app has sent it (uploads, reports, OTPs), which it keeps in memory and also writes
// to received.json beside the data file.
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

    static Object answer(String[] path, String request) {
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
                return count(matching(array("users"), user -> string(user, "locatedAtLevel").equals(levelOf(path[0]))));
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
            // Places, for the upload screens.
            case "states":
                return array("states");
            case "getTierSetup":
                return tierSetup(path[1]);
            case "getFacilitatorEntityList":
                return bodies(body -> string(user(path[1]), "entityCode").equals(string(body, "localBodyCode"))
                        || string(user(path[1]), "entityCode").equals(string(body, "parentLocalBodyCode")));
            case "lbdetailsbystate":
                return localBodiesOfState(path[1]);
            case "localbody":
                return bodies(body -> string(body, "parentLocalBodyCode").equals(code(path[1])));
            case "localbodies":
                return bodies(body -> string(body, "stateCode").equals(path[1])
                        && string(body, "localBodyTypeCode").equals(path[2]));
            // Uploads: the OTP is sent as an SMS would be (kept with what was received) and echoed.
            case "getotp":
                return otp(JsonParser.parseString(request).getAsJsonObject());
            case "uploadData":
                return upload(JsonParser.parseString(request).getAsJsonObject());
            case "login":
                return login(JsonParser.parseString(request).getAsJsonObject());
            // The facilitator reports.
            case "getLocalbody":
                JsonObject reporter = user(path[1]);
                JsonArray reportBodies = reporter.has("localBodies") ? reporter.getAsJsonArray("localBodies") : new JsonArray();
                return bodies(body -> reportBodies.contains(body.get("localBodyCode")), true);
            case "getGramSabahDate":
                return sabhaDates(code(path[1]));
            case "getSankalpData":
                JsonElement sankalp = data.getAsJsonObject("sankalp").get(code(path[2]));
                return sankalp == null ? new JsonObject() : sankalp;
            case "getSDGPriorityData":
                JsonElement priorities = data.getAsJsonObject("sdgPriorities").get(code(path[2]));
                return priorities == null ? new JsonArray() : priorities;
            case "getDepartmentWiseFrontlIneWorker":
                JsonArray workers = new JsonArray();
                if (sabhaDates(code(path[1])).contains(new com.google.gson.JsonPrimitive(path[3]))) {
                    for (JsonElement worker : array("frontlineWorkers")) {
                        if (string(worker.getAsJsonObject(), "localBodyCode").equals(code(path[1]))) {
                            workers.add(worker);
                        }
                    }
                }
                return workers;
            case "getSarpanchNameDetails":
                JsonArray sarpanch = new JsonArray();
                JsonElement name = data.getAsJsonObject("sarpanch").get(code(path[1]));
                if (name != null) {
                    JsonObject row = new JsonObject();
                    row.add("sarpanchName", name);
                    sarpanch.add(row);
                }
                return sarpanch;
            case "getFocusAreaList":
                return array("focusAreas");
            case "getSDGList":
                return array("sdgs");
            case "checkMahilaBalSabhaDates":
                String dateKey = path[4].equals("M") ? "mahilaSabhaDate" : "balSabhaDate";
                return String.valueOf(matching(toArray(reports), report -> string(report, "localBodyCode").equals(path[2])
                        && string(report, dateKey).equals(path[3])) > 0);
            case "saveFacilitatorReport":
                return saveReport(JsonParser.parseString(request).getAsJsonObject());
            default:
                return null;
        }
    }

    /** A code as sent in a path: "301", or "301.0" after a Gson round trip. */
    static String code(String text) {
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    static JsonObject user(String userId) {
        for (JsonElement user : array("users")) {
            if (string(user.getAsJsonObject(), "userId").equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    static JsonArray bodies(Predicate<JsonObject> test) {
        return bodies(test, false);
    }

    /** The local bodies that pass, as the screens read them; numeric codes where asked. */
    static JsonArray bodies(Predicate<JsonObject> test, boolean numeric) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array("localBodies")) {
            JsonObject body = element.getAsJsonObject();
            if (test.test(body)) {
                JsonObject row = new JsonObject();
                row.addProperty("localBodyNameEnglish", string(body, "localBodyNameEnglish"));
                if (numeric) {
                    row.addProperty("localBodyCode", Long.parseLong(string(body, "localBodyCode")));
                } else {
                    row.addProperty("localBodyCode", string(body, "localBodyCode"));
                    row.addProperty("parentLocalBodyCode", string(body, "parentLocalBodyCode"));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The local body types of a kind (rural, traditional) that a state has, in the data's order. */
    static List<JsonObject> typesOfState(String state, String kind) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement type : array(kind)) {
            String code = string(type.getAsJsonObject(), "localBodyTypeCode");
            if (matching(array("localBodies"), body -> string(body, "stateCode").equals(state)
                    && string(body, "localBodyTypeCode").equals(code)) > 0) {
                types.add(type.getAsJsonObject());
            }
        }
        return types;
    }

    static JsonArray tierSetup(String state) {
        JsonArray rows = new JsonArray();
        for (JsonObject type : typesOfState(state, "localBodyTypes")) {
            JsonObject row = new JsonObject();
            row.addProperty("localbodytypename", string(type, "localBodyTypeName"));
            row.addProperty("localBodyTypeCode", string(type, "localBodyTypeCode"));
            rows.add(row);
        }
        return rows;
    }

    /**
     * A state's levels and its top-level rural local bodies (those with no parent); for a state
     * with traditional local bodies too, the two tiers and its traditional local body types.
     */
    static JsonObject localBodiesOfState(String state) {
        JsonObject answer = new JsonObject();
        JsonArray levels = new JsonArray();
        List<JsonObject> rural = typesOfState(state, "localBodyTypes");
        for (JsonObject type : rural) {
            JsonObject level = new JsonObject();
            level.addProperty("localBodyTypeName", string(type, "localBodyTypeName"));
            levels.add(level);
        }
        answer.add("levels", levels);
        answer.add("localBodies", bodies(body -> string(body, "stateCode").equals(state)
                && localBody(string(body, "parentLocalBodyCode")) == null
                && rural.stream().anyMatch(type -> string(type, "localBodyTypeCode").equals(string(body, "localBodyTypeCode")))));
        List<JsonObject> traditional = typesOfState(state, "traditionalLocalBodyTypes");
        if (!traditional.isEmpty()) {
            JsonArray tiers = new JsonArray();
            tiers.add("RLB");
            tiers.add("TLB");
            JsonArray tlbLevels = new JsonArray();
            for (JsonObject type : traditional) {
                JsonObject tlbLevel = new JsonObject();
                tlbLevel.addProperty("localBodyTypeId", string(type, "localBodyTypeCode"));
                tlbLevel.addProperty("localBodyTypeName", string(type, "localBodyTypeName"));
                tlbLevels.add(tlbLevel);
            }
            answer.add("tierLevels", tiers);
            answer.add("tlbLevels", tlbLevels);
        }
        return answer;
    }

    static JsonArray sabhaDates(String localBodyCode) {
        JsonArray dates = new JsonArray();
        for (JsonElement row : array("schedule")) {
            if (string(row.getAsJsonObject(), "localBodyCode").equals(localBodyCode)) {
                dates.add(row.getAsJsonObject().get("date"));
            }
        }
        return dates;
    }

    static JsonObject otp(JsonObject request) {
        if (!string(request, "mobileNo").matches("[6-9][0-9]{9}")) {
            throw new Failure("A valid mobile number is needed.");
        }
        String otp = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobileNo", string(request, "mobileNo"));
        sms.addProperty("otpNumber", otp);
        keep("otps", sms);
        JsonObject answer = new JsonObject();
        answer.addProperty("otpNumber", otp);
        return answer;
    }

    static JsonObject upload(JsonObject upload) {
        JsonObject answer = new JsonObject();
        if (!upload.has("fileList") || upload.getAsJsonArray("fileList").size() == 0 || uploadLevel(upload).isEmpty()) {
            answer.addProperty("statusCode", "failure");
            answer.addProperty("message", "An upload needs a known place and at least one photo.");
            return answer;
        }
        uploads.add(upload);
        keep("uploads", upload);
        answer.addProperty("statusCode", "success");
        answer.addProperty("message", upload.getAsJsonArray("fileList").size() + " photo(s) uploaded.");
        return answer;
    }

    static JsonObject login(JsonObject credentials) {
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (string(user, "userName").equals(string(credentials, "userName"))
                    && string(user, "password").equals(string(credentials, "password"))) {
                JsonObject profile = new JsonObject();
                for (String key : new String[]{"userId", "stateCode", "userTypeId", "entityCode", "parentEntityCode", "locatedAtLevel"}) {
                    profile.addProperty(key, string(user, key));
                }
                for (JsonElement state : array("states")) {
                    if (string(state.getAsJsonObject(), "stateCode").equals(string(user, "stateCode"))) {
                        profile.addProperty("stateName", string(state.getAsJsonObject(), "stateNameEnglish"));
                    }
                }
                return profile;
            }
        }
        throw new Failure("Invalid user name or password.");
    }

    static JsonObject saveReport(JsonObject report) {
        String body = string(report, "localBodyCode");
        if (localBody(body) == null || !sabhaDates(body).contains(report.get("gramSabhaDate"))) {
            throw new Failure("No gram sabha is scheduled for this local body on that date.");
        }
        if (matching(toArray(reports), saved -> string(saved, "localBodyCode").equals(body)
                && string(saved, "gramSabhaDate").equals(string(report, "gramSabhaDate"))) > 0) {
            throw new Failure("A report for this gram sabha has already been saved.");
        }
        reports.add(report);
        keep("reports", report);
        return message("The report has been saved.");
    }

    /** Writes what was received beside the data file, in received.json, for those who check it. */
    static void keep(String kind, JsonObject item) {
        Path file = dataFile.resolveSibling("received.json");
        try {
            JsonObject received = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                    : new JsonObject();
            if (!received.has(kind)) {
                received.add(kind, new JsonArray());
            }
            received.getAsJsonArray(kind).add(item);
            Files.writeString(file, received.toString());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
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
