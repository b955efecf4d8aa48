/*
 * Routes the system back press on the verify screen to its handleBack method; super(true) enables
 * the callback from creation.
 */
package app.callback3;

import session.SessionListener;

import app.home.main.ui.pages.verify.VerifyActivity;

import app.analytics2.EventBuilder;

import app.chat.ui.LiveTabsFragment;

import app.data.UserInfoRepository;

import app.diagnostics.RankType;

import app.live.ui5.HourRankFragment;

import app.log.Logs;

import app.offline.resource.OfflineResourceWorker;

import app.job.runner.JobResult;
import app.job.runner.JobRunner;
import app.job.runner.ResumeReason;

import app.storage.UiUtils;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import actions.Bridge;

import photowall.RandomMatchListFragment;

import app.task4.TaskStep;

import app.adapter.BaseAdapter;

import kotlin.collections.CollectionsKt;

import work.WorkAdapter;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankItemInfo;
import com.normetra.app.live.lib_commons.model.RecoCover;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;
import com.normetra.lib.images.InflaterProvider;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

/**
 * One object implementing several callback interfaces, each method casting target to the single
 * type it serves. These cover removing a verify screen's selected item, committing a date-time
 * picker, avatar taps in an hour rank list, item taps in a random match list, tab setup for three
 * tab layouts, and a timeout step for a job runner. Only onConfigureTab reads kind; the other
 * methods ignore it. The caller must therefore hand this object only to the interface matching the
 * target's type, or the cast fails at run time.
 */
