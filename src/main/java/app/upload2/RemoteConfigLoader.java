/*
 * Loads a cached remote-config JSON file from a folder in app storage and loads its contents into
 * the shared `JsonCache` map. The external files directory is preferred, falling back to internal
 * storage. The file is read as text, parsed with Gson into a map of maps, and replaces the cache
 * contents under a lock. The resulting cache is then logged in fixed-size pieces. There are no
 * suspension points, so the body runs to completion in one call.
 */
package app.upload2;

import android.content.Context;

import app.util3.AppUtils;
import app.util3.Logger2;
import com.google.gson.JsonElement;
import com.normetra.app.live.internal.utils.RemoteConfigLogUtil$parseData$type$1;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoteConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;

   public RemoteConfigLoader(Context context, Continuation completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new RemoteConfigLoader(this.context, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RemoteConfigLoader)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      Context appContext = this.context;
      File dir;

      try {
         // An exception or a null result both fall back to the internal files directory.
         dir = appContext.getExternalFilesDir((String)null);
      } catch (Exception e) {
         e.printStackTrace();
         dir = null;
      }

      if (dir == null) {
         dir = appContext.getFilesDir();
      }

      File baseFolder = new File(dir, AppUtils.unscramble("cgofin"));
      if (!baseFolder.exists()) {
         // If the folder still does not exist afterwards, the file check below is false and
         // nothing is loaded.
         baseFolder.mkdirs();
      }

      File localJsonFile = new File(baseFolder, AppUtils.unscramble("reacoochflaelconc_t_.me"));
      // With no file, the cache keeps whatever it already held.
      if (localJsonFile.exists()) {
         InputStreamReader reader = null;
         String localJson;

         try {
            reader = new InputStreamReader(new FileInputStream(localJsonFile), AppUtils.unscramble("UT-8F"));
            localJson = kotlin.io.TextStreamsKt.readText(reader);
         } catch (Exception e) {
            e.printStackTrace();
            localJson = AppUtils.unscramble("");
         } finally {
            if (reader != null) {
               try {
                  reader.close();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

         }

         if (localJson.length() != 0) {
            Type type = (new RemoteConfigLogUtil$parseData$type$1()).getType();
            Map jsonMap = null;

            try {
               // A parse error leaves `jsonMap` null, so the existing cache is kept.
               jsonMap = (Map)JsonCache.gson.getValue().fromJson(localJson, type);
            } catch (Exception e) {
               e.printStackTrace();
            }

            // A null or empty map never clears the cache; only a non-empty parse replaces it.
            if (jsonMap != null && !jsonMap.isEmpty()) {
               // Clearing and refilling inside one lock on `JsonCache.INSTANCE` means code locking
               // the same object never sees a half-filled cache.
               synchronized(JsonCache.INSTANCE) {
                  HashMap<String, Map<String, JsonElement>> cache = JsonCache.cache;
                  cache.clear();
                  cache.putAll(jsonMap);
                  String json;
                  // log in chunks so long content is not cut off
                  for (json = JsonCache.gson.getValue().toJson(cache); json.length() > 1982; json = json.substring(1982)) {
                     Logger2.log(AppUtils.unscramble("ReiUmngoglfeooCLitt"), "\n" + json.substring(0, 1982) + "\n");
                  }

                  Logger2.log(AppUtils.unscramble("ReiUmngoglfeooCLitt"), "\n" + json + "\n");
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
