package app.download.db;

import b9V.AY_2;
import b9V.s2;

import app.util.AppUtils;

public final class SegmentClearStatement extends AY_2 {
    public SegmentClearStatement(s2 databaseBase) {
        super(databaseBase);
    }

    @Override // b9V.AY_2
    public final String ab() {
        // Statement text for deleteByTask. SegmentDaoImpl binds the task key at position 1.
        AppUtils.unscramble("DEMarW _=EOsaRk  beEeLDda?  kFhyTtRsTTEkE H");
        return AppUtils.unscramble("DEMarW _=EOsaRk  beEeLDda?  kFhyTtRsTTEkE H");
    }
}
