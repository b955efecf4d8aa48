/*
 * Stores the first items of a list as JSON in the API cache table under a key, stamped with the
 * current wall-clock time.
 */
package app.data;

import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import app.prefs2.JsonUtil;

import app.chatroom3.ApiCacheDao;

import java.util.List;

public final class CacheWriter2 {
   public static Object writeCache(String key, List items, kotlin.coroutines.Continuation completion) {
      // An empty list writes nothing and returns at once, so no row is inserted for the key.
      if(items.isEmpty()) {
         return kotlin.Unit.INSTANCE;
      } else {
         // Only the first 10 items are cached.
         String json = JsonUtil.toJson(kotlin.collections.CollectionsKt.take((Iterable)items, 10));
         ApiCacheEntity entity = new ApiCacheEntity(key, json, System.currentTimeMillis());
         ApiCacheDao dao = DatingDataBase.DatabaseHelper.getInstance().getApiCacheDao();
         // Returns the suspended marker when the insert suspends, so the caller's coroutine
         // resumes later. Otherwise returns Unit.
         Object outcome = dao.insertApiCache(entity, completion);
         if(outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
