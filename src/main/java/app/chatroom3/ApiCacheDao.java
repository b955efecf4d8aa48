/*
 * Suspend-style contract that stores an ApiCacheEntity and fetches one back by its api string.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.ApiCacheEntity;

import kotlin.coroutines.Continuation;

public interface ApiCacheDao {

    Object insertApiCache(ApiCacheEntity apiCacheEntity, Continuation<? super kotlin.Unit> continuation);

    Object getApiCache(String api, Continuation<? super ApiCacheEntity> continuation);
}
