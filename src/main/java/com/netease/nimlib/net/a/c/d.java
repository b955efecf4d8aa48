/*
 * Builds download URLs for storage tasks and appends thumbnail query parameters to them. a(task,
 * useFirstScheme) uses the task's explicit address when one is set; otherwise it assembles host
 * and path from the bucket and object names using the default host, the CDN domain or the download
 * template from c_2, prefixes one of two schemes and adds task-derived query parameters. a(url,
 * param) hands the URL to c_2.a unless c(param) says to leave it unchanged. The thumbnail helpers
 * check mode and size with b(e, int, int), build the query with a(e, int, int) and attach it with
 * b(url, query), which picks the right separator.
 */
package com.netease.nimlib.net.a.c;

import Hashing.ListAppender;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import FieldPrinter.QueryAppender;

import messages.MessageFormatter;

import app.util3.AppUtils;

import com.netease.nimlib.net.download.g;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.netease.nimlib.sdk.misc.model.NosConfig;

import unnamed.ExtractorHelper;
import unnamed.FileHelper;

import java.net.URLDecoder;

public class d {
    /**
     * Returning null rather than an empty value lets a(e, int, int) skip the extra parameter when
     * animated thumbnails are disabled.
     */
    private static final String b() {
        if (com.netease.nimlib.c_2.i().animatedImageThumbnailEnabled) {
            return AppUtils.unscramble("&a0to=cttis");
        }
        return null;
    }

    public static String a(com.netease.nimlib.net.a.b.c.d task, boolean useFirstScheme) {
        LogDesensitizationConfig desensitizationConfig = com.netease.nimlib.c_2.i().logDesensitizationConfig;
        String address = task.e();
        // An explicit address short-circuits: only the task's query parameters are added, and no
        // scheme prefix is prepended.
        if (!TextUtils.isEmpty(address)) {
            // The flag passed to g.a records whether the address still lacks a query separator.
            String queryParams = g.a(task.a(), !address.contains(AppUtils.unscramble("?")));
            if (!TextUtils.isEmpty(queryParams)) {
                address = FileHelper.concat(address, queryParams);
            }
            com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NitlsUo"), AppUtils.unscramble("muihual  kwr trrt :osl he") + com.netease.nimlib.log.b.a.a(address, desensitizationConfig));
            return address;
        }
        String objectName = URLDecoder.decode(task.d());
        String bucketName = URLDecoder.decode(task.c());
        NosConfig config = com.netease.nimlib.c_2.G();
        ServerAddresses addresses = com.netease.nimlib.c_2.l();
        // When task.g() is true the default host and bucket path are used, bypassing CDN and
        // template.
        if (task.g()) {
            StringBuilder sb = new StringBuilder();
            sb.append(com.netease.nimlib.f.g.l());
            sb.append(AppUtils.unscramble("/"));
            sb.append(bucketName);
            sb.append(AppUtils.unscramble("/"));
            sb.append(objectName);
            address = sb.toString();
        } else if ((addresses == null || addresses.nosCdnEnable) && config != null && config.isValid()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(config.getCdnDomain());
            sb2.append(AppUtils.unscramble("/"));
            sb2.append(objectName);
            address = sb2.toString();
        } else {
            String nosDownloadUrlFormat = com.netease.nimlib.f.g.k();
            if (c_2.a(nosDownloadUrlFormat)) {
                address = c_2.a(nosDownloadUrlFormat, bucketName, objectName);
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(com.netease.nimlib.f.g.l());
                sb3.append(AppUtils.unscramble("/"));
                sb3.append(bucketName);
                sb3.append(AppUtils.unscramble("/"));
                sb3.append(objectName);
                address = sb3.toString();
            }
        }
        // One of two scheme prefixes is prepended, chosen by useFirstScheme.
        String downloadUrl = ExtractorHelper.appendPair(new StringBuilder(), AppUtils.unscramble(useFirstScheme ? "h:pts/t/" : "h/:/tpt"), address);
        com.netease.nimlib.log.c.b.a.d(AppUtils.unscramble("NitlsUo"), AppUtils.unscramble("rcal e sauer:wli p rd") + com.netease.nimlib.log.b.a.a(downloadUrl, desensitizationConfig));
        // A non-positive task.a() means no task query parameters are added.
        if (task.a() <= 0L) {
            return downloadUrl;
        }
        String queryParams2 = g.a(task.a(), !downloadUrl.contains(AppUtils.unscramble("?")));
        if (TextUtils.isEmpty(queryParams2)) {
            return downloadUrl;
        }
        return FileHelper.concat(downloadUrl, queryParams2);
    }

