/*
 * Describes one downloadable item by file name, URL, request headers and MIME type, and lets
 * callers start or cancel it.
 */
package app.download6;

import java.util.HashMap;

public interface DownloadHandle {
    String getFileName();

    String getUrl();

    HashMap<String, String> getHeaders();

    String getMimeType();

    void start();

    void cancel();
}
