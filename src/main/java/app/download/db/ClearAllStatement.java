package app.download.db;

import b9V.AY_2;
import b9V.s2;

import app.util3.AppUtils;

/**
 * Supplies the SQL text that KeyDaoImpl.deleteByKey runs. The text comes from AppUtils.unscramble
 * on each call.
 */
public final class ClearAllStatement extends AY_2 {
    @Override
    public final String ab() {
        AppUtils.unscramble("DEMtmaRsyEFbu  k?RRaEeEDDt=OeaLeETt s HB W_ k");
        String mum = AppUtils.unscramble("DEMtmaRsyEFbu  k?RRaEeEDDt=OeaLeETt s HB W_ k");
        return mum;
    }

    public ClearAllStatement(s2 __db) {
        super(__db);
    }
}
