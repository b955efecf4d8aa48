/*
 * Shared helpers for the upload code. They build log tags for other classes' TAG fields, read one
 * string out of a wrapped JSON response, check upload arguments, and open a RandomFileReader.
 */
package com.netease.nimlib.net.task.file;

import android.content.Context;

import com.netease.nimlib.log.facade.LogFacade;

import com.netease.nimlib.net.task.model.HttpResponseWrapper;
import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.task.model.TaskInfo2;
import com.netease.nimlib.net.transfer.task.store.TaskException;

import app.util3.AppUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

public class TaskFileHelper
{
  private static final String TAG = getLogTag(TaskFileHelper.class);
  
  /**
   * Puts a fixed prefix before the class's simple name, so every class using it gets a tag of the
   * same form.
   */
  public static String getLogTag(Class clazz)
  {
    return new StringBuilder().append(AppUtils.unscramble("NOS_")).append(clazz.getSimpleName()).toString();
  }
  
  /**
   * Never throws. On a null response, null JSON, absent key or JSONException it returns the
   * initial value set below.
   */
  public static String getJsonString(HttpResponseWrapper response, String key)
  {
    String value = AppUtils.unscramble("");
    if ((response != null) && (response.getJson() != null) && (response.getJson().has(key)))
    {
      try
      {
        value = response.getJson().getString(key);
      }
      catch (JSONException e)
      {
        LogFacade.logVerbose(TAG, AppUtils.unscramble("ge nrsaeuraolrts tseilpeintf s gjd "), e);
      }
    }
    return value;
  }
  
  /**
   * Reads the three TaskInfo2 fields first, so taskInfo itself must be non-null. Any null among
   * the other arguments or those fields raises TaskException.
   */
  public static void validateArgs(Context context, File file, Object attachment, TaskInfo2 taskInfo, TaskCallback callback)
    throws TaskException
  {
    String host = taskInfo.getHost();
    String uploadPath = taskInfo.getUploadPath();
    String token = taskInfo.getToken();
    if ((context == null) || (file == null) || (attachment == null) || (callback == null) || (host == null) || (uploadPath == null) || (token == null)) {
      throw new TaskException(AppUtils.unscramble("pe d uas earnntllcbe umrotlo"));
    }
  }
  
  // A file that cannot be opened is deleted before the error is rethrown
  public static RandomFileReader createFileReader(Context context, File file, String name)
    throws IOException
  {
    // A null file gives null rather than an exception, so callers must check the result.
    if (file == null) {
      return null;
    }
    try
    {
      return new RandomFileReader(file, name);
    }
    catch (IOException e)
    {
      // The result of delete is ignored; the original IOException reaches the caller either way.
      file.delete();
      throw e;
    }
  }
}
