// Stands in for the app's backend server: one incoming request as the handlers see it.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parameters come from the query string (the app sends @QueryMap values there even for POST),
 * from a form-urlencoded body and from the plain fields of a multipart body. The JSON body and
 * the multipart file parts are read on demand.
 */
public class Request {

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    /** One part of a multipart body. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Server server;
    private final String method;
    private final String path;
    private final String rest;
    private final Map<String, String> headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Part> parts = new LinkedHashMap<>();
    Data.Session session;

    Request(Server server, String method, String path, String rest, String rawQuery,
            Map<String, String> headers, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.rest = rest;
        this.headers = headers;
        this.body = body;
        parseForm(rawQuery, params);
        String type = header("Content-Type");
        if (type != null) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (lower.startsWith("multipart/")) {
                Matcher m = BOUNDARY.matcher(type);
                if (m.find()) {
                    parseMultipart(m.group(1));
                }
            }
        }
    }

    public Server server() {
        return server;
    }

    public Data data() {
        return server.data();
    }

    public String method() {
        return method;
    }

    /** The path under /api/v2/, e.g. "auth/login/3". */
    public String path() {
        return path;
    }

    /** For a prefix route ("auth/logout/*"), what follows the prefix; "" for exact routes. */
    public String rest() {
        return rest;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    /** The parameter trimmed; code 400 "缺少参数 name" when absent or blank. */
    public String required(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.bad("缺少参数 " + name);
        }
        return v.trim();
    }

    public long longParam(String name) {
        String v = required(name);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + name + " 不是数字");
        }
    }

    public long longParam(String name, long def) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? def : longParam(name);
    }

    public int intParam(String name) {
        long v = longParam(name);
        return (int) v;
    }

    public int intParam(String name, int def) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? def : intParam(name);
    }

    public BigDecimal decimalParam(String name, BigDecimal def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + name + " 不是数字");
        }
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as a JSON object; code 400 when it is empty or not JSON. */
    public JsonObject json() {
        JsonObject o;
        try {
            o = Server.GSON.fromJson(bodyText(), JsonObject.class);
        } catch (JsonParseException e) {
            throw ApiError.bad("请求体不是有效的JSON");
        }
        if (o == null) {
            throw ApiError.bad("缺少请求体");
        }
        return o;
    }

    /** The JSON body read into a class of the server's own. */
    public <T> T body(Class<T> type) {
        return Server.GSON.fromJson(json(), type);
    }

    /** A multipart part by name, or null. */
    public Part part(String name) {
        return parts.get(name);
    }

    public Map<String, Part> parts() {
        return Collections.unmodifiableMap(parts);
    }

    /** The signed-in session; set on routes registered with {@link Server#route}. */
    public Data.Session session() {
        if (session == null) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, "token已过期");
        }
        return session;
    }

    public long accountId() {
        return session().accountId;
    }

    /** The store the session works in (chosen at login or with choose-store). */
    public long storeId() {
        return session().storeId;
    }

    public Data.Account account() {
        return data().accounts.get(accountId());
    }

    public Data.Store store() {
        return data().stores.get(storeId());
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                break;
            }
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') {
                pos += 2;
            }
            int headerEnd = indexOf(body, blank, pos);
            if (headerEnd < 0) {
                break;
            }
            String partHeaders = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int start = headerEnd + blank.length;
            int end = indexOf(body, next, start);
            if (end < 0) {
                break;
            }
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : partHeaders.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    Matcher n = NAME.matcher(value);
                    if (n.find()) {
                        name = n.group(1);
                    }
                    Matcher f = FILENAME.matcher(value);
                    if (f.find()) {
                        fileName = f.group(1);
                    }
                } else if (key.equals("content-type")) {
                    contentType = value;
                }
            }
            byte[] bytes = new byte[end - start];
            System.arraycopy(body, start, bytes, 0, bytes.length);
            if (name != null) {
                parts.put(name, new Part(name, fileName, contentType, bytes));
                if (fileName == null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
