package backend;

import com.google.gson.Gson;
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
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's own servers, for runs and tests: NOT the real service. It answers each
 * endpoint the app calls (paths taken from UrlConfig at run time, legacy calls by their "connector")
 * from a small in-memory state and the sample files in stubs/backend/data/. Point the app at it
 * with the system property yc.server (see ServerSetting); start() does that.
 */
public final class Backend {

    /** The SMS code this server "sends" and accepts. */
    public static final String SMS_CODE = "123456";
    /** The picture code this server shows (Account: asked before a repeated SMS send) and accepts. */
    public static final String PIC_CODE = "246810";
    static final Gson GSON = new Gson();
    static final Map<String, Handler> E = new HashMap<>(), GW = new HashMap<>(), L = new HashMap<>(), P = new HashMap<>();
    static boolean verbose;
    private static HttpServer server;
    private static ExecutorService executor;
    private static final Map<String, String> paths = new LinkedHashMap<>(), prefixes = new LinkedHashMap<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: the code and message the caller shows (8888 = login expired). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is, not wrapped in the endpoint's shape. */
    static final class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    static final class Req {
        final String path, method;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonObject json;
        HttpExchange ex;

        Req(String path, String method) {
            this.path = path;
            this.method = method;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) {
                throw new Fail(1, "缺少参数 " + k);
            }
            return v;
        }

        /** An amount in cents; 0 when the parameter is absent. */
        long cents(String k) {
            return get(k).isEmpty() ? 0 : Backend.cents(get(k));
        }

