package app.chatroom3;

import util.AppUtils;

/**
 * clearGifts runs this statement without binding any position.
 */
public final class GiftInfoDeleteAllStatement extends b9V.AY_2 {
   @Override
   public final String ab() {
      AppUtils.unscramble("DEMto gnTiEOf Ei_LRfF");
      return AppUtils.unscramble("DEMto gnTiEOf Ei_LRfF");
   }

   public GiftInfoDeleteAllStatement(b9V.s2 __db) {
      super(__db);
   }
}
