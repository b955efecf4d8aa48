/*
 * Decodes wire numbers into LinkliveMatchResult constants: 0 is NONE, 1 is SUCCESS and 2 is
 * FAILED, with null for any other value.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LinkLiveMatchResultAdapter extends EnumAdapter {
  public LinkLiveMatchResultAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // An unlisted number such as 3 gives null rather than FAILED, so an unknown value stays
    // distinct from a reported failure.
    switch (value) {
      case 0:
        return LinkliveMatchResult.LINKLIVE_MATCH_RESULT_NONE;
      case 1:
        return LinkliveMatchResult.LINKLIVE_MATCH_RESULT_SUCCESS;
      case 2:
        return LinkliveMatchResult.LINKLIVE_MATCH_RESULT_FAILED;
      default:
        return null;
    }
  }
}
