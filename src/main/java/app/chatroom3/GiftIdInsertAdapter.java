package app.chatroom3;

import com.normetra.app.live.lib_commons.model.GiftInfo;

import util.AppUtils;

/**
 * Binds a single position, the gift id. Its constructor passes the database to the base adapter.
 */
public final class GiftIdInsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
   @Override
   public final String createQuery() {
      return AppUtils.unscramble("DEMffH`I T _  dERtWi=FiR` ngLifOEEEg? ``to");
   }

   @Override
   public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
      GiftInfo value = (GiftInfo) o;
      String text = value.getGiftId();
      // A null id is bound through bindNull at position 1 instead of through bindString.
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

   }

   public GiftIdInsertAdapter(androidx.room.RoomDatabase database, int onConflictStrategy) {
      super(database);
   }
}
