/*
 * Single-field command that NotificationParser.parse returns for the RefreshLiveTab command id,
 * holding the show_live_tab integer. Equality, hashing and printing depend on that one field only.
 */
package app.live.notify2;

import com.google.gson.annotations.SerializedName;
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd;

import app.util3.AppUtils;
import pay.CharFieldHelper;

public final class CallStateTransferReason extends NotificationCmd {

    @SerializedName("show_live_tab")
    private final int showLiveTab;

    /**
     * showLiveTab is final, so this constructor is its only assignment in code; 0 is the default
     * for a payload without the key.
     */
    public CallStateTransferReason() {
        showLiveTab = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallStateTransferReason)) {
            return false;
        }
        CallStateTransferReason other = (CallStateTransferReason) o;
        return this.showLiveTab == other.showLiveTab;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so showLiveTab 1 hashes to 1 and equal
        // objects share a hash.
        return Integer.hashCode(showLiveTab);
    }

    @Override
    public final String toString() {
        return CharFieldHelper.appendAndBuild(new StringBuilder().append(AppUtils.unscramble("RsemoeeLbhTrTsahdviwf(eiCaL=vb")), showLiveTab, ')');
    }

    public int getShowLiveTab() {
        return showLiveTab;
    }


}
