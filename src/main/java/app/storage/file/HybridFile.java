/*
 * Writes to a file through a RandomAccessFile when the path can be opened directly, and otherwise
 * through a ContentFileHandle found through a document tree root for that file. The constructor
 * creates missing parent directories and opens at once, so a constructed instance has one of the
 * two handles set. close, seek, getFileDescriptor and write each use the RandomAccessFile if it is
 * present and the fallback handle if not. Fallback writes run under ContentFileHandle's shared
 * lock. They retry after reopening and seeking back to the point the write had reached, then
 * advance the handle's own position.
 */
package app.storage.file;

import android.content.Context;
import android.system.ErrnoException;
import android.system.Os;

import app.download.DownloadHelper2;
import app.util3.AppUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public final class HybridFile implements Closeable {
    public final Context context;
    /**
     * Set only when the direct open failed and the content path was tried.
     */
    public ContentFileHandle fallbackHandle;
    /**
     * Null while the fallback handle is in use.
     */
    public RandomAccessFile file;
    public final String mode;
    public final File target;

    public HybridFile(Context context, File file, String mode) {
        this.context = context;
        this.target = file;
        this.mode = mode;
        AppUtils.unscramble("RmseaosonemAldCcatcipF");
        File parentFile = file.getParentFile();
        // A missing parent directory is created first, so a direct open of a new file in it can
        // succeed.
        if (parentFile != null && !parentFile.exists()) {
            DownloadHelper2.makeDirs(context, parentFile);
        }
        open(true);
    }

    @Override
    public final void close() throws IOException {
        // Only one handle is closed, and the RandomAccessFile takes precedence.
        RandomAccessFile randomAccessFile = this.file;
        if (randomAccessFile != null) {
            randomAccessFile.close();
            return;
        }
        ContentFileHandle contentFileHandle = this.fallbackHandle;
        if (contentFileHandle != null) {
            contentFileHandle.closeDescriptor(false);
        }
    }

    public final FileDescriptor getFileDescriptor() throws IOException {
        FileDescriptor fd;
        RandomAccessFile randomAccessFile = this.file;
        if (randomAccessFile != null) {
            fd = randomAccessFile.getFD();
        } else {
            ContentFileHandle contentFileHandle = this.fallbackHandle;
            if (contentFileHandle == null) {
                throw new IOException(AppUtils.unscramble("Rmsearrmsenncltrde lAi  cllem,csooaFaCniso psFircdeAuo"));
            }
            // The descriptor is null after the fallback handle has been closed.
            fd = contentFileHandle.descriptor;
            if (fd == null) {
                throw new IOException(AppUtils.unscramble("np!et!!oon "));
            }
        }
        return fd;
    }

    /**
     * Opens the target as a plain file; when that fails, falls back to a content descriptor.
     * With {@code retry} set, a second attempt is made instead of failing.
     */
    public final void open(boolean retry) {
        try {
            Context context = this.context;
            String mode = this.mode;
            File target = this.target;
            RandomAccessFile randomAccessFile;
            try {
                // The same mode string goes to RandomAccessFile here and to openFileDescriptor in
                // the fallback, so it must be valid for both.
                randomAccessFile = new RandomAccessFile(target, mode);
            } catch (Exception e) {
                AppUtils.unscramble("oaAs rlnmFrfecl,pceeorRi:edi nsoe");
                target.getAbsolutePath();
                e.toString();
                boolean opened;
                try {
                    ArrayList<String> treeUris = FileUtils.treeUris;
                    // The fallback is tried only when a tree root is found for the target.
                    if (FileUtils.findTreeRoot(context, target) != null) {
                        opened = (this.fallbackHandle = new ContentFileHandle(context, target, mode)).open();
                    } else {
                        opened = false;
                    }
                } catch (Exception e1) {
                    AppUtils.unscramble("tonoect rl emsee,:odDFrepcmrraoeyAiicoRlnfnu  st");
                    target.getAbsolutePath();
                    AppUtils.unscramble(", ");
                    e1.toString();
                    opened = false;
                }
                // With retry set and the fallback not opened, a second attempt is made. That attempt
                // rethrows its own direct-open error if the fallback also fails.
                if (retry && !opened) {
                    open(false);
                    // The nested call has already set file or thrown; returning here keeps this
                    // frame from overwriting file with null.
                    return;
                } else if (!opened) {
                    // Without retry, the direct-open error is rethrown and not the fallback's.
                    throw e;
                }
                randomAccessFile = null;
            }
            this.file = randomAccessFile;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void seek(long j) throws IOException {
        RandomAccessFile randomAccessFile = this.file;
        if (randomAccessFile != null) {
            randomAccessFile.seek(j);
            return;
        }
        ContentFileHandle contentFileHandle = this.fallbackHandle;
        if (contentFileHandle != null) {
            contentFileHandle.seek(j);
            return;
        }
        throw new IOException(AppUtils.unscramble("Rmsearrmsenncltrde lAi  cllem,csooaFaCniso psFircdeAuo"));
    }

    /**
     * Writes bytes[0, length). On the fallback path, it writes from the handle's current
     * descriptor position.
     */
    public final void write(byte[] bytes, int length) throws IOException {
        try {
            RandomAccessFile randomAccessFile = this.file;
            if (randomAccessFile != null) {
                randomAccessFile.write(bytes, 0, length);
            } else {
                ContentFileHandle contentFileHandle = this.fallbackHandle;
                if (contentFileHandle == null) {
                    throw new IOException(AppUtils.unscramble("Rmsearrmsenncltrde lAi  cllem,csooaFaCniso psFircdeAuo"));
                }
                if (contentFileHandle.descriptor == null) {
                    throw new IOException(AppUtils.unscramble("np!et!!oon "));
                }
                // The start position is read once, so a reopen can seek back to start + offset.
                long start = contentFileHandle.position;
                synchronized (ContentFileHandle.lock) {
                    int attempts = 0;
                    int offset = 0;
                    while (true) {
                        attempts++;
                        try {
                            // A short write moves offset on and loops. For example, with length
                            // 100 and 60 bytes written, the next call writes 40 bytes from offset
                            // 60. A return of -101 repeats the call without moving offset.
                            int written = Os.write(contentFileHandle.descriptor, bytes, offset, length - offset);
                            if (written == -101) {
                                continue;
                            }
                            offset += written;
                            if (offset < length) {
                                continue;
                            }
                        } catch (Exception e) {
                            // Only ErrnoException and IOException are retried; any other exception
                            // leaves at once.
                            if (!(e instanceof ErrnoException) && !(e instanceof IOException)) {
                                throw e;
                            }
                            AppUtils.unscramble("RmsuFpncci2AolastdmiD1neceAoe");
                            AppUtils.unscramble("w rr erc taou  =secwui rt drod!nrice!errttn");
                            AppUtils.unscramble(",o  rrr e=");
                            e.toString();
                            AppUtils.unscramble(",el:fi ");
                            contentFileHandle.file.getAbsolutePath();
                            // attempts counts every call, including partial writes and -101
                            // returns, so the fifth failing call throws.
                            if (attempts >= 5) {
                                throw new IOException(e);
                            }
                            // Reopen the descriptor and restore the position before retrying
                            contentFileHandle.closeDescriptor(true);
                            contentFileHandle.open();
                            long position = start + offset;
                            // open resets the position to 0, so the write seeks back only when it
                            // had moved on. For example, start 4096 and offset 60 seek to 4156.
                            if (position > 0L) {
                                contentFileHandle.seek(position);
                            }
                            continue;
                        }
                        break;
                    }
                }
                // The position moves by the full length only after every byte has been written.
                contentFileHandle.position = start + (long) length;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
