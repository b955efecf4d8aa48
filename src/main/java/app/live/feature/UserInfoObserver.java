/*
 * Observer that stores each non-null UserInfo on its MeFragment and then calls refreshView, so the
 * fragment redraws from the new value. Null emissions are ignored, and the previous user info is
 * kept.
 */
package app.live.feature;

import androidx.lifecycle.Observer;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class UserInfoObserver implements Observer {

  public final MeFragment fragment;

  public UserInfoObserver(final MeFragment meFragment) {
    this.fragment = meFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final UserInfo userInfo = (UserInfo) obj;
    if (userInfo != null) {
      final MeFragment meFragment = this.fragment;
      meFragment.userInfo = userInfo;
      meFragment.refreshView();
    }
  }
}
