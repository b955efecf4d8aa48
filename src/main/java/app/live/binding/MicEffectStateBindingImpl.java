/*
 * Binds stateView from user info. setUserInfo and observed property ids 2 and 8 set dirty bits and
 * request a rebind. executeBindings then reads the big emoji, the uid and the mic status and
 * passes them to AvatarBindings.bindAnimEffect. The presenter and count setters do nothing.
 */
package app.live.binding;

import android.view.View;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

import app.live.model4.EmojiItem;

import app.live.avatar.AvatarBindings;

public final class MicEffectStateBindingImpl extends MicEffectStateBinding {

  public long dirtyFlags;

  public MicEffectStateBindingImpl(Object bindingComponent, View root, AnimEffectView stateView) {
    super(bindingComponent, root,  stateView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one lock; a setter that races the pass leaves its bit for the next
    // one.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        // Filled from getBigEmojiInfo(), as in MicEffectBindingImpl; only the fourth argument to
        // bindAnimEffect differs between the two.
        EmojiItem emojiItemSmall = null;
    java.lang.String uidString = null;
        java.lang.String micStatusString = null;

        // 57 = 1+8+16+32: a new user info, property ids 2 and 8, and invalidateAll. With userInfo
        // null, all three arguments are null, but bindAnimEffect still runs.
        if ((dirtyFlags & 57) != 0) {
            if (userInfo != null) {
                // read userInfo.bigEmojiInfo
                emojiItemSmall = userInfo.getBigEmojiInfo();
                // read userInfo.uid
                uidString = userInfo.getUid();
                // read userInfo.micStatus
                micStatusString = userInfo.getMicStatus();
            }




        }
        if ((dirtyFlags & 57) != 0) {
            // The fourth argument is the uid string, where MicEffectBindingImpl passes null.
            AvatarBindings.bindAnimEffect(this.stateView, micStatusString, emojiItemSmall, uidString);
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
            // Assigns 32 and drops any other pending bits; 32 is inside mask 57, so the next pass
            // rebinds.
            dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Ids 4, 9 and 1 map to setters, and other ids return false. A value of the wrong type throws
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
    // Index 0 must match case 0 in onFieldChange, the only route into onChangeUserInfo.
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
    else if (fieldId == 2) {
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
