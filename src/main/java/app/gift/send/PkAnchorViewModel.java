/*
 * Holds the nickname and avatar URL of a PK target anchor as observable strings. They are filled
 * from a PKTargetAnchorInfo through bindAnchorInfo and read back through getters that never return
 * null.
 */
package app.gift.send;

import androidx.lifecycle.ViewModel;
import app.livedata.StringValue;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.live.PKTargetAnchorInfo;

public final class PkAnchorViewModel extends ViewModel {
    
    public final StringValue nickname = new StringValue(null);
    public final StringValue avatarUrl = new StringValue(null);

    public final String getNickname() {
        String value = this.nickname.getValue();
        // A value that has not been set yet reads as the fallback string from AppUtils.unscramble,
        // not as null.
        return value == null ? AppUtils.unscramble("") : value;
    }

    public final String getAvatarUrl() {
        String value = this.avatarUrl.getValue();
        return value == null ? AppUtils.unscramble("") : value;
    }

    public final void bindAnchorInfo(PKTargetAnchorInfo info) {
        // A null info leaves both fields as they were.
        if (info == null) {
            return;
        }
        String nickname = info.getNickname();
        if (nickname == null) {
            // A missing nickname is stored as the fallback string, so observers never receive null
            // from this method.
            nickname = AppUtils.unscramble("");
        }
        this.nickname.setValue(nickname);

        String avatarUrl = info.getAvatarUrl();
        if (avatarUrl == null) {
            avatarUrl = AppUtils.unscramble("");
        }
        this.avatarUrl.setValue(avatarUrl);
    }
}
