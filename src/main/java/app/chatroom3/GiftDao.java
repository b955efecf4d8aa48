package app.chatroom3;

import com.normetra.app.live.lib_commons.model.GiftInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The gift table's DAO, as DatingDataBase.getPhotoDao hands it (GiftInfoDaoImpl implements it).
 * Every method takes the continuation last and returns Object.
 */
public interface GiftDao {
    Object insertGifts(List<GiftInfo> gifts, Continuation<? super Unit> continuation);

    /** Despite its name, reads the stored gifts (GiftInfoDaoImpl's query). */
    Object deleteGifts(Continuation<? super List<GiftInfo>> continuation);

    Object clearGifts(Continuation<? super Unit> continuation);
}
