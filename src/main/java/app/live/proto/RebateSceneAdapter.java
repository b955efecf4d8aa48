/*
 * Decodes wire numbers 0 to 3 into RebateScene constants, whose names use mixed case as declared
 * on that type; unknown numbers give null.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class RebateSceneAdapter extends EnumAdapter {
  public RebateSceneAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 0 returns RebateScneNone and 2 returns RebateSceneRechargePopup, while 4 returns
    // null.
    switch (value) {
      case 0:
        return RebateScene.RebateScneNone;
      case 1:
        return RebateScene.RebateSceneHomePage;
      case 2:
        return RebateScene.RebateSceneRechargePopup;
      case 3:
        return RebateScene.RebateSceneAppSty;
      default:
        return null;
    }
  }
}
