package app.chatroom3;

import android.database.Cursor;

import com.normetra.app.live.lib_commons.model.GiftInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * GiftInfoDaoImpl.getGifts' read: every stored gift row, in the column order that the
 * DAO's adapters bind (positions 1 to 25 are columns 0 to 24 here). A NULL text column leaves a
 * non-null field at its default. The cursor is closed and the query released when the read ends.
 */
public final class GiftQueryTask implements Callable<List<GiftInfo>> {
    public final GiftInfoDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public GiftQueryTask(GiftInfoDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<GiftInfo> call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
        try {
            List<GiftInfo> gifts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                GiftInfo gift = new GiftInfo();
                gift.setCoins(cursor.getInt(0));
                gift.setDisplayCoins(cursor.getInt(1));
                if (!cursor.isNull(2)) gift.setCtime(cursor.getString(2));
                if (!cursor.isNull(3)) gift.setGiftRank(cursor.getString(3));
                if (!cursor.isNull(4)) gift.setGiftName(cursor.getString(4));
                gift.setGiftNames(cursor.isNull(5) ? null : dao.converters.stringToMap(cursor.getString(5)));
                if (!cursor.isNull(6)) gift.setIconUrl(cursor.getString(6));
                if (!cursor.isNull(7)) gift.setGiftId(cursor.getString(7));
                gift.setAnimationDurationSec(cursor.getInt(8));
                if (!cursor.isNull(9)) gift.setAnimationFileType(cursor.getString(9));
                if (!cursor.isNull(10)) gift.setAnimationFileUrl(cursor.getString(10));
                gift.setSpecie(cursor.getInt(11));
                gift.setGiftGroup(cursor.isNull(12) ? null : cursor.getString(12));
                gift.setRequiredLevel(cursor.getInt(13));
                gift.setGiftGroupSort(cursor.isNull(14) ? null : cursor.getString(14));
                gift.setGiftGroupIcon(cursor.isNull(15) ? null : cursor.getString(15));
                gift.setCount(cursor.getInt(16));
                gift.setGiftProperty(cursor.getInt(17));
                gift.setSpecieType(cursor.getInt(18));
                gift.setNewCombo(cursor.getInt(19) != 0);
                gift.setExtDesc(cursor.isNull(20) ? null : cursor.getString(20));
                gift.setIconAnimUrl(cursor.isNull(21) ? null : cursor.getString(21));
                gift.setIconAnimType(cursor.isNull(22) ? null : cursor.getString(22));
                gift.setSoundUrl(cursor.isNull(23) ? null : cursor.getString(23));
                gift.setExtAnimUrl(cursor.isNull(24) ? null : cursor.getString(24));
                gifts.add(gift);
            }
            return gifts;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
