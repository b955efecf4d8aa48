/*
 * Abstract binding for a mic slot's effect animation: it owns an AnimEffectView and keeps the user
 * info that the subclass reads when it binds. The presenter, count and user info setters are left
 * to the subclass.
 */
package app.live.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicEffectBinding extends ViewDataBinding {
  public final AnimEffectView effectView;

  public QuataTixUserInfo userInfo;

  public MicEffectBinding(Object _bindingComponent, View _root, AnimEffectView effectView) {
    super(_root, 1, _bindingComponent);
    this.effectView = effectView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
