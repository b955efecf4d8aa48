/*
 * Answers WebView requests from files under ConfigPaths.rootDir, downloading a missing or stale
 * file before it answers. Both shouldInterceptRequest overloads go through interceptLocal.
 * interceptLocal strips the base URL, derives a MIME type and keeps the target inside the root.
 * For versioned assets it compares the version from splitPathArgs with a value saved through
 * Prefs. A null result lets the WebView load the request normally.
 */
package unnamed;

import app.live.dispatch.ErrorCodes;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.AppUtils;

import storage.ConfigPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

public final class OfflineWebClient extends WebViewClient {
    /**
     * Used as the Context for Prefs reads and writes, so it must be set before any versioned asset
     * is requested.
     */
    public Activity activity;
    public DownloadCallback downloadCallback;
    /**
     * Selects AppState.remoteBase when true and localBase when false as the URL prefix this client
     * intercepts.
     */
    public boolean useAltBase;
    /**
     * Optional; when set, it is told after every finished page.
     */
    public session.PageListener pageListener;

    // Returns a {preference key, version} pair for versioned assets, or null.
    public static String[] splitPathArgs(String path, String args) {
        // The path must contain one of two markers, and the query args must contain a third, or no
        // key is produced.
        String query = AppUtils.unscramble(".hmlt");
        if (!path.contains(query)) {
            query = AppUtils.unscramble(".sj");
            if (!path.contains(query)) return null;
        }

        query = AppUtils.unscramble("v=");
        if (!args.contains(query)) return null;

        query = AppUtils.unscramble(".hmlt");
        // Only paths matching one of these substrings or regular expressions count as versioned;
        // all others return null.
        if (!(path.contains(query)
            || path.contains(AppUtils.unscramble("sds/k"))
            || path.matches(AppUtils.unscramble(".t/^.e^/s/[*]\\[j/ss++t]"))
            || path.matches(AppUtils.unscramble(".e/^.a^/s/[*]\\[j/sm++g]"))
            || path.contains(AppUtils.unscramble("tgj.smtsa.ee"))
            || path.contains(AppUtils.unscramble("pasmdj.oge."))
            || path.contains(AppUtils.unscramble("libs"))
        )) {
            return null;
        }

        // The key name is the text between the last slash and the marker. If the marker is absent,
        // end is -1, start becomes 0, and 0 < -1 fails, so null is returned. An empty name fails
        // the same test.
        int end = path.lastIndexOf(AppUtils.unscramble(".sj"));
        int start = path.lastIndexOf(AppUtils.unscramble("/"), end);
        start++;

        if (start < end) {
            String key = AppUtils.unscramble("sds_k");
            // Unless the path contains this marker, the key gets the current entry's id, or 0 when
            // there is no entry, joined with an underscore. Cached versions are then stored
            // separately per entry.
            if (!path.contains(AppUtils.unscramble("sds/k"))) {
                StringBuilder sb = ErrorCodes.toBuilder(key);
                ManifestEntry entry = app.gameweb.GameWebState.INSTANCE.getCurrent();
                key = Hashing.ListAppender.join(sb, entry != null ? entry.id : 0, "_");
            }

            StringBuilder sb = ErrorCodes.toBuilder(key);
            key = sb.append(path.substring(start, end)).toString();

            query = AppUtils.unscramble("?=v");
            // The first marker is searched for, then a second one if the first is missing.
            int valueIdx = args.indexOf(query);
            if (valueIdx == -1) {
                query = AppUtils.unscramble("&=v");
                valueIdx = args.indexOf(query);
            }
            if (valueIdx != -1) {
                // Adding 3 moves past the three characters of the matched marker, so value starts
                // at the first character after it.
                valueIdx += 3;
            }

            // When neither marker is found, a fixed default replaces the version. Otherwise the
            // value runs to the end of args and is cut at the next separator below, so only this
            // one parameter is kept.
            String value = valueIdx == -1
                ? AppUtils.unscramble("0")
                : args.substring(valueIdx);

            query = AppUtils.unscramble("&");
            if (value.contains(query)) {
                query = AppUtils.unscramble("&");
                int idx = value.indexOf(query);
                value = value.substring(0, idx);
            }
            return new String[]{key, value};
        }
        return null;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pageListener != null) {
            pageListener.onPageDone();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest req) {
        String url = req.getUrl().toString();
        WebResourceResponse response = interceptLocal(url);
        if (response != null) return response;
        return super.shouldInterceptRequest(view, req);
    }

