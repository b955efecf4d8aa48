package app.chatroom3;

/**
 * Generic write contract. Every method takes the continuation last and returns Object.
 */
public interface EntityDao<T> {

    Object insert(final T obj, final rEv.aZ_2<? super rCY.qI> cont);

    Object insertAll(final T[] obj, final rEv.aZ_2<? super rCY.qI> cont);

    Object deleteAll(final T[] obj, final rEv.aZ_2<? super rCY.qI> cont);

    Object upsertAll(final T[] obj, final rEv.aZ_2<? super rCY.qI> cont);
}
