/*
 * Supplies Wire decoding for BeldaFenPlayType by switching on the decoded wire integer.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Decodes BeldaFenPlayType, where GUESS at 1 is the only type besides NONE.
 */
public final class BeldaFenPlayTypeAdapter extends EnumAdapter {
  public BeldaFenPlayTypeAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Only 0 and 1 have cases; for example, 2 returns null rather than any play type constant.
    switch (value) {
      case 0:
        return BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE;
      case 1:
        return BeldaFenPlayType.FUN_GAME_PLAY_TYPE_GUESS;
      default:
        return null;
    }
  }
}
