/*
 * Maps wire numbers 0 to 2 to LinkliveTempPauseResult constants for the pause and recover results;
 * unlisted numbers give null.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LinkLiveTempPauseResultAdapter extends EnumAdapter {
  public LinkLiveTempPauseResultAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 returns LINKLIVE_TEMP_PAUSE_RESULT_PAUSE and 2 returns
    // LINKLIVE_TEMP_PAUSE_RESULT_RECOVER.
    switch (value) {
      case 0:
        return LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_NONE;
      case 1:
        return LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_PAUSE;
      case 2:
        return LinkliveTempPauseResult.LINKLIVE_TEMP_PAUSE_RESULT_RECOVER;
      default:
        return null;
    }
  }
}
