/*
 * Binds the title TextView from user info. setUserInfo and observed property ids 10 and 8 set
 * dirty bits and request a rebind. executeBindings then passes role and mic status to
 * AvatarBindings.bindOwnerVisibility, the same call MicLabelBindingImpl makes for its label. The
 * presenter and count setters do nothing.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

import app.live.avatar.AvatarBindings;

public final class MicTitleBindingImpl extends MicTitleBinding {

  public long dirtyFlags;

  public MicTitleBindingImpl(Object bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root,  titleView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // One lock both reads and clears the bits, so a change made while binding stays pending.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        java.lang.String roleString = null;
        java.lang.String micStatusString = null;

        // 57 = 0x1 + 0x8 + 0x10 + 0x20, which are all the bits this class sets, so any pending
        // change rebinds the title.
        if ((dirtyFlags & 57) != 0) {
            // On a null userInfo both strings stay null and are still passed to the binding call.
            if (userInfo != null) {
                // read userInfo.role
                roleString = userInfo.getRole();
                // read userInfo.micStatus
                micStatusString = userInfo.getMicStatus();
            }


        }
        if ((dirtyFlags & 57) != 0) {
            AvatarBindings.bindOwnerVisibility(this.titleView, roleString, micStatusString);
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
            // Overwrites rather than ORs, but 32 is inside 57, so the next pass still rebinds.
            dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Unknown ids return false, and ids 4, 9 and 1 call setters. A value of the wrong type throws
    // ClassCastException.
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

  @Override
  public final void setPresenter(TabRegistry Presenter) {
  }
  @Override
  public final void setCount(Integer Count) {
  }
  @Override
  public final void setUserInfo(QuataTixUserInfo UserInfo) {
    // Index 0 pairs with case 0 in onFieldChange; renumber both together.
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
    // fieldId 0 sets the same bit as setUserInfo, and ids 10 and 8 each set their own bit. Any
    // other id returns false and marks nothing.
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
