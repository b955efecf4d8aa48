/*
 * Gives Wire an EnumAdapter for LorviDexScope that turns decoded integers into scope constants
 * through a switch.
 */
package app.lorvidex;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Decodes LorviDexScope, where 0 is UNSPECIFIED and is separate from the room and global scopes.
 */
public final class LorviDexScopeAdapter extends EnumAdapter {
  public LorviDexScopeAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 returns COIN_RAIN_SCOPE_ROOM and 2 returns COIN_RAIN_SCOPE_GLOBAL, while 3 or a
    // negative number returns null.
    switch (value) {
      case 0:
        return LorviDexScope.COIN_RAIN_SCOPE_UNSPECIFIED;
      case 1:
        return LorviDexScope.COIN_RAIN_SCOPE_ROOM;
      case 2:
        return LorviDexScope.COIN_RAIN_SCOPE_GLOBAL;
      default:
        return null;
    }
  }
}
