/*
 * Rewrites a download URL for a stored object so that it points at a configured host. The public
 * a(url, param) tries three rewrites in order and returns the first that changes the URL: the
 * NosConfig CDN domain, then swapping a recognized download host for the configured access
 * address, then the default download URL template. Each rewrite returns its input unchanged when
 * it does not apply, so the caller can detect success by comparing strings. The template rewrites
 * split the URL into protocol, bucket and object path and substitute them into a template that
 * must contain both tokens checked by a(String).
 */
package com.netease.nimlib.net.a.c;

import app.live.dispatch.ErrorCodes;

import StringFieldHelper.StringFieldAppender;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.config.g;
import com.netease.nimlib.log.b_2;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.sdk.misc.model.NosConfig;

import app.util3.AppUtils;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashSet;

public class c_2 {

    /**
     * True only when url is non-empty and contains both tokens that b(url, host, template) later
     * replaces with bucket and object path; a template missing either token is not treated as a
     * template.
     */
    public static boolean a(String url) {
        return !TextUtils.isEmpty(url) && url.contains(AppUtils.unscramble("{ecuk}bt")) && url.contains(AppUtils.unscramble("{cjbe}ot"));
    }

    /**
     * The second element of the pair is true only when a CDN URL was built; every other exit
     * returns the original url paired with false.
     */
    private static Pair<String, Boolean> b(String url) {
        NosConfig config = com.netease.nimlib.c_2.G();
        Pair<String, Boolean> pair = new Pair<>(url, false);
        if (config == null || !config.isValid()) {
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NSO"), AppUtils.unscramble("cllgcdoo olcp nnci aeb dgvei,  dcofaaws dnnnri niyatl"));
            return pair;
        }
        String cdnDomain = config.getCdnDomain();
        try {
            URL parsedUrl = new URL(url);
            // null means the path or prefix is empty, or the prefix is absent or only found at
            // index 1 without a leading slash; true means the path begins with the prefix; false
            // means it appears further in.
            Boolean prefixMatch = a(parsedUrl, config.getObjectNamePrefix());
            if (prefixMatch == null) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NSO"), AppUtils.unscramble("fdrc  nehafkl ednteeuiebc  otoy   al,l  clbpocatettlanpe c"));
                return pair;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(URLDecoder.decode(parsedUrl.getProtocol()));
            sb.append(AppUtils.unscramble("://"));
            sb.append(cdnDomain);
            String file = parsedUrl.getFile();
            if (Boolean.FALSE.equals(prefixMatch)) {
                // The prefix is not at the start of the path: drop the first path segment
                int length = file.length();
                // Example: file "/bkt/pre/x.jpg" with prefix "pre" gives false; the loop stops at
                // the slash at index 4 and appends "/pre/x.jpg" to the CDN domain.
                for (int index = 1; index < length; index++) {
                    if (file.charAt(index) == '/') {
                        sb.append(file.substring(index));
                        return new Pair<>(sb.toString(), true);
                    }
                }
                // Reached when no slash follows index 0, for example file "/abc", so there is no
                // segment to drop.
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NSO"), AppUtils.unscramble("fdrc  netcab  f  pb,oab jre:tad rk f iectentie n otlystmocuo  eaphncaedeleal") + file);
                return pair;
            }
            // getFile() includes any query string, so the query carries over to the CDN URL.
            sb.append(file);
            return new Pair<>(sb.toString(), true);
        } catch (Throwable th) {
            th.printStackTrace();
            com.netease.nimlib.log.c.b.a.e(AppUtils.unscramble("NSO"), AppUtils.unscramble("rc ee nrbra eodcrlyp"), th);
            return pair;
        }
    }

    /**
     * Applies the download template only when url contains the default host token and the
     * configured format is a valid template; otherwise url is returned as is.
     */
    private static String c(String url) {
        AppUtils.unscramble("neeoeotmsn.acs.");
        String nosDownloadUrlFormat = g.k();
        return (!url.contains(AppUtils.unscramble("neeoeotmsn.acs.")) || !a(nosDownloadUrlFormat)) ? url : b(url, AppUtils.unscramble("neeoeotmsn.acs."), nosDownloadUrlFormat);
    }

