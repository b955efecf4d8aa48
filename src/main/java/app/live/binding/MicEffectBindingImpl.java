/*
 * Feeds an AnimEffectView from user info. setUserInfo and two observed properties set dirty bits
 * and request a rebind. executeBindings then reads the big emoji and the mic status and passes
 * them to AvatarBindings.bindAnimEffect. Presenter and count are accepted but ignored, so they
 * never trigger a pass.
 */
package app.live.binding;

import android.view.View;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

import app.live.model4.EmojiItem;

import app.live.avatar.AvatarBindings;

public final class MicEffectBindingImpl extends MicEffectBinding {

  public long dirtyFlags;

  public MicEffectBindingImpl(Object bindingComponent, View root, AnimEffectView effectView) {
    super(bindingComponent, root,  effectView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared in one lock, so changes that arrive mid-pass are kept for the
    // next pass.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        EmojiItem emojiItemBig = null;
        java.lang.String micStatusString = null;
    // jubiEmoUrl is never assigned, so bindAnimEffect always receives null as its last argument
    // here.
    String jubiEmoUrl = null;

        // 57 is 1+8+16+32: a new user info, property ids 2 and 8, and invalidateAll. With a null
        // userInfo the call below still runs, with a null emoji and a null status.
        if ((dirtyFlags & 57) != 0) {
            if (userInfo != null) {
                // read userInfo.bigEmojiInfo
                emojiItemBig = userInfo.getBigEmojiInfo();
                // read userInfo.micStatus
                micStatusString = userInfo.getMicStatus();
            }


        }
        if ((dirtyFlags & 57) != 0) {
            AvatarBindings.bindAnimEffect(this.effectView, micStatusString, emojiItemBig, jubiEmoUrl);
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
            // 32 replaces the pending bits and lies inside mask 57, forcing one full rebind.
            dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Ids 4, 9 and 1 dispatch to setters, and any other id returns false. A value of the wrong
    // type throws ClassCastException at the cast.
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
    // Re-registers observation at slot 0, which onFieldChange routes to onChangeUserInfo.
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
