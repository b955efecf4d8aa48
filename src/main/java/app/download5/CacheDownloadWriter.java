/*
 * Copies an HTTP download into cache files as it is read. Each read pulls bytes from an inner
 * HttpSource, returns them to the caller, and also writes them to a series of temporary files,
 * each capped at fileSizeLimit bytes. open must run first to open the source and create the first
 * file. read starts a new file whenever the current one is full, and closeFile hands each finished
 * non-empty file to the TaskQueue as a CacheSpan. An I/O error whose message contains either of
 * two fixed texts sets failed and deletes the current file, so later reads pass data through
 * without caching; any other error becomes a DownloadWriteCacheException.
 */
package app.download5;

import com.normetra.lib.downloader.exception.DownloadHttpException;
import com.normetra.lib.downloader.exception.DownloadWriteCacheException;

import app.ralratia.RalraTiaBridge;
import app.downloader.core.DownloadConfig;
import app.download.DownloadHelper2;
import app.download3.FileUtils;
import app.download4.CacheSpan;
import app.download4.TaskQueue;
import app.util3.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 下载数据写入到缓存文件
 */
public final class CacheDownloadWriter extends DownloadSource {

    /** 临时缓存文件 */
    public File tempFile;
    /**
     * Shared queue whose directory and name place each file; its monitor guards file naming and
     * span enqueueing.
     */
    public final TaskQueue cache;
    /** 输出流  */
    public BufferedOutputStream output;

    /** 文件描述符 */
    public FileDescriptor fileDescriptor;

    /** 当前缓存文件已写入的字节数 */
    public long fileOffset;
    /**
     * Supplies every byte; this class only copies what it returns.
     */
    public final HttpSource source;

    /** 单个缓存文件的最大字节数 */
    public final long fileSizeLimit;

    /**
     * 写入缓存发生错误
     */
    public boolean failed;

    /** 总写入字节数 */
    public long bytesWritten;

    public CacheDownloadWriter(String url, TaskQueue cache, String httpMethod, long rangeStart, long rangeEnd, Map<String, String> headers) {
        super(url, httpMethod, rangeStart, rangeEnd);
        this.cache = cache;
        source = new HttpSource(url, httpMethod, rangeStart, rangeEnd, headers);
        // The per-file cap comes from DownloadConfig; rangeStart is kept so each file can be named
        // by its absolute position.
        fileSizeLimit = DownloadConfig.getMediumLimit();
    }

    /** 获取数据源名 */
    @Override
    public final String getSourceName() {
        return AppUtils.unscramble("HaauteopteDtShcacCr");
    }

    /** 读取数据 */
    @Override
    public final int read(byte[] buffer, int size) throws DownloadHttpException, DownloadWriteCacheException {
        // 从下载源获得数据
        int bytesRead = this.source.read(buffer, size);
        // 发生错误不再写入文件
        if (this.failed) {
            // After a failure the data still reaches the caller; only caching stops.
            return bytesRead;
        }
        // 写入数据到文件
        try {
            int offset = 0;
            while (true) {
                // A bytesRead of 0 or -1 skips the loop, so nothing is written.
                if (offset >= bytesRead) {
                    break;
                }
                // 写完一个文件重新创建文件
                if (this.fileOffset == this.fileSizeLimit) {
                    this.closeFile();
                    this.openNewFile();
                }

                // With no open file (open never called, or a file could not be created), nothing
                // more is cached, but the bytes are still returned.
                if (this.output == null) {
                    return bytesRead;
                }
                long limit = this.fileSizeLimit;
                // Writes only as much as fits in the current file. With a limit of 1000,
                // fileOffset 900 and 300 bytes read, 100 bytes go here; the next pass starts a new
                // file and writes the remaining 200.
                int count = (int) Math.min((long) (bytesRead - offset), limit - this.fileOffset);
                // 写入文件
                this.output.write(buffer, offset, count);
                offset += count;
                this.fileOffset += count;
                // bytesWritten counts bytes across all files and sets the start position of the
                // next file.
                this.bytesWritten += count;
            }
        } catch (IOException err) {
            // If handleError does not throw, the full bytesRead is still returned even though
            // caching stopped partway.
            this.handleError(err);
        }
        return bytesRead;
    }

