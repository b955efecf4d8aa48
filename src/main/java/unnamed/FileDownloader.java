/*
 * Downloads a URL into a directory and can resume across calls, keeping a partial temp file and a
 * properties state file in the cache directory. downloadFile checks the target path and asks the
 * server for the content length. It then compares that length with the saved state to restart,
 * finish from a complete temp file, or resume. streamDownload fetches the body into the temp file,
 * saves state as it goes and moves the finished file into place. saveState and loadState share
 * keys, because the state written by one call is read by the next.
 */
package unnamed;

import util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Generic HTTP file downloader with resume support
 */
public final class FileDownloader {

    /**
     * Downloads url into targetDir/fileName, resuming a partial download when possible
     *
     * @param url download URL
     * @param targetDir folder to save to
     * @param fileName file name; anything from the first '?' on is dropped
     * @param callback download callback
     */
    public static void downloadFile(String url, String targetDir, String fileName, DownloadListener callback) {
        try {
            DownloadState state;
            long contentLength;
            // The name is cut at the first occurrence of the unscrambled separator, and only the
            // part before it is used for the output path and the cache file names.
            int splitter = fileName.indexOf(AppUtils.unscramble("?"));
            String trimmed = splitter >= 0 ? fileName.substring(0, splitter) : fileName;
            String baseDir = new File(targetDir).getCanonicalPath();
            String outputPath = new File(targetDir, trimmed).getCanonicalPath();
            // Canonical paths resolve dot segments, and the trailing separator stops a sibling
            // prefix from matching: with base /data/a, the path /data/ab/x fails while /data/a/x
            // passes.
            if (!outputPath.startsWith(baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator)) {
                throw new IOException(trimmed);
            }
            String hashed = FileUtils.digestString(trimmed);
            // Both cache files are named from the digest of the trimmed name, so a later call for
            // the same name finds the same temp and state files.
            File tempFile = new File(storage.ConfigPaths.cacheDir, hashed + AppUtils.unscramble(".flei"));
            File stateFile = new File(storage.ConfigPaths.cacheDir, hashed + AppUtils.unscramble(".ifon"));
            DownloadState prevState = loadState(stateFile);
            // Query the remote size
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(AppUtils.unscramble("HEAD"));
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.connect();
            contentLength = conn.getContentLengthLong();
            conn.disconnect();
            File outputDir = new File(targetDir);
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                throw new IOException(AppUtils.unscramble("Fdceey eirttte aroalcri do"));
            }
            // A saved total that differs from the current length means the remote size changed, so
            // both cache files are discarded and a fresh state starts.
            if (prevState != null) {
                if (prevState.total != contentLength) {
                    tempFile.delete();
                    stateFile.delete();
                    state = new DownloadState();
                    state.total = contentLength;
                } else if (tempFile.exists() && tempFile.length() == contentLength) {
                    moveFile(tempFile, targetDir + AppUtils.unscramble("/") + trimmed);
                    stateFile.delete();
                    callback.onSuccess();
                    return;
                } else {
                    state = prevState;
                }
            } else {
                state = new DownloadState();
                state.total = contentLength;
            }
            state.path = new File(targetDir, trimmed).getAbsolutePath();
            streamDownload(url, tempFile, state, stateFile, callback);
        } catch (Exception e) {
            AppUtils.unscramble("Doa:lio  fndewdla");
            e.getMessage();
            callback.onFailure();
        }
    }

    /**
     * Downloads data stream
     */
    public static void streamDownload(String url, File file, DownloadState prevState, File statePath, DownloadListener listener) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The resume offset is taken from the temp file's actual length rather than the saved
        // counter, and that length goes into the request header built below.
        if (prevState.total > 0) {
            prevState.downloaded = file.length();
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("b=yest"));
            sb.append(file.length());
            sb.append(AppUtils.unscramble("-"));
            conn.setRequestProperty(AppUtils.unscramble("Ragen"), sb.toString());
        }
        conn.connect();
        // Any status other than 206 (Partial Content) means the body starts from byte zero, so the
        // temp file is dropped and the counter reset; for example, a 200 reply leads to a full
        // rewrite.
        if (conn.getResponseCode() != 206) {
            file.delete();
            if (prevState.total > 0) {
                prevState.downloaded = 0L;
            }
        }
        Exception occured = null;
        try (
                RandomAccessFile raf = new RandomAccessFile(file, AppUtils.unscramble("rw"));
                InputStream in = conn.getInputStream()
        ) {
            // Seeking to the offset places new bytes after the partial data; with a total of zero
            // or less, writing starts at the beginning.
            if (prevState.total > 0) {
                raf.seek(prevState.downloaded);
            }
            byte[] buffer = new byte[8192];
            long lastProgressTime = 0;
            int readLen;
            while ((readLen = in.read(buffer)) != -1) {
                raf.write(buffer, 0, readLen);
                if (prevState.total > 0) {
                    prevState.downloaded += readLen;
                }
                long currentTime = System.currentTimeMillis();
                // Progress callbacks and state saves are limited to one every 200 ms. Because
                // lastProgressTime starts at zero, the first chunk always triggers one.
                if (currentTime - lastProgressTime > 200) {
                    if (prevState.total > 0) {
                        listener.onProgress();
                        saveState(prevState, statePath);
                    }
                    lastProgressTime = System.currentTimeMillis();
                }
            }
            moveFile(file, prevState.path);
            if (prevState.total > 0) {
                saveState(prevState, statePath);
                statePath.delete();
            }
            listener.onSuccess();
        } catch (Exception e) {
            occured = e;
        }
        if (occured != null) {
            if (prevState.total > 0) {
                saveState(prevState, statePath);
            }
            throw occured;
        }
    }

    /**
     * Stores the downloaded bytes, total bytes and target path in a properties file
     */
    public static void saveState(DownloadState state, File file) throws IOException {
        // The keys must match those read by loadState, and the values are stored as decimal
        // strings.
        Properties p = new Properties();
        p.setProperty(AppUtils.unscramble("doodlnadwe"), String.valueOf(state.downloaded));
        p.setProperty(AppUtils.unscramble("tStezolia"), String.valueOf(state.total));
        p.setProperty(AppUtils.unscramble("saevPhat"), state.path);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            p.store(fos, AppUtils.unscramble("Donaodrn tlmaoofiniw"));
        }
    }

    /**
     * Moves src to dest, replacing dest; copies and deletes src when renaming fails
     */
    public static void moveFile(File src, String dest) throws Exception {
        File target = new File(dest);
        if (target.exists()) {
            target.delete();
        }
        // renameTo can fail, for example across file systems. The fallback then copies the file in
        // 8 KB chunks and deletes the source.
        if (!src.renameTo(target)) {
            try (
                    InputStream in = new FileInputStream(src);
                    OutputStream out = new FileOutputStream(target)
            ) {
                byte[] buf = new byte[8192];
                int size;
                while ((size = in.read(buf)) > 0) {
                    out.write(buf, 0, size);
                }
            }
            src.delete();
        }
    }

    /**
     * Info about the download operation:
     * 1. Downloaded bytes
     * 2. Total bytes
     * 3. Target file path
     */
    public static final class DownloadState {

        public long downloaded = 0L;
        /**
         * A total of zero or less, as produced by an unknown content length, disables the resume
         * header, seeking, progress callbacks and state saves.
         */
        public long total = 0L;
        public String path = AppUtils.unscramble("");
    }

    /**
     * Provide failure, success and progress callbacks
     */
    public interface DownloadListener {
        void onProgress();

        void onFailure();

        void onSuccess();
    }

    /**
     * Loads the download state object, or null when the file does not exist
     */
    public static DownloadState loadState(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        Properties prop = new Properties();
        try (FileInputStream fis = new FileInputStream(file)) {
            prop.load(fis);
        }
        DownloadState state = new DownloadState();
        // Long.parseLong throws NumberFormatException when a value is missing or not numeric, and
        // downloadFile turns that into onFailure.
        state.downloaded = Long.parseLong(prop.getProperty(AppUtils.unscramble("doodlnadwe")));
        state.total = Long.parseLong(prop.getProperty(AppUtils.unscramble("tStezolia")));
        state.path = prop.getProperty(AppUtils.unscramble("saevPhat"));

        return state;
    }
}
