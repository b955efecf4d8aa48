/*
 * Coroutine body that reads one API cache row from the app database by key and parses its stored
 * JSON into an object of the given class. State 0 starts the DAO query and may suspend. State 1
 * resumes with the row. Both paths then continue into the same parsing code.
 */
package app.data;

import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import app.util3.AppUtils;

import app.prefs2.JsonUtil;

import app.chatroom3.ApiCacheDao;


/**
 * Loads the cached JSON for key and parses it into type. A missing entry, missing JSON or any
 * parse failure returns the empty-list fallback instead of throwing.
 */
public final class ApiCacheReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * Holds the coroutine scope passed to create, kept across the suspension point.
    */
   private Object L$0;
   public final String key;
   /**
    * Resume point: 0 before the query and 1 after it. Any other value throws.
    */
   public int label;
   public final Class<Object> type;

   public ApiCacheReader(String key, Class<Object> type, kotlin.coroutines.Continuation<? super ApiCacheReader> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.key = key;
      this.type = type;
   }

   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Each create builds a fresh instance with the same key and type, so one object can back
      // several launches.
      ApiCacheReader reader = new ApiCacheReader(this.key, this.type, (kotlin.coroutines.Continuation)completion);
      reader.L$0 = value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)reader;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ApiCacheReader)(Object)this.create(scope, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      kotlinx.coroutines.CoroutineScope scope;
      if(state != 0) {
         if(state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
         }

         scope = (kotlinx.coroutines.CoroutineScope)this.L$0;
         // Rethrows a failure from the DAO query, so a database error propagates instead of
         // becoming the empty list.
         kotlin.ResultKt.throwOnFailure(result);
      } else {
         kotlin.ResultKt.throwOnFailure(result);
         scope = (kotlinx.coroutines.CoroutineScope)this.L$0;
         ApiCacheDao dao = DatingDataBase.DatabaseHelper.getInstance().getApiCacheDao();
         this.L$0 = scope;
         // The label must be set before the call so that a resumed run enters the state 1 branch.
         this.label = 1;
         result = dao.getApiCache(this.key, this);
         if(result == suspended) {
            return suspended;
         }
      }

      // entity is null when no row exists for the key.
      ApiCacheEntity entity = (ApiCacheEntity)result;
      String dataJson = null;
      label81: {
         if(entity != null) {
            String cached = entity.getDataJson();
            dataJson = cached;
            if(cached != null) {
               break label81;
            }
         }

         dataJson = AppUtils.unscramble("");
      }

      // Nothing cached or unparsable data yields an empty list.
      if(dataJson.length() == 0) {
         return kotlin.collections.CollectionsKt.emptyList();
      }

      Object parsed;
      try {
         parsed = JsonUtil.fromJson(this.type, dataJson);
      } catch (Throwable e) {
         // A parse error is wrapped as a Result failure instead of being thrown, and the check
         // below replaces that failure with an empty list.
         parsed = kotlin.ResultKt.createFailure(e);
      }

      return parsed instanceof kotlin.Result.Failure ? kotlin.collections.CollectionsKt.emptyList() : parsed;
   }
}
