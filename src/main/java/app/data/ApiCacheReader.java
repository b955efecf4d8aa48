package app.data;

import com.normetra.app.live.lib_commons.database.DatingDataBase;
import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import app.util3.AppUtils;

import app.prefs2.JsonUtil;

import app.chatroom3.ApiCacheDao;

import rYo.Ge_2;

/**
 * Loads the cached JSON for key and parses it into type. A missing entry, missing JSON or any
 * parse failure returns the rFU.uz fallback instead of throwing.
 */
public final class ApiCacheReader extends rHG.kO implements rQa.pw_2 {
   private Object L$0;
   public final String key;
   public int label;
   public final Class<Object> type;

   public ApiCacheReader(String key, Class<Object> type, rEv.aZ_2<? super ApiCacheReader> completion) {
      super(2, (rEv.aZ_2)completion);
      this.key = key;
      this.type = type;
   }

   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      ApiCacheReader reader = new ApiCacheReader(this.key, this.type, (rEv.aZ_2)completion);
      // The value passed to create is kept in L$0 and read back as the scope after the database
      // call resumes.
      reader.L$0 = value;
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)reader;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ApiCacheReader)(Object)this.create(scope, (rEv.aZ_2)completion)).invokeSuspend(rCY.qI.y);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = rFr.aB.COROUTINE_SUSPENDED;
      int state = this.label;
      Ge_2 scope;
      if(state != 0) {
         if(state != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f\'iuvoeioo\'c\'r a e"));
         }

         scope = (Ge_2)this.L$0;
         rCY.jp.y(result);
      } else {
         rCY.jp.y(result);
         scope = (Ge_2)this.L$0;
         ApiCacheDao dao = DatingDataBase.Companion.getInstance().getUserDao();
         // Stored before suspending, so state 1 can read it back.
         this.L$0 = scope;
         this.label = 1;
         result = dao.getApiCache(this.key, this);
         if(result == suspended) {
            return suspended;
         }
      }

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

         // A null entity and a null JSON string both reach this default.
         dataJson = AppUtils.unscramble("");
      }

      // Nothing cached or unparsable data yields an empty list.
      if(dataJson.length() == 0) {
         return rFU.uz.INSTANCE;
      }

      Object parsed;
      try {
         // Throwable is caught so any parse error becomes a failure value, which the next line
         // maps to the fallback.
         parsed = JsonUtil.fromJson(this.type, dataJson);
      } catch (Throwable e) {
         parsed = new rCY.kg_2.de(e);
      }

      // A successful parse is returned as it is; only the failure value is replaced.
      return parsed instanceof rCY.kg_2.de ? rFU.uz.INSTANCE : parsed;
   }
}