public final class CallbackAdapter implements WorkAdapter.WorkProgress, SessionListener.Callback, BaseAdapter.OnItemChildClickListener, TabLayoutMediator.TabConfigurationStrategy, NumberPicker.ItemRemover, BaseAdapter.OnItemClickListener, TaskStep {
    /**
     * Read only by onConfigureTab: 3 selects the rank tabs, 9 the live tabs, and any other value
     * the Bridge tabs.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void removeItem(int i) {
        VerifyActivity activity = (VerifyActivity) target;
        // The entry is removed before both refreshes, so the selection view and the preview both
        // draw the reduced list, in that order.
        activity.selectedItems.remove(i);
        activity.refreshSelection();
        activity.refreshPreview();
    }

    @Override
    public final void commitPicker() {
        DateTimePicker dateTimePicker = (DateTimePicker)target;
        // The state value is committed into time before the display update and the change
        // notification, so listeners see the new value.
        dateTimePicker.time = dateTimePicker.timeLiveData.getValue();
        dateTimePicker.refreshWheels();
        dateTimePicker.notifyChanged();
    }

    @Override
    public final void onItemChildClick(BaseAdapter adapter, View view, int i) {
        HourRankFragment rankFragment = (HourRankFragment) target;
        // Only taps on the avatar view are handled; taps on other child views do nothing.
        if (view.getId() == R.id.ivAvatar) {
            // getOrNull returns null for an index outside the data, so a stale position is ignored
            // instead of throwing.
            Object item = CollectionsKt.getOrNull(adapter.getData(), i);
            RankItemInfo info = null;
            // Entries that are not RankItemInfo are skipped, so only rank items reach
            // onRankItemClick.
            if (item instanceof RankItemInfo) {
                info = (RankItemInfo) item;
            }
            if (info != null) {
                rankFragment.onRankItemClick(info);
                return;
            }
        }
    }

    @Override
    public final void onItemClick(BaseAdapter adapter, View view, int i) {
        RandomMatchListFragment matchFragment = (RandomMatchListFragment) target;
        Context activity = matchFragment.getActivity();
        // getActivity is null when the fragment is not attached, and the tap is then dropped with
        // no toast, download or event.
        if (activity != null) {
            UserInfo currentUser = matchFragment.getAdapter().getItem(i);
            String uid;
            if (currentUser == null || (uid = currentUser.getUid()) == null) {
                uid = AppUtils.unscramble("");
            }

            // A user whose cached copy is marked deleted only gets a toast; the download and the
            // click event are skipped.
            final UserInfo user = UserInfoRepository.getCachedUser(uid);
            if (user != null && user.isDeleted()) {
                ToastUtils.showLong(activity.getString(R.string.n04));

            } else {
                String targetUid;
                // Same uid fallback as above, so the download target matches the uid used for the
                // cache lookup.
                if (currentUser == null || (targetUid = currentUser.getUid()) == null) {
                    targetUid = AppUtils.unscramble("");
                }
                final String url, urlLow;

                final RankType type = matchFragment.getListType();
                final RecoCover recoCover;
                // Both cover URLs are null when there is no user or no cover, and launchDownload
                // still receives the uid and list type.
                if (currentUser == null || (recoCover = currentUser.getRecoCover()) == null) {
                    url = null;
                } else {
                    url = recoCover.getUrl();
                }
                final RecoCover recoCover1;
                if (currentUser == null || (recoCover1 = currentUser.getRecoCover()) == null) {
                    urlLow = null;
                } else {
                    urlLow = recoCover1.getUrlLow();
                }
                OfflineResourceWorker.launchDownload(activity, targetUid, type, url, urlLow, null, 32);

                // The event collects the list type name, the target uid, the wall picture URL, the
                // request id and a flag before it is flushed.
                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("palc_icwkc_lil"));
                String key = AppUtils.unscramble("from");
                eventBuilder.putParam(key, matchFragment.getListType().name());
                key = AppUtils.unscramble("ttaueg_dri");
                // With no user the uid parameter is put as null rather than as the fallback used
                // for the download.
                eventBuilder.putParam(key, currentUser != null ? currentUser.getUid() : null);
                key = AppUtils.unscramble("prulc_i");
                final String picUrl;
                if (currentUser != null ) {
                    picUrl = currentUser.getImageWallPicUrl();
                } else {
                    picUrl = null;
                }
                eventBuilder.putParam(key, picUrl);
                key = AppUtils.unscramble("rse_eutdqi");
                final long reqId;
                if (currentUser != null) {
                    reqId = currentUser.getReqId();
                } else {
                    // A missing user reports a request id of 0.
                    reqId = 0;
                }
                // putLongAndDecode takes the request id, the builder, its key and a literal, and
                // its return value is used as the key for the flag. The flag string is "1" when
                // getCallRebateMinute() is above 0 (for example 5), and "0" for 0 or when there is
                // no user.
                eventBuilder.putParam(app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(reqId, eventBuilder, key, "istc_nusiod"),
                        AppUtils.unscramble(currentUser != null && currentUser.getCallRebateMinute() > 0 ? "1" : "0"));
                Logs.Defaults.flush(eventBuilder, false, 3);
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Stays null when there is no activity or inflater, and then no custom view is set.
        View view = null;
        switch (kind) {
            case 3:
                // RankFragment's two pages: each tab shows the title of its page.
                String rankTitle = CollectionsKt.getOrNull(((app.live.ui5.RankFragment) target).tabTitles, i);
                // An index beyond tabTitles yields null, which leaves the tab text unset.
                if (rankTitle != null) {
                    tab.setText(rankTitle);
                }
                break;
            case 9:
                Fragment chatTabs = (LiveTabsFragment) target;
                // TAB_TITLES holds string resource ids; an out of range index returns null and the
                // tab is left as it is.
                Integer titleRes = CollectionsKt.getOrNull(LiveTabsFragment.TAB_TITLES, i);
                if (titleRes != null) {
                    String title = AppResources.getAppString(titleRes);
                    Activity activity = chatTabs.getActivity();
                    if (activity != null) {
                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        if (layoutInflater != null) {
                            // Inflated without a parent, so the layout is not attached here and is
                            // only added to the tab by setCustomView.
                            view = layoutInflater.inflate(R.layout.m6s, null);
                        }
                    }
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(R.id.jgy);
                        if (textView != null) {
                            textView.setText(title);
                        }
                        // The custom view is set even when the title view is not found, in which
                        // case the tab shows the layout without a title.
                        tab.setCustomView(view);
                    }
                }
                break;
            default:
                // Reached for any kind other than 3 and 9.
                Fragment bridge = (Bridge) target;
                View tabView = InflaterProvider.get(bridge.getContext()).inflate(R.layout.m4j, null);
                // Only the second tab (index 1) shifts its avatar, by 25 dp converted to pixels
                // and truncated to int.
                if (i == 1) {
                    View avatar = (ImageView) tabView.findViewById(R.id.ivAvatar);
                    // The cast requires the avatar's layout params to be LinearLayout ones; other
                    // params would throw ClassCastException.
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
                    layoutParams.setMarginStart((int) UiUtils.dpToPxFloat(25));
                    avatar.setLayoutParams(layoutParams);
                }
                tab.setCustomView(tabView);
                break;
        }
    }

    @Override
    public final void run() {
        JobRunner runner = (JobRunner) target;
        // Resuming only while running makes a timeout that fires after the job has finished a
        // no-op. The result carries the timeout reason, no payload and -1.
        if (runner.isRunning()) {
            runner.resumeAsync(new JobResult<>(ResumeReason.ResumeAsyncTimeOut, null, -1L));
        }
    }
}
