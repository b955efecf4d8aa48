/*
 * Routes entries through a memory-mapped cache file kept next to the log file. After the base
 * trimming, open derives the cache name and opens MmapLogFile with the log file as its target.
 * write appends to the mapping and flush drains it into the log file. Before open has run once,
 * write and flush do nothing.
 */
package com.netease.nimlib.log.logger;

import app.logging.AppLogger;

import app.util3.AppUtils;

import com.netease.nimlib.log.file.FileUtils;
import com.netease.nimlib.log.mmap.MmapLogFile;

import java.io.File;

/**
 * 本地日志记录
 */
public class FileLogger extends BaseFileLogger {
    private MmapLogFile cacheFile;

    @Override
    public void open(boolean isLogin) {
        super.open(isLogin);
        final String logFile = logPath;
        // The local logPath shadows the field and holds only the directory. A path without a
        // separator makes lastIndexOf return -1, and substring then throws.
        String logPath = logFile.substring(0, logFile.lastIndexOf(File.separator));
        String logName = FileUtils.getFileName(logFile);
        String cacheName;
        // With an extension, the suffix goes before it; without one, it is appended to the file
        // name.
        if (FileUtils.hasExtension(logName)) {
            String name = FileUtils.removeExtension(logName);
            String extension = FileUtils.getExtension(logName);
            cacheName = logPath + File.separator + name + AppUtils.unscramble("_epdapm") + AppUtils.unscramble(".") + extension;
        } else {
            cacheName = AppLogger.appendAndBuild("_epdapm", new StringBuilder().append(logPath).append(File.separator).append(logName));
        }

        // One MmapLogFile is reused across opens; its open closes any previous mapping first.
        if (cacheFile == null) {
            cacheFile = new MmapLogFile();
        }
        cacheFile.open(cacheName, logFile);
    }

    @Override
    public void flush() {
        if (cacheFile != null) {
            cacheFile.flush();
        }
    }

    @Override
    public void write(final String text) {
        if (cacheFile != null) {
            cacheFile.append2(text);
        }
    }
}
