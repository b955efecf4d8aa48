package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

/**
 * The binding matches MusicUpsertAdapter exactly, with the id at both 1 and 7. A change to the
 * column order has to be made in both classes.
 */
public final class MusicUpsertAdapter2 extends b9V.kO {
    @Override
    public String ab() {
        return StringDecoder2.unscramble("UEsnSi a=n ``,a`,a W  DmiE`` a z?t=n`Hi?`f ?`m,=r l?`Pi = `eu?dR c`te ovEAo,`   =`hsn   ?`dT=iT?iuiE,`dpd`=_i");
    }

    public MusicUpsertAdapter2(b9V.s2 database, int i) {
        super(database,i);
    }

    @Override
    public void aZ(cd5.iu supportSQLiteStatement, Object o) {
        MusicInfo musicInfo = (MusicInfo) o;
        supportSQLiteStatement.Ad(1, musicInfo.getId());
        if (musicInfo.getPath() == null) {
            supportSQLiteStatement.NH(2);
        } else {
            supportSQLiteStatement.xs(2, musicInfo.getPath());
        }
        if (musicInfo.getName() == null) {
            supportSQLiteStatement.NH(3);
        } else {
            supportSQLiteStatement.xs(3, musicInfo.getName());
        }
        supportSQLiteStatement.Ad(4, musicInfo.getSize());
        supportSQLiteStatement.Ad(5, musicInfo.getDuration());
        supportSQLiteStatement.Ad(6, musicInfo.getInvalid() ? 1 : 0);
        supportSQLiteStatement.Ad(7, musicInfo.getId());
    }
}
