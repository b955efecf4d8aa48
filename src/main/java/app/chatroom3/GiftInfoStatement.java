/*
 * Gives Room's shared-statement base class the query text produced by AppUtils.unscramble for the
 * database passed in, so one compiled statement can be acquired and released repeatedly.
 */
package app.chatroom3;

import util.AppUtils;

public final class GiftInfoStatement extends androidx.room.SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      AppUtils.unscramble("UEuas ss Esi? _snt=EsdDo_StWe ThouRnAtT?ogs irE P _esi H =cap");
      return AppUtils.unscramble("UEuas ss Esi? _snt=EsdDo_StWe ThouRnAtT?ogs irE P _esi H =cap");
   }

   public GiftInfoStatement(androidx.room.RoomDatabase __db) {
      super(__db);
   }
}
