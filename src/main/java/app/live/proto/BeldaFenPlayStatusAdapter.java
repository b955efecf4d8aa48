/*
 * Supplies the Wire enum adapter for BeldaFenPlayStatus and turns decoded integers into status
 * constants through a switch.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

/**
 * Decodes BeldaFenPlayStatus, where numbers 1 to 3 are INITIATE, ACCEPT and SETTLE in that order.
 */
public final class BeldaFenPlayStatusAdapter extends EnumAdapter {
  public BeldaFenPlayStatusAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Zero yields the NONE status rather than null, so only numbers outside 0 to 3, such as 4 or
    // -1, return null.
    switch (value) {
      case 0:
        return BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_NONE;
      case 1:
        return BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_INITIATE;
      case 2:
        return BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_ACCEPT;
      case 3:
        return BeldaFenPlayStatus.FUN_GAME_PLAY_STATUS_SETTLE;
      default:
        return null;
    }
  }
}
