/*
 * Concrete binding that maps a QuataTixUserInfo and a TabRegistry presenter onto an avatar view,
 * using a bit mask of dirty flags. Setters and property callbacks OR bits into dirtyFlags under
 * the instance lock and request a rebind. executeBindings then takes and clears the mask and
 * reruns only the click-frame binding or the badge binding whose bits are set. setVariable routes
 * generic variable ids to the typed setters, and setUserInfo registers the user info as local
 * field 0 so that its property changes reach onFieldChange.
 */
package app.live.binding;

import android.view.View;

import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.app.live.live.data.QuataTixUserInfo;

import app.live.adapter.ItemClickDispatchLambda;
import app.live.adapter.TabRegistry;
import app.live.avatar.AvatarBindings;
import app.live.model4.UserProfile5;
import dialog.click.ClickAction;

public final class QuataTixItemBindingImpl extends MicAvatarInfoBinding {

    /**
     * Bits: 1 means the user info was replaced, 4 the presenter was replaced, 8 through 256 a
     * single user-info property changed, and 512 a full invalidation.
     */
    public long dirtyFlags;

    public QuataTixItemBindingImpl(Object bindingComponent, View root, AvatarImageView avatar) {
        super(bindingComponent, root, avatar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void setPresenter(TabRegistry Presenter) {
        // Bit 4 is only in the click mask 517, so swapping the presenter rebuilds the click
        // handler without re-reading badge data.
        this.presenter = Presenter;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setCount(Integer Count) {
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setUserInfo and setPresenter notify the same ids they are routed by here; any other id
        // returns false, so the caller knows the variable was not taken.
        if (4 == variableId) {
            this.setUserInfo((QuataTixUserInfo)variable);
        } else if (9 == variableId) {
            this.setCount((Integer)variable);
        } else if (1 == variableId) {
            this.setPresenter((TabRegistry)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setUserInfo(QuataTixUserInfo UserInfo) {
        // Registering as local field 0 is what lets onFieldChange receive localFieldId 0 when a
        // property of this user info changes.
        this.updateRegistration(0, UserInfo);
        this.userInfo2 = UserInfo;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock. A setter that runs during binding
        // sets bits on the fresh zero word, so its change is bound on the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long updateMask = 1021L;
        QuataTixUserInfo userInfo = this.userInfo2;
        TabRegistry presenter = this.presenter;
        int displayLevel = 0;
        UserProfile5 seatUser = null;
        String micStatus = null;
        String role = null;
        int micId = 0;
        String uType = null;
        // User fields are read only when a bit of 1017 (every bit except 4) is set and userInfo is
        // non-null. Otherwise the defaults stay, so a null userInfo binds the badge with micId 0
        // and null values.
        if ((updateMask & dirtyFlags) != 0L && (dirtyFlags & 1017L) != 0L && userInfo != null) {
            micId = userInfo.getMicId();
            role = userInfo.getRole();
            micStatus = userInfo.getMicStatus();
            displayLevel = userInfo.getDisplayLevel();
            seatUser = userInfo.getMicSeatUserInfo();
            uType = userInfo.getUType();
        }

        // The click handler depends on both the user info and the presenter.
        long clickMask = dirtyFlags & 517L;
        ClickAction onClick = null;
        // With a null presenter, onClick stays null, and bindFrame still runs with null whenever
        // bit 1, 4 or 512 is set. Example: only the presenter changed, flags 4, 4 & 517 = 4, so
        // the frame is rebound, while 4 & 1017 = 0 skips the badge.
        if (clickMask != 0L && presenter != null) {
            onClick = new ClickAction(new ItemClickDispatchLambda(presenter, userInfo));
        }

        if (clickMask != 0L) {
            AvatarBindings.bindFrame(this.avatarView, onClick);
        }

        // Example: property 7 changes and onFieldChange sets 8; 8 & 1017 is non-zero so the badge
        // rebinds, but 8 & 517 is zero so the click handler is kept.
        if ((1017L & dirtyFlags) != 0L) {
            AvatarBindings.bindAvatarBadge(this.avatarView, micId, seatUser, micStatus, role, displayLevel, uType);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 512 is in every mask executeBindings checks, so all its branches run.
            this.dirtyFlags = 512L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the registered user info, is handled; false tells the framework that
        // nothing became dirty.
        if (localFieldId != 0) {
            return false;
        }
        QuataTixUserInfo changed = (QuataTixUserInfo) object;
        // Map the changed property of the user info to its dirty flag.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 7) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 3) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }
        } else if (fieldId == 5) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }
        } else if (fieldId == 10) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
            }
        } else if (fieldId == 8) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }
        } else if (fieldId != 15) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }
        }
        return true;
    }

}
