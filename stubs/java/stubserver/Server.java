// Stands in for the app's backend server: the HTTP server, routing, sign-in checks and replies.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves http://127.0.0.1:port/api/v2/... Every answer is HTTP 200 with BaseResponse JSON
 * {code, message, data}, except the raw pictures under basic/upload/.
 * <p>
 * Endpoints are registered per area by classes of this package with a
 * {@code public static void register(Server server)} method: AccountEndpoints and BasicEndpoints
 * always, and those named in {@link #OPTIONAL_AREAS} when the class exists. Inside register, use
 * {@link #route} for endpoints that need a signed-in session and {@link #openRoute} for the
 * others; a path ending in "*" matches every path that starts with what precedes the "*".
 * Handlers run one at a time while holding the {@link Data} lock.
 */
public class Server {

    /** The app's own version; the default latest and minimum version of basic/version/findDetail. */
    public static final String APP_VERSION = "1.0.0";
    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_PASSWORD = "123456";
    public static final String SEED_STORE_NAME = "示例店铺";
    public static final String SEED_WAREHOUSE_NAME = "默认仓库";

    public static final String PREFIX = "/api/v2/";

    /** Area classes registered when present, in this order. */
    static final String[] OPTIONAL_AREAS = {
            "WarehouseEndpoints", "GoodsEndpoints", "StockEndpoints", "FinanceEndpoints", "RoleEndpoints"};

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final boolean LOG = Boolean.getBoolean("stub.log");

    private static class Route {
        final String method;
        final String path;
        final boolean prefix;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean prefix, boolean open, Handler handler) {
            this.method = method;
            this.path = path;
            this.prefix = prefix;
            this.open = open;
            this.handler = handler;
        }
    }

    private final Data data = new Data();
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Route> prefixes = new ArrayList<>();
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private ExecutorService executor;

    private Server() {
        AccountEndpoints.register(this);
        BasicEndpoints.register(this);
        for (String name : OPTIONAL_AREAS) {
            Class<?> area;
            try {
                area = Class.forName("stubserver." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                area.getMethod("register", Server.class).invoke(null, this);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(name + ".register failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name + " needs public static void register(Server)", e);
            }
        }
    }

    /** Starts a server with fresh data on 127.0.0.1; port 0 takes any free port. */
    public static Server start(int port) {
        Server server = new Server();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) {
        Server server = start(Integer.getInteger("stub.port", 8090));
        System.out.println("Stub server at " + server.baseUrl());
        System.out.println("Seed account: " + SEED_PHONE + " / " + SEED_PASSWORD
                + " (store " + SEED_STORE_NAME + ", warehouse " + SEED_WAREHOUSE_NAME + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app takes as sale.base_url, e.g. http://127.0.0.1:8090/api/v2/ . */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Data data() {
        return data;
    }

    /** The SMS code last sent to the phone and not used yet, or null. */
    public String lastCode(String phone) {
        return data.lastCode(phone);
    }

    /** Every current access token answers 1001 from now on; refreshing still works. */
    public void expireAccessTokens() {
        data.expireAccessTokens();
    }

    /** Every session ends: access tokens answer 1001, refreshing answers 1002. */
    public void endAllSessions() {
        data.endAllSessions();
    }

    /** Lifetime of access tokens issued from now on; 0 = no expiry (system property stub.token_ttl). */
    public void setAccessTokenTtl(long seconds) {
        data.setAccessTokenTtl(seconds * 1000L);
    }

    /** The next request to the path (e.g. invoicing/home/getStockOrderOut) answers 500, as a server fault would. */
    public void failNext(String path) {
        failNext.add(path);
    }

    /** Latest and minimum app version for basic/version/findDetail. */
    public void setVersions(String latest, String min) {
        synchronized (data) {
            data.latestVersion = latest;
            data.minVersion = min;
        }
    }

    /** An endpoint that needs a live Access-Token; without one it answers 1001 "token已过期". */
    public void route(String method, String path, Handler handler) {
        add(method, path, false, handler);
    }

    /** An endpoint anyone may call (login, register, version, SMS, token refresh...). */
    public void openRoute(String method, String path, Handler handler) {
        add(method, path, true, handler);
    }

    private synchronized void add(String method, String path, boolean open, Handler handler) {
        String m = method.toUpperCase(Locale.ROOT);
        boolean prefix = path.endsWith("*");
        String p = prefix ? path.substring(0, path.length() - 1) : path;
        Route r = new Route(m, p, prefix, open, handler);
        if (prefix) {
            for (Route other : prefixes) {
                if (other.method.equals(m) && other.path.equals(p)) {
                    throw new IllegalStateException("route registered twice: " + m + " " + path);
                }
            }
            prefixes.add(r);
            // Longest prefix first, so a more specific prefix wins.
            prefixes.sort((a, b) -> b.path.length() - a.path.length());
        } else if (exact.put(m + " " + p, r) != null) {
            throw new IllegalStateException("route registered twice: " + m + " " + path);
        }
    }

    private synchronized Route find(String method, String path) {
        Route r = exact.get(method + " " + path);
        if (r != null) {
            return r;
        }
        for (Route p : prefixes) {
            if (p.method.equals(method) && path.startsWith(p.path)) {
                return p;
            }
        }
        return null;
    }

    private synchronized boolean knownPath(String path) {
        for (Route r : exact.values()) {
            if (r.path.equals(path)) {
                return true;
            }
        }
        for (Route p : prefixes) {
            if (path.startsWith(p.path)) {
                return true;
            }
        }
        return false;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String fullPath = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (!fullPath.startsWith(PREFIX)) {
                throw ApiError.notFound("接口不存在: " + method + " " + fullPath);
            }
            String path = fullPath.substring(PREFIX.length());
            if (failNext.remove(path)) {
                throw new ApiError(500, "服务器错误");
            }
            Route route = find(method, path);
            if (route == null) {
                System.err.println("stub server: no endpoint for " + method + " " + fullPath);
                if (knownPath(path)) {
                    throw new ApiError(405, "不支持的请求方式: " + method + " " + path);
                }
                throw ApiError.notFound("接口不存在: " + method + " " + path);
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
                }
            }
            String rest = route.prefix ? path.substring(route.path.length()) : "";
            Request req = new Request(this, method, path, rest, query, headers, body);
            Object result;
            synchronized (data) {
                if (!route.open) {
                    authenticate(req);
                }
                result = route.handler.handle(req);
            }
            if (result instanceof Reply && ((Reply) result).isRaw()) {
                Reply raw = (Reply) result;
                send(ex, raw.status, raw.contentType, raw.bytes);
                log(method, fullPath, query, raw.status);
            } else if (result instanceof Reply) {
                Reply reply = (Reply) result;
                sendJson(ex, 200, reply.message, reply.data);
                log(method, fullPath, query, 200);
            } else {
                sendJson(ex, 200, "success", result);
                log(method, fullPath, query, 200);
            }
        } catch (ApiError e) {
            sendJson(ex, e.getCode(), e.getMessage(), null);
            log(method, fullPath, query, e.getCode());
        } catch (IOException e) {
            System.err.println("stub server: " + method + " " + fullPath + " broke off: " + e);
        } catch (Exception e) {
            System.err.println("stub server: " + method + " " + fullPath + " failed");
            e.printStackTrace();
            sendJson(ex, 500, "服务器错误: " + e, null);
        } finally {
            ex.close();
        }
    }

    private void authenticate(Request req) {
        Data.Session s = data.sessionByAccess(req.header("Access-Token"));
        if (s == null) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, "token已过期");
        }
        if (data.accounts.get(s.accountId) == null || !data.belongsTo(s.accountId, s.storeId)) {
            throw new ApiError(ApiError.UNAUTHORIZED, "账号已无权访问该店铺，请重新登录");
        }
        req.session = s;
    }

    private static void log(String method, String path, String query, int code) {
        if (LOG) {
            System.out.println("stub server: " + method + " " + path + (query == null ? "" : "?" + query) + " -> " + code);
        }
    }

    private static void sendJson(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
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
}
