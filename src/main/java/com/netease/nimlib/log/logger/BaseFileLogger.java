/*
 * File logger that appends each entry straight to the log file, so flush has nothing to do. On
 * login, open first trims the files to the configured sizes and then logs an info entry, which is
 * queued like any other entry.
 */
package com.netease.nimlib.log.logger;

import app.util3.AppUtils;

import com.netease.nimlib.log.file.FileUtils;

/**
 * 基本文件日志记录实现
 */
public class BaseFileLogger extends AbstractLogger {

    /**
     * 开启日志，isLogin 为 true 时裁剪日志文件
     */
    @Override
    public void open(boolean isLogin) {
        if (isLogin) {
            FileUtils.trimFile(logPath, maxFileSize, maxTotalSize); // 裁剪日志文件到指定大小
            info(AppUtils.unscramble("NmgoIlLp"), AppUtils.unscramble("sk eigs cncorhluss"));
        }
    }

    /**
     * 基类为直接写入，不需要flush
     */
    @Override
    public void flush() {

    }

    /**
     * 写日志到本地文件
     *
     * @param text 文本
     */
    @Override
    public void write(String text) {
        FileUtils.appendString(text, logPath);
    }

}
