/*
 * Maps A/B test group wire numbers 0 to 2 onto AbTestGroup constants for the Wire enum adapter;
 * any other number yields null.
 */
package app.config6;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class AbTestGroupAdapter extends EnumAdapter {
  public AbTestGroupAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: a decoded 2 returns AB_TEST_GROUP_CONTROL, while 3 or -1 fall through to null.
    switch (value) {
      case 0:
        return AbTestGroup.AB_TEST_GROUP_NONE;
      case 1:
        return AbTestGroup.AB_TEST_GROUP_TEST;
      case 2:
        return AbTestGroup.AB_TEST_GROUP_CONTROL;
      default:
        return null;
    }
  }
}
