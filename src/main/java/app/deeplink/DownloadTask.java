/*
 * Downloads the bytes at a URL into memory on an AsyncTask background thread, writes them to a
 * target file, then reports the file to a listener. doInBackground delegates to download, which
 * returns TRUE on success and FALSE on any Exception. onPostExecute unboxes that result and calls
 * onDownloaded only for TRUE. Every method first checks CrashShieldHandler and hands unexpected
 * Throwables to it, returning null in place of a result.
 */
package app.deeplink;

import android.os.AsyncTask;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask {
    public final String url;
    public final File target;
    public final DownloadTask.DownloadListener listener;

    public DownloadTask(String url, File target, DownloadListener listener) {
        this.url = url;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // When CrashShieldHandler has flagged this object, the work is skipped and null is
        // returned.
        if (CrashShieldHandler.isObjectCrashing(this)) return null;
        try {
            String[] args = (String[]) params;
            return download();
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
            return null;
        }
    }

    public final Boolean download() {
        if (CrashShieldHandler.isObjectCrashing(this)) return null;
        try {
            URL u = new URL(url);
            URLConnection conn = u.openConnection();
            // getContentLength gives -1 when the length is unknown, which later makes remaining
            // start at Long.MAX_VALUE so the loop reads until end of stream.
            int length = conn.getContentLength();

            DataInputStream input = new DataInputStream(u.openStream());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            long remaining = length >= 0 ? length : Long.MAX_VALUE;
            try {
                while (remaining > 0) {
                    // Capping each read at remaining stops after the declared length; e.g. length
                    // 10000 reads up to 8192, then up to 1808.
                    int n = input.read(chunk, 0, (int) Math.min(chunk.length, remaining));
                    if (n < 0) break;
                    buffer.write(chunk, 0, n);
                    remaining -= n;
                }
            } finally {
                input.close();
            }
            // A declared length not fully received becomes an EOFException, which the Exception
            // catch turns into FALSE, so no partial file is written.
            if (length >= 0 && remaining > 0) {
                throw new EOFException();
            }
            byte[] data = buffer.toByteArray();

            // The whole body is buffered before the file is opened, so a failed download never
            // touches the target; FileOutputStream overwrites any existing file.
            DataOutputStream output = new DataOutputStream(new FileOutputStream(target));
            try {
                output.write(data);
                output.flush();
            } finally {
                output.close();
            }

            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            // A null result from the crash-shield path makes unboxing throw; the outer catch hands
            // that to CrashShieldHandler and the listener is not called.
            boolean ok = ((Boolean) result).booleanValue();
            if (!CrashShieldHandler.isObjectCrashing(this) && ok) {
                try {
                    listener.onDownloaded(target);
                } catch (Throwable t) {
                    CrashShieldHandler.handleThrowable(t, this);
                }
            }
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
        }
    }

    public interface DownloadListener {
        void onDownloaded(File file);
    }
}
