/*
 * Maps wire values 0 to 3 to TranslationScene constants and returns null for any number without a
 * case.
 */
package app.config6;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TranslationSceneAdapter extends EnumAdapter {
  public TranslationSceneAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 3 gives TRANSLATION_SCENE_LIVE and 1 gives TRANSLATION_SCENE_IM; 4 has no case and
    // yields null.
    switch (value) {
      case 0:
        return TranslationScene.TRANSLATION_SCENE_NONE;
      case 1:
        return TranslationScene.TRANSLATION_SCENE_IM;
      case 2:
        return TranslationScene.TRANSLATION_SCENE_CALL;
      case 3:
        return TranslationScene.TRANSLATION_SCENE_LIVE;
      default:
        return null;
    }
  }
}
