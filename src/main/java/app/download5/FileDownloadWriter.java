/*
 * Serves a byte range of a local file as a download source. open opens the file read-only, seeks
 * to rangeStart, and reports the length, path and guessed MIME type. read then returns chunks,
 * capped by a remaining count when rangeEnd is set, and close releases the file. read before open
 * throws IllegalStateException; I/O errors become DownloadFileException naming the target.
 */
package app.download5;

import com.normetra.lib.downloader.exception.DownloadFileException;

import app.download3.FileUtils;
import app.util3.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** 下载数据源 本地文件 */
public final class FileDownloadWriter extends DownloadSource {

    public RandomAccessFile file;
    public final File target;
    /**
     * Bytes still allowed when a bound applies: -1 means unbounded and 0 means the range is used
     * up.
     */
    private long remaining = -1;

    public FileDownloadWriter(String url, File target, long rangeStart, long rangeEnd) {
        super(url, target.getAbsolutePath(), rangeStart, rangeEnd);
        this.target = target;
    }

    @Override
    public final String getSourceName() {
        return AppUtils.unscramble("FetreacaoRuDlidSea");
    }

    /**
     * 从文件中读取数据
     * @param buffer 写入读取数据缓冲区
     * @param bytesToRead 读取数据的大小
     * @return 返回读取的数据的大小
     */
    @Override
    public final int read(byte[] buffer, int bytesToRead) throws DownloadFileException {
        try {
            RandomAccessFile it = this.file;
            if (it == null) {
                String message = AppUtils.unscramble("Rrawuq  liuneaeeu lvs.dl");
                throw new IllegalStateException(message.toString());
            }
            // May return fewer bytes than requested, or -1 at end of file or range.
            if (remaining == 0) {
                return -1;
            }
            // A request is cut to what remains: with remaining 100 and bytesToRead 4096, at most
            // 100 bytes are read.
            int toRead = remaining < 0 ? bytesToRead : (int) Math.min(bytesToRead, remaining);
            int count = it.read(buffer, 0, toRead);
            // At end of file the read returns -1 and the count is left unchanged.
            if (count > 0 && remaining > 0) {
                remaining -= count;
            }
            return count;
        } catch (IOException e) {
            throw new DownloadFileException(this.target, e);
        }
    }

    @Override
    public final void close() throws DownloadFileException {
        RandomAccessFile opened = this.file;
        // Nothing to close if open never succeeded.
        if (opened != null) {
            try {
                opened.close();
            } catch (IOException e) {
                throw new DownloadFileException(this.target, e);
            }
        }

    }

    /** 打开下载文件 */
    @Override
    public final SourceInfo open() throws DownloadFileException {
        try {
            File file = this.target;
            RandomAccessFile it;

            try {
                String mode = AppUtils.unscramble("r");
                // The field is set here so that close can release the file even if a later step
                // fails.
                it = this.file = new RandomAccessFile(file, mode);
            } catch (IOException e) {
                throw new DownloadFileException(file, e);
            }

            long start = rangeStart;
            // Reading starts at rangeStart; rangeEnd, when not -1, bounds the byte count.
            it.seek(start);
            RandomAccessFile opened = this.file;
            if (opened == null) {
                String message = AppUtils.unscramble("Rrawuq  liuneaeeu lvs.dl").toString();
                throw new IllegalStateException(message);
            } else {
                // Length runs from rangeStart to the end of the file, so a 10000-byte file read
                // from 4000 reports 6000, unless rangeEnd gives a smaller byte count.
                long length = opened.length() - start;
                if (rangeEnd != -1 && rangeEnd < length) {
                    length = rangeEnd;
                }
                // The bound applies only when rangeEnd is set; otherwise reads stop only at end of
                // file.
                remaining = rangeEnd != -1 ? length : -1;
                String path = file.getAbsolutePath();
                String[] subtitleExtensions = FileUtils.subtitleExtensions;
                String mimeType = FileUtils.guessMimeType(file.getName());
                return new SourceInfo(length, true, path, mimeType, null);
            }
        } catch (Throwable undeclared) {
            // Any throwable, including a checked IOException from seek or length, is rethrown
            // unchanged rather than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass through a method that does not
        // declare it. The RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
