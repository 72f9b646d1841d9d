// Stand-in for the API-gateway client library (not served here): thrown by a client call when the
// server answers with a status outside 200-299 or cannot be reached.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiClientException extends RuntimeException {

    private final int statusCode;

    public ApiClientException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    /** The HTTP status of the reply, or 0 when no reply came. */
    public int getStatusCode() {
        return statusCode;
    }
}
