/*
 * Provides device values held in static fields: a persistent per-install ID, the package name and
 * a label for the current network. getDeviceId loads the ID from DiskCache for SdkManager's
 * application, and creates and stores a random UUID on first use. Later calls and later launches
 * therefore return the same value. getNetworkType lazily sets up NetworkUtils and its shared
 * ConnectivityManager, then maps the active network's type and subtype to a label. IdFetchThread
 * fills in advertisingId.
 */
package app.core3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.cache.disk.DiskCache;
import app.payment.SdkManager;
import app.system.util.NetworkUtils;
import app.util3.AppUtils;

import java.util.UUID;

public final class DeviceInfo {

  /**
   * Cached ID, empty until the first getDeviceId call loads or creates it.
   */
  public static String deviceUuid;
  /**
   * Created on the first getNetworkType call; once it is set, the setup block is skipped.
   */
  public static NetworkUtils connectivityManager;


  /**
   * 广告ID
   */
  public static String advertisingId;

    /**
     * 获取设备唯一ID，首次生成 UUID 并缓存
     * @return 设备唯一ID
     */
    public static synchronized String getDeviceId() {
      // Once the static is set, it is returned without touching the disk cache.
      if( TextUtils.isEmpty(deviceUuid)){
        if( TextUtils.isEmpty( deviceUuid ) ){
          // A value stored on an earlier launch is reused, which keeps the ID stable across
          // restarts.
          deviceUuid = DiskCache.getInstance(SdkManager.application).get( AppUtils.unscramble("sdi") );
          if ( TextUtils.isEmpty( deviceUuid ) ) {
            // The new UUID is written back, so the next launch reads it instead of generating
            // another.
            deviceUuid = UUID.randomUUID().toString();
            DiskCache.getInstance( SdkManager.application )
                    .put(AppUtils.unscramble("sdi"), deviceUuid);
          }
        }
      }
      return deviceUuid;
    }

  /**获取app包名*/
  public static String getPackageName(Context app) {
    try {
      // Flag 0 asks for no extra package details. Any exception leads to a null return.
      PackageInfo packageInfo = app.getApplicationContext()
                  .getPackageManager().getPackageInfo(app.getPackageName(), 0);
      return packageInfo.packageName;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * 获取网络类型
   */
  public static String getNetworkType(Context context){
    try {
      if(connectivityManager== null){
        NetworkUtils networkUtils = new NetworkUtils();
        // NetworkUtils.connectivityService is static, so it is looked up only while it is still
        // null.
        if (NetworkUtils.connectivityService == null) {
          try {
            // A failed lookup is ignored and leaves the service null. The method then skips the
            // mapping and returns the default label.
            NetworkUtils.connectivityService = (ConnectivityManager) context.getSystemService(AppUtils.unscramble("ccteyinntiov"));
          } catch (Exception ignored) {
          }
        }
        connectivityManager = networkUtils;
      }
    }catch(Exception e){
      return AppUtils.unscramble("uwonknn");
    }
    // This default is kept when the service is missing or the type matches no case. Every label
    // goes through AppUtils.unscramble before it is returned.
    String strNetworkType = "OTERH";
    try {
      ConnectivityManager manager = NetworkUtils.connectivityService;
      if (manager != null) {
        NetworkInfo networkInfo;
        try {
          // A RuntimeException here returns the same default label, not the generic failure label.
          networkInfo = manager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
          return AppUtils.unscramble("OTERH");
        }
        // No active network gets its own label, separate from both the default and the failure
        // label.
        if (networkInfo == null) {
          return AppUtils.unscramble("Dnieocntsc");
        }
        // Type numbers are ConnectivityManager's TYPE_ constants. 1 is Wi-Fi, while 0 and 2 to 5
        // are mobile variants that are resolved by subtype.
        switch (networkInfo.getType()) {
          // mobile connections are described by their subtype
          case 0:
          case 2:
          case 3:
          case 4:
          case 5:
            // Subtypes are TelephonyManager network type numbers 1 to 15. Any other subtype,
            // including 0, takes the default branch.
            switch (networkInfo.getSubtype()) {
              case 1:
                strNetworkType = "GPRS";
                break;
              case 2:
                strNetworkType = "EDGE";
                break;
              case 3:
                strNetworkType = "UMTS";
                break;
              case 4:
                strNetworkType = "CDMA";
                break;
              case 5:
                strNetworkType = "EVO0D";
                break;
              case 6:
                strNetworkType = "EVOAD";
                break;
              case 7:
                strNetworkType = "1xTTR";
                break;
              case 8:
                strNetworkType = "HSPAD";
                break;
              case 9:
                strNetworkType = "HSPAU";
                break;
              case 10:
                strNetworkType = "HSPA";
                break;
              case 11:
                strNetworkType = "IDEN";
                break;
              case 12:
                strNetworkType = "EVOBD";
                break;
              case 13:
                strNetworkType = "LET";
                break;
              case 14:
                strNetworkType = "EHPDR";
                break;
              case 15:
                strNetworkType = "HSAPP";
                break;
              default:
                strNetworkType = "UWONKNN";
                break;
            }
            break;
          case 1:
            strNetworkType = "WIFI";
            break;
          case 6:
            strNetworkType = "WIAXM";
            break;
          case 7:
            strNetworkType = "BOUHTLTOE";
            break;
          case 8:
            strNetworkType = "DUMYM";
            break;
          case 9:
            strNetworkType = "ENEHRTTE";
            break;
          // Types 10 and above keep the default label set before the switch.
          default:
            break;
        }
      }
    }catch(Exception e){
      // Any other exception during the mapping returns the generic failure label.
      return AppUtils.unscramble("uwonknn");
    }
    return AppUtils.unscramble(strNetworkType);
  }

}
