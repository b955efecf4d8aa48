/*
 * Holds a URL split into scheme, host, optional port, path and query parameters, and rebuilds a
 * string from them. NetUrlParser.parse reads a StringBuffer front to back with takeUntil, each
 * call cutting off one piece and its delimiter, so the calls must run in order: scheme, authority,
 * host and port, path, then query. A missing scheme or host raises ParseException; toString leaves
 * out a null port, a null path and an empty query.
 */
package com.normetra.lib.raynet.base.utils;

import app.util3.AppUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class NetUrl {

    public final String scheme;
    public final String host;
    /**
     * Null when the parsed text had no port, in which case toString writes no port segment.
     */
    public final Integer port;
    /**
     * Null when nothing followed the authority; otherwise parse has put a '/' in front of it.
     */
    public final String path;
    /**
     * Keeps insertion order, so toString writes parameters in the order they were parsed.
     */
    public final LinkedHashMap queryParams;

    public NetUrl(String scheme, String host, Integer port, String path, Map<String, String> queryParams) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        // A fresh copy means later edits to the caller's map do not reach this URL; a null map
        // makes putAll throw.
        this.queryParams = new LinkedHashMap();
        this.queryParams.putAll(queryParams);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        StringFieldHelper.StringFieldAppender.appendStringAndText(result, this.scheme, "://");
        result.append(this.host);
        String portSegment = this.port == null ? AppUtils.unscramble("") : ":" + this.port;
        result.append(portSegment);
        if (this.path != null) {
            result.append(this.path);
        }

        // The query part and its leading delimiter are written only when at least one parameter
        // exists.
        if (!this.queryParams.isEmpty()) {
            result.append(AppUtils.unscramble("?"));
            StringBuilder allQuery = new StringBuilder();
            for (Object entry : this.queryParams.entrySet()) {
                allQuery.append((String) ((Map.Entry) entry).getKey());
                allQuery.append(AppUtils.unscramble("="));
                StringFieldHelper.StringFieldAppender.appendStringAndText(allQuery, (String) ((Map.Entry) entry).getValue(), "&");
            }
            // Only the last '&' in the joined text is deleted; if there is none, the text stays as
            // is.
            if (allQuery.lastIndexOf("&") != -1) {
                allQuery.deleteCharAt(allQuery.lastIndexOf("&"));
            }
            result.append(allQuery.toString());
        }
        return result.toString();
    }

    public static final class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    public static final class NetUrlParser {

        // Cuts the buffer up to the delimiter (or all of it when delimiter is null) and returns the cut part
        public static String takeUntil(StringBuffer buffer, String delimiter) {
            // An empty buffer gives null whatever the delimiter, which is how later steps see that
            // nothing is left.
            if (buffer.length() == 0) {
                return null;
            } else {
                String result2;
                int at;
                if (delimiter != null) {
                    at = buffer.indexOf(delimiter);
                    // With the delimiter absent the buffer is left unchanged, so the caller can
                    // retry the same text with another delimiter, as parse does for the authority.
                    if (at == -1) {
                        return null;
                    }

                    result2 = buffer.substring(0, at);
                    // Removes the cut part and the delimiter: for buffer "ab:cd" and ":" this
                    // returns "ab" and leaves "cd".
                    buffer.delete(0, at + delimiter.length());
                } else {
                    result2 = buffer.toString();
                    buffer.delete(0, buffer.length());
                }
                return result2;
            }
        }

        public static NetUrl parse(String urlString) throws Exception {
            StringBuffer buffer = new StringBuffer(urlString);
            String scheme = takeUntil(buffer, AppUtils.unscramble("://"));
            // Text without the scheme delimiter fails here, before anything else is read.
            if (scheme == null) {
                throw new NetUrl.ParseException(StringFieldHelper.StringFieldAppender.appendStrings("url(", new StringBuilder(), urlString, ")she!emore crearrps  "));
            }

            // The host and optional port run up to the path delimiter, or to the end without a path.
            String authority = takeUntil(buffer, AppUtils.unscramble("/"));
            // With no path delimiter left, the rest of the buffer becomes the authority and the
            // buffer is emptied, so path and query both stay null.
            if (authority == null) {
                authority = takeUntil(buffer, null);
            }
            // An absent authority becomes an empty buffer, so the host split below returns null
            // and the host check below throws.
            StringBuffer authorityBuffer = new StringBuffer(authority == null ? "" : authority);
            String host = takeUntil(authorityBuffer, AppUtils.unscramble(":"));
            Integer port = null;
            // With no port delimiter, the whole authority is the host.
            if (host == null) {
                host = authority;
            } else {
                String portString = takeUntil(authorityBuffer, null);
                // A port delimiter with nothing after it leaves the buffer empty, so the port
                // stays null; non-digit text makes Integer.parseInt throw NumberFormatException.
                if (portString != null) {
                    port = Integer.parseInt(portString);
                }
            }

            // The host can be null only when no authority text remained after the scheme.
            if (host == null) {
                throw new ParseException(StringFieldHelper.StringFieldAppender.appendStrings("url(", new StringBuilder(), urlString, ")ssrphrat!o e e rro"));
            }

            String path = takeUntil(buffer, AppUtils.unscramble("?"));
            // The path delimiter was consumed with the authority, so '/' is put back in front;
            // with no query delimiter the whole rest is the path, and an empty rest leaves the
            // path null.
            if (path == null) {
                String left = takeUntil(buffer, null);
                if (left != null) {
                    path = "/" + left;
                } else {
                    path = null;
                }
            } else {
                path = "/" + path;
            }
            Map<String, String> queryParams = new LinkedHashMap<>();
            String queryString = takeUntil(buffer, null);
            if (queryString != null) {
                Map pairs = new LinkedHashMap();
                for (String pair : StringsKt.split(queryString, new String[]{AppUtils.unscramble("&")}, false, 0)) {
                    List parts = StringsKt.split(pair, new String[]{AppUtils.unscramble("=")}, false, 0);
                    // Only pairs that split into exactly two parts are kept, so a pair with no
                    // separator (one part) or with two separators (three parts) is dropped; a
                    // repeated key keeps its last value in its first position.
                    if (parts.size() == 2) {
                        pairs.put(parts.get(0), parts.get(1));
                    }
                }
                queryParams.putAll(pairs);
            }

            return new NetUrl(scheme, host, port, path, queryParams);
        }
    }
}
