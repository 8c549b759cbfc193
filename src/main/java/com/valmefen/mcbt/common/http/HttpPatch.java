package com.valmefen.mcbt.common.http;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

import java.net.URI;

/**
 * HTTP PATCH with a request body (the legacy Apache client bundled with Android has no HttpPatch).
 */
public class HttpPatch extends HttpEntityEnclosingRequestBase {
    public HttpPatch(String uri) {
        super();
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "PATCH";
    }
}
