package app.chatroom3;

import com.normetra.app.live.lib_commons.model.GiftInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The gift table's DAO, as DatingDataBase.getGiftDao hands it (GiftInfoDaoImpl implements it).
 * Every method takes the continuation last and returns Object.
 */
public interface GiftDao {
    Object insertGifts(List<GiftInfo> gifts, Continuation<? super Unit> continuation);

    /** Reads the stored gifts (GiftInfoDaoImpl's query). */
    Object getGifts(Continuation<? super List<GiftInfo>> continuation);

    Object clearGifts(Continuation<? super Unit> continuation);
}
