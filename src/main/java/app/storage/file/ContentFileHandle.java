/*
 * Wraps a raw file descriptor for a file reached as a document through the content resolver, and
 * tracks the current position itself. open finds the document, opens it in the stored mode and
 * keeps a duplicate of the descriptor, so the parcel wrapper can be closed at once. seek, and
 * HybridFile writes that use this handle, hold the shared static lock. A failed seek closes and
 * reopens the descriptor before it tries again. Checked exceptions from open, closeDescriptor and
 * seek's reopen are rethrown unchanged through sneakyThrow.
 */
package app.storage.file;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import app.storage.document.DocumentHandle;
import app.util3.AppUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;

public final class ContentFileHandle implements Closeable {
    /**
     * One lock for all instances, so seeks and writes on different files also wait for each other.
     */
    public static final Object lock = new Object();
    public final Context context;
    /**
     * Null means the handle is not open yet or has been closed.
     */
    public FileDescriptor descriptor;
    public final File file;
    public final String mode;
    public long position;

    public ContentFileHandle(Context context, File file, String mode) {
        this.context = context;
        this.file = file;
        this.mode = mode;
    }

    @Override
    public final void close() throws IOException {
        closeDescriptor(false);
    }

    /**
     * With quiet set, close errors and a missing descriptor are ignored. Otherwise an
     * ErrnoException is wrapped in IOException, and a missing descriptor raises IOException.
     */
    public final void closeDescriptor(boolean quiet) throws IOException {
        try {
            FileDescriptor fileDescriptor = this.descriptor;
            if (fileDescriptor != null) {
                // The field is cleared before closing, so a failed close never leaves a stale
                // descriptor behind.
                this.descriptor = null;
                try {
                    Os.close(fileDescriptor);
                } catch (Exception e) {
                    if (!quiet) {
                        if (e instanceof ErrnoException) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
                }
            } else if (!quiet) {
                throw new IOException(AppUtils.unscramble("np!et!!oon "));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean open() {
        try {
            ArrayList<String> treeUris = FileUtils.treeUris;
            File file = this.file;
            Context context = this.context;
            DocumentHandle document = FileUtils.findDocumentFile(file, context, false);
            if (document == null) {
                // The lookup is repeated once with the same arguments if the first attempt finds
                // nothing.
                document = FileUtils.findDocumentFile(file, context, false);
            }
            if (document == null) {
                AppUtils.unscramble("RmsuFpncci2AolastdmiD1neceAoe");
                AppUtils.unscramble("Detgct rlics uitulmloln usee,nteltm onfenD:ureiFU");
                file.getAbsolutePath();
                // Returns false without throwing; callers decide what a missing document means.
                return false;
            }
            Uri uri = document.getUri();
            ParcelFileDescriptor openFileDescriptor;
            try {
                openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, this.mode);
            } finally {
                // The document is released after the open attempt, and position restarts at 0.
                document.release();
            }
            this.position = 0L;
            try {
                // Os.dup gives a descriptor with its own lifetime, so closing the parcel
                // descriptor in the finally block leaves this one open.
                this.descriptor = Os.dup(openFileDescriptor.getFileDescriptor());
            } finally {
                openFileDescriptor.close();
            }
            return true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void seek(long offset) throws IOException {
        if (this.descriptor == null) {
            throw new IOException(AppUtils.unscramble("np!et!!oon "));
        }
        synchronized (lock) {
            Throwable th = null;
            // Reopens the descriptor after a failed seek and tries again
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    Os.lseek(this.descriptor, offset, OsConstants.SEEK_SET);
                    th = null;
                } catch (ErrnoException e) {
                    closeDescriptor(true);
                    open();
                    th = e;
                }
            }
            // The outcome of the last attempt alone decides whether an IOException is thrown.
            if (th != null) {
                throw new IOException(th.getMessage(), th);
            }
            // The position changes only after a seek that did not fail.
            this.position = offset;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
