package app.group3;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GroupStatusAdapter extends EnumAdapter {
  public GroupStatusAdapter(KClass type, Syntax syntax, WireEnum identity) {
    super(type, syntax, identity);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // 0 is NORMAL, 1 DISMISS. Any other value returns null rather than throwing.
    return value != 0 ? value != 1 ? null : GroupStatus.GROUP_STATUS_DISMISS : GroupStatus.GROUP_STATUS_NORMAL;
  }
}
