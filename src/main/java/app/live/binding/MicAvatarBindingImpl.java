/*
 * Binds a mic-seat avatar in two parts: a badge built from six userInfo values through
 * AvatarBindings.bindAvatarBadge, and a click frame whose ClickAction wraps the presenter and the
 * user info. Setters and property callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings takes the bits and checks mask 1017 for the badge and mask 517 for the click, so
 * each change reruns only the part that needs it.
 */
package app.live.binding;

import android.view.View;

import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.ItemClickDispatchLambda;
import app.live.adapter.TabRegistry;

import dialog.click.ClickAction;

import app.live.model4.UserProfile5;

import app.live.avatar.AvatarBindings;

public final class MicAvatarBindingImpl extends MicAvatarBinding {

  public long dirtyFlags;

  public MicAvatarBindingImpl(Object bindingComponent, View root,
      AvatarImageView avatarView) {
    super(bindingComponent, root,  avatarView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock keeps bits set mid-pass for the next pass.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        int uidInt = 0;
        java.lang.String roleString = null;
        java.lang.String micStatusString = null;
    int displayLevel = 0;
        UserProfile5 micSeatUserInfo = null;
        java.lang.String uType = null;
    TabRegistry presenter = this.presenter;

        ClickAction avatarClickAction = null;

        // 1021 is the union of 1017 and 517.
        if ((dirtyFlags & 1021) != 0) {
            // 1017 is every bit except 0x4, so a change to the presenter alone skips these reads:
            // 0x4 & 1017 = 0.
            if ((dirtyFlags & 1017) != 0) {
                if (userInfo != null) {
                    // read userInfo.uidInt
                    uidInt = userInfo.getUidInt();
                    // read userInfo.role
                    roleString = userInfo.getRole();
                    // read userInfo.micStatus
                    micStatusString = userInfo.getMicStatus();
                    // read userInfo.displayLevel
                    displayLevel = userInfo.getDisplayLevel();
                    // read userInfo.micSeatUserInfo
                    micSeatUserInfo = userInfo.getMicSeatUserInfo();
                    // read userInfo.uType
                    uType = userInfo.getUType();
                }


            }
            // 517 is 0x1, 0x4 and 0x200: a new user info, a new presenter or invalidateAll. A
            // property change such as fieldId 7 (bit 0x8) keeps the old action. The field userInfo
            // is captured even when it is null.
            if ((dirtyFlags & 517) != 0) {
                // Without a presenter the action stays null, and bindFrame receives null.
                if (presenter != null) {
                    avatarClickAction = new ClickAction(new ItemClickDispatchLambda(presenter, userInfo));
                }
            }
        }
        if ((dirtyFlags & 517) != 0) {
            AvatarBindings.bindFrame(this.avatarView, avatarClickAction);
        }
        if ((dirtyFlags & 1017) != 0) {
            AvatarBindings.bindAvatarBadge(this.avatarView, uidInt, micSeatUserInfo, micStatusString, roleString, displayLevel, uType);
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
            // 512 lies inside both 1017 and 517, so the badge and the click are both rebound.
            dirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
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
    this.presenter = Presenter;
    // 0x4 is outside the badge mask 1017, so only the click action is rebuilt.
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
  /**
   * Count is dropped and no bit is set, so setVariable id 9 succeeds without a rebind.
   */
  @Override
  public final void setCount(Integer Count) {
  }
  @Override
  public final void setUserInfo(QuataTixUserInfo UserInfo) {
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
    // fieldId 0 sets the same bit as setUserInfo and so rebuilds both parts. Ids 7, 3, 5, 10, 8
    // and 15 set bits 0x8 to 0x100, which only the badge mask covers.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 7) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 3) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

}
