package app.download.db;

import b9V.AY_2;
import b9V.s2;

import app.util3.AppUtils;

/**
 * Supplies SQL text that comes from AppUtils.unscramble on each call.
 */
public final class ResetStatement extends AY_2 {
    @Override
    public final String ab() {
        AppUtils.unscramble("DEMoaoRsyEFbo  k?RwnEeEDIt=OdaLnETf l HD W_ k");
        String mum = AppUtils.unscramble("DEMoaoRsyEFbo  k?RwnEeEDIt=OdaLnETf l HD W_ k");
        return mum;
    }

    public ResetStatement(s2 db) {
        super(db);
    }
}
