package com.brivolin.droidsdk.model;

/**
 * The reply type the API client declares for the v2 operations. It is an AuthenticateV2Response,
 * which is what the callers assign it to.
 */
public class StandardResponse extends AuthenticateV2Response {
}
