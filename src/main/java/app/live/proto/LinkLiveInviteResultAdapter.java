/*
 * Maps wire numbers 0 to 4 to LinkliveInviteResult constants, which cover accept, reject, timeout
 * and auto-cancel besides NONE.
 */
package app.live.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class LinkLiveInviteResultAdapter extends EnumAdapter {
  public LinkLiveInviteResultAdapter(KClass type, Syntax syntax, WireEnum constant) {
    super(type, syntax, constant);
  }

  @Override
  public final WireEnum fromValue(int value) {
    // Example: 3 returns LINKLIVE_INVITE_RESULT_TIMEOUT and 4 returns
    // LINKLIVE_INVITE_RESULT_AUTO_CANCEL; 5 or any negative number returns null.
    switch (value) {
      case 0:
        return LinkliveInviteResult.LINKLIVE_INVITE_RESULT_NONE;
      case 1:
        return LinkliveInviteResult.LINKLIVE_INVITE_RESULT_ACCEPT;
      case 2:
        return LinkliveInviteResult.LINKLIVE_INVITE_RESULT_REJECT;
      case 3:
        return LinkliveInviteResult.LINKLIVE_INVITE_RESULT_TIMEOUT;
      case 4:
        return LinkliveInviteResult.LINKLIVE_INVITE_RESULT_AUTO_CANCEL;
      default:
        return null;
    }
  }
}
