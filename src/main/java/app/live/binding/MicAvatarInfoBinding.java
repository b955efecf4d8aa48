/*
 * Abstract binding that owns an AvatarImageView and exposes the fields userInfo2 and presenter. It
 * declares abstract setters for presenter, count and user info, which a concrete subclass must
 * implement.
 */
package app.live.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicAvatarInfoBinding extends ViewDataBinding {
  public final AvatarImageView avatarView;

  public QuataTixUserInfo userInfo2;

  public TabRegistry presenter;

  public MicAvatarInfoBinding(Object _bindingComponent, View _root, AvatarImageView avatarView) {
    super(_root, 1, _bindingComponent);
    this.avatarView = avatarView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
