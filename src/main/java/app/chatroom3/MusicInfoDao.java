/*
 * Declares coroutine operations on MusicInfo rows in addition to what it inherits from EntityDao:
 * delete all, read all, insert one and insert a list, each finishing through its Continuation.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MusicInfoDao extends EntityDao<MusicInfo> {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<MusicInfo>> continuation);

    Object insert(MusicInfo musicInfo, Continuation<? super Unit> continuation);

    Object insertAll(List<MusicInfo> list, Continuation<? super Unit> continuation);
}
