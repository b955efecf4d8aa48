package app.group3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GroupTypeAdapter extends EnumAdapter {
  public GroupTypeAdapter(KClass type, Syntax syntax, WireEnum identity) {
    super(type, syntax, identity);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // 0 is NORMAL, 1 CUSTOMER. Any other value returns null rather than throwing.
    return value != 0 ? value != 1 ? null : GroupType.GROUP_TYPE_CUSTOMER : GroupType.GROUP_TYPE_NORMAL;
  }
}