    /**
     * Replaces a recognized download host with the access address returned by g.m().
     */
    private static String d(String url) {
        ServerAddresses addresses = com.netease.nimlib.c_2.l();
        if (addresses == null) {
            return url;
        }
        // Server-provided hosts are merged with three built-in ones; because HashSet order is
        // unspecified, the match used when several hosts occur in url is whichever is iterated
        // first.
        HashSet<String> hosts = new HashSet<>();
        if (!f.c(addresses.nosDownloadSet)) {
            hosts.addAll(addresses.nosDownloadSet);
        }
        if (!TextUtils.isEmpty(addresses.nosDownload)) {
            hosts.add(addresses.nosDownload);
        }
        hosts.add(AppUtils.unscramble("neeoeotmsn.acs."));
        hosts.add(AppUtils.unscramble("n.amnedsniet.seo"));
        hosts.add(AppUtils.unscramble("n.nd.nt72es1o"));
        String matchedHost = AppUtils.unscramble("");
        for (String host : hosts) {
            if (!TextUtils.isEmpty(host) && url.contains(host)) {
                matchedHost = host;
                break;
            }
        }
        if (TextUtils.isEmpty(matchedHost)) {
            return url;
        }
        String nosAccess = g.m();
        if (TextUtils.isEmpty(nosAccess)) {
            return url;
        }
        // A non-template access address replaces the whole origin, scheme included, and only when
        // the origin ends with the matched host, so a host appearing only in the path is not
        // rewritten.
        if (!nosAccess.contains(AppUtils.unscramble("{ecuk}bt")) || !nosAccess.contains(AppUtils.unscramble("{cjbe}ot"))) {
            try {
                // If no slash follows the host, indexOf returns -1 and substring throws; the catch
                // logs and url stays unchanged.
                String origin = url.substring(0, url.indexOf(AppUtils.unscramble("/"), url.indexOf(AppUtils.unscramble("://")) + 3));
                if (origin.endsWith(matchedHost)) {
                    return url.replace(origin, nosAccess);
                }
            } catch (Exception e) {
                LogDesensitizationConfig desensitizationConfig = com.netease.nimlib.c_2.i().logDesensitizationConfig;
                com.netease.nimlib.log.c.b.a.f(AppUtils.unscramble("NSO"), AppUtils.unscramble("rcsruphrra  eoeel,tor= l") + com.netease.nimlib.log.b.a.a(url, desensitizationConfig) + AppUtils.unscramble(",ts=ho ") + nosAccess);
                e.printStackTrace();
            }
        } else {
            url = b(url, matchedHost, nosAccess);
        }
        return url;
    }

    public static String a(String url, String param) {
        LogDesensitizationConfig desensitizationConfig = com.netease.nimlib.c_2.i().logDesensitizationConfig;
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NSO"), String.format(AppUtils.unscramble("tp  il%or reo shlsa,us %ciitorrr r sguusli   lne"), new Object[]{com.netease.nimlib.log.b.a.a(url, desensitizationConfig), com.netease.nimlib.log.b.a.a(param, desensitizationConfig)}));
        ServerAddresses addresses = com.netease.nimlib.c_2.l();
        // A non-empty param, or CDN disabled in server addresses, skips the CDN step entirely.
        if ((addresses == null || addresses.nosCdnEnable) && TextUtils.isEmpty(param)) {
            Pair<String, Boolean> cdnResult = b(url);
            if (Boolean.TRUE.equals(cdnResult.second)) {
                com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NSO"), String.format(AppUtils.unscramble("rc  auspb,cls rd eerln yea de%clip"), new Object[]{com.netease.nimlib.log.b.a.a((String) cdnResult.first, desensitizationConfig)}));
                return (String) cdnResult.first;
            }
        }
        String downloadDomainUrl = d(url);
        // Any difference from the input means d applied a rewrite, so the template fallback in c
        // is not tried.
        if (!url.equals(downloadDomainUrl)) {
            return downloadDomainUrl;
        }
        return c(url);
    }

