/*
 * Binds the label from user info. setUserInfo and observed property ids 10 and 8 set dirty bits
 * and request a rebind. executeBindings then passes role and mic status to
 * AvatarBindings.bindOwnerVisibility on the label. Presenter and count are accepted but ignored.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

import app.live.avatar.AvatarBindings;

public final class MicLabelBindingImpl extends MicLabelBinding {

  public long dirtyFlags;

  public MicLabelBindingImpl(Object bindingComponent, View root, TextView labelView) {
    super(bindingComponent, root,  labelView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared together, so a set that arrives during the pass is not lost.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        java.lang.String roleString = null;
        java.lang.String micStatusString = null;

        // 57 covers bit 0x1 (new user info or fieldId 0), 0x8 (fieldId 10), 0x10 (fieldId 8) and
        // 0x20 (invalidateAll).
        if ((dirtyFlags & 57) != 0) {
            // A null userInfo leaves both strings null; the binding call below still runs with
            // them.
            if (userInfo != null) {
                // read userInfo.role
                roleString = userInfo.getRole();
                // read userInfo.micStatus
                micStatusString = userInfo.getMicStatus();
            }


        }
        if ((dirtyFlags & 57) != 0) {
            AvatarBindings.bindOwnerVisibility(this.labelView, roleString, micStatusString);
        }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            // 32 overwrites the pending bits and falls within 57, so one full rebind follows.
            dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Only ids 4, 9 and 1 are recognised; other ids return false with no side effects. A value of
    // the wrong type throws ClassCastException at the cast.
    if (4 == variableId) {
      setUserInfo((QuataTixUserInfo) variable);
    }
    else if (9 == variableId) {
      setCount((Integer) variable);
    }
    else if (1 == variableId) {
      setPresenter((TabRegistry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No field or bit is touched, so a presenter set through setVariable has no effect on the label.
   */
  @Override
  public final void setPresenter(TabRegistry Presenter) {
  }
  @Override
  public final void setCount(Integer Count) {
  }
  @Override
  public final void setUserInfo(QuataTixUserInfo UserInfo) {
    // Index 0 is the localFieldId that onFieldChange routes to onChangeUserInfo; keep the two in step.
    updateRegistration(0, UserInfo);
    this.userInfo = UserInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserInfo((QuataTixUserInfo) object, fieldId);
    }
    return false;
  }

  // Marks the bindings dirty when an observed property of userInfo changes.
  private boolean onChangeUserInfo(QuataTixUserInfo UserInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

}
