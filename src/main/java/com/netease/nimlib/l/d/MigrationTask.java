/*
 * Base for a cancellable message migration job run as a Runnable: the constructor checks a
 * precondition, builds an output path, makes sure its directory exists and registers that file for
 * cleanup. Subclasses add more intermediate files to tempFiles, report progress through
 * updateProgress, and end through fail or onError. The volatile cancelled flag is shared by
 * cancel, fail and the worker thread. Once it is set, later fail and onError calls do nothing, so
 * only the first result code is delivered.
 */
package com.netease.nimlib.l.d;

import android.os.Handler;
import android.os.Looper;

import app.live.dispatch.ErrorCodes;
import app.util3.AppUtils;

import com.netease.nimlib.dispatch.k;
import com.netease.nimlib.message.b_2;
import com.netease.nimlib.support.q;
import com.netease.nimlib.support.x;
import com.netease.nimlib.sdk.migration.processor.IMsgExportProcessor;
import com.netease.nimlib.sdk.migration.processor.IMsgMigrationProgress;

import java.io.File;
import java.util.ArrayList;

/**
 * 消息迁移任务抽象基类
 */
public abstract class MigrationTask implements Runnable {

    /**
     * Static, so each constructor call overwrites it and every instance logs with the tag of the
     * most recently built task.
     */
    private static String logTag = AppUtils.decode("AgokrTMnisitasab");

    k task;

    long startTime;

    /**
     * Files removed by deleteTempFiles when the flag allows it; the output file is added first,
     * then subclasses append their intermediate files.
     */
    final ArrayList<File> tempFiles = new ArrayList<>();

    File outputFile;

    /**
     * Volatile because cancel may be called from another thread while the worker polls this flag
     * between pages and stages.
     */
    volatile boolean cancelled;

    private IMsgMigrationProgress progressListener;

    private boolean deleteTempFilesOnFinish;

    private Handler mainHandler;

    public MigrationTask(k task, IMsgMigrationProgress listener, String tag, boolean deleteTempFiles) {
        logTag = tag;
        this.task = task;
        this.deleteTempFilesOnFinish = deleteTempFiles;
        // An early fail here sets cancelled, so run returns at once without using the output
        // fields that were never assigned.
        if (!q.b(com.netease.nimlib.c_2.e())) {
            fail(415);
            return;
        }
        boolean export = listener instanceof IMsgExportProcessor;
        String outPath = ErrorCodes.createBuilder(AppUtils.decode(export ? "mx_i_tnpiegrgso" +
                "r_o" : "mm_i_tnpiigrgsor_o")).append(x.b()).toString();
        String outFile = com.netease.nimlib.p.b.c_2.a(outPath, com.netease.nimlib.p.b.b.b_3);
        if (!com.netease.nimlib.p.b.c_2.a(com.netease.nimlib.p.b.b.b_3)) {
            fail(-50);
            return;
        }
        // 通过主线程Handler去回调progress
        mainHandler = new Handler(Looper.getMainLooper());
        this.progressListener = listener;
        outputFile = new File(outFile);
        if (!outputFile.getParentFile().exists()) {
            // 建立目录
            outputFile.getParentFile().mkdirs();
        }
        tempFiles.add(outputFile);
    }

    private void deleteTempFiles() {
        if (!deleteTempFilesOnFinish) {
            return;
        }
        for (File file : tempFiles) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void cancel() {
        cancelled = true;
        deleteTempFiles();
    }

    /**
     * 异常回调
     *
     * @param e    异常原因
     * @param op   当前操作
     * @param code 失败错误码
     */
    public void onError(final Throwable e, String op, int code) {
        if (cancelled) {
            return;
        }
        com.netease.nimlib.log.c.b.a.e(logTag, op, e);
        e.printStackTrace();
        fail(code);
    }

    /**
     * 判断文件是否存在且有内容
     */
    public boolean isEmptyFile(File file) {
        return file == null || !file.exists() || file.length() <= 0;
    }

    /**
     * 更新进度
     */
    public void updateProgress(final int step, final int total, boolean sync) {
        // With sync true the listener runs on the calling thread; otherwise the call is queued on
        // the main looper and runs later.
        if (sync) {
            progressListener.progressUpdate(step, total);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressListener.progressUpdate(step, total);
                }
            });
        }
    }

    /**
     * 请求失败
     */
    public void fail(int code) {
        if (cancelled) {
            return;
        }
        // Set before anything is reported, so a nested onError or a second fail is ignored, such
        // as the outer catch that runs after a stage rethrows.
        cancelled = true;
        deleteTempFiles();
        b_2.a().b(task);
        task.a(code).b();
    }

    /**
     * 当前请求是否被取消
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
