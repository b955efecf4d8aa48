/*
 * Installs game resource packages for a list of entry ids. For each id it finds the matching entry
 * in the remote or local manifest. For each of that entry's files it builds a download URL and an
 * install folder from the manifest id and a variant folder name. A folder that already holds a
 * marker file is skipped; otherwise a small JSON file supplies a version and a digest, and the
 * version's zip is downloaded into the cache, checked against the digest, unzipped and deleted.
 * Every step runs on the calling thread, and a failed step skips only the current file.
 */
package unnamed;

import app.logging.AppLogger;
import app.strings.StringBuilders;
import util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads and installs game resource packages
 */
public final class ResourceDownloader {
    /**
     * The list must hold Integer ids; an id with no matching entry is skipped without any message.
     */
    public static void downloadGames(ArrayList arrayList, boolean useRemote) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            int targetId = ((Integer) it.next()).intValue();
            // useRemote selects both the base URL and the manifest, so the URL and the manifest id
            // always come from the same source.
            String baseUrl = useRemote ? AppState.getInstance().remoteBase : AppState.getInstance().localBase;
            Manifest2 config = useRemote ? AppState.getInstance().primaryConfig : AppState.getInstance().secondaryConfig;
            ManifestEntry entry = null;
            Iterator entryIt = config.entries.iterator();
            while (true) {
                if (!entryIt.hasNext()) {
                    break;
                }
                ManifestEntry e = (ManifestEntry) entryIt.next();
                if (e.id == targetId) {
                    entry = e;
                    break;
                }
            }
            if (entry != null) {
                Iterator fileIt = entry.files.iterator();
                while (fileIt.hasNext()) {
                    String file = (String) fileIt.next();
                    String variant = resolveVariant(entry.gameId, file);
                    StringBuilder sb = StringBuilders.startWith(baseUrl);
                    sb.append(config.id);
                    sb.append(AppUtils.unscramble("/"));
                    sb.append(variant);
                    // Both the URL and the target folder end with the unscrambled separator, so
                    // later names are appended to them directly.
                    String url = sb.append(AppUtils.unscramble("/")).toString();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(storage.ConfigPaths.rootDir);
                    sb2.append(config.id);
                    sb2.append(AppUtils.unscramble("/"));
                    sb2.append(variant);
                    sb2.append(AppUtils.unscramble("/"));
                    String targetDir = sb2.toString();
                    // A folder that resolves outside the root, for example because a variant
                    // contains dot segments, is skipped.
                    if (!isWithin(String.valueOf(storage.ConfigPaths.rootDir), targetDir)) {
                        continue;
                    }
                    // A marker file in the target folder means this variant is already installed,
                    // so nothing is fetched.
                    if (FileHelper.fileExists(AppLogger.appendDecoded("i.nsxejndo", StringBuilders.startWith(targetDir)))) {
                        continue;
                    } else {
                        String jsonStr = UpdateChecker.fetchText(StringBuilders.startWith(url).append(AppUtils.unscramble("vs.rjneo")).toString());
                        if (jsonStr == null) {
                            AppUtils.unscramble("\u6e38\u7248\u65e0\u620fP\u6cd5\u620f\u5f02:\u5e38I\u6e38\u8f7dZ\u53f7\u52a0\u672c");
                        } else {
                            String ver;
                            String digest;
                            try {
                                JSONObject jsonObj = new JSONObject(jsonStr);
                                ver = jsonObj.getString(AppUtils.unscramble("vre"));
                                digest = jsonObj.getString(AppUtils.unscramble("zdm5p_i"));
                            } catch (JSONException e) {
                                AppUtils.unscramble("\u6e38\u7248O\u91caPN\u620fJ:SI\u89e3\u6cd5Z\u53f7\u65e0\u672c");
                                continue;
                            }
                            String zipName = AppLogger.appendDecoded(".zip", StringBuilders.startWith(ver));
                            // The zip path is built by plain concatenation, so it matches where
                            // downloadFile writes only when cacheDir ends with a separator.
                            String zipPath = ExtractorHelper.appendAll(new StringBuilder(), storage.ConfigPaths.cacheDir, zipName);
                            if (!isWithin(storage.ConfigPaths.cacheDir, zipPath)) {
                                continue;
                            }
                            // downloadFile returns only after it finishes and reports through a
                            // no-op listener, so success is judged only by whether the zip exists
                            // afterwards.
                            FileDownloader.downloadFile(FileHelper.concat(url, zipName), storage.ConfigPaths.cacheDir, zipName, new SilentDownloadListener());
                            File zipFile = new File(zipPath);
                            if (zipFile.exists()) {
                                // A digest mismatch leaves the zip in the cache and the folder
                                // without its marker, so a later call repeats the download.
                                if (FileUtils.digestFile(zipFile).equals(digest)) {
                                    app.device.AppUtils.unzip(zipPath, targetDir);
                                    FileUtils.deleteRecursively(zipFile);
                                    AppUtils.unscramble("\u7f13\u529f\u6210\uff1a\u6e38\u620f\u5b58");
                                    AppUtils.unscramble("  :");
                                } else {
                                    AppUtils.unscramble("\u4e0bM\uff1aD\u6e38\u5bf9\u4e0d\u8f7d\u72485\u620f");
                                    AppUtils.unscramble(",erev:sr");
                                    AppUtils.unscramble(",:dwno");
                                }
                            } else {
                                AppUtils.unscramble("\u4e0b\u8d25\u5931\uff1a\u6587\u4ef6\u8f7d");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same containment rule as downloadFile; an IOException while resolving either path
     * counts as outside.
     */
    private static boolean isWithin(String base, String path) {
        try {
            String root = new File(base).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(root.endsWith(File.separator) ? root : root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Maps a quality key of an entry to the folder name of that variant
     */
    public static String resolveVariant(String gameId, String quality) {
        // Only the two recognised quality keys add a suffix to the game id; any other key,
        // including null, returns the game id unchanged.
        if (AppUtils.unscramble("hd").equals(quality)) {
            return AppLogger.appendDecoded("_uimedm", StringBuilders.startWith(gameId));
        }
        return AppUtils.unscramble("half").equals(quality) ? AppLogger.appendDecoded("_hlfa", StringBuilders.startWith(gameId)) : gameId;
    }
}
