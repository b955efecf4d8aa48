/*
 * Abstract binding that owns an AnimEffectView named stateView and keeps the current user info.
 * The subclass implements the setters and reads userInfo when it binds the view.
 */
package app.live.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicEffectStateBinding extends ViewDataBinding {
  public final AnimEffectView stateView;

  public QuataTixUserInfo userInfo;

  public MicEffectStateBinding(Object _bindingComponent, View _root, AnimEffectView stateView) {
    super(_root, 1, _bindingComponent);
    this.stateView = stateView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
