/*
 * A single shared key-value store, reached through INSTANCE, that keeps migration details and
 * timestamps for each host. Every key is made by formatting a fixed pattern with the host string.
 * saveMigrateInfo and loadMigrateInfo format the same pattern, so a record saved for a host is
 * found again under that host, and loadMigrateInfo parses the stored string with the shared Gson
 * instance.
 */
package app.migrate;

import com.normetra.lib.offline_resource.model.MigrateInfo;

import app.util3.AppUtils;

import java.util.Arrays;

import app.prefs2.JsonUtil;
import app.prefs2.MmkvStore;

public final class MigrationStore extends MmkvStore {
   public static final MigrationStore INSTANCE;

   static {
      MigrationStore store = new MigrationStore();
      INSTANCE = store;
   }

   @Override
   public final String getRootDir() {
      return AppUtils.unscramble("onf_ilevfk");
   }

   @Override
   public final boolean isMultiProcess() {
      return true;
   }

   public final void saveMigrateInfo(String host, MigrateInfo info) {
      String key = String.format(AppUtils.unscramble("mtfi_%esnari_go"), Arrays.copyOf(new Object[]{host}, 1));
      putValue(info, key);
   }

   public final MigrateInfo loadMigrateInfo(String host) {
      String key = String.format(AppUtils.unscramble("mtfi_%esnari_go"), Arrays.copyOf(new Object[]{host}, 1));
      String json = this.getString(key, null);
      MigrateInfo info;
      // Returns null when nothing was stored under the host's key.
      if (json != null) {
         info = JsonUtil.gson.fromJson(json, MigrateInfo.class);
      } else {
         info = null;
      }

      return info;
   }

   public final void saveTimestamp(long timestamp, String host) {
      String key = String.format(AppUtils.unscramble("lrsnt%_tiet__aeiefsgus_qomc"), Arrays.copyOf(new Object[]{host}, 1));
      this.putValue(timestamp, key);
   }
}
