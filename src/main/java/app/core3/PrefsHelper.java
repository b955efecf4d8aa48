/*
 * Stores and reads settings in one private SharedPreferences file whose name comes from
 * AppUtils.unscramble. putValue chooses the typed setter from the value's runtime class and logs
 * the key and value when debugging is on. getString5 reads strings back from the same file.
 */
package app.core3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util3.AppUtils;

/**首选项存储*/
public final class PrefsHelper {

  public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("tcgoaifr_nn"));

  /**存储 key,value 到首选项 */
  public static void putValue(Context context, Object value, String key){
      // A null value is ignored, so this method cannot remove an existing key.
      if ( value == null ) {
        return;
      }
      SharedPreferences pre = context.getSharedPreferences(AppUtils.unscramble("tcgoaifr_nn"), Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pre.edit();
      String infoMsg = AppUtils.unscramble("pe tk:uy")+key+ AppUtils.unscramble(",eo:t jcb")+value;
      LogUtils.logInfo(TAG, infoMsg);
      // Unlisted types fall through to toString. For example, a Double 2.5 is stored as the string
      // "2.5" and must be read back as a string.
      if(value instanceof String){
        editor.putString(key, (String)value);
      }else if(value instanceof Integer){
        editor.putInt(key, (Integer)value);
      }else if(value instanceof Boolean){
        editor.putBoolean(key, (Boolean)value);
      }else if(value instanceof Float){
        editor.putFloat(key, ( Float )value);
      }else if(value instanceof Long){
        editor.putLong(key, (Long)value);
      }
      else{
        editor.putString(key, value.toString());
      }
      // apply updates the in-memory copy at once and writes to disk asynchronously.
      editor.apply();

  }

  /**
   * Returns defVal when the key is absent. A key stored with a non-string setter, such as an
   * Integer, makes getString throw ClassCastException.
   */
  public static String getString5(Application application, String key, String defVal) {
    return application.getSharedPreferences(AppUtils.unscramble("tcgoaifr_nn"), Context.MODE_PRIVATE)
                .getString(key, defVal);
  }
}
