// Stands in for the app's backend server: one endpoint.
package stubserver;

/**
 * An endpoint. The returned object becomes the "data" of BaseResponse {code: 200, message, data}
 * (serialized with Gson; null is fine); return a {@link Reply} to choose the message or to send
 * raw bytes, throw {@link ApiError} to answer with another code.
 */
public interface Handler {

    Object handle(Request req) throws Exception;
}
