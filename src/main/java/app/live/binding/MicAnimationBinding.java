/*
 * Abstract view binding for one mic slot: it owns a LottieAnimationView and keeps the current user
 * info, which the subclass reads when it binds. Callers and setVariable feed data in through the
 * three abstract setters.
 */
package app.live.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicAnimationBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public QuataTixUserInfo userInfo;

  public MicAnimationBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView) {
    super(_root, 1, _bindingComponent);
    this.animationView = animationView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
