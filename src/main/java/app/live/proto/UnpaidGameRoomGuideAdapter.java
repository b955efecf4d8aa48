/*
 * Maps wire numbers 0 to 2 onto the UNPAID_GAME_ROOM constants of the GuideType in app.live.proto,
 * not the GuideType in app.guide.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class UnpaidGameRoomGuideAdapter extends EnumAdapter {
  public UnpaidGameRoomGuideAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Zero maps to the UNKNOWN constant, and 1 and 2 give the A and B variants; other numbers
    // return null.
    switch (value) {
      case 0:
        return GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_UNKNOWN;
      case 1:
        return GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_A;
      case 2:
        return GuideType.UNPAID_GAME_ROOM_DRAIN_V4_GUIDE_TYPE_B;
      default:
        return null;
    }
  }
}
