/*
 * Generic suspend-style DAO contract for one entity type T: a single insert plus batch insert,
 * delete and upsert, each taking a Continuation.
 */
package app.chatroom3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EntityDao<T> {

    Object insert(final T obj, final Continuation<? super Unit> cont);

    Object insertAll(final T[] obj, final Continuation<? super Unit> cont);

    Object deleteAll(final T[] obj, final Continuation<? super Unit> cont);

    Object upsertAll(final T[] obj, final Continuation<? super Unit> cont);
}
