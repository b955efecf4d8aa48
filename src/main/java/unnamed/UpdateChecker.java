/*
 * Downloads and checks configuration packages and picks a reachable mirror, storing the results in
 * AppState. syncPackage fetches a version string and reuses the cached config when the stored
 * version matches. Otherwise it downloads an archive, checks that the archive's digest equals the
 * version, and unzips and decodes the config. It then passes the config to applyConfig and saves
 * it with the version to Prefs. applyConfig parses the JSON into one slot and restores the
 * previous value when the signature check fails. findMirror probes a loaded config's servers, and
 * fetchText is the shared HTTP GET helper.
 */
package unnamed;

import app.live.dispatch.ErrorCodes;

import V2.ErrorDispatcher;

import Hashing.ListAppender;

import android.app.Activity;
import android.util.Log;

import util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;

import Hashing.LongHasher;

import app.logging.AppLogger;

import app.offline.resource.OfflineResourceWorker;

import storage.ConfigPaths;


public final class UpdateChecker {
    public static final String[] baseUrls = {
        AppUtils.unscramble("h:n.tenel/ranetptnuctamttlxressua-cn//u.q"),
        AppUtils.unscramble("h:n.ecel/ra.nteeor/lmtacpdtlactcrcs/"),
        AppUtils.unscramble("h:rd0ooent/l7utcldlcneps..r1nntkrslttafeud//t")
    };

    /**
     * UpdateTask compares its saved version and the archive digest against this value.
     */
    public static String empty = AppUtils.unscramble("");

