// Stands in for the app's backend server: version check, SMS codes, picture upload and download.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * basic/* : the version check, SMS codes (printed to stdout instead of sent), and pictures kept in
 * memory and served back at the address the app builds, BASE_URL + "basic" + path.
 */
public final class BasicEndpoints {

    private BasicEndpoints() {
    }

    public static void register(Server server) {
        server.openRoute("GET", "basic/version/findDetail", BasicEndpoints::version);
        server.openRoute("GET", "basic/sms/send/free/vericode", BasicEndpoints::sendCode);
        server.route("POST", "basic/upload/single/jxc-picture", BasicEndpoints::upload);
        server.openRoute("GET", "basic/upload/*", BasicEndpoints::picture);
    }

    /**
     * GET basic/version/findDetail (type, version, appType): VersionBean {renewal, title, content,
     * version, minVersion}; renewal 3 = up to date, 1 = below the minimum (forced), 2 = optional.
     */
    static Object version(Request req) {
        Data data = req.data();
        String version = req.param("version", "");
        int renewal;
        if (compareVersions(version, data.latestVersion) >= 0) {
            renewal = 3;
        } else if (compareVersions(version, data.minVersion) < 0) {
            renewal = 1;
        } else {
            renewal = 2;
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("renewal", renewal);
        v.put("title", data.versionTitle);
        v.put("content", data.versionContent);
        v.put("version", data.latestVersion);
        v.put("minVersion", data.minVersion);
        return v;
    }

    /** Compares dotted versions number by number ("1.10.0" > "1.9"); missing numbers count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        String[] y = b == null ? new String[0] : b.replaceAll("^[^0-9]+", "").split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** GET basic/sms/send/free/vericode (phone): a new 6-digit code, printed instead of sent. */
    static Object sendCode(Request req) {
        String phone = req.param("phone", "").trim();
        if (!AccountEndpoints.isPhone(phone)) {
            throw ApiError.bad("手机号码格式不正确");
        }
        String code = req.data().sendCode(phone);
        System.out.println("SMS code for " + phone + ": " + code);
        return Reply.ok(null, "验证码已发送");
    }

    /** POST multipart basic/upload/single/jxc-picture, part "file": data = the stored path "/upload/<id>.jpg". */
    static Object upload(Request req) {
        Request.Part file = req.part("file");
        if (file == null || file.bytes.length == 0) {
            throw ApiError.bad("请选择要上传的图片");
        }
        return req.data().storeUpload(file.contentType, file.bytes);
    }

    /** GET basic/upload/<name>: the stored bytes, HTTP 404 when there are none. */
    static Object picture(Request req) {
        Data.Upload u = req.data().upload("/upload/" + req.rest());
        if (u == null) {
            return Reply.raw(404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
        return Reply.raw(200, u.contentType, u.bytes);
    }
}
