// Replacement for the app's own backend (Const.HOST endpoints) and its checksum server
// (Api.BASE_URL), which cannot be had here. A small HTTP server that keeps devices and their user
// ids, GL credentials and transactions in memory, and reads matches, settings, texts and links from
// a JSON data file (stubs/backend/data.json by default). No payment can be verified here, so every
// user it keeps stays not premium and without tips.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final Pattern MULTIPART_FIELD = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"\r\n\r\n(.*?)\r\n--", Pattern.DOTALL);

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> userIdsByDevice = new HashMap<>();
    /** GL credentials by contact number: the PIN and the user id that registered them. */
    private final Map<String, String[]> credentials = new HashMap<>();
    private final List<Map<String, String>> transactions = new ArrayList<>();
    private final Map<String, Integer> views = new HashMap<>();

    public BackendServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for Const.HOST (system property perfect11.host). */
    public String host() {
        return "http://127.0.0.1:" + port() + "/app/index.php/api/";
    }

    /** The base URL for Api.BASE_URL (system property perfect11.checksum). */
    public String checksumBase() {
        return "http://127.0.0.1:" + port() + "/dream11/paytm/";
    }

    public synchronized List<Map<String, String>> transactions() {
        return new ArrayList<>(transactions);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        BackendServer backend = new BackendServer(port, file);
        System.out.println("Backend replacement on port " + backend.port() + "; start the app with");
        System.out.println("  -Dperfect11.host=" + backend.host() + " -Dperfect11.checksum=" + backend.checksumBase());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = params(exchange);
        JsonObject answer;
        synchronized (this) {
            answer = answer(endpoint, params);
        }
        byte[] body = (answer == null ? "{\"status\":\"failure\",\"message\":\"Unknown endpoint\"}" : answer.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads a form-urlencoded or a multipart/form-data body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher field = MULTIPART_FIELD.matcher(body);
            while (field.find()) {
                params.put(field.group(1), field.group(2));
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private JsonObject answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "user_register":
                return userRegister(p);
            case "about_us_details":
                return aboutUs();
            case "get_match_details_v1":
                return matchDetails(p.getOrDefault("match_id", ""));
            case "football_match_list":
                return matchList("football", "football_match_list");
            case "kabaddi_match_list":
                return matchList("kabaddi", "kabaddi_match_list");
            case "insert_transaction_details":
                return insertTransaction(p);
            case "get_gl_team_images_and_tips_v1":
                return reply(false, "Subscribe to the premium GL tips to see the teams of this match");
            case "gl_user_register":
                return glRegister(p);
            case "gl_user_login":
                return glLogin(p);
            case "forgot_gl_login_pin":
                return forgotPin(p.getOrDefault("user_contact_no", ""));
            case "newGenerateChecksum.php":
                return checksum(p);
            default:
                return null;
        }
    }

    private JsonObject userRegister(Map<String, String> p) {
        String device = p.getOrDefault("device_id", "");
        String userId = userIdsByDevice.computeIfAbsent(device, d -> String.valueOf(userIdsByDevice.size() + 1));
        boolean credentialCreated = false;
        for (String[] credential : credentials.values()) {
            credentialCreated |= credential[1].equals(userId);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("premium_user", "no");
        user.addProperty("free_tips", "no");
        user.addProperty("premium_football_user", "no");
        user.addProperty("premium_kabaddi_user", "no");
        user.addProperty("premium_expiry_date", "");
        user.addProperty("premium_football_exp_date", "");
        user.addProperty("premium_kabaddi_exp_date", "");
        user.addProperty("is_crendential_created", credentialCreated ? "2" : "1");
        user.addProperty("is_logged_in", "2");
        JsonObject answer = reply(true, "User registered");
        answer.addProperty("success", "User registered");
        answer.add("user_details", array(user));
        if (data.has("app_settings")) {
            answer.add("app_setting_data", array(data.get("app_settings")));
        }
        answer.add("match_list", matches("cricket"));
        return answer;
    }

    private JsonObject aboutUs() {
        JsonObject answer = reply(true, "About us details");
        answer.add("about_us_details", array(data.get("about_us")));
        answer.add("links_list", data.get("links"));
        return answer;
    }

    private JsonObject matchList(String sport, String key) {
        JsonObject answer = reply(true, "Match list");
        if (data.has("app_settings")) {
            answer.add("app_setting_data", array(data.get("app_settings")));
        }
        answer.add(key, matches(sport));
        return answer;
    }

    private JsonObject matchDetails(String matchId) {
        for (String sport : data.getAsJsonObject("matches").keySet()) {
            for (JsonElement match : data.getAsJsonObject("matches").getAsJsonArray(sport)) {
                if (match.getAsJsonObject().get("match_id").getAsString().equals(matchId)) {
                    views.merge(matchId, 1, Integer::sum);
                    JsonObject answer = reply(true, "Match details");
                    answer.add("match_details", array(withViews(match.getAsJsonObject())));
                    return answer;
                }
            }
        }
        return reply(false, "No match found");
    }

    /** The matches of a sport, each with its view count grown by the detail requests seen here. */
    private JsonArray matches(String sport) {
        JsonArray list = new JsonArray();
        for (JsonElement match : data.getAsJsonObject("matches").getAsJsonArray(sport)) {
            list.add(withViews(match.getAsJsonObject()));
        }
        return list;
    }

    private JsonObject withViews(JsonObject match) {
        JsonObject copy = match.deepCopy();
        int seen = views.getOrDefault(match.get("match_id").getAsString(), 0);
        copy.addProperty("total_match_view_counts", String.valueOf(match.get("total_match_view_counts").getAsInt() + seen));
        return copy;
    }

    private JsonObject insertTransaction(Map<String, String> p) {
        if (p.getOrDefault("bank_transaction_id", "").isEmpty()) {
            return reply(false, "Transaction refused: no bank transaction id");
        }
        transactions.add(new HashMap<>(p));
        return reply(true, "Transaction recorded");
    }

    private JsonObject glRegister(Map<String, String> p) {
        String contact = p.getOrDefault("user_contact_no", "");
        if (credentials.containsKey(contact)) {
            return reply(false, "This contact number is already registered");
        }
        credentials.put(contact, new String[]{p.getOrDefault("user_password", ""), p.getOrDefault("user_id", "")});
        JsonObject updated = new JsonObject();
        updated.addProperty("user_id", p.getOrDefault("user_id", ""));
        updated.addProperty("is_crendential_created", "2");
        JsonObject answer = reply(true, "Registration successful");
        answer.add("user_updated_data", array(updated));
        return answer;
    }

    private JsonObject glLogin(Map<String, String> p) {
        String[] credential = credentials.get(p.getOrDefault("user_contact_no", ""));
        boolean valid = credential != null && credential[0].equals(p.getOrDefault("user_password", ""));
        JsonObject answer = reply(true, valid ? "Login successful" : "Invalid contact number or PIN");
        answer.addProperty("status_code", valid ? "1" : "0");
        return answer;
    }

    private JsonObject forgotPin(String contact) {
        return credentials.containsKey(contact)
                ? reply(true, "Your PIN has been sent to " + contact)
                : reply(false, "No account is registered with " + contact);
    }

    private JsonObject checksum(Map<String, String> p) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(p).entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('|');
        }
        text.append(data.get("checksum_key").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("CHECKSUMHASH", sha256(text.toString()));
        answer.addProperty("ORDER_ID", p.getOrDefault("ORDER_ID", ""));
        answer.addProperty("payt_STATUS", "1");
        return answer;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", success ? "success" : "failure");
        answer.addProperty("status_code", success ? 1 : 0);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
