package com.base.paysdk.pay.util;

import android.net.Uri;

import java.util.Map;

/**
 * Builds the URL of a GET request: the base and path, with each non-null parameter (already signed
 * by the request) appended as an encoded query parameter, in the map's order.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    public static String buildSignedUrl(String baseUrl, String path, Map<String, ?> params) {
        Uri.Builder builder = Uri.parse(baseUrl + path).buildUpon();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.build().toString();
    }
}
