// Stand-in for the API-gateway client library (not served here): the annotation giving an
// interface method's HTTP method and path template, e.g. "/users/{id}".
package com.amazonaws.mobileconnectors.apigateway.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Operation {
    String path();
    String method() default "GET";
}
