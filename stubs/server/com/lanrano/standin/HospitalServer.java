// Stand-in for the hospital's server (the HIS web services the app calls over HTTP, and the health-ID,
// chatbot and gateway services): a plain local HTTP server that answers each endpoint from the data
// files in stubs/server/data, filtered by the request's parameters, and keeps what the app posts.
package com.lanrano.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One handler for every path. Start it once per JVM with {@link #start()}: it listens on a free port
 * of 127.0.0.1 and sets the system property "hospital.server" to its address, which every URL of
 * com.lanrano.aiimsgeneric.util.AppConstants is built on (so start it before the app's classes load).
 *
 * Data: every stubs/server/data/*.json file is one JSON object, endpoint path -> entry. The path is the
 * part after the base address without the query ("patientByMobile"); "{name}" segments take a value
 * from the path as parameter name ("billList/{hospCode}/{crNo}"). An entry is either a JSON array (the
 * records, answered as a JSON array of those that match) or an object with:
 *   "records": [ {...}, ... ]   the records
 *   "answer":  the answer template, default "$records". In it the string "$records" stands for the array of
 *              matching records, "$record" for the first one, "$record.field" for one field of it, and
 *              "$param.name" for a request parameter ("$param.name.N": the N-th '^'-separated part of its
 *              value, as the HIS joins fields). A template that is a plain string (not JSON after
 *              substitution) is sent as text.
 *              A string may also hold "$param.name", "$record.field", "$seq" (a number new to each
 *              request) and "$today" (dd-MMM-yyyy) inside its text. Records that are answered are filled
 *              the same way.
 *   "empty":   the template used when no record matches (default: "answer" with an empty array)
 *   "by":      the only parameters that filter (default: all, see below)
 *   "search":  {"param": "field"}: a record is answered only where its field (a plain record: itself) holds
 *              the parameter's text
 *   "save":    true: a POST appends the posted record (all parameters, or the "keep" template filled over
 *              them) to the records of this entry, or of the entries named by "saveTo" (a path or a list of
 *              paths), and answers "saved" (a template over that new record as "$record"; default
 *              {"status":"1","message":"Saved successfully"}). A parameter name: a request of any method
 *              that carries that parameter saves, and is then answered as usual unless "saved" is given.
 *   "join":    {"path": ..., "on": {"field": "param"}}: the records of that path whose fields equal those
 *              parameters are "$record" of the "keep" template (a saved record takes their names, say)
 *   "key":     fields that name a record: a saved record whose key fields equal a kept record's updates
 *              that record (its fields are set) instead of being appended. A target's own "key" counts
 *              before that of the entry that saves into it.
 * Tests: {@link #records(String)} and {@link #reset()} ask the running server over HTTP (paths "_standin/..."),
 * so they work from any class loader.
 * Filtering: every request parameter (query string, form body, top-level JSON body fields, "{name}" path
 * segments) with a non-empty value that a record also has (field names compared ignoring case) must
 * equal the record's value (ignoring case). Parameters the records don't have don't filter.
 * Where two files name the same path, their records are joined; the first file's other settings count.
 */
public final class HospitalServer {
    public static final String PROPERTY = "hospital.server";

    private static HospitalServer instance;

    private final HttpServer server;
    private final String base;
    private final Map<String, JsonObject> endpoints = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private int seq = 1000;

    private HospitalServer() throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "hospital-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server once per JVM (later calls return the same one) and sets "hospital.server". */
    public static synchronized String start() {
        if (instance == null) {
            String running = System.getProperty(PROPERTY + ".running");
            if (running != null) {
                // Started by another class loader of this JVM (a test sandbox): use that one.
                System.setProperty(PROPERTY, running);
                return running;
            }
            try {
                instance = new HospitalServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in hospital server did not start", e);
            }
            System.setProperty(PROPERTY + ".running", instance.base);
        }
        System.setProperty(PROPERTY, instance.base);
        return instance.base;
    }

    /** The address, once started. */
    public static String address() {
        return start();
    }

    /** Forgets what was posted: the records are read again from the data files. */
    public static void reset() {
        control("POST", "_standin/reset");
    }

    /** The records an endpoint holds now (data file records plus those posted), for tests. */
    public static JsonArray records(String path) {
        try {
            return JsonParser.parseString(control("GET", "_standin/records?path=" + URLEncoder.encode(path, "UTF-8")))
                    .getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // The server may belong to another class loader of this JVM (a test sandbox): ask it over HTTP.
    private static String control(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in hospital server: " + path, e);
        }
    }

    private String controlAnswer(String path, Map<String, String> params) {
        synchronized (endpoints) {
            if (path.equals("_standin/reset")) {
                endpoints.clear();
                seq = 1000;
                load();
                return "{\"status\":\"1\"}";
            }
            JsonObject entry = endpoints.get(params.get("path"));
            return gson.toJson(entry == null ? new JsonArray() : entry.getAsJsonArray("records"));
        }
    }

    // ---- data ----

    static File dataDir() {
        String configured = System.getProperty(PROPERTY + ".data");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File("stubs/server/data").getAbsoluteFile();
        for (File up = new File("").getAbsoluteFile(); !dir.isDirectory() && up != null; up = up.getParentFile()) {
            dir = new File(up, "stubs/server/data");
        }
        return dir;
    }

    private void load() {
        File[] files = dataDir().listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject all;
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                all = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad data file " + file, e);
            }
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                if (e.getKey().startsWith("//")) {
                    continue; // a comment
                }
                JsonObject entry = e.getValue().isJsonArray() ? new JsonObject() : e.getValue().getAsJsonObject().deepCopy();
                if (e.getValue().isJsonArray()) {
                    entry.add("records", e.getValue().deepCopy());
                }
                if (!entry.has("records")) {
                    entry.add("records", new JsonArray());
                }
                JsonObject known = endpoints.get(e.getKey());
                if (known == null) {
                    endpoints.put(e.getKey(), entry);
                } else {
                    known.getAsJsonArray("records").addAll(entry.getAsJsonArray("records"));
                }
            }
        }
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        String status;
        byte[] out;
        String type;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath.startsWith("/") ? rawPath.substring(1) : rawPath, "UTF-8");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            parseBody(body, exchange.getRequestHeaders().getFirst("Content-Type"), params);
            String answer = path.startsWith("_standin/") ? controlAnswer(path, params)
                    : answer(exchange.getRequestMethod(), path, params);
            if (answer == null) {
                System.err.println("[hospital-server] no data for " + exchange.getRequestMethod() + " " + path + " " + params);
                status = "404";
                out = "{\"status\":\"0\",\"message\":\"No record found\"}".getBytes(StandardCharsets.UTF_8);
                type = "application/json";
            } else {
                status = "200";
                out = answer.getBytes(StandardCharsets.UTF_8);
                String t = answer.trim();
                type = t.startsWith("{") || t.startsWith("[") ? "application/json" : "text/plain";
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = "500";
            out = ("{\"status\":\"0\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(Integer.parseInt(status), out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer text for a request, or null when no data file names the path. */
    String answer(String method, String path, Map<String, String> params) {
        synchronized (endpoints) {
            String key = match(path, params);
            if (key == null) {
                return null;
            }
            JsonObject entry = endpoints.get(key);
            seq++;
            JsonPrimitive save = entry.has("save") ? entry.getAsJsonPrimitive("save") : new JsonPrimitive(false);
            if (save.isBoolean() ? save.getAsBoolean() && "POST".equalsIgnoreCase(method)
                    : !params.getOrDefault(save.getAsString(), "").isEmpty()) {
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    record.addProperty(p.getKey(), p.getValue());
                }
                JsonElement jsonBody = parsedJsonBody(params);
                if (jsonBody != null && jsonBody.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : jsonBody.getAsJsonObject().entrySet()) {
                        record.add(f.getKey(), f.getValue());
                    }
                }
                record.remove(JSON_BODY);
                if (entry.has("keep")) {
                    JsonArray joined = new JsonArray();
                    JsonObject join = entry.has("join") ? entry.getAsJsonObject("join") : null;
                    for (JsonElement r : join == null ? new JsonArray() : endpoints.get(join.get("path").getAsString()).getAsJsonArray("records")) {
                        if (join.getAsJsonObject("on").entrySet().stream().allMatch(on -> r.getAsJsonObject().has(on.getKey())
                                && r.getAsJsonObject().get(on.getKey()).getAsString().equalsIgnoreCase(params.getOrDefault(on.getValue().getAsString(), "")))) {
                            joined.add(r);
                        }
                    }
                    record = fill(entry.get("keep"), joined, params).getAsJsonObject();
                }
                JsonArray targets = new JsonArray();
                if (entry.has("saveTo")) {
                    if (entry.get("saveTo").isJsonArray()) {
                        targets = entry.getAsJsonArray("saveTo");
                    } else {
                        targets.add(entry.get("saveTo"));
                    }
                } else {
                    targets.add(key);
                }
                for (JsonElement target : targets) {
                    JsonObject t = endpoints.computeIfAbsent(target.getAsString(), k -> {
                        JsonObject fresh = new JsonObject();
                        fresh.add("records", new JsonArray());
                        return fresh;
                    });
                    boolean updated = false;
                    JsonArray keyFields = t.has("key") ? t.getAsJsonArray("key") : entry.getAsJsonArray("key");
                    for (JsonElement r : keyFields != null ? t.getAsJsonArray("records") : new JsonArray()) {
                        if (sameKey(r.getAsJsonObject(), record, keyFields)) {
                            record.entrySet().forEach(f -> r.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy()));
                            updated = true;
                        }
                    }
                    if (!updated) {
                        t.getAsJsonArray("records").add(record.deepCopy());
                    }
                }
                if (save.isBoolean() || entry.has("saved")) {
                    JsonElement saved = entry.has("saved") ? entry.get("saved")
                            : JsonParser.parseString("{\"status\":\"1\",\"message\":\"Saved successfully\"}");
                    JsonArray one = new JsonArray();
                    one.add(record);
                    return render(fill(saved, one, params));
                }
            }
            JsonArray matching = new JsonArray();
            Map<String, String> filters = new LinkedHashMap<>(params);
            if (entry.has("by")) {
                filters.keySet().retainAll(gson.fromJson(entry.get("by"), java.util.List.class));
            }
            for (JsonElement r : entry.getAsJsonArray("records")) {
                if ((!r.isJsonObject() || matches(r.getAsJsonObject(), filters)) && found(r, entry, params)) {
                    matching.add(r);
                }
            }
            JsonElement template = entry.has("answer") ? entry.get("answer") : new JsonPrimitive("$records");
            if (matching.size() == 0 && entry.has("empty")) {
                template = entry.get("empty");
            }
            return render(fill(template, matching, params));
        }
    }

    private String match(String path, Map<String, String> params) {
        if (endpoints.containsKey(path)) {
            return path;
        }
        String[] segments = path.split("/");
        String best = null;
        int bestLiterals = -1;
        Map<String, String> bestValues = null;
        for (String key : endpoints.keySet()) {
            String[] pattern = key.split("/");
            if (pattern.length != segments.length) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < pattern.length && ok; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (pattern[i].equals(segments[i])) {
                    literals++;
                } else {
                    ok = false;
                }
            }
            if (ok && literals > bestLiterals) {
                best = key;
                bestLiterals = literals;
                bestValues = values;
            }
        }
        if (bestValues != null) {
            params.putAll(bestValues);
        }
        return best;
    }

    private static final String JSON_BODY = "\u0000json";

    private static boolean sameKey(JsonObject a, JsonObject b, JsonArray key) {
        for (JsonElement k : key) {
            String field = k.getAsString();
            if (!a.has(field) || !b.has(field) || !a.get(field).getAsString().equalsIgnoreCase(b.get(field).getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** "search": each {"param": "field"} whose parameter is given must stand in the record's field. */
    private static boolean found(JsonElement record, JsonObject entry, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> s : entry.has("search") ? entry.getAsJsonObject("search").entrySet()
                : new JsonObject().entrySet()) {
            String text = params.getOrDefault(s.getKey(), "").toLowerCase();
            JsonElement field = record.isJsonObject() ? record.getAsJsonObject().get(s.getValue().getAsString()) : record;
            if (!text.isEmpty() && (field == null || !field.getAsString().toLowerCase().contains(text))) {
                return false;
            }
        }
        return true;
    }

    private JsonElement parsedJsonBody(Map<String, String> params) {
        String json = params.get(JSON_BODY);
        return json == null ? null : JsonParser.parseString(json);
    }

    private static boolean matches(JsonObject record, Map<String, String> params) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey().equals(JSON_BODY) || p.getValue() == null || p.getValue().isEmpty()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> f : record.entrySet()) {
                if (f.getKey().equalsIgnoreCase(p.getKey()) && f.getValue().isJsonPrimitive()
                        && !f.getValue().getAsString().equalsIgnoreCase(p.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    private JsonElement fill(JsonElement template, JsonArray matching, Map<String, String> params) {
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String s = template.getAsString();
            JsonObject first = matching.size() > 0 && matching.get(0).isJsonObject() ? matching.get(0).getAsJsonObject() : null;
            if (s.equals("$records")) {
                return fill(matching, new JsonArray(), params);
            }
            if (s.equals("$record")) {
                return first == null ? new JsonObject() : fill(first, new JsonArray(), params);
            }
            if (s.matches("\\$record\\.\\w+")) {
                JsonElement v = first == null ? null : first.get(s.substring("$record.".length()));
                return v == null ? new JsonPrimitive("") : v.deepCopy();
            }
            if (s.matches("\\$param\\.\\w+(\\.\\d+)?")) {
                String[] name = s.substring("$param.".length()).split("\\.");
                String v = params.getOrDefault(name[0], "");
                String[] parts = name.length > 1 ? v.split("\\^") : new String[] {v};
                int n = name.length > 1 ? Integer.parseInt(name[1]) : 0;
                return new JsonPrimitive(n < parts.length ? parts[n] : "");
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\$(seq|today|param\\.\\w+(?:\\.\\d+)?|record\\.\\w+)").matcher(s);
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                String token = m.group(1);
                m.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(token.equals("seq") ? String.valueOf(seq)
                        : token.equals("today") ? new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(new java.util.Date())
                        : fill(new JsonPrimitive("$" + token), matching, params).getAsString()));
            }
            return new JsonPrimitive(m.appendTail(text).toString());
        }
        if (template.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) {
                copy.add(fill(e, matching, params));
            }
            return copy;
        }
        if (template.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), fill(e.getValue(), matching, params));
            }
            return copy;
        }
        return template == null ? JsonNull.INSTANCE : template;
    }

    /** Strings go out as plain text; everything else as JSON. */
    private String render(JsonElement answer) {
        if (answer.isJsonPrimitive()) {
            return answer.getAsString();
        }
        return gson.toJson(answer);
    }

    private static void parseBody(String body, String contentType, Map<String, String> params) {
        String t = body.trim();
        if (t.isEmpty()) {
            return;
        }
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                JsonElement json = JsonParser.parseString(t);
                params.put(JSON_BODY, t);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : json.getAsJsonObject().entrySet()) {
                        if (f.getValue().isJsonPrimitive()) {
                            params.put(f.getKey(), f.getValue().getAsString());
                        }
                    }
                }
                return;
            } catch (RuntimeException notJson) {
                // fall through: treat as a form
            }
        }
        if (contentType != null && contentType.contains("x-www-form-urlencoded") || t.contains("=")) {
            parseForm(t, params);
        } else {
            params.put("body", t);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                params.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone, e.g. to try the data files with curl. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("stand-in hospital server at " + start());
        Thread.currentThread().join();
    }
}
