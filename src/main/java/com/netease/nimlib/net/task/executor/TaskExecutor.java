/*
 * Runs chunked uploads on one shared thread pool that is created lazily. submit checks the
 * arguments and builds a ChunkedUploadTask from the host, upload path and token in the TaskInfo2.
 * It wraps that task with the callback in a TaskRunnable, queues it, and returns the runnable so
 * the caller can cancel it. release stops the pool and clears it, so the next submit builds a
 * fresh pool.
 */
package com.netease.nimlib.net.task.executor;

import android.content.Context;

import com.netease.nimlib.net.task.file.TaskFileHelper;

import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.task.model.TaskInfo2;

import com.netease.nimlib.net.policy.ChunkedUploadTask;

import com.netease.nimlib.net.transfer.task.store.TaskException;

import com.netease.nimlib.thread.pool.TaskThreadPool;

import app.util3.AppUtils;

import java.io.File;

public class TaskExecutor
{
  /**
   * Null until the first submit, and null again after release.
   */
  private static TaskThreadPool executor;
  
  public static void release()
  {
    TaskThreadPool pool = executor;
    if (pool != null)
    {
      pool.stop();
      executor = null;
    }
  }
  
  /**
   * Synchronized so that two submits finding the field null do not each build a pool.
   */
  private static synchronized TaskThreadPool getExecutor()
  {
    if (executor == null) {
      executor = new TaskThreadPool(AppUtils.unscramble("NlaroaUnpeMdgsao"), TaskThreadPool.defaultConfig, true);
    }
    return executor;
  }
  
  public static TaskRunnable submit(Context context, File file, Object attachment, String name, TaskInfo2 taskInfo, TaskCallback callback, String extra)
    throws TaskException
  {
    // Throws TaskException before any task is built or queued, so a failed check leaves nothing
    // running.
    TaskFileHelper.validateArgs(context, file, attachment, taskInfo, callback);
    ChunkedUploadTask uploadTask = new ChunkedUploadTask(context, taskInfo.getHost(), taskInfo.getUploadPath(), taskInfo.getToken(), file, attachment, name, taskInfo, extra);
    TaskRunnable runnable = new TaskRunnable(uploadTask, callback);
    getExecutor().execute(runnable);
    return runnable;
  }
}
