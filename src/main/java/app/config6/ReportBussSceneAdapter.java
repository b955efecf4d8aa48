/*
 * Decodes numbers 0 to 2 into constants declared on AvatarState rather than on a type named after
 * this adapter, so changes to those AvatarState constants change this mapping.
 */
package app.config6;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ReportBussSceneAdapter extends EnumAdapter {
  public ReportBussSceneAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 gives REPORT_BUSS_VERC_SCENE_APP_START; values outside 0 to 2 return null.
    switch (value) {
      case 0:
        return AvatarState.REPORT_BUSS_VERC_SCENE_NONE;
      case 1:
        return AvatarState.REPORT_BUSS_VERC_SCENE_APP_START;
      case 2:
        return AvatarState.REPORT_BUSS_VERC_SCENE_APP_HOME;
      default:
        return null;
    }
  }
}
