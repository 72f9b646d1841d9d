// Stand-in for the API-gateway client library (com.amazonaws:aws-android-sdk-apigateway-core, not
// served here): builds a java.lang.reflect.Proxy of an @Service interface whose @Operation methods
// send real HTTP requests with HttpURLConnection and read the JSON reply with Gson. No request
// signing. Written from the app's callers (AppHelper.initApiClient, KinderParentAPIClient).
package com.amazonaws.mobileconnectors.apigateway;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiClientFactory {

    private String apiKey;
    private String endpoint;

    /** Sent as the x-api-key header of every request. */
    public ApiClientFactory apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    /** Base URL the operation paths are appended to, e.g. "http://localhost:8089". */
    public ApiClientFactory endpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public <T> T build(Class<T> apiClass) {
        String base = endpoint;
        if (base == null || base.isEmpty()) {
            Service service = apiClass.getAnnotation(Service.class);
            base = service != null ? service.endpoint() : "";
        }
        if (base == null || base.isEmpty()) {
            throw new IllegalStateException("No endpoint set for " + apiClass.getName());
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        Object proxy = Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                new Handler(base, apiKey));
        return apiClass.cast(proxy);
    }

    private static final class Handler implements InvocationHandler {
        private static final int CONNECT_TIMEOUT_MS = 15000;
        private static final int READ_TIMEOUT_MS = 30000;

        private final String base;
        private final String apiKey;
        private final Gson gson = new Gson();

        Handler(String base, String apiKey) {
            this.base = base;
            this.apiKey = apiKey;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "ApiClient(" + base + ")";
                }
            }
            Operation operation = method.getAnnotation(Operation.class);
            if (operation == null) {
                // A method without @Operation fails here, execute(ApiRequest) included. The
                // library sends the ApiRequest given to execute as a raw request and answers with
                // an ApiResponse.
                throw new UnsupportedOperationException(method.getName() + " has no @Operation");
            }
            String path = operation.path();
            Map<String, String> query = new LinkedHashMap<>();
            Map<String, String> headers = new LinkedHashMap<>();
            Object body = null;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; args != null && i < args.length; i++) {
                Parameter parameter = null;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Parameter) {
                        parameter = (Parameter) annotation;
                    }
                }
                if (parameter == null) {
                    body = args[i];
                    continue;
                }
                String value = args[i] == null ? null : String.valueOf(args[i]);
                switch (parameter.location()) {
                    case "path":
                        if (value == null) {
                            throw new IllegalArgumentException("Path parameter " + parameter.name() + " is null");
                        }
                        path = path.replace("{" + parameter.name() + "}", encode(value).replace("+", "%20"));
                        break;
                    case "query":
                        if (value != null) {
                            query.put(parameter.name(), value);
                        }
                        break;
                    case "header":
                        if (value != null) {
                            headers.put(parameter.name(), value);
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown location " + parameter.location());
                }
            }
            StringBuilder url = new StringBuilder(base).append(path);
            char separator = '?';
            for (Map.Entry<String, String> entry : query.entrySet()) {
                url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                separator = '&';
            }
            String json = send(operation.method().toUpperCase(), url.toString(), headers,
                    body == null ? null : gson.toJson(body));
            if (method.getReturnType() == void.class || json.trim().isEmpty()) {
                return null;
            }
            return gson.fromJson(json, method.getGenericReturnType());
        }

        private String send(String httpMethod, String url, Map<String, String> headers, String body) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
                connection.setReadTimeout(READ_TIMEOUT_MS);
                connection.setUseCaches(false);
                // HttpURLConnection knows no PATCH, so it goes out as POST with an override header.
                if ("PATCH".equals(httpMethod)) {
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                } else {
                    connection.setRequestMethod(httpMethod);
                }
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                if (apiKey != null) {
                    connection.setRequestProperty("x-api-key", apiKey);
                }
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (body != null && !"GET".equals(httpMethod)) {
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(bytes.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(bytes);
                    }
                }
                int status = connection.getResponseCode();
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                String text = in == null ? "" : readAll(in);
                if (status < 200 || status > 299) {
                    // The status code is kept only inside the message text. The library's
                    // ApiClientException also gives it as its own status code.
                    throw new ApiClientException(httpMethod + " " + url + " answered " + status + ": " + text, null);
                }
                return text;
            } catch (IOException e) {
                throw new ApiClientException(httpMethod + " " + url + " failed: " + e, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static String readAll(InputStream in) throws IOException {
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8);
            }
        }

        private static String encode(String value) {
            return URLEncoder.encode(value, StandardCharsets.UTF_8);
        }
    }
}
