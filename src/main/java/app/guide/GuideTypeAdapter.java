/*
 * Decodes wire numbers into GuideType constants, with cases only for 0 (NONE) and 1 (ENTER_ROOM);
 * other numbers give null.
 */
package app.guide;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideTypeAdapter extends EnumAdapter {
  public GuideTypeAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // This GuideType resolves to the one in app.guide, which is separate from the GuideType that
    // UnpaidGameRoomGuideAdapter uses in app.live.proto.
    switch (value) {
      case 0:
        return GuideType.GUIDE_TYPE_NONE;
      case 1:
        return GuideType.GUIDE_TYPE_ENTER_ROOM;
      default:
        return null;
    }
  }
}
