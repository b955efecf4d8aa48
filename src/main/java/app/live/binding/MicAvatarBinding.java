/*
 * Abstract binding for a mic-seat avatar: it owns an AvatarImageView and keeps both the user info
 * and the presenter, because the subclass builds a click action from the pair when it binds.
 */
package app.live.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicAvatarBinding extends ViewDataBinding {
  public final AvatarImageView avatarView;

  public QuataTixUserInfo userInfo;

  public TabRegistry presenter;

  public MicAvatarBinding(Object _bindingComponent, View _root, AvatarImageView avatarView) {
    super(_root, 1, _bindingComponent);
    this.avatarView = avatarView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
