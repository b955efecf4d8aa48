/*
 * Sends debug, info and error messages to android.util.Log only when DEBUG is on. TruncatedTag
 * prefixes every tag and caps its length, and a null message is logged as the text "null".
 */
package app.core3;

import android.util.Log;

import app.util3.AppUtils;

public final class LogUtils {

  /**
   * Evaluated once at class load, so a later change to the log level has no effect in a running
   * process.
   */
  public static final boolean DEBUG = Log.isLoggable(AppUtils.unscramble("NPY_"), Log.VERBOSE);

  public static void logDebug(TruncatedTag tag, String msg) {
    if (DEBUG)
      Log.d( tag.toString(), String.valueOf( msg ) );
  }

  public static void logInfo( TruncatedTag tag, String msg) {
    if (DEBUG)
      Log.i( tag.toString(), String.valueOf(msg) );
  }

  public static void logError( TruncatedTag tag, String msg){
    if ( DEBUG )
      Log.e( tag.toString(), String.valueOf(msg) );
  }

  public static final class TruncatedTag {
    public final String name;

    public TruncatedTag( String prefixTag ) {
      // keep at most 19 characters of the given tag after the common prefix
      int excess = prefixTag.length() - 19;
      // For example, a 25-character tag keeps its first 19 characters and a 12-character tag stays
      // whole. The prefix is added in both cases.
      this.name = AppUtils.unscramble("NPY_") + (excess > 0 ? prefixTag.substring(0, 19) : prefixTag);
    }

    @Override
    public final String toString() {
      return name;
    }
  }

}
