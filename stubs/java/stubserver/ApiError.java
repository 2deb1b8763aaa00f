// Stands in for the app's backend server: a refusal that becomes BaseResponse {code, message, data: null}.
package stubserver;

/**
 * Thrown by handlers to answer with a code other than 200. The HTTP status stays 200; the app reads
 * the code inside the JSON (401/1001/1002 end the session, 500 becomes a generic text, anything
 * else shows the message).
 */
public class ApiError extends RuntimeException {

    /** Access token unknown or expired: the app refreshes it and retries. */
    public static final int TOKEN_EXPIRED = 1001;
    /** Refresh token unknown or revoked: the app logs the user out. */
    public static final int REFRESH_INVALID = 1002;
    /** The session no longer grants access (e.g. sub-account removed): the app logs the user out. */
    public static final int UNAUTHORIZED = 401;
    /** A request the server refuses; the app shows the message. */
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;

    private static final long serialVersionUID = 1L;

    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Code 400 with a message the app shows as it is. */
    public static ApiError bad(String message) {
        return new ApiError(BAD_REQUEST, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(NOT_FOUND, message);
    }
}
