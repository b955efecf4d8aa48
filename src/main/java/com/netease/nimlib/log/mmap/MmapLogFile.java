/*
 * Buffers log text in a memory-mapped file and moves it in batches to a target file. The first
 * four bytes hold the write position as an int, with text stored from byte 4 up to that position.
 * append2 writes there, updates the header and forces the mapping to disk every 100 appends.
 * restoreFile copies bytes 4 to the position into the target and resets the header to 4. It runs
 * on open, flush, close, at flushThreshold, and before an oversized entry goes straight to the
 * target.
 */
package com.netease.nimlib.log.mmap;

import app.live.dispatch.ErrorCodes;

import text.TextAppender;

import hashing.LongHasher;

import android.text.TextUtils;
import android.util.Log;

import app.util3.AppUtils;

import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.log.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class MmapLogFile {
    private RandomAccessFile raf;
    private MappedByteBuffer mappedBuffer;
    private File logFile;
    private File targetFile;

    /**
     * 映射文件大小（字节）
     */
    private final int maxSize;

    /**
     * 触发刷新的阈值（字节）
     */
    private final int flushThreshold;
    /**
     * Successful appends since the last forced write.
     */
    private int writeCount = 0;

    public MmapLogFile() {
        // Defaults: (0, 0) yields a 131072-byte mapping and a 65536-byte threshold.
        this(0, 0);
    }

    private void restoreFile() {
        if (!isOpen()) {
            logWarn(AppUtils.unscramble("Seeee lhoslduiaefmpfi  py dlafiuBndtwMvp srniBh"));
            return;
        }

        if (targetFile == null) {
            logWarn(AppUtils.unscramble("dfile hi woeeldssnsnfl  uh l ut"));
            return;
        }

        try {
            ((Buffer) mappedBuffer).position(0); // 重置缓冲区位置到起始位置
            int vp = mappedBuffer.getInt();
            // After getInt the position is 4, so a header below 4 or at or past the limit makes
            // updateHeader write 4. The buffered bytes are then abandoned.
            if (vp < 4 || vp >= mappedBuffer.limit()) {
                vp = updateHeader(); // 如果头部数据异常，重置头部并更新将要写入的位置
            }

            if (vp <= 4) { // 检查是否有有效数据
                logInfo(AppUtils.unscramble("ne hfo uf o =fsdott,seeln") + vp);
                return;
            }

            // Example: header 104 copies the 100 bytes at offsets 4 to 103.
            byte[] buffer = new byte[vp - 4]; // 复制有效数据
            ((Buffer) mappedBuffer).position(4);
            mappedBuffer.get(buffer);

            // 写入目标文件
            if (!FileUtils.appendBytes(buffer, targetFile.getAbsolutePath())) {
                // If the append fails, the header is kept and the position stays at vp, so the
                // text remains buffered.
                return;
            }

            // 重置缓冲区并重写头部
            ((Buffer) mappedBuffer).position(0);
            // From position 0, updateHeader writes 4 and moves to 4. This empties the buffer
            // logically; the old bytes remain but lie past the header mark.
            int position = updateHeader();

            mappedBuffer.force(); // 强制将修改写入磁盘
            ((Buffer) mappedBuffer).position(position); // 更新写入位置
            logInfo(AppUtils.unscramble("f  enf=fu,olls usetcfiwee sshcs") + position);
        } catch (Exception e) {
            logInfo(AppUtils.unscramble("f  exi fa tlldpufc=ioiee e,nhls") + e);
        }
    }

    private int readPosition() { // 读取头部并设置缓冲区位置
        ((Buffer) mappedBuffer).position(0);
        int position = mappedBuffer.getInt();
        // A fresh file is zero-filled, so its header reads 0 and is reset to 4.
        if (position < 4 || position >= mappedBuffer.limit()) {
            ((Buffer) mappedBuffer).position(0);
            position = updateHeader(); // 如果头部数据异常，重置头部并更新将要写入的位置
        } else {
            // 正常情况，设置缓冲区到写入位置
            ((Buffer) mappedBuffer).position(position);
        }

        return position;
    }

    private int updateHeader() {
        // Positions below 4, such as 0 after a reset, are raised to 4 so the header never points
        // into itself. The mapping is left at that position for the next put.
        int current = mappedBuffer.position() >= 4 ? mappedBuffer.position() : 4;
        ((Buffer) mappedBuffer).position(0);
        mappedBuffer.putInt(current);
        ((Buffer) mappedBuffer).position(current);
        return current;
    }

    private void maybeFlush() {
        // Example: after a reset the counter reaches 100 again on the 100th following append,
        // which forces.
        if (++writeCount < 100) {
            return;
        }
        if (isOpen()) {
            mappedBuffer.force(); // 强制将修改写入磁盘
            writeCount = 0;
            logInfo(AppUtils.unscramble("f a loee fhdtlppismu"));
        }
    }

    public boolean open(String logPath, String targetFilePath) {
        // Both paths are required. Reopening closes the current mapping first, which drains its
        // text to the old target.
        if (TextUtils.isEmpty(logPath) || TextUtils.isEmpty(targetFilePath)) {
            return false;
        }
        if (isOpen()) {
            close();
        }

        try {

            this.targetFile = FileUtils.ensureFile(targetFilePath);
            // A null from ensureFile ends the open with no mapping, so later appends are dropped.
            if (targetFile == null) {
                logWarn(AppUtils.unscramble("dfpiiase dhih,ealtntt=a lvp  ") + targetFilePath);
                return false;
            }

            this.logFile = FileUtils.ensureFile(logPath);
            if (logFile == null) {
                logWarn(AppUtils.unscramble("mdeha = pn,ai dp lhapfiltviaetp") + logPath);
                return false;
            }
            logInfo(AppUtils.unscramble("tonpiproafa   t e plydt,pme=eh") + logFile.getCanonicalPath());
            raf = new RandomAccessFile(logFile, AppUtils.unscramble("rw"));
            if (raf.length() <= 0) {
                // 创建一个新文件时，设置其最大大小
                raf.setLength(maxSize);
            }
            mappedBuffer = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, maxSize);

            // 前四字节为可写指针
            int position = readPosition();
            ((Buffer) mappedBuffer).position(position);
            // Text left from an earlier session is moved to the target before new appends.
            restoreFile();
            logInfo(AppUtils.unscramble("ofssaeeet cpispcn u ,=lh") + logFile.getCanonicalPath()
                    + AppUtils.unscramble(",so=t fef") + mappedBuffer.position()
                    + AppUtils.unscramble(",egfe nl=hilt ") + logFile.length());
        } catch (IOException e) {
            logWarn(AppUtils.unscramble("ofe,eernr= polire  ") + e.getMessage());
            // When the failure came before mapping, the file handle is closed here.
            if (mappedBuffer == null) {
                FileUtils.closeQuietly(raf);
            }
        }
        return true;
    }

    public void flush() {
        if (!isOpen()) {
            return;
        }

        logInfo(AppUtils.unscramble("f hdfru iet feooct ssell"));
        restoreFile();
    }

    public MmapLogFile(int maxSize, int flushThreshold) {
        // maxSize must be positive and above flushThreshold, and flushThreshold must be positive
        // and below the maxSize argument; otherwise 131072 and 65536 apply. Example: (1000, 2000)
        // gives 131072 and 65536.
        this.maxSize = maxSize > 0 && maxSize > flushThreshold ? maxSize : 128 * 1024;
        this.flushThreshold = flushThreshold > 0 && flushThreshold < maxSize ? flushThreshold : 64 * 1024;
    }

    private void logWarn(String msg) {
        if (LogHelper.isConsoleLogOn()) {
            Log.e(AppUtils.unscramble("SeWrMiprlepatmMi"), msg);
        }
    }

    public void append2(String text) {
        // Needs an open mapping and both files; otherwise the entry is dropped with only a console
        // warning.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!isOpen()) {
            logWarn(AppUtils.unscramble("Seeee lhotlduiaewmpfi  py drafiiBndtwMvp srniBe"));
            return;
        }

        if (logFile == null) {
            logWarn(AppUtils.unscramble("mden elpi wf!fuie l psalretiad ,il"));
            return;
        }

        if (targetFile == null) {
            logWarn(AppUtils.unscramble("dfilrfd s,eeinilllat ! ius te we"));
            return;
        }

        byte[] bytes;
        try {
            bytes = text.getBytes(AppUtils.unscramble("UTF8"));
            // UTF-8 bytes, with every zero byte replaced by a space (32).
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] == 0) {
                    bytes[i] = 32;
                }
            }
        } catch (UnsupportedEncodingException e) {
            logWarn(AppUtils.unscramble("cntergu eo yri i=gs!pttbrt eoon  e ,eeet vrtw") + e.getMessage());
            e.printStackTrace();
            return;
        }

        // 完全不够写，写入临时文件
        if (bytes.length >= mappedBuffer.remaining()) {
            // The >= test keeps at least one byte free. With default sizes and successful drains,
            // the position stays below 65536 between appends, so only entries longer than 65536
            // bytes take this path.
            StringBuilder builder = new StringBuilder();
            builder.append(AppUtils.unscramble("w esegha erns n   c eiini r drmg,delect=o aae'izesdynrnrtb  ptrnetrpsiteotmnfedlzopio,c af leieu tntfspmeat i"));
            TextAppender.appendNumber(builder, bytes.length, ",feib num=r ireagfn");
            logWarn(builder.append(mappedBuffer.remaining())
                    .append(AppUtils.unscramble(",fi rte=lfu ibm")).append(mappedBuffer.limit())
                    .append(AppUtils.unscramble(",t nnoe=ct")).append(text)
                    .toString());
            // saveBytes drains the buffer first, so these bytes land in the target after the older
            // text.
            saveBytes(bytes);
            return;
        }

        int beforeWritten = mappedBuffer.position();
        try {
            mappedBuffer.put(bytes);
        } catch (Exception e) {
            // A failed put leaves the header unchanged and drops the entry.
            logWarn(LongHasher.buildMessage("w eeereedue Myr,aBotf=Brtir rpfp", new StringBuilder(), e));
            return;
        }
        // The header tracks every append, so the next open knows how much text is pending.
        updateHeader();
        maybeFlush();

        StringBuilder builder = new StringBuilder();
        ErrorCodes.appendWithNumber("w tfron sre pmoiotii", builder, beforeWritten, " to ");
        logInfo(builder.append(mappedBuffer.position() - 1)
                .append(AppUtils.unscramble("/")).append(mappedBuffer.limit())
                .append(AppUtils.unscramble(",  dda")).append(bytes.length)
                .toString());

        // 写入位置达到阈值时进行刷新
        if (mappedBuffer.position() >= flushThreshold) {
            // Example with defaults: position 65600 after an append is at least 65536, so the text
            // moves to the target and the position returns to 4.
            logInfo(
                    AppUtils.unscramble("mdfh hdf tab d seipfustpnuloloel irto  =fsue,ipoes")
                            + mappedBuffer.position() + AppUtils.unscramble("/") + mappedBuffer.limit());
            restoreFile();
        }
    }

    private void logInfo(String text) {
        if (LogHelper.isConsoleLogOn()) {
            Log.i(AppUtils.unscramble("SeWrMiprlepatmMi"), text);
        }
    }

    public void close() {
        if (mappedBuffer != null) {
            // flush drains pending text to the target; clear only resets the buffer's position and
            // limit. Nulling the buffer makes isOpen false.
            flush();
            ((Buffer) mappedBuffer).clear(); // 清理缓冲区
            mappedBuffer = null;
        }
        FileUtils.closeQuietly(raf); // 关闭RandomAccessFile
        logInfo(AppUtils.unscramble("fc eeeslc csliouss"));
    }

    private void saveBytes(byte[] log) {
        if (log == null) {
            return;
        }
        // Buffered text goes out first to keep the target in order.
        restoreFile();
        if (targetFile == null) {
            logWarn(AppUtils.unscramble("dfile cadi wotptshi sn leude r nndepyl el"));
            return;
        }
        boolean success = FileUtils.appendBytes(log, targetFile.getAbsolutePath());
        logInfo(AppUtils.unscramble("addfdtpo iy trpe eils e tlcne").concat(success ? AppUtils.unscramble("ssesccu") : AppUtils.unscramble("fdalei")));
    }

    private boolean isOpen() {
        return raf != null && mappedBuffer != null;
    }
}
