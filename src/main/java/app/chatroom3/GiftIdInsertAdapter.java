package app.chatroom3;

import com.normetra.app.live.lib_commons.model.GiftInfo;

import util.AppUtils;

/**
 * Binds a single position, the gift id. Its constructor passes both arguments straight to b9V.kO.
 */
public final class GiftIdInsertAdapter extends b9V.kO {
   @Override
   public final String ab() {
      return AppUtils.unscramble("DEMffH`I T _  dERtWi=FiR` ngLifOEEEg? ``to");
   }

   @Override
   public final void aZ(cd5.iu statement, Object o) {
      GiftInfo value = (GiftInfo) o;
      String text = value.getGiftId();
      // A null id is bound through NH at position 1 instead of through xs.
      if (text == null) {
         statement.NH(1);
      } else {
         statement.xs(1, text);
      }

   }

   public GiftIdInsertAdapter(b9V.s2 database, int onConflictStrategy) {
      super(database, onConflictStrategy);
   }
}
