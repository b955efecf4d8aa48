/*
 * Decodes ItemType wire integers. 0 to 3 map to ITEM_NONE, ITEM_DRAGON, ITEM_TIE and ITEM_LION,
 * and any other value returns null, which Wire's EnumAdapter treats as an unknown constant.
 */
package app.game.item;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ItemTypeAdapter extends EnumAdapter {
    public ItemTypeAdapter(KClass kClass, Syntax syntax, WireEnum wireEnum) {
        super(kClass, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        ItemType.Companion.getClass();
        if (i == 0) {
            return ItemType.ITEM_NONE;
        }
        if (i == 1) {
            return ItemType.ITEM_DRAGON;
        }
        if (i == 2) {
            return ItemType.ITEM_TIE;
        }
        // Example: 3 passes this test and gives ITEM_LION, while 5 returns null.
        if (i != 3) {
            return null;
        }
        return ItemType.ITEM_LION;
    }
}