    public final WebResourceResponse interceptLocal(String url) {
        // A null or empty URL is not intercepted.
        if (url == null || url.isEmpty()) return null;

        String basePrefix = useAltBase ? AppState.getInstance().remoteBase : AppState.getInstance().localBase;
        // URLs outside the selected base are left to the WebView.
        if (!url.startsWith(basePrefix)) return null;

        String relativePath = url.substring(basePrefix.length());
        int markerPos = relativePath.indexOf(AppUtils.unscramble("?"));
        // The query part is dropped so that it never becomes part of the local file name.
        if (markerPos >= 0) relativePath = relativePath.substring(0, markerPos);

        String ext = null;
        if (relativePath != null && !relativePath.isEmpty()) {
            // The tail after the last dot counts as an extension only if its slash search returns
            // -1 or 0. For img/a.png, extPos is 5 and ext is png. For v1.2/app the tail 2/app has
            // its slash at 1, so ext stays null and the request is not intercepted.
            int extPos = relativePath.lastIndexOf(AppUtils.unscramble("."));
            if (extPos != -1) {
                String tail = relativePath.substring(extPos + 1);
                if (tail.indexOf(AppUtils.unscramble("/")) <= 0) {
                    ext = tail;
                }
            }
        }
        if (ext == null) return null;

        String mime;
        // The lookup is case-insensitive through lowercasing. An empty or unknown extension gets
        // the same fixed fallback MIME type.
        if (!ext.isEmpty()) {
            HashMap mimeTypes = FileUtils.lookupMap;
            String lowerExt = ext.toLowerCase();
            if (mimeTypes.containsKey(lowerExt)) {
                mime = (String) mimeTypes.get(lowerExt);
            } else {
                mime = AppUtils.unscramble("acnerpiteiotatpcls/o-mta");
            }
        } else {
            mime = AppUtils.unscramble("acnerpiteiotatpcls/o-mta");
        }

        int slashPos = relativePath.lastIndexOf(AppUtils.unscramble("/"));
        // A file directly at the base, with no slash in relativePath, is not served locally.
        if (slashPos == -1) return null;

        String localPath = PathBuilder.build(new StringBuilder(), ConfigPaths.rootDir, relativePath);
        // Both the file and its parent directory must resolve inside the root, so a relative path
        // that climbs out with parent references is not served.
        if (!isUnderRoot(localPath)
            || !isUnderRoot(ConfigPaths.rootDir + relativePath.substring(0, slashPos))) {
            return null;
        }

        String[] cacheEntry = splitPathArgs(relativePath, url);
        Activity act = activity;

        // For a versioned asset, the cached file is served only if the saved preference equals the
        // requested version. Otherwise the file is deleted so the download below replaces it.
        if (cacheEntry != null) {
            String cacheKey = cacheEntry[0];
            String cacheValue = cacheEntry[1];
            boolean samePref = cacheValue.equals(Prefs.getPref(act, cacheKey, AppUtils.unscramble("")));
            if (samePref && FileHelper.fileExists(localPath)) return createStream(mime, localPath);
            new File(localPath).delete();
        } else {
            if (FileHelper.fileExists(localPath)) return createStream(mime, localPath);
        }

        // The file is fetched into its parent directory under its own name. Success is judged only
        // by whether the file exists afterwards.
        FileDownloader.downloadFile(
            url,
            ConfigPaths.rootDir + relativePath.substring(0, slashPos),
            relativePath.substring(slashPos + 1),
            downloadCallback
        );

        cacheEntry = splitPathArgs(relativePath, url);
        // The version is recorded only when the file now exists, so a failed download leaves the
        // old preference and forces a retry next time.
        if (cacheEntry != null && FileHelper.fileExists(localPath)) {
            Prefs.putPref(act, cacheEntry[0], cacheEntry[1]);
        }
        // If the download produced no file, createStream returns null and the request falls back
        // to normal loading.
        return createStream(mime, localPath);
    }

    /**
     * Canonical paths resolve parent references and symbolic links before the comparison. The
     * separator appended to the base stops a sibling such as rootX from matching root. An
     * IOException counts as outside the root.
     */
    private static boolean isUnderRoot(String filePath) {
        try {
            String base = new File(ConfigPaths.rootDir).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(basePrefix);
        } catch (IOException error) {
            return false;
        }
    }

    /**
     * The opened stream is handed to the WebView inside the response. A missing file yields null,
     * so the caller falls back to default loading.
     */
    private WebResourceResponse createStream(String mime, String filePath) {
        try {
            AppUtils.unscramble("Lncf geeidoa:hdliac  ");
            FileInputStream stream = new FileInputStream(filePath);
            return new WebResourceResponse(
                mime,
                AppUtils.unscramble("UT-8F"),
                stream
            );
        } catch (FileNotFoundException error) {
            AppUtils.unscramble("Fdlcdel afaocl  :o tideiae h");
            String msg = error.getMessage();
        }
        return null;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = interceptLocal(url);
        if (response != null) return response;
        return super.shouldInterceptRequest(view, url);
    }
}
