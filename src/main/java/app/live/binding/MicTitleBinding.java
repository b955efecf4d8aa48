/*
 * Abstract binding that owns a title TextView and the current user info. The subclass implements
 * the setters and binds the title from the user's role and mic status.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  public QuataTixUserInfo userInfo;

  public MicTitleBinding(Object _bindingComponent, View _root, TextView titleView) {
    super(_root, 1, _bindingComponent);
    this.titleView = titleView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
