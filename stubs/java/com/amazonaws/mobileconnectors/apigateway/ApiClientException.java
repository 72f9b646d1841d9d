// Stand-in for the API-gateway client library (not served here): thrown by a client call when the
// server answers with a status outside 200-299 or cannot be reached.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiClientException extends RuntimeException {

    public ApiClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
