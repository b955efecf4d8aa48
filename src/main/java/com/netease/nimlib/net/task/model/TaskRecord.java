/*
 * Holds what is kept about one upload (its ids, file details, state code and session) and converts
 * it to and from JSON, one record or an array of them. Each field maps to a fixed key.
 * toJsonObject and fromJsonObject must use the same key for a field, or that field is lost when a
 * record is read back. The finished flag never goes through JSON, so every parsed record starts
 * with it false.
 */
package com.netease.nimlib.net.task.model;

import android.text.TextUtils;

import com.netease.nimlib.support.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util3.AppUtils;

public class TaskRecord
{
  /**
   * Written and read as a long, so sizes above the int range survive a round trip.
   */
  private long fileSize;
  private String fileName;
  private String uploadId;
  private String fileUrl;
  private String mimeType;
  /**
   * Integer code kept through JSON; its meanings are set by callers.
   */
  private int state;
  private String sessionId;
  private String extension;
  /**
   * Kept only in memory and left out by both conversions.
   */
  private boolean finished = false;
  
  /**
   * If parseJsonObject yields null, fromJsonObject returns null too.
   */
  public static TaskRecord fromJsonString(String json)
  {
    return fromJsonObject(JsonUtils.parseJsonObject(json));
  }
  
  public long getFileSize()
  {
    return this.fileSize;
  }
  
  public String getFileName()
  {
    return this.fileName;
  }
  
  public String getUploadId()
  {
    return this.uploadId;
  }
  
  public String getFileUrl()
  {
    return this.fileUrl;
  }
  
  public String getExtension()
  {
    return this.extension;
  }
  
  public String getSessionId()
  {
    return this.sessionId;
  }
  
  public boolean isFinished()
  {
    return this.finished;
  }
  
  /**
   * Never returns null. Null or empty text gives an empty list. Any exception stops parsing but
   * keeps records already added: if the third element is not an object, getJSONObject throws and
   * the first two are returned.
   */
  public static ArrayList<TaskRecord> listFromJson(String json)
  {
    ArrayList<TaskRecord> records = new ArrayList<>();
    if (!TextUtils.isEmpty(json))
    {
      try
      {
        JSONArray array = JsonUtils.parseJsonArray(json);
        for (int i = 0; i < array.length(); i++)
        {
          TaskRecord record = fromJsonObject(array.getJSONObject(i));
          if (record != null) {
            records.add(record);
          }
        }
      }
      catch (Exception e) {}
    }
    return records;
  }
  
  public void setState(int state)
  {
    this.state = state;
  }
  
  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }
  
  public void setUploadId(String uploadId)
  {
    this.uploadId = uploadId;
  }
  
  public void setFileUrl(String fileUrl)
  {
    this.fileUrl = fileUrl;
  }
  
  public void setExtension(String extension)
  {
    this.extension = extension;
  }
  
  public void setSessionId(String sessionId)
  {
    this.sessionId = sessionId;
  }
  
  private static JSONObject toJsonObject(TaskRecord record)
  {
    if (record == null) {
      return null;
    }
    JSONObject object = new JSONObject();
    // Each key here must match the one in fromJsonObject.
    JsonUtils.putString(object, AppUtils.unscramble("btukec"), record.uploadId);
    JsonUtils.putString(object, AppUtils.unscramble("toenk"), record.fileName);
    JsonUtils.putString(object, AppUtils.unscramble("ojb"), record.fileUrl);
    JsonUtils.putInt(object, AppUtils.unscramble("eexirp"), record.state);
    JsonUtils.putString(object, AppUtils.unscramble("scnee"), record.mimeType);
    JsonUtils.putLong(object, AppUtils.unscramble("feexlrii_pe"), record.fileSize);
    // For a null or empty extension the key is left out of the JSON entirely.
    if (!TextUtils.isEmpty(record.extension)) {
      JsonUtils.putString(object, AppUtils.unscramble("s_olrhtur"), record.extension);
    }
    JsonUtils.putString(object, AppUtils.unscramble("aekyp_p"), record.getSessionId());
    return object;
  }
  
  public void setFileSize(long fileSize)
  {
    this.fileSize = fileSize;
  }
  
  public void setMimeType(String mimeType)
  {
    this.mimeType = mimeType;
  }
  
  public void setFinished(boolean finished)
  {
    this.finished = finished;
  }
  
  /**
   * records must be non-null. Null entries are skipped, so the array can be shorter than the list.
   */
  public static String toJsonString(List<TaskRecord> records)
  {
    JSONArray array = new JSONArray();
    for (TaskRecord record : records)
    {
      JSONObject object = toJsonObject(record);
      if (object != null) {
        array.put(object);
      }
    }
    return array.toString();
  }
  
  public static String toJson(TaskRecord record)
  {
    JSONObject object = toJsonObject(record);
    // Null record in, null string out.
    return object != null ? object.toString() : null;
  }
  
  private static TaskRecord fromJsonObject(JSONObject object)
  {
    if (object == null) {
      return null;
    }
    TaskRecord record = new TaskRecord();
    // Every key is read even if absent; what an absent key yields is decided by JsonUtils.
    record.uploadId = JsonUtils.getString(object, AppUtils.unscramble("btukec"));
    record.fileName = JsonUtils.getString(object, AppUtils.unscramble("toenk"));
    record.fileUrl = JsonUtils.getString(object, AppUtils.unscramble("ojb"));
    record.state = JsonUtils.getInt(object, AppUtils.unscramble("eexirp"));
    record.mimeType = JsonUtils.getString(object, AppUtils.unscramble("scnee"));
    record.fileSize = JsonUtils.getLong(object, AppUtils.unscramble("feexlrii_pe"));
    record.extension = JsonUtils.getString(object, AppUtils.unscramble("s_olrhtur"));
    record.sessionId = JsonUtils.getString(object, AppUtils.unscramble("aekyp_p"));
    return record;
  }
}
