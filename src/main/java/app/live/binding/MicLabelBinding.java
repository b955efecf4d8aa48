/*
 * Abstract binding that owns a label TextView and the current user info. The subclass implements
 * the setters and uses the user's role and mic status to drive the label.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

public abstract class MicLabelBinding extends ViewDataBinding {
  public final TextView labelView;

  public QuataTixUserInfo userInfo;

  public MicLabelBinding(Object _bindingComponent, View _root, TextView labelView) {
    super(_root, 1, _bindingComponent);
    this.labelView = labelView;
  }

  public abstract void setPresenter(TabRegistry presenter);

  public abstract void setCount(Integer count);

  public abstract void setUserInfo(QuataTixUserInfo userInfo);
}
