/*
 * Keeps the profile's RecyclerView and its adapter in step with a ViewPager2, and reports which
 * item is viewed. For each selected page that has an entry in the adapter's contentList, it
 * scrolls to that index, stores it as currentPosition and redraws. If the item has a first
 * attachment, it also sends an analytics event with the profile role, the session user type, the
 * profile uid and the attachment's resource id.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.data.UserSession;
import app.live.content.ContentAdapter;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.ContentAttach;
import com.normetra.app.live.lib_commons.model.ContentData;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.tracking.EventParams;

import app.analytics2.EventBuilder;
import app.log.Reporter;

import java.util.ArrayList;

public final class PageChangeTracker extends ViewPager2.OnPageChangeCallback {
    public final UserProfileActivity host;

    public PageChangeTracker(UserProfileActivity userProfileActivity) {
        this.host = userProfileActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        UserProfileActivity.Companion companion = UserProfileActivity.Companion;
        UserProfileActivity userProfileActivity = this.host;
        // Pages at or beyond the list size are ignored. With 3 items, page 3 does nothing, while
        // page 2 scrolls and may report.
        if (i < userProfileActivity.getContentAdapter()
                        .contentList
                        .size()) {
            RecyclerView recyclerView =
                    userProfileActivity.recyclerView;
            String uid = null;
            if (recyclerView == null) {
                recyclerView = null;
            }
            recyclerView.smoothScrollToPosition(i);
            ContentAdapter contentAdapter =
                    userProfileActivity.getContentAdapter();
            // currentPosition is set before notifyDataSetChanged, so the rebind of every row sees
            // the new index.
            contentAdapter.currentPosition = i;
            contentAdapter.notifyDataSetChanged();
            ContentData contentData2 =
                    userProfileActivity.getContentAdapter()
                            .contentList
                            .get(i);
            // The event needs a non-null item with a non-empty attachment list whose first entry
            // is non-null. Otherwise only the scroll and the redraw happen.
            if (contentData2 != null) {
                ArrayList<ContentAttach> attachment = contentData2.getAttachment();
                if (attachment != null && !attachment.isEmpty()) {
                    ContentAttach attach2 =
                            attachment.get(0);
                    if (attach2 != null) {
                        String action = AppUtils.unscramble("clcki");
                        UserInfo userInfo =
                                userProfileActivity.userInfo;
                        String str;
                        if (userInfo != null) {
                            str = userInfo.getRole();
                        } else {
                            str = null;
                        }
                        // The role, uid and resource id each fall back to the unscrambled default
                        // when null, so every event parameter is a non-null string.
                        if (str == null) {
                            str = AppUtils.unscramble("");
                        }
                        // The role comes from UserSession, the signed-in account, not from the
                        // profile being shown.
                        String userType = UserSession.getUserType();
                        UserInfo userProperties =
                                userProfileActivity.userInfo;
                        if (userProperties != null) {
                            uid = userProperties.getUid();
                        }
                        String str2 = uid == null ? AppUtils.unscramble("") : uid;
                        String resourceId = attach2.getResourceId();
                        String str4 = resourceId == null ? AppUtils.unscramble("") : resourceId;
                        EventBuilder eventObj =
                                new EventBuilder(AppUtils.unscramble("plghaloptice_lrenfuiskba_mci_"));
                        EventParams.putTwoEntries(
                                "e_otncneaivt", eventObj, action, "tte_rloaerg", str);
                        EventParams.putTwoEntries(
                                "role", eventObj, userType, "ttaueg_dri", str2);
                        eventObj.putParam(AppUtils.unscramble("ii_demt"), str4);
                        // Called with the same false and 3 arguments as the other events reported
                        // in this package.
                        Reporter.Defaults.flush(eventObj, false, 3);
                    }
                }
            }
        }
    }
}
