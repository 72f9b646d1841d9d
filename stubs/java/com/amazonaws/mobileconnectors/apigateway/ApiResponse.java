// Stand-in for the API-gateway client library (not served here): the raw response type of the
// client interface's execute(ApiRequest). Nothing in the app reads one.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiResponse {
}
