// Stands in for the app's backend server: a reply with a chosen message, or raw bytes.
package stubserver;

/**
 * What a handler returns when plain data is not enough: a success message of its own, or a
 * non-JSON body (stored pictures).
 */
public class Reply {

    final Object data;
    final String message;
    final int status;
    final String contentType;
    final byte[] bytes;

    private Reply(Object data, String message, int status, String contentType, byte[] bytes) {
        this.data = data;
        this.message = message;
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** Code 200 with the given data and message. */
    public static Reply ok(Object data, String message) {
        return new Reply(data, message, 200, null, null);
    }

    /** A raw body with an HTTP status of its own, not wrapped in BaseResponse. */
    public static Reply raw(int status, String contentType, byte[] bytes) {
        return new Reply(null, null, status, contentType, bytes);
    }

    boolean isRaw() {
        return bytes != null;
    }
}
