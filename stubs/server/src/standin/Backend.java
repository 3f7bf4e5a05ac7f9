/* Stand-in for the app's backend: NOT the real service. A small HTTP(S) server on
 * the JDK's com.sun.net.httpserver that keeps its state in memory, loaded from stubs/server/seed.json. */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jaldavo.printmanrec.utils.CryptoUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String DIR = System.getProperty("standin.dir", "stubs/server");
    static JsonObject db;
    private static final List<HttpServer> servers = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in backend listening on 443, 80, 8111, 27782");
    }

    public static synchronized void start() throws Exception {
        if (!servers.isEmpty()) return;
        Api.ROUTES.put("oauth2/access_token", WeChat::accessToken); // WeChat's sign-in service
        System.setProperty("java.awt.headless", "true");
        reset();
        char[] pass = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(DIR + "/standin.p12")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        // the first TLS provider, as the app's client uses (Robolectric puts Conscrypt first); set up now
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        List<HttpServer> bound = new ArrayList<>();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            bound.add(https);
            for (int port : new int[]{80, 8111, 27782}) bound.add(HttpServer.create(new InetSocketAddress(port), 0));
        } catch (java.net.BindException e) {
            for (HttpServer s : bound) s.stop(0);
            throw new java.net.BindException("ports 443/80/8111/27782 are taken (another stand-in or test run?); "
                    + "run in a network namespace of its own: unshare -n sh -c 'ip link set lo up; ...'");
        }
        servers.addAll(bound);
        for (HttpServer s : servers) {
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
    }

    /** Reloads the seed file; {today-N} in it becomes a date N days back. */
    public static synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(DIR, "seed.json")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, day(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))));
            m.appendTail(sb);
            db = new JsonParser().parse(sb.toString()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- one request ----

    static class Req {
        String method, host, path;
        JsonObject params = new JsonObject();   // query + form fields, or the JSON body's fields
        String func = "";
        JsonElement content = JsonNull.INSTANCE;
        JsonObject user;                   // the caller, found from userInfo / UserInfo / userCode

        String param(String k) {
            return str(params, k);
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            r.path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form(r.params, query);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (!body.isEmpty() && (type.contains("json") || body.startsWith("{") || body.startsWith("\""))) {
                JsonElement e = new JsonParser().parse(body);
                if (e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.params.add(en.getKey(), en.getValue());
                r.func = r.param("Func");
                r.content = parse(r.param("Content"));
            } else if (!body.isEmpty()) {
                form(r.params, body);
            }
            Object out;
            synchronized (Backend.class) {
                r.user = caller(r.params);
                String[] seg = r.path.toLowerCase().replaceAll("/+$", "").split("/");
                String key = seg[seg.length - 2] + "/" + seg[seg.length - 1];
                out = Api.ROUTES.containsKey(key) ? Api.ROUTES.get(key).apply(r) : null;
            }
            if (out == null) {
                send(ex, 404, "text/plain", ("no such endpoint " + r.path).getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Form or query text; a '+' stays a '+' (DES text is sent unencoded in queries). */
    private static void form(JsonObject into, String text) throws Exception {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.addProperty(URLDecoder.decode(k.replace("+", "%2B"), "UTF-8").trim(), URLDecoder.decode(v.replace("+", "%2B"), "UTF-8"));
        }
    }

    private static JsonObject caller(JsonObject p) {
        for (String k : new String[]{"userInfo", "UserInfo"}) {
            JsonElement e = parse(str(p, k));
            if (e.isJsonObject()) {
                JsonObject u = find("users", "Code", str(e.getAsJsonObject(), "Code"));
                if (u == null) u = find("users", "Id", str(e.getAsJsonObject(), "Id"));
                if (u != null) return u;
            }
        }
        JsonObject u = find("users", "Code", str(p, "userCode"));
        return u != null ? u : find("users", "Id", str(p, "userId"));
    }

    // ---- small JSON and store helpers ----

    static JsonElement parse(String text) {
        String t = text == null ? "" : text.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                return new JsonParser().parse(t);
            } catch (Exception ignored) {
            }
        }
        return new JsonPrimitive(t);
    }

    /** A field as text ("" when absent or null); the key's case only matters when both spellings are there. */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null && o != null) for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(k)) e = en.getValue();
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static List<JsonObject> all(String name, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement e : table(name)) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject insert(String name, JsonObject row) {
        if (!row.has("Id")) row.addProperty("Id", nextId(name));
        table(name).add(row);
        return row;
    }

    static String nextId(String name) {
        JsonObject seq = db.has("seq") ? db.getAsJsonObject("seq") : new JsonObject();
        db.add("seq", seq);
        long n = seq.has(name) ? seq.get(name).getAsLong() + 1 : 1000 + table(name).size() + 1;
        seq.addProperty(name, n);
        return String.valueOf(n);
    }

    /** Copies the named keys of a row; a key written "To=From" takes From's value. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String[] kk = k.split("=");
            JsonElement v = row.get(kk[kk.length - 1]);
            o.add(kk[0], v == null ? JsonNull.INSTANCE : v);
        }
        return o;
    }

    static JsonObject result(boolean ok, String message, Object data) {
        return obj("Status", ok, "StatusCode", ok ? "OK" : "Error", "StatusMessage", message, "ResultValue", "",
                "RecordCount", data instanceof JsonArray ? ((JsonArray) data).size() : 0, "Data", data);
    }

    static JsonObject ok(Object data) {
        return result(true, "成功", data);
    }

    static JsonObject fail(String message) {
        return result(false, message, null);
    }

    static String des(String text, String key) {
        try {
            return CryptoUtils.desEncrypt(text, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String undes(String text, String key) {
        try {
            return CryptoUtils.desDecrypt(text, key);
        } catch (Exception e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

}