    public static boolean applyConfig(boolean isPrimary, String jsonStr) {
        // The current slot value is kept so a failed signature check can restore it, because
        // parsing has already replaced it.
        Manifest2 previous = isPrimary ? AppState.getInstance().primaryConfig : AppState.getInstance().secondaryConfig;
        try {
            Manifest2 config = Manifest2.parse(jsonStr);
            AppState state = AppState.getInstance();
            if (isPrimary) {
                state.primaryConfig = config;
            } else {
                state.secondaryConfig = config;
            }
        } catch (JSONException error) {
            // On a parse error the slot is unchanged and false is returned.
            OfflineResourceWorker.logFixedError(AppUtils.unscramble("cgjfotn:oai  losif n") + error.getMessage());
            return false;
        }

        boolean valid = false;
        AppState state = AppState.getInstance();
        Manifest2 config = isPrimary ? state.primaryConfig : state.secondaryConfig;

        // A null parse result skips the signature check and returns false.
        if (config != null) {
            // The checksum input is built from dataDir, suffix and a fixed tail; the primary slot
            // uses a variant extended with another segment. Its digest must equal the config's
            // sign field.
            String basePath = ListAppender.join(new StringBuilder().append(state.dataDir), state.suffix, "qutmanu");
            String checksumPath = isPrimary
                ? StringFieldHelper.StringFieldAppender.append("a-g", new StringBuilder(), basePath)
                : basePath;
            String hash = FileUtils.digestString(checksumPath);

            if (!hash.equals(config.sign)) {
                AppUtils.unscramble("snaitho:m n cgt");
                AppUtils.unscramble(",erev:sr");
                if (isPrimary) {
                    state.primaryConfig = previous;
                } else {
                    state.secondaryConfig = previous;
                }
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * altServer is passed to applyConfig as its primary flag, so the alternate server fills
     * primaryConfig and the default fills secondaryConfig.
     */
    public static boolean syncPackage(Activity activity, boolean altServer) {
        String appId = AppState.getInstance().appId;
        String dataDir = AppState.getInstance().dataDir;

        // Without a data directory no server path can be built, so nothing is fetched.
        if (dataDir == null) {
            AppUtils.unscramble("Slrmrtfasp iaeen fmo .tt");
            return false;
        }

        boolean useAlt = AppState.getInstance().useAltFiles;
        String pathFormat = AppUtils.unscramble("%s%/%ss");
        String deployType = altServer ? AppUtils.unscramble("a-g") : AppUtils.unscramble("");
        String serverPath = String.format(pathFormat, appId, deployType, dataDir);
        String versionPath = AppLogger.appendDecoded("ver_", ErrorCodes.toBuilder(serverPath));

        String host;
        String downloadPath;
        String configFileName;

        // useAltFiles picks a different set of file names for the version file, the archive and
        // the config file. The variable host holds the version-file URL.
        if (useAlt) {
            host = AppLogger.appendDecoded("tjsnoe.st", ErrorCodes.toBuilder(versionPath));
            downloadPath = AppLogger.appendDecoded("tzts.pei", ErrorCodes.toBuilder(serverPath));
            configFileName = AppUtils.unscramble("tbts.nei");
        } else {
            host = AppLogger.appendDecoded("pjonor.sd", ErrorCodes.toBuilder(versionPath));
            downloadPath = AppLogger.appendDecoded("pzdo.pri", ErrorCodes.toBuilder(serverPath));
            configFileName = AppUtils.unscramble("pbdo.nri");
        }

        // Minutes since the epoch are appended as a query, so calls within the same minute request
        // the same URL and later calls request a new one.
        long timestamp = System.currentTimeMillis() / 60000;
        String versionUrl = ErrorCodes.toBuilder(host).append(AppUtils.unscramble("?=v") + timestamp).toString();

        String serverVersion = fetchText(versionUrl);
        if (serverVersion == null) {
            AppUtils.unscramble("Ge ia:re dvslsoever iftrne");
            return false;
        }

        String configSuffix = altServer ? AppUtils.unscramble("_ga") : AppUtils.unscramble("");
        // The keys get a per-server suffix, so the alternate and default configs are cached
        // separately. versionKey holds the decoded config text saved at the end of a successful
        // sync, not a version.
        String versionKey = AppUtils.unscramble("KOEFC_NGYI").concat(configSuffix);
        String localVersion = Prefs.getPref(activity, versionKey, AppUtils.unscramble(""));

        String prefixKey = AppUtils.unscramble("KO_YIEGCRE_FVN").concat(configSuffix);
        String prefixVer = Prefs.getPref(activity, prefixKey, AppUtils.unscramble(""));

        // If the stored version matches and the cached config still passes applyConfig, the
        // download is skipped. If applyConfig fails, a full download follows.
        if (prefixVer.equals(serverVersion)) {
            AppUtils.unscramble("cgsnhovncnrteia  ego niof");
            if (localVersion != null) {
                if (applyConfig(altServer, localVersion)) {
                    AppUtils.unscramble("cgi : asitolsdfapnaev");
                    return true;
                }
            }
        }

        String subDir = altServer ? AppUtils.unscramble("agf/_cg") : AppUtils.unscramble("cfg/");
        String targetDir = new StringBuilder().append(ConfigPaths.cacheDir).append(subDir).toString();
        String archiveName = serverVersion.concat(AppUtils.unscramble(".zip"));
        String fullPath = FileHelper.concat(targetDir, archiveName);

        File existingFile = new File(fullPath);
        // Any old archive is removed first, so the existence check after the download sees only a
        // fresh file.
        if (existingFile.exists()) {
            AppUtils.unscramble("cgeeeofl nldt x yisariiaf");
            try {
                existingFile.delete();
            } catch (Exception error) {
                AppUtils.unscramble("Deelliie :leaf fdte");
            }
        }

        String urlWithVersion = StringFieldHelper.StringFieldAppender.append("?=v", ErrorCodes.toBuilder(downloadPath), serverVersion);
        EmptyDownloadListener listener = new EmptyDownloadListener();
        FileDownloader.downloadFile(urlWithVersion, targetDir, archiveName, listener);

        // The file's existence is the only sign that the download succeeded.
        if (!existingFile.exists()) {
            AppUtils.unscramble("cge t niiools fxenitf");
            return false;
        }

        String hash = FileUtils.digestFile(existingFile);
        AppUtils.unscramble("cg:i mfn 5od");

        // The server version string doubles as the expected digest of the archive, so a corrupt or
        // partial archive is rejected before unzipping.
        String expectedHash = serverVersion;
        if (!hash.equals(expectedHash)) {
            AppUtils.unscramble("cg m: ocito5hnftand m");
            return false;
        }

        String configPath = FileHelper.concat(targetDir, configFileName);

        // The archive is unpacked into the same directory where the config file is then looked up.
        boolean unzipped = app.device.AppUtils.unzip(fullPath, targetDir);
        if (!unzipped) {
            return false;
        }

        File configFile = new File(configPath);
        if (!configFile.exists()) {
            AppUtils.unscramble("cge t niiools fxenitf");
            return false;
        }

        String configContent;
        if (!configFile.exists()) {
            configContent = AppUtils.unscramble("");
        } else {
            try {
                byte[] rawBytes = FileUtils.readBytes(configFile);
                if (rawBytes == null || rawBytes.length == 0) {
                    configContent = AppUtils.unscramble("");
                } else {
                    // Each stored byte is one higher than the original value.
                    byte[] decoded = new byte[rawBytes.length];
                    // Worked example: a stored 0x62 becomes 0x61, and a stored -128 becomes -129,
                    // which the byte cast wraps to 127.
                    for (int i = 0; i < rawBytes.length; i++) {
                        int ch = rawBytes[i] == 0 ? -1 : rawBytes[i] - 1;
                        decoded[i] = (byte) ch;
                    }
                    configContent = new String(decoded, StandardCharsets.UTF_8);
                }
            } catch (Exception error) {
                // A read or decode failure is logged, and empty content is still passed to
                // applyConfig.
                String errorMsg = LongHasher.formatError("rdfe: ira oe droe cerl", new StringBuilder(), error);
                Log.e(AppUtils.unscramble("FtlsliUie"), errorMsg);
                configContent = AppUtils.unscramble("");
            }
        }

        boolean applied = applyConfig(altServer, configContent);
        if (!applied) {
            AppUtils.unscramble("cgJfdiSin l  faoo:tNeO");
            return false;
        }

        // Both values are saved only after applyConfig succeeds, so a rejected package never
        // replaces the stored config or version.
        Prefs.putPref(activity, versionKey, configContent);
        Prefs.putPref(activity, prefixKey, serverVersion);
        return true;
    }

    /**
     * The chosen slot must already hold a parsed config, because config is used without a null
     * check.
     */
    public static boolean findMirror(boolean isPrimary) {
        AppState state = AppState.getInstance();
        Manifest2 config = isPrimary ? state.primaryConfig : state.secondaryConfig;

        if (config.entries.isEmpty()) {
            OfflineResourceWorker.logFixedError(AppUtils.unscramble("Nmsnr loea uefocggtii. d"));
            return false;
        }

        ManifestEntry entry = (ManifestEntry) config.entries.get(0);
        if (entry.files.isEmpty()) {
            OfflineResourceWorker.logFixedError(AppUtils.unscramble("Nmr idasorgifoegec nv.e nuo"));
            return false;
        }

        // Servers are tried from the last one to the first, in two rounds that each use a
        // different fixed scheme prefix. That makes at most twice the server count probes.
        ArrayList<String> serverUrls = config.files;
        String firstFile = (String) entry.files.get(0);

        for (int attempt = 0; attempt < 2; attempt++) {
            for (int j = serverUrls.size() - 1; j >= 0; j--) {
                String currentServerUrl = serverUrls.get(j);
                boolean firstAttempt = attempt == 0;

                StringBuilder urlBuilder = new StringBuilder();
                if (firstAttempt) {
                    urlBuilder.append(AppUtils.unscramble("h:pts/t/"));
                } else {
                    urlBuilder.append(AppUtils.unscramble("h/:/tpt"));
                }
                // The probe URL is prefix, server, config id, the resolved variant of the first
                // entry file, and then a fixed file name, joined by slashes.
                ErrorDispatcher.appendParts(urlBuilder, currentServerUrl, "/", config.id, "/");
                String modifiedFile = ResourceDownloader.resolveVariant(entry.gameId, firstFile);
                urlBuilder.append(modifiedFile).append(AppUtils.unscramble("/"));
                String probeUrl = ErrorCodes.toBuilder(urlBuilder.toString())
                    .append(AppUtils.unscramble("i.nsxejndo")).toString();

                String response = fetchText(probeUrl);
                if (response != null && !response.isEmpty()) {
                    // A server counts only if it returns a non-empty body that lacks a fixed
                    // marker string.
                    if (!response.contains(AppUtils.unscramble("430"))) {
                        String prefix = attempt == 0
                            ? AppUtils.unscramble("h:pts/t/")
                            : AppUtils.unscramble("h/:/tpt");
                        // The base kept is only prefix plus server, without the config id, and it
                        // is given a trailing slash.
                        String mirrorBase = FileHelper.concat(prefix, currentServerUrl);
                        // The primary flag writes remoteBase and the other flag writes localBase,
                        // which OfflineWebClient selects through useAltBase.
                        if (isPrimary) {
                            AppState appState = AppState.getInstance();
                            appState.remoteBase = mirrorBase;
                            if (appState.remoteBase != null && !appState.remoteBase.endsWith(AppUtils.unscramble("/"))) {
                                appState.remoteBase = ListAppender.join(new StringBuilder(), appState.remoteBase, "/");
                            }
                        } else {
                            AppState appState = AppState.getInstance();
                            appState.localBase = mirrorBase;
                            if (appState.localBase != null && !appState.localBase.endsWith(AppUtils.unscramble("/"))) {
                                appState.localBase = ListAppender.join(new StringBuilder(), appState.localBase, "/");
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String fetchText(String urlStr) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(AppUtils.unscramble("GTE"));
            // The connect and read timeouts are each 5 seconds, so one probe can take about 10
            // seconds before it fails.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            int responseCode = connection.getResponseCode();
            // Any non-200 status returns null without reading the body.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder content = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no line breaks between them, which suits single-line
                    // version strings and JSON.
                    content.append(line);
                }
                reader.close();
                inputStream.close();
                return content.toString();
            }
        } catch (IOException error) {
            AppUtils.unscramble("herrteupo rt  tr:Gl");
            AppUtils.unscramble("hert :t rGperto");
            String errorMessage = error.getMessage();
        } finally {
            app.download3.FileUtils.closeQuietly(reader);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
