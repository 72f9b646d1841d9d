// Stand-in for the API-gateway client library (not served here): the raw request type of the
// client interface's execute(ApiRequest). Nothing in the app builds one.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiRequest {
}
