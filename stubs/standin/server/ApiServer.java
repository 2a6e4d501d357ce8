package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's API server (the host ApiService talks to), which cannot be had: an HTTP
 * server on 127.0.0.1 with an ephemeral port, its state held in memory and loaded from a seed JSON
 * file. Every answer is the client envelope {"success","code","message","data"}; each endpoint is
 * one Handler in a map path -> handler (see AccountHandlers, ShopHandlers). In the seed,
 * "{today}" and "{today-N}" stand for the run's date (yyyy-MM-dd), "{server}" for its base URL.
 */
public class ApiServer {

    /** The code the app treats as "logged out". */
    static final int CODE_LOGGED_OUT = 2999;
    static final int CODE_FAILED = 400;

    interface Handler {
        /** Returns the envelope's data, or throws Fail for an answer with success false. */
        Object handle(Req req);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(CODE_FAILED, message);
        }
    }

    /** A request: query, form and multipart text fields in one map; uploaded files apart. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /**
     * Payments to the platform (pay orders: the template service, settlements) are purchases: the
     * stand-in answers them unpaid. Only a test's own code sets this to have them paid, and resets it.
     */
    public static volatile boolean payOrdersPaid;

    private static ApiServer running;
    /** Codes "sent" by SMS, by mobile: the phone the run reads them from. */
    private static final Map<String, String> SMS = new HashMap<>();

    final Gson gson = new Gson();
    final JsonObject state;
    final Map<String, Handler> handlers = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private final HttpServer http;
    String baseUrl;

    /** Starts the server on the seed file and returns its base URL (ending in '/'). */
    public static String start(File seed) throws IOException {
        return start(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
    }

    public static synchronized String start(String seedJson) throws IOException {
        stop();
        running = new ApiServer(seedJson);
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
        synchronized (SMS) {
            SMS.clear();
        }
    }

    /** The last code sent by SMS to the mobile, or null. */
    public static String lastSmsCode(String mobile) {
        synchronized (SMS) {
            return SMS.get(mobile);
        }
    }

    private ApiServer(String seedJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new JsonParser().parse(withDates(seedJson).replace("{server}", baseUrl)).getAsJsonObject();
        AccountHandlers.register(this);
        ShopHandlers.register(this);
        CircleHandlers.register(this);
        CommunityHandlers.register(this);
        MaterialHandlers.register(this);
        MiscHandlers.register(this);
        GoodsHandlers.register(this);
        OrderHandlers.register(this);
        WalletHandlers.register(this);
        TemplateHandlers.register(this);
        ShopInfoHandlers.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    private static String withDates(String text) {
        Matcher m = Pattern.compile("\\{today(?:-(\\d+))?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, day(m.group(1) == null ? 0 : -Integer.parseInt(m.group(1))));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** The date offset days from today, as yyyy-MM-dd. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        synchronized (this) {
            if (path.startsWith("/files/") && files.containsKey(path)) {
                out = files.get(path);
                type = "image/png";
            } else {
                JsonObject envelope = new JsonObject();
                try {
                    Handler handler = handlers.get(path);
                    if (handler == null) {
                        status = 404;
                        throw new Fail(404, "no such endpoint: " + path);
                    }
                    Req req = parse(ex);
                    JsonElement data = gson.toJsonTree(handler.handle(req));
                    envelope.addProperty("success", true);
                    envelope.addProperty("code", 0);
                    envelope.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (RuntimeException e) {
                    Fail f = e instanceof Fail ? (Fail) e : new Fail(500, "server error: " + e);
                    envelope.addProperty("success", false);
                    envelope.addProperty("code", f.code);
                    envelope.addProperty("message", f.getMessage());
                }
                out = envelope.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || body.length == 0) {
            return req;
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps every byte as one char, so file parts survive the split.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    req.files.put(name.group(1), bytes);
                } else {
                    req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
        return req;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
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

    // ---- shared state helpers for the handlers ----

    /** The seed list under name; an empty one is added when the seed has none. */
    JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    long nextId(String list) {
        long max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** The signed-in user the request's token and uid name; else the "logged out" answer. */
    JsonObject user(Req req) {
        Long uid = tokens.get(req.get("token"));
        if (uid == null || (!req.get("uid").isEmpty() && !req.get("uid").equals(uid.toString()))) {
            throw new Fail(CODE_LOGGED_OUT, "登录已过期,请重新登录");
        }
        return find("users", "id", uid.toString());
    }

    /** Issues a token for the user, as at sign-in. */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    /** "Sends" a new code to the mobile and answers the seconds before another may be asked. */
    Object sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (SMS) {
            SMS.put(mobile, code);
        }
        JsonObject result = new JsonObject();
        result.addProperty("seconds", 60);
        return result;
    }

    /** Checks the code last sent to the mobile and uses it up. */
    void checkCode(String mobile, String code) {
        synchronized (SMS) {
            if (code.isEmpty() || !code.equals(SMS.get(mobile))) {
                throw new Fail("验证码错误");
            }
            SMS.remove(mobile);
        }
    }

    /** A copy of o without the named fields (passwords, figures kept apart). */
    static JsonObject without(JsonObject o, String... fields) {
        if (o == null) {
            return null;
        }
        JsonObject copy = o.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    /** One page of rows as the list screens read it: {"page":{count,pageNumber,pageSize,rows}}. */
    static JsonObject page(JsonArray rows, Req req) {
        int number = Math.max(1, Integer.parseInt(req.get("pageNumber").isEmpty() ? "1" : req.get("pageNumber")));
        int size = Integer.parseInt(req.get("pageSize").isEmpty() ? "20" : req.get("pageSize"));
        JsonArray slice = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
            slice.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", rows.size());
        page.addProperty("pageNumber", number);
        page.addProperty("pageSize", size);
        page.add("rows", slice);
        JsonObject result = new JsonObject();
        result.add("page", page);
        return result;
    }

    static JsonObject publicUser(JsonObject user) {
        return without(user, "password", "payPassword");
    }

    JsonObject shopOf(JsonObject user) {
        return user == null ? null : find("shops", "id", user.get("shopId").getAsString());
    }
}