    private static Boolean a(URL url, String prefix) {
        String path = URLDecoder.decode(url.getPath());
        URLDecoder.decode(url.getAuthority());
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (TextUtils.isEmpty(prefix)) {
            return null;
        }
        int indexOf = path.indexOf(prefix);
        // Example: path "/pre/x" with prefix "pre" has indexOf 1 after a slash, so true; "pre/x"
        // has indexOf 0, also true.
        if (indexOf == 0 || (indexOf == 1 && path.charAt(0) == '/')) {
            return true;
        }
        // Covers -1, prefix absent, and index 1 without a leading slash.
        if (indexOf <= 1) {
            return null;
        }
        return false;
    }

    private static String b(String url, String host, String template) {
        String[] parts = b(url, host);
        // null comes from a parse failure in b(url, host).
        if (parts == null || 3 != parts.length) {
            return url;
        }
        String protocol = parts[0];
        String bucket = parts[1];
        String objectPath = parts[2];
        // Any empty piece, such as a bucket with no letters, leaves url unchanged.
        if (TextUtils.isEmpty(protocol) || TextUtils.isEmpty(bucket) || TextUtils.isEmpty(objectPath)) {
            return url;
        }
        StringBuilder builder = ErrorCodes.builderOf(protocol);
        builder.append(AppUtils.unscramble("://"));
        builder.append(template.replace(AppUtils.unscramble("{ecuk}bt"), bucket).replace(AppUtils.unscramble("{cjbe}ot"), objectPath));
        String query = AppUtils.unscramble("");
        // The query is kept only when the split yields exactly two pieces; a URL with more than
        // one separator gets no query appended.
        if (url.contains(AppUtils.unscramble("?"))) {
            String[] split = url.split(AppUtils.unscramble("\\?"));
            if (split.length == 2) {
                query = split[1];
            }
        }
        String rebuilt = builder.toString();
        if (!TextUtils.isEmpty(query)) {
            rebuilt = StringFieldAppender.join("?", ErrorCodes.builderOf(rebuilt), query);
        }
        LogDesensitizationConfig desensitizationConfig = com.netease.nimlib.c_2.i().logDesensitizationConfig;
        b_2.a(AppUtils.unscramble("rcsr, =e dceh rpt  fu solncraol") + com.netease.nimlib.log.b.a.a(url, desensitizationConfig));
        b_2.a(AppUtils.unscramble("rcsr,t atcelef r   ld= uopsdeonh") + com.netease.nimlib.log.b.a.a(rebuilt, desensitizationConfig));
        return rebuilt;
    }

    public static String a(String template, String bucket, String objectPath) {
        return template.replace(AppUtils.unscramble("{ecuk}bt"), bucket).replace(AppUtils.unscramble("{cjbe}ot"), objectPath);
    }

    // Splits the URL into protocol, bucket and object path; null if it cannot be parsed
    private static String[] b(String url, String host) {
        String[] parts = null;
        try {
            URL parsedUrl = new URL(url);
            String protocol = URLDecoder.decode(parsedUrl.getProtocol());
            String authority = URLDecoder.decode(parsedUrl.getAuthority());
            String path = URLDecoder.decode(parsedUrl.getPath());
            String bucket;
            // Bucket-in-host form: the bucket is the leading run of ASCII letters, so
            // "mybkt.host.com" gives "mybkt"; an authority made only of letters leaves end at -1
            // and the bucket empty.
            if (!authority.startsWith(host)) {
                int length = authority.length();
                int end = -1;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    char charAt = authority.charAt(index);
                    if ((charAt > 'z' || charAt < 'a') && (charAt > 'Z' || charAt < 'A')) {
                        end = index;
                        break;
                    }
                    index++;
                }
                bucket = end < 0 ? AppUtils.unscramble("") : authority.substring(0, end);
                path = path.substring(1);
            } else {
                // Path form: "/bkt/obj/x" gives bucket "bkt" and path "obj/x"; without a second
                // slash indexOf is -1, substring throws and null is returned.
                int indexOf = path.indexOf(AppUtils.unscramble("/"), 1);
                bucket = path.substring(1, indexOf);
                path = path.substring(indexOf + 1);
            }
            parts = new String[]{protocol, bucket, path};
            return parts;
        } catch (Throwable th) {
            b_2.a(AppUtils.unscramble("ecolkb rx ccjretott pbe,rera = ourectoot") + th.getMessage());
            th.printStackTrace();
            return parts;
        }
    }
}