    @Override
    public final void close() throws DownloadWriteCacheException {
        try {
            // The last file is closed, and enqueued if it has content, before the source is
            // released.
            this.closeFile();
        } catch (IOException err) {
            this.handleError(err);
        } finally {
            // Runs whether or not handleError threw.
            this.source.close();
        }
    }

    /** 处理文件错误 */
    public final void handleError(IOException error) throws DownloadWriteCacheException {
        // 特定错误不抛出异常，改为标记失败并删除当前缓存文件
        String message = error.getMessage();
        // Each check is case-sensitive. A null message, or one containing neither text, is
        // rethrown wrapped with the current temp file.
        if (message == null || !StringsKt.contains(message, AppUtils.unscramble("ECNSPO"), false)) {
            message = error.getMessage();
            if (message == null || !StringsKt.contains(message, AppUtils.unscramble("Naeslpt ef co"), false)) {
                throw new DownloadWriteCacheException(this.tempFile, error);
            }
        }
        // 标记为失败
        failed = true;
        // The partial file is removed; any error while deleting it is swallowed, so this path
        // cannot throw.
        File tempFile = this.tempFile;
        if (tempFile != null) {
            // 删除当前临时文件
            try {
                DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), tempFile);
            } catch (Exception ignored) {}
        }
        this.tempFile = null;
    }

    /**
     * 关闭文件
     */
    public final void closeFile() throws IOException {
        // Returns at once when no file is open, so a second call does nothing.
        BufferedOutputStream stream = this.output;
        if (stream == null) {
            return;
        }
        try {
            // Flushing and then syncing the descriptor puts the bytes on disk before the file is
            // handed to the cache.
            stream.flush();
            FileDescriptor descriptor = this.fileDescriptor;
            if (descriptor != null) {
                descriptor.sync();
            }
        } catch (Throwable error) {
            String[] subtitleExtensions = FileUtils.subtitleExtensions;
            FileUtils.closeQuietly(this.output);
            this.output = null;
            this.fileDescriptor = null;
            File file = this.tempFile;
            if (file != null) {
                this.tempFile = null;
                DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), file);
            }
            throw error;
        }
        String[] subtitleExtensions = FileUtils.subtitleExtensions;
        FileUtils.closeQuietly(this.output);
        this.output = null;
        this.fileDescriptor = null;
        File temp = this.tempFile;
        if (temp != null) {
            this.tempFile = null;
            // 空文件直接删除
            if (temp.length() > 0L) {
                TaskQueue queue = this.cache;
                // Holds the same lock that openNewFile uses for naming.
                synchronized (queue) {
                    CacheSpan span = CacheSpan.CacheSpanFactory.fromFile(temp);
                    if (span != null) {
                        queue.enqueue(span);
                    }
                }
            } else {
                DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), temp);
            }
        }

    }

    /** 创建新的缓存文件 */
    public final void openNewFile() throws IOException {
        // Absolute offset of the new file's first byte. For example, rangeStart 5000 with 3000
        // bytes already cached gives 8000; that offset, the current time and the queue name form
        // the file name.
        long position = this.rangeStart + this.bytesWritten;
        TaskQueue queue = this.cache;
        File file;
        synchronized (queue) {
            // 如果缓存目录不存在先创建
            if (!queue.directory.exists()) {
                File directory = queue.directory;
                DownloadHelper2.makeDirs(RalraTiaBridge.getContext(), directory);
            }
            File directory = queue.directory;
            String name = queue.name;
            long now = System.currentTimeMillis();
            String fileName = CacheSpan.CacheSpanFactory.getCacheFileName(position, now, name);
            file = new File(directory, fileName);
        }
        tempFile = file;

        // 创建输出流
        final File temp = this.tempFile;
        // Creates or truncates the file; its descriptor is kept so closeFile can sync it.
        FileOutputStream output = new FileOutputStream(temp);
        fileDescriptor = output.getFD();
        this.output = new BufferedOutputStream(output);
        // Resets the per-file count so read's full-file check starts again from zero.
        fileOffset = 0L;
    }

    @Override
    public final DownloadSource.SourceInfo open() throws DownloadWriteCacheException {
        // 打开下载源
        SourceInfo sourceInfo = source.open();
        // 下载失败直接返回
        if (failed) {
            return sourceInfo;
        }

        // 创建文件
        try {
            // A failure to create the file goes through handleError, which either throws or
            // switches to pass-through.
            openNewFile();
        } catch (IOException err) {
            this.handleError(err);
        }
        return sourceInfo;
    }
}
