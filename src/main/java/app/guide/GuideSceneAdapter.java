/*
 * Maps wire numbers onto GuideScene constants, and only 0 and 1 have cases.
 */
package app.guide;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideSceneAdapter extends EnumAdapter {
  public GuideSceneAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 returns GUIDE_SCENE_TO_PHOTO_WALL_TAB, while 2 or above, or any negative number,
    // returns null.
    switch (value) {
      case 0:
        return GuideScene.GUIDE_SCENE_NONE;
      case 1:
        return GuideScene.GUIDE_SCENE_TO_PHOTO_WALL_TAB;
      default:
        return null;
    }
  }
}
