/*
 * Callback contract for a request's lifecycle: request and response with headers, bodies,
 * callbacks and errors, plus redirect, cancel, reset, pause, resume and error events.
 */
package unnamed;

public interface PacketListener {
    void onRequest(RequestInfo request, RequestHeaders headers, RequestBody body, RequestCallback callback);

    void onResponse(RequestInfo request, ResponseHeaders headers, ResponseBody body, ResponseCallback callback, ErrorInfo error, ErrorInfo secondaryError);

    void onCancel();

    void onRedirect(RequestInfo from, RequestInfo to);

    void onReset();

    void onPause();

    void onResume();

    void onError(ErrorInfo error);
}
