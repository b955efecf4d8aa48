/*
 * Hands Room's shared-statement base class one query text from AppUtils.unscramble;
 * GiftInfoDaoImpl builds it, and clearGifts acquires, executes and releases it.
 */
package app.chatroom3;

import util.AppUtils;

public final class GiftInfoDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      AppUtils.unscramble("DEMto gnTiEOf Ei_LRfF");
      return AppUtils.unscramble("DEMto gnTiEOf Ei_LRfF");
   }

   public GiftInfoDeleteAllStatement(androidx.room.RoomDatabase __db) {
      super(__db);
   }
}
