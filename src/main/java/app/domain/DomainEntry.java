/*
 * Serializable, Gson-mapped endpoint holding a domain, port, scheme and filter string. buildUrl
 * joins the set parts into one URL string and falls back to a caller-given scheme. toJson renders
 * the four fields as a map string, and toString prefixes that text with a fixed label.
 */
package app.domain;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

import java.io.Serializable;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class DomainEntry implements Serializable {
    @SerializedName(value = "domain")
    private String domain;
    @SerializedName(value = "port")
    private Integer port;
    @SerializedName(value = "scheme")
    private String scheme;

    /**
     * Set per instance from AppUtils.unscramble when the object is constructed; Gson keeps this
     * initial value when the JSON omits the key.
     */
    @SerializedName(value = "couFilter")
    private String couFilter = AppUtils.unscramble("");

    public final String getScheme() {
        return this.scheme;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final Integer getPort() {
        return this.port;
    }

    public final void setDomain(final String domain) {
        this.domain = domain;
    }

    public final void setScheme(final String scheme) {
        this.scheme = scheme;
    }

    public final void setPort(final Integer port) {
        this.port = port;
    }

    // Builds "scheme://domain:port", using the given scheme when none is set.
    public final String buildUrl(final String defaultScheme) {
        final StringBuilder stringBuilder = new StringBuilder();
        final String scheme = this.scheme;
        // A null scheme falls back to defaultScheme, which must then be non-null, because its
        // length is read next.
        final String effectiveScheme = (scheme != null) ? scheme : defaultScheme;
        String schemePart;
        // The unscrambled separator is added only after a non-empty scheme, so an empty scheme
        // produces no prefix at all.
        if (effectiveScheme.length() != 0) {
            schemePart = effectiveScheme.concat(AppUtils.unscramble("://"));
        } else {
            schemePart = effectiveScheme;
        }
        final StringBuilder withScheme = stringBuilder.append(schemePart);
        String domain = this.domain;
        // A null domain is replaced by the unscrambled fallback instead of being appended as the
        // text "null".
        if (domain == null) {
            domain = AppUtils.unscramble("");
        }
        final StringBuilder withDomain = withScheme.append(domain);
        final Integer port = this.port;
        String portText;
        // Integer.toString gives the decimal text, so 8080 becomes "8080"; a null port takes the
        // unscrambled fallback below.
        if (port != null) {
            final String portString = port.toString();

            portText = portString;
        } else {
            portText = null;
        }
        String portValue;
        if (portText == null) {
            portValue = AppUtils.unscramble("");
        } else {
            portValue = portText;
        }
        String portPart;
        // A colon is prefixed only for non-empty port text. Trace: scheme null, defaultScheme
        // "https", domain "a.b", port 443 gives "https" plus the separator plus "a.b:443".
        if (portValue.length() != 0) {
            portPart = ":".concat(portValue);
        } else {
            portPart = portValue;
        }
        return withDomain.append(portPart).toString();
    }

    public final String toJson() {
        // The pairs hold scheme, domain, port and filter, in that order, under keys from
        // unscramble. mapOf keeps insertion order, so the output lists them in that order, and
        // null fields print as null.
        final Pair[] pairs = new Pair[4];
        final String schemeKey = AppUtils.unscramble("secemh");
        final String scheme = this.scheme;

        pairs[0] = new Pair<String, String>(schemeKey, scheme);
        final String domainKey = AppUtils.unscramble("dnoaim");
        final String domain = this.domain;

        pairs[1] = new Pair<String, String>(domainKey, domain);
        final String portKey = AppUtils.unscramble("port");
        final Integer port = this.port;

        pairs[2] = new Pair<String, Integer>(portKey, port);
        final String filterKey = AppUtils.unscramble("clureoitF");
        final String couFilter = this.couFilter;

        pairs[3] = new Pair<String, String>(filterKey, couFilter);
        return MapsKt.mapOf(pairs).toString();
    }

    @Override
    public final String toString() {
        // The unscrambled label is followed directly by the toJson map text.
        return AppUtils.unscramble("BpitaoimmIusDeLntkac") + this.toJson();
    }

    public final String getCouFilter() {
        return this.couFilter;
    }
}
