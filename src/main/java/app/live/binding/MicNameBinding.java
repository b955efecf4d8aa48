/*
 * Abstract binding for a mic user's name: it owns a TextView and keeps both the user info and the
 * presenter. The subclass combines them into a click action and a gold-text binding.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicNameBinding extends ViewDataBinding {
  public final TextView nameView;

  public QuataTixUserInfo userInfo;

  public TabRegistry presenter;

  public MicNameBinding(Object _bindingComponent, View _root, TextView nameView) {
    super(_root, 1, _bindingComponent);
    this.nameView = nameView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