        double num(String k, double def) {
            try {
                return Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter, or else the request header of that name (the gateway sends userId and token so). */
        String param(String k) {
            String v = get(k), h = ex == null ? null : ex.getRequestHeaders().getFirst(k);
            return v.isEmpty() && h != null ? h : v;
        }

        /** The signed-in user: by token or else userId (parameter or header); none → 1, unknown → 8888. */
        State.User user() {
            String token = param("token"), id = param("userId").isEmpty() ? (get("userid").isEmpty() ? get("uId") : get("userid")) : param("userId");
            if (token.isEmpty() && id.isEmpty()) {
                throw new Fail(1, "请先登录");
            }
            State.User u = token.isEmpty() ? State.users.get(id) : State.byToken(token);
            if (u == null) {
                throw new Fail(8888, "登录已过期，请重新登录");
            }
            return u;
        }
    }

    private Backend() {
    }

    /** Starts the server on 127.0.0.1 (a free port), sets yc.server, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            Account.routes();
            Cars.routes();
            Wallet.routes();
            Pay.routes();
            Records.routes();
            Reads.routes();
            Legacy.routes();
            Pages.routes();
            loadPaths();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", Backend::serve);
            // One thread: requests are answered one at a time, so the state needs no locking.
            executor = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
        }
        String url = url();
        System.setProperty("yc.server", url);
        return url;
    }

    public static synchronized String url() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the server, forgets its state and unsets yc.server. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdown();
            server = null;
            System.clearProperty("yc.server");
        }
        State.reset();
        Records.reports.clear();
    }

    /** Test code only: a third party's notice that the latest unpaid order of stay synId is paid (its SDKs are stand-ins). */
    public static void thirdPartyPaid(String synId) {
        Pay.notice(synId);
    }

    public static void main(String[] args) throws IOException {
        verbose = true;
        System.out.println("Stand-in backend (not the real service) at " + start() + " — SMS code " + SMS_CODE);
    }

    /**
     * Each String constant's path (host stripped, query and format part cut) → its name: UrlConfig's,
     * and the private ones of RequestUtil and HomeApi (the requests they make themselves).
     */
    private static void loadPaths() {
        for (String c : new String[]{"com.lorrodex.base.config.UrlConfig", "com.VelveVia.yc.util.RequestUtil", "com.VelveVia.yc.api.HomeApi"}) {
            loadPaths(c);
        }
        put("/pay/order/link", "PAY_ORDER_LINK"); // a kiosk's pay link (no UrlConfig constant: the link is handed out)
        put("/service/push/send2", "PUSH_SEND"); // ConfigActivity's test push (no UrlConfig constant: the screen names its host)
    }

    private static void loadPaths(String type) {
        try {
            for (Field f : Class.forName(type).getDeclaredFields()) {
                if (f.getType() == String.class && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    String v = (String) f.get(null);
                    if (v == null || v.indexOf("://") < 0) {
                        continue;
                    }
                    int s = v.indexOf('/', v.indexOf("://") + 3);
                    put(s < 0 ? "/" : v.substring(s), f.getName());
                }
            }
        } catch (Throwable t) {
            // Outside the app (no Android context for DnsConfig) the constants are read from the source.
            File src = new File("src/main/java/" + type.replace('.', '/') + ".java");
            try {
                Matcher m = Pattern.compile("String (\\w+) = DnsConfig\\.\\w+ \\+ \"([^\"]*)\"")
                        .matcher(new String(Files.readAllBytes(src.toPath()), StandardCharsets.UTF_8));
                while (m.find()) {
                    put("/" + m.group(2).replaceAll("^/", ""), m.group(1));
                }
            } catch (IOException e) {
                System.err.println("backend: " + type + " not readable (" + t + "); its paths are not served");
            }
        }
    }

    private static void put(String path, String name) {
        String p = path.replaceAll("[?%].*$", "");
        (p.endsWith("/") || path.contains("%") ? prefixes : paths).put(p, name);
    }

    /** The UrlConfig name for a path: exact, then without leading segments (a host path), then by prefix. */
    static String route(String path) {
        if (path.equals("/")) {
            return "jfUrl"; // the E米商城 page: DnsConfig.jfUrl is a host's root (no UrlConfig constant)
        }
        for (String p = path; ; ) {
            if (paths.containsKey(p)) {
                return paths.get(p);
            }
            int i = p.indexOf('/', 1);
            if (i < 0) {
                break;
            }
            p = p.substring(i);
        }
        for (Map.Entry<String, String> e : prefixes.entrySet()) {
            if (path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The path of a UrlConfig constant (for links this server hands out). */
    static String pathOf(String name) {
        for (Map<String, String> m : java.util.Arrays.asList(paths, prefixes)) {
            for (Map.Entry<String, String> e : m.entrySet()) {
                if (e.getValue().equals(name)) {
                    return e.getKey();
                }
            }
        }
        return "/";
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestURI().getPath(), ex.getRequestMethod());
        r.ex = ex;
        if (r.path.startsWith(Account.PIC)) {
            send(ex, 200, "image/png", Account.picture());
            return;
        }
        if (r.path.startsWith(Reads.APK)) {
            send(ex, 200, "application/vnd.android.package-archive", Reads.apk(r.path.substring(Reads.APK.length()).replaceFirst("\\.apk$", "")));
            return;
        }
        String type = "application/json;charset=utf-8";
        String out;
        try {
            form(r, ex.getRequestURI().getRawQuery());
            body(r, ex);
            String name = r.path.endsWith("CommonInterface.ashx") ? null : route(r.path);
            if (verbose) {
                System.out.println("backend: " + r.method + " " + r.path + " → " + (name == null ? r.get("connector") : name) + " " + r.p);
            }
            if (r.path.endsWith("CommonInterface.ashx")) {
                out = legacy(r);
            } else if (name != null && E.containsKey(name)) {
                out = answer(r, E.get(name), false);
            } else if (name != null && GW.containsKey(name)) {
                out = answer(r, GW.get(name), true);
            } else if (name != null && P.containsKey(name)) {
                type = "text/html;charset=utf-8";
                out = (String) P.get(name).handle(r);
            } else if (name != null) {
                type = "text/html;charset=utf-8";
                out = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                        + "</h3><p>Stand-in page of the local test server.</p></body></html>";
            } else {
                send(ex, 404, type, o("code", 404, "message", "no such endpoint: " + r.path).toString());
                return;
            }
        } catch (Exception e) {
            send(ex, 500, type, o("code", 500, "message", String.valueOf(e)).toString());
            return;
        }
        send(ex, 200, type, out);
    }

    /** The code/message/data shape (ETCPHttpUtils) or, for gateway calls, HttpResult's. */
    private static String answer(Req r, Handler h, boolean gateway) throws Exception {
        try {
            Object data = h.handle(r);
            if (data instanceof Raw) {
                return ((Raw) data).body.toString();
            }
            // A gateway answer about a place names it in "lat,lon" (the map drops answers for an old place).
            String where = r.p.containsKey("lat") && r.p.containsKey("lon") ? r.get("lat") + "," + r.get("lon") : "success";
            JsonObject o = o("code", 0, "message", gateway ? where : "成功", "data", data);
            if (gateway) {
                o.addProperty("scroll", "1");
            }
            return o.toString();
        } catch (Fail f) {
            return o("code", f.code, "message", f.getMessage(), "data", null).toString();
        }
    }

    /** The legacy shape: "status" 1 ok, 2 no data, 0 error, with the list keys the json/ parsers read. */
    private static String legacy(Req r) throws Exception {
        Handler h = L.get(r.get("connector"));
        if (h == null) {
            return o("status", "0", "message", "unknown connector").toString();
        }
        try {
            Object res = h.handle(r);
            JsonObject o = res instanceof JsonObject ? (JsonObject) res : o("list", res);
            if (!o.has("status")) {
                JsonElement list = o.get("list");
                o.addProperty("status", list != null && list.isJsonArray() && list.getAsJsonArray().size() == 0 ? "2" : "1");
            }
            return o.toString();
        } catch (Fail f) {
            return o("status", f.code == 2 || f.code == 3 ? String.valueOf(f.code) : "0", "message", f.getMessage()).toString();
        }
    }

    private static void form(Req r, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            if (!k.isEmpty()) {
                r.p.put(k, i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A form, multipart (text parts) or JSON body; a JSON body's plain members also become parameters. */
    private static void body(Req r, HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String s = buf.toString("UTF-8");
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (s.trim().startsWith("{")) {
            r.json = JsonParser.parseString(s).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (ct.contains("multipart/") && ct.contains("boundary=")) {
            for (String part : s.split("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""))) {
                int n = part.indexOf("name=\""), b = part.indexOf("\r\n\r\n");
                if (n >= 0 && b > n && !part.substring(0, b).contains("filename=")) {
                    r.p.put(part.substring(n + 6, part.indexOf('"', n + 6)), part.substring(b + 4).replaceAll("\r\n$", ""));
                }
            }
        } else {
            form(r, s.trim());
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---- JSON helpers ----

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), j(e.getValue()));
            }
            return o;
        } else if (v instanceof String || v instanceof Character) {
            return new JsonPrimitive(String.valueOf(v));
        }
        return GSON.toJsonTree(v);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    /** A sample data file, read on each call (so a check may edit it): yc.backend.data or stubs/backend/data. */
    static JsonElement data(String name) {
        File f = new File(System.getProperty("yc.backend.data", "stubs/backend/data"), name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Fail(1, "no sample data " + f);
        }
    }

    /** A member of a data file (an object of named sections). */
    static JsonElement data(String name, String key) {
        JsonElement e = data(name).getAsJsonObject().get(key);
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static long cents(String s) {
        try {
            return Math.round(Double.parseDouble(s.trim()) * 100);
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(1, "金额有误");
        }
    }
}
