/*
 * Drives a Lottie view from user info. Setters and property callbacks OR bits into dirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under one lock, reads volume
 * info, mic status and sound status from userInfo, and passes them to
 * AvatarBindings.bindLottieEffect. Bit 0x1 comes from setUserInfo, 0x2 from setCount, 0x8 to 0x20
 * from observed properties and 0x40 from invalidateAll.
 */
package app.live.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;

import io.agora.rtc2.IRtcEngineEventHandler;

import app.live.avatar.AvatarBindings;

public final class MicAnimationBindingImpl extends MicAnimationBinding {

  public long dirtyFlags;

  public MicAnimationBindingImpl(Object bindingComponent, View root,
      LottieAnimationView animationView) {
    super(bindingComponent, root,  animationView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together means a setter that runs during the pass leaves its bit for
    // the next pass.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo = null;
        java.lang.String micStatusString = null;
        java.lang.String soundStatusString = null;

        // 123 is 1+2+8+16+32+64, which covers every bit this class sets, so even setCount, whose
        // value is not kept, reruns the binding.
        if ((dirtyFlags & 123) != 0) {
            // A null userInfo leaves all three values null, and they are still passed on below.
            if (userInfo != null) {
                // read userInfo.volumeInfo
                audioVolumeInfo = userInfo.getVolumeInfo();
                // read userInfo.micStatus
                micStatusString = userInfo.getMicStatus();
                // read userInfo.soundStatus
                soundStatusString = userInfo.getSoundStatus();
            }
        }
        if ((dirtyFlags & 123) != 0) {
            AvatarBindings.bindLottieEffect(this.animationView, soundStatusString, audioVolumeInfo, micStatusString);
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
            // Replaces any pending bits; 64 lies inside mask 123, so the next pass rebinds.
            dirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Ids 4, 9 and 1 go to the typed setters, and a value of the wrong type throws
    // ClassCastException. Any other id returns false.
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
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }
  @Override
  public final void setUserInfo(QuataTixUserInfo UserInfo) {
    // Moves the slot 0 observer to the new object, so its property changes arrive at onFieldChange
    // as localFieldId 0.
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
    else if (fieldId == 13) {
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
    else if (fieldId == 17) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

}
