/*
 * Stand-in for the app's remote mall API (the server behind BuildConfig.BASE_URL). It is a small
 * replacement written for tests and local runs: it answers every path of the com.zaltemex.work.api
 * interfaces from in-memory state and the catalogue in mallstub/catalog.json, on 127.0.0.1.
 * Replies use the app's envelope {"status","msg","data"}; images are generated placeholder PNGs.
 */
package mallstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class MallServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failed request: sent as {"status":status,"msg":msg}. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One incoming request with its parameters merged from query, form, JSON and multipart. */
    static class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> pathParams = new HashMap<>();
        JsonObject json = new JsonObject();
        final Map<String, Part> parts = new HashMap<>();

        String p(String name) {
            String v = pathParams.get(name);
            if (v == null) {
                v = params.get(name);
            }
            if (v == null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null ? "" : v.trim();
        }

        /** Required parameter: missing or blank gives "label不能为空". */
        String need(String name, String label) {
            String v = p(name);
            if (v.isEmpty()) {
                throw new Fail(400, label + "不能为空");
            }
            return v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Part {
        String filename;
        String contentType;
        byte[] data;
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler h;

        Route(String method, String pattern, Handler h) {
            this.method = method;
            this.segs = pattern.split("/");
            this.h = h;
        }

        boolean match(Req r) {
            String[] s = r.path.split("/");
            if (!method.equals(r.method) || s.length != segs.length) {
                return false;
            }
            Map<String, String> pp = new HashMap<>();
            for (int k = 0; k < s.length; k++) {
                if (segs[k].startsWith("{")) {
                    pp.put(segs[k].substring(1, segs[k].length() - 1), s[k]);
                } else if (!segs[k].equals(s[k])) {
                    return false;
                }
            }
            r.pathParams.putAll(pp);
            return true;
        }
    }

    private static final Map<String, String> SMS_CODES = new HashMap<>();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final ExecutorService pool;
    final Catalog catalog;
    final Store store;
    Shop shop;

    private MallServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        catalog = Catalog.load();
        store = new Store(this);
        store.register();
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::serve);
    }

    private static volatile MallServer last;

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static MallServer start(int port) {
        try {
            MallServer s = new MallServer(port);
            s.server.start();
            last = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("mall stub could not start on port " + port, e);
        }
    }

    /** The server this JVM started last (the one the tests' app talks to). */
    public static MallServer running() {
        return last;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code the server last "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        synchronized (SMS_CODES) {
            return SMS_CODES.get(phone);
        }
    }

    static void sentSms(String phone, String code) {
        synchronized (SMS_CODES) {
            SMS_CODES.put(phone, code);
        }
        System.out.println("SMS code for " + phone + ": " + code);
    }

    /** Test hook: sets an order's order_status_id (e.g. 13 paid, 3 shipped, with a shipping number); false if unknown. */
    public boolean setOrderStatus(String orderIdOrNo, int status) {
        synchronized (store) {
            return shop.setStatus(orderIdOrNo, status);
        }
    }

    /** Test hook: the user of this phone has paid the member fee (customer group 2); false if unknown. */
    public boolean setMember(String phone) {
        synchronized (store) {
            return store.setMember(phone);
        }
    }

    /** Test hook: moves the server's clock by whole days (daily sign-in, coupon expiry). */
    public void shiftDays(int days) {
        synchronized (store) {
            store.dayOffset += days;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    /** Fails the request with status 400 and msg when the condition holds. */
    static void reject(boolean when, String msg) {
        if (when) {
            throw new Fail(400, msg);
        }
    }

    /** A JSON object from key/value pairs; values may be JSON trees, primitives, null or beans. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    String img(String name) {
        return name == null || name.isEmpty() ? "" : baseUrl() + "img/" + name + ".png";
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                send(ex, 200, "image/png", png(name, catalog.menuTitle(name), 96, 96));
                return;
            }
            Store.Blob blob = store.blob(path);
            if (blob != null) {
                send(ex, 200, blob.type, blob.data);
                return;
            }
            Req r = parse(ex, decode(path));
            Route found = null;
            for (Route rt : routes) {
                if (rt.match(r)) {
                    found = rt;
                    break;
                }
            }
            if (found == null) {
                sendJson(ex, 404, envelope(404, "接口不存在", JsonNull.INSTANCE));
                return;
            }
            JsonObject env;
            try {
                Object data;
                synchronized (store) {
                    data = found.h.handle(r);
                }
                env = envelope(200, "ok", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Fail f) {
                env = envelope(f.status, f.getMessage(), JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                // malformed numbers or JSON shapes in the request
                e.printStackTrace();
                env = envelope(400, "请求参数错误", JsonNull.INSTANCE);
            }
            sendJson(ex, 200, env);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "服务器错误", JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int status, String msg, JsonElement data) {
        return obj("status", status, "msg", msg, "data", data);
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject env) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.params);
        String header = ex.getRequestHeaders().getFirst("token");
        if (header != null && !header.isEmpty() && !r.params.containsKey("token")) {
            r.params.put("token", header);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        } else if (type.contains("json") || (body[0] == '{' && !type.contains("urlencoded"))) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                r.json = e.isJsonObject() ? e.getAsJsonObject() : r.json;
            } catch (JsonParseException e) {
                r.json = new JsonObject();
            }
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decodeForm(k), decodeForm(v));
        }
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String path) {
        return decodeForm(path.replace("+", "%2B"));
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2;
            Part part = new Part();
            String name = null;
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            if (name != null) {
                if (part.filename == null) {
                    r.params.put(name, new String(part.data, StandardCharsets.UTF_8));
                } else {
                    r.parts.put(name, part);
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        String k = "; " + key + "=\"";
        int i = line.indexOf(k);
        if (i < 0) {
            return null;
        }
        int end = line.indexOf('"', i + k.length());
        return end < 0 ? null : line.substring(i + k.length(), end);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ placeholder images

    /**
     * A w x h PNG of one solid colour picked from the name; a word, when given, is written across
     * it in black or white, whichever reads better on that colour (a button with no label of its
     * own, such as a home menu entry, is told apart by it).
     */
    static byte[] png(String name, String word, int w, int h) {
        int hash = name.hashCode();
        // keep colours mid-bright so text drawn over them stays readable
        int red = 64 + ((hash >> 16) & 0x7f), green = 64 + ((hash >> 8) & 0x7f), blue = 64 + (hash & 0x7f);
        BufferedImage text = word == null ? null : word(word, new Color(red, green, blue), w, h);
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int o = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                int rgb = text == null ? red << 16 | green << 8 | blue : text.getRGB(x, y);
                raw[o + 1 + x * 3] = (byte) (rgb >> 16);
                raw[o + 2 + x * 3] = (byte) (rgb >> 8);
                raw[o + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static Font wordFont;

    /** The word centred on the colour, in a font that holds Chinese where the class path has one. */
    private static synchronized BufferedImage word(String word, Color back, int w, int h) {
        if (wordFont == null) {
            // Robolectric's native runtime (on the class path of the tests and the start command)
            // carries Noto Sans CJK; without it the JVM's own sans-serif font is used
            try (InputStream in = MallServer.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
                wordFont = in == null ? new Font(Font.SANS_SERIF, Font.PLAIN, 1) : Font.createFont(Font.TRUETYPE_FONT, in);
            } catch (IOException | FontFormatException e) {
                wordFont = new Font(Font.SANS_SERIF, Font.PLAIN, 1);
            }
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(back);
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        // fit the word to the width, at most a third of the height
        g.setFont(wordFont.deriveFont(Math.min(h / 3f, (w - 8) / (float) Math.max(word.length(), 1))));
        double luma = 0.299 * back.getRed() + 0.587 * back.getGreen() + 0.114 * back.getBlue();
        g.setColor(luma < 116 ? Color.WHITE : Color.BLACK);
        FontMetrics m = g.getFontMetrics();
        g.drawString(word, (w - m.stringWidth(word)) / 2, (h - m.getHeight()) / 2 + m.getAscent());
        g.dispose();
        return img;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] a, int o, int v) {
        a[o] = (byte) (v >>> 24);
        a[o + 1] = (byte) (v >>> 16);
        a[o + 2] = (byte) (v >>> 8);
        a[o + 3] = (byte) v;
    }
}
