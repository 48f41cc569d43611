/*
 * Request interceptor that replaces any Host header with the stored host name, so a request sent
 * to an IP address still names the original server.
 */
package com.c4197.syvitec.core;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

class HostHeaderInterceptor implements HttpRequestInterceptor {
    final ApiClient apiClient;
    final String host;

    HostHeaderInterceptor(ApiClient apiClient, String host) {
        this.apiClient = apiClient;
        this.host = host;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        request.removeHeaders("Host");
        request.addHeader("Host", host);
    }
}
