/*
 * Binds the name TextView in two parts: income info read from userInfo goes to
 * AvatarBindings.bindGoldText, and a ClickAction wrapping the presenter and the user info goes to
 * bindFrame. Each part checks its own mask over dirtyFlags, 25 and 21, so a presenter change
 * rebuilds only the click and a property change rebinds only the text.
 */
package app.live.binding;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.TabRegistry;
import app.live.adapter.WinGemClickLambda;

import dialog.click.ClickAction;

import app.live.model4.RankEntry;

import app.live.avatar.AvatarBindings;

public final class MicNameBindingImpl extends MicNameBinding {

  public long dirtyFlags;

  public MicNameBindingImpl(Object bindingComponent, View root, TextView nameView) {
    super(bindingComponent, root,  nameView);
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under one lock keeps bits set mid-pass for the next pass.
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        QuataTixUserInfo userInfo = this.userInfo;

        RankEntry rankEntryMicIncomeInfo = null;
    TabRegistry presenter = this.presenter;

        ClickAction nameClickAction = null;

        // 29 is the union of 25 and 21. Bit 0x4 on its own skips the income read, for example 0x4
        // & 25 = 0.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (userInfo != null) {
                    // read userInfo.micIncomeInfo
                    rankEntryMicIncomeInfo = userInfo.getMicIncomeInfo();
                }


            }
        }
        // 21 is 0x1, 0x4 and 0x10: a new user info, a new presenter or invalidateAll. The lambda
        // captures the field userInfo even when it is null. A null presenter leaves the action
        // null.
        if ((dirtyFlags & 21) != 0) {
            if (presenter != null) {
                nameClickAction = new ClickAction(new WinGemClickLambda(presenter, userInfo));
            }
        }
        // 25 is 0x1, 0x8 and 0x10; fieldId 6 sets 0x8, which only this call checks.
        if ((dirtyFlags & 25) != 0) {
            AvatarBindings.bindGoldText(this.nameView, rankEntryMicIncomeInfo);
        }
        if ((dirtyFlags & 21) != 0) {
            AvatarBindings.bindFrame(this.nameView, nameClickAction);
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
            // 16 is in both 25 and 21, so invalidateAll rebinds the text and the click together.
            dirtyFlags = 16L;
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
    // Bit 0x4 falls inside mask 21 only, so the next pass rebuilds just the click action.
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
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
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

}
