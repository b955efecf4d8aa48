package pay;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * What the pay page entry (ActionClickListener kind 2) opens the web pay page with: the activity it
 * starts from, which may be null, and the user whose uid the page gets, which may be null too.
 */
public final class PayPageHolder {
    public final FragmentActivity fragment;
    public final UserInfo userProperties;

    public PayPageHolder(FragmentActivity fragment, UserInfo userProperties) {
        this.fragment = fragment;
        this.userProperties = userProperties;
    }
}
