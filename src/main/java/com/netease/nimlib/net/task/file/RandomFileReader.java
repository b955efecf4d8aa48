/*
 * Reads blocks of a file by offset and size through one RandomAccessFile, which is opened at
 * construction and kept open until close. Callers detect the end of the file by getting null back
 * from readBytes. The name falls back to the file's own name.
 */
package com.netease.nimlib.net.task.file;

import com.netease.nimlib.log.facade.LogFacade;

import app.util3.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomFileReader
{
  private static final String TAG = TaskFileHelper.getLogTag(RandomFileReader.class);
  private final File file;
  private final RandomAccessFile randomAccessFile;
  private final String name;
  
  /**
   * Opening the file here makes a missing or unreadable file fail at construction with
   * FileNotFoundException.
   */
  public RandomFileReader(File file, String name)
    throws FileNotFoundException
  {
    this.file = file;
    this.randomAccessFile = new RandomAccessFile(file, AppUtils.unscramble("r"));
    // A null, empty or whitespace-only name, e.g. "  ", is replaced by the File's own name.
    if ((name == null) || (name.trim().length() <= 0)) {
      name = this.file.getName();
    }
    this.name = name;
  }
  
  public long getLength()
  {
    // Asks the File each time rather than the open handle, so the value follows the file's current
    // size.
    return this.file.length();
  }
  
  public void close()
  {
    RandomAccessFile accessFile = this.randomAccessFile;
    if (accessFile != null)
    {
      try
      {
        accessFile.close();
      }
      catch (Throwable e)
      {
        LogFacade.logVerbose(TAG, AppUtils.unscramble("c  plicnlteefoxeiseo"), e);
      }
    }
  }
  
  // Returns null once the offset lies at or past the end of the file
  public byte[] readBytes(long offset, int size)
    throws IOException
  {
    // Without this case an empty file would hit the next check (0 >= 0) and return null; here
    // offset 0 and size 0 give an empty array instead.
    if ((offset == 0L) && (size == 0) && (getLength() == 0L)) {
      return new byte[0];
    }
    if (offset >= getLength()) {
      return null;
    }
    // The array always has length size; with 100 bytes left and size 32, it holds 32 bytes.
    byte[] bytes = new byte[size];
    this.randomAccessFile.seek(offset);
    this.randomAccessFile.read(bytes);
    return bytes;
  }
}
