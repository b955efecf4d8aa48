package app.chatroom3;

import com.normetra.app.live.lib_commons.model.MusicInfo;

import java.util.List;

/**
 * Every method takes a continuation last and returns Object, not the result type.
 */
public interface MusicInfoDao extends EntityDao<MusicInfo> {
    Object deleteAll(rEv.aZ_2<? super rCY.qI> continuation);

    Object getAll(rEv.aZ_2<? super List<MusicInfo>> continuation);

    Object insert(MusicInfo musicInfo, rEv.aZ_2<? super rCY.qI> continuation);

    Object insertAll(List<MusicInfo> list, rEv.aZ_2<? super rCY.qI> continuation);
}