    public static String b(String url) {
        return b(url, a());
    }

    // True when the URL should be returned unchanged instead of being resolved
    private static boolean c(String param) {
        NosConfig config = com.netease.nimlib.c_2.G();
        // With no server addresses this is false, so the URL is resolved; it is true only when
        // addresses exist with nosAccess null and the CDN config is unusable or param is
        // non-empty.
        return (config == null || !config.isValid() || !TextUtils.isEmpty(param)) && com.netease.nimlib.c_2.l() != null
                && com.netease.nimlib.c_2.l().nosAccess == null;
    }

    public static String b(String url, String query) {
        if (url == null) {
            return null;
        }
        // A null url yields null; the separator depends on whether url already holds a query
        // separator.
        return QueryAppender.concatThree(url, AppUtils.unscramble(url.contains(AppUtils.unscramble("?")) ? "&" : "?"), query);
    }

    private static boolean b(e mode, int width, int height) {
        boolean valid = false;
        // Negative sizes are always invalid; mode a needs at least one positive side, while b and
        // c need both, so (a, 0, 200) passes and (c, 0, 200) fails.
        if (width >= 0 && height >= 0) {
            switch (mode) {
                case a:
                    if (width <= 0 && height <= 0) {
                        break;
                    }
                    valid = true;
                    break;
                case b:
                case c:
                    return width > 0 && height > 0 ? true : valid;
                default:
                    return false;
            }
        }
        return valid;
    }

    public static String a(String url) {
        return a(url, (String) null);
    }

    public static String a(String url, String param) {
        if (url == null) {
            // A null url is treated as an empty string so c_2.a receives a non-null value.
            url = AppUtils.unscramble("");
        }
        if (!c(param)) {
            return c_2.a(url, param);
        }
        return url;
    }

    public static String a(String url, int width, int height) {
        e mode = e.a;
        if (height > 0 && width > 0) {
            // Integer division: 1000x200 gives 5 and selects mode c, while 800x200 gives 4 and
            // keeps mode a; non-positive sizes keep a.
            int ratio = width > height ? width / height : height / width;
            if (ratio > 4) {
                mode = e.c;
            }
        }
        int thumbnailSize = com.netease.nimlib.c_2.i().thumbnailSize;
        if (thumbnailSize <= 0) {
            DisplayMetrics displayMetrics = com.netease.nimlib.c_2.e().getApplicationContext().getResources().getDisplayMetrics();
            // Fallback is half the smaller screen dimension, for example 1080x2340 gives 540.
            thumbnailSize = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / 2;
        }
        // The thumbnail is requested as a square of thumbnailSize on both sides.
        return b(url, a(mode, thumbnailSize, thumbnailSize));
    }

    public static String a(String url, e mode, int width, int height) {
        return b(url, a(mode, width, height));
    }

    private static String a() {
        return a(1);
    }

    private static String a(e mode) {
        // Each mode contributes its own token between width and height; any other value throws.
        switch (mode) {
            case a:
                return AppUtils.unscramble("x");
            case b:
                return AppUtils.unscramble("y");
            case c:
                return AppUtils.unscramble("z");
            default:
                throw new IllegalArgumentException(AppUtils.unscramble("t:b umh") + mode);
        }
    }

    private static String a(int value) {
        return ListAppender.appendValue("vem=raf", new StringBuilder(), value);
    }

    private static String a(e mode, int width, int height) {
        // Invalid combinations throw, so callers must pass sizes accepted by b(e, int, int).
        if (!b(mode, width, height)) {
            throw new IllegalArgumentException(MessageFormatter.format("w=ithd", new StringBuilder(), width, ",gh=t ihe", height));
        }
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("tnhibma=ul"));
        builder.append(width);
        builder.append(a(mode));
        builder.append(height);
        builder.append(AppUtils.unscramble("&eiigaVwme"));
        String animatedParam = b();
        if (!TextUtils.isEmpty(animatedParam)) {
            builder.append(animatedParam);
        }
        return builder.toString();
    }
}
