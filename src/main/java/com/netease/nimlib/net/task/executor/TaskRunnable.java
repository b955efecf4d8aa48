/*
 * Adapts a ChunkedUploadTask to Runnable so it can run on the upload pool, registering the
 * callback as the task's listener and forwarding cancel to it.
 */
package com.netease.nimlib.net.task.executor;

import com.netease.nimlib.log.facade.LogFacade;

import com.netease.nimlib.net.task.file.TaskFileHelper;

import com.netease.nimlib.net.task.model.TaskCallback;

import com.netease.nimlib.net.policy.ChunkedUploadTask;

import app.util3.AppUtils;

public class TaskRunnable
  implements Runnable
{
  private static final String TAG = TaskFileHelper.getLogTag(TaskRunnable.class);
  private ChunkedUploadTask uploadTask;
  
  public TaskRunnable(ChunkedUploadTask uploadTask, TaskCallback callback)
  {
    // A null task leaves the field unset and the callback unregistered.
    if (uploadTask == null) {
      return;
    }
    this.uploadTask = uploadTask;
    this.uploadTask.setListener(callback);
  }
  
  public void cancel()
  {
    LogFacade.logInfo(TAG, AppUtils.unscramble("udinnasel liaocgpgnci "));
    // Read into a local so the null check and the call use the same reference.
    ChunkedUploadTask task = this.uploadTask;
    if (task != null) {
      task.cancel();
    }
  }
  
  @Override
  public void run()
  {
    // The whole upload runs inside this call, on the pool thread.
    this.uploadTask.upload();
  }
}
