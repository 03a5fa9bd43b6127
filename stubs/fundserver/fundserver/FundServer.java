/*
 * Stand-in for the app's fund API server, for local runs and tests; not the real server.
 * Plain JDK HTTP server and Gson, answering every call of the app's ReqFundScreen under
 * /FundSystemAPI/api/UserInfo/ from the data file (system property fund.data, default
 * stubs/fundserver/funds.json). It also serves its own placeholder images
 * (/FundSystemAPI/image/ph/<name>.png), the uploaded pictures (/FundSystemAPI/image/upload/<file>)
 * and a plain page for each advert link (/FundSystemAPI/page/<name>).
 *
 * LoginToken takes username and password from its query and issues a random token; every other
 * call under api/ needs "Authorization: Bearer <token>" and answers "401 Unauthorized" without it.
 * It stands in for the SMS gateway too: SendMsgCode prints the code it "sends", and sentCode(phone)
 * gives it to tests. OneKeyLogin takes the one-key-login stand-in's token "onekey:" + phone.
 *
 * Run: java -cp <classes>:gson-2.8.9.jar -Dfund.port=8080 fundserver.FundServer
 */
package fundserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class FundServer {
    static final String PREFIX = "/FundSystemAPI/";
    private static final String API = "api/UserInfo/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final FundApi api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private FundServer(HttpServer server, FundApi api) {
        this.server = server;
        this.api = api;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fundserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 at the port (0 takes a free one), with the data file of fund.data. */
    public static FundServer start(int port) {
        try {
            FundData data = FundData.load(Paths.get(System.getProperty("fund.data", "stubs/fundserver/funds.json")));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            FundServer s = new FundServer(http, new FundApi(data));
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** The last SMS code sent to the phone, or null if none was. */
    public String sentCode(String phone) {
        return api.sentCode(phone);
    }

    /** The feedback stored so far, oldest first: id, content, phone and images (the posted paths). */
    public List<Map<String, Object>> feedbacks() {
        return api.feedbacks();
    }

    public static void main(String[] args) {
        FundServer s = start(Integer.getInteger("fund.port", 8080));
        System.out.println("[fundserver] fund API stand-in at " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                sendJson(ex, 404, FundApi.fail("没有该接口"));
                return;
            }
            String rest = path.substring(PREFIX.length());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + PREFIX;
            if (rest.startsWith(API)) {
                api(ex, rest.substring(API.length()), body, base);
            } else if (rest.startsWith("image/ph/") && rest.endsWith(".png")) {
                String name = rest.substring("image/ph/".length(), rest.length() - 4);
                send(ex, 200, "image/png", placeholderPng(name));
            } else if (rest.startsWith("image/upload/") && api.upload(rest.substring("image/upload/".length())) != null) {
                String name = rest.substring("image/upload/".length());
                send(ex, 200, imageType(name), api.upload(name));
            } else if (rest.startsWith("page/")) {
                page(ex, rest.substring("page/".length()));
            } else {
                sendJson(ex, 404, FundApi.fail("没有该接口"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, FundApi.fail("服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, byte[] body, String base) throws IOException {
        if (!name.equals("LoginToken")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !api.isToken(auth.substring("Bearer ".length()).trim())) {
                // The JDK server writes the reason phrase from the code: "HTTP/1.1 401 Unauthorized"
                sendJson(ex, 401, FundApi.fail("Unauthorized"));
                return;
            }
        }
        FundApi.Call call = new FundApi.Call();
        call.query = ex.getRequestURI().getRawQuery();
        call.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        call.body = body;
        call.base = base;
        call.json = new JsonObject();
        if (call.contentType == null || !call.contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (!e.isJsonObject()) {
                        sendJson(ex, 400, FundApi.fail("请求格式错误"));
                        return;
                    }
                    call.json = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    sendJson(ex, 400, FundApi.fail("请求格式错误"));
                    return;
                }
            }
        }
        Object result = api.handle(name, call);
        if (result == null)
            sendJson(ex, 404, FundApi.fail("没有该接口"));
        else
            sendJson(ex, 200, result);
    }

    /** An advert link's page: a plain page with the advert's title. */
    private void page(HttpExchange ex, String name) throws IOException {
        String title = null;
        for (List<FundData.Advert> slot : api.data().adverts.values())
            for (FundData.Advert a : slot)
                if (a.url != null && (a.url.equals("/page/" + name) || a.url.startsWith("/page/" + name + "?")))
                    title = a.title;
        if (title == null)
            send(ex, 404, "text/html; charset=utf-8", html("页面不存在"));
        else
            send(ex, 200, "text/html; charset=utf-8", html(title));
    }

    private static byte[] html(String title) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String imageType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg"))
            return "image/jpeg";
        if (n.endsWith(".gif"))
            return "image/gif";
        if (n.endsWith(".webp"))
            return "image/webp";
        return "image/png";
    }

    /**
     * A plain PNG made here: one colour from the name, with a lighter band across the middle;
     * 320x120 for names starting with "banner", 96x96 otherwise.
     */
    static byte[] placeholderPng(String name) {
        boolean banner = name.startsWith("banner");
        int w = banner ? 320 : 96, h = banner ? 120 : 96;
        int hash = name.hashCode();
        int r = 60 + (hash & 0x7f), g = 60 + ((hash >> 8) & 0x7f), bl = 60 + ((hash >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0); // filter: none
                    boolean band = y >= h / 3 && y < h * 2 / 3;
                    for (int x = 0; x < w; x++) {
                        z.write(band ? (r + 255) / 2 : r);
                        z.write(band ? (g + 255) / 2 : g);
                        z.write(band ? (bl + 255) / 2 : bl);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }
}
