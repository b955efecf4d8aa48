package app.callback3;

import session.SessionListener;

import collections.EventConsumer;
import collections.MicUserInfoDialog;

import app.home.main.ui.pages.verify.VerifyActivity;

import app.live.dispatch.CameraHolder;
import dispatch.ConfigHolder;
import app.live.dispatch.RunnableDispatcher;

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

import capture.CaptureClickListener;

import app.adapter.BaseAdapter;

import kotlin.collections.CollectionsKt;

import futures.FutureHelper;

import work.WorkAdapter;

import com.netease.nimlib.biz.c.messagestatus.n;
import com.netease.nimlib.notification.b;
import com.netease.nimlib.support.f;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankItemInfo;
import com.normetra.app.live.lib_commons.model.RecoCover;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.DateTimePicker;
import com.normetra.app.live.lib_commons.thirdlib.timepicker.number_picker.NumberPicker;
import com.normetra.lib.images.InflaterProvider;
import com.luck.picture.lib.PictureCustomCameraActivity;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayList;
import java.util.Set;

/**
 * One class serves many single-method interfaces. Where a method handles several cases, kind picks
 * the branch, and target must match the type each method casts to.
 */
public final class CallbackAdapter implements WorkAdapter.WorkProgress, CallbackToFutureAdapter.Resolver, SessionListener.Callback, EventConsumer, ListenerSet.Event, ProgressiveMediaExtractor.Factory, ObjectConstructor, BaseAdapter.OnItemChildClickListener, TabLayoutMediator.TabConfigurationStrategy, NumberPicker.ItemRemover, BaseAdapter.OnItemClickListener, TaskStep, CaptureClickListener, f.a {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void removeItem(int i) {
        VerifyActivity activity = (VerifyActivity) target;
        activity.selectedItems.remove(i);
        // Selection and preview are refreshed after the removal so both reflect the shortened
        // list.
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
    public final Object construct() {
        return ConstructorConstructor.aZ((String) target);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.y((ExtractorsFactory) target, playerId);
    }

    @Override
    public final void onItemChildClick(BaseAdapter adapter, View view, int i) {
        HourRankFragment rankFragment = (HourRankFragment) target;
        // Only avatar clicks on RankItemInfo items open the rank item. Other views and item types
        // are ignored.
        if (view.getId() == R.id.ivAvatar) {
            Object item = CollectionsKt.getOrNull(adapter.getData(), i);
            RankItemInfo info = null;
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
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            // The string is only the tag that CallbackToFutureAdapter uses in the returned
            // future's toString.
            default:
                ListenableFuture future = (ListenableFuture) target;
                FutureHelper.propagate(false, future, completer, ConfigHolder.getShared());
                return "nonCancellationPropagating[" + future + "]";
            case 1:
                CameraHolder cameraHolder = (CameraHolder) target;
                // The completer goes to the dispatcher, which runs on the camera holder's executor
                // rather than the calling thread.
                final RunnableDispatcher dispatcher = new RunnableDispatcher(0, cameraHolder, completer);
                cameraHolder.executor.execute(dispatcher);
                return "triggerAePrecapture";
        }
    }

    @Override
    public final void onItemClick(BaseAdapter adapter, View view, int i) {
        RandomMatchListFragment matchFragment = (RandomMatchListFragment) target;
        Context activity = matchFragment.getActivity();
        if (activity != null) {
            UserInfo currentUser = (UserInfo) matchFragment.getAdapter().getItem(i);
            String uid;
            // A missing user or uid does not stop the flow. The lookup runs with the fallback
            // value instead of null.
            if (currentUser == null || (uid = currentUser.getUid()) == null) {
                uid = AppUtils.unscramble("");
            }

            final UserInfo user = UserInfoRepository.getCachedUser(uid);
            // A cached user marked deleted gets a toast only. No download starts and no event is
            // logged.
            if (user != null && user.isDeleted()) {
                ToastUtils.showLong(activity.getString(R.string.n04));

            } else {
                String targetUid;
                if (currentUser == null || (targetUid = currentUser.getUid()) == null) {
                    targetUid = AppUtils.unscramble("");
                }
                final String url, urlLow;

                final RankType type = matchFragment.listType;
                final RecoCover recoCover;
                // url and urlLow are each null when the user or their cover is missing.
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

                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("palc_icwkc_lil"));
                String key = AppUtils.unscramble("from");
                eventBuilder.putParam(key, matchFragment.listType.name());
                key = AppUtils.unscramble("ttaueg_dri");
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
                // Without a user, reqId is 0, and the uid and picture params are null.
                final long reqId;
                if (currentUser != null) {
                    reqId = currentUser.getReqId();
                } else {
                    reqId = 0;
                }
                eventBuilder.putParam(app.live.dispatch.DiagnosticsInitializer.putLongAndDecode(reqId, eventBuilder, key, "istc_nusiod"),
                        AppUtils.unscramble(currentUser != null && currentUser.getCallRebateMinute() > 0 ? "1" : "0"));
                Logs.Defaults.flush(eventBuilder, false, 3);
            }
        }
    }

    @Override
    public final double inverseScale(double value) {
        // Inverse of a two-part curve, with the split at threshold * scale. With threshold 4,
        // scale 2, minOffset 1, power 2, offset 0, bias 0 and slope 1: 5 is below 8, giving
        // (5-1)/2 = 2, and 9 is at or above 8, giving sqrt(9) = 3. If value - offset is negative,
        // Math.pow with a fractional exponent returns NaN.
        MicUserInfoDialog params = (MicUserInfoDialog) target;
        double d = params.slope;
        double d2 = params.threshold;
        double d3 = params.scale;
        // Power segment at or above the threshold, linear segment below it.
        if (value >= d2 * d3) {
            return (Math.pow(value - params.offset, 1.0 / params.power) - params.bias) / d;
        }
        return (value - params.minOffset) / d3;
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.zh((AnalyticsListener.EventTime) target, (AnalyticsListener) obj);
    }

    @Override
    public final void onClick() {
        ((PictureCustomCameraActivity) target).wZ();
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        View view = null;
        switch (kind) {
            case 3:
                // RankFragment's two pages: each tab shows the title of its page.
                String rankTitle = (String) CollectionsKt.getOrNull(((app.live.ui5.RankFragment) target).tabTitles, i);
                if (rankTitle != null) {
                    tab.setText(rankTitle);
                }
                break;
            case 9:
                Fragment chatTabs = (LiveTabsFragment) target;
                // The title is looked up by tab position. A position with no title leaves the tab
                // without a custom view.
                Integer titleRes = (Integer) CollectionsKt.getOrNull(LiveTabsFragment.TAB_TITLES, i);
                if (titleRes != null) {
                    String title = AppResources.getAppString(titleRes);
                    Activity activity = chatTabs.getActivity();
                    if (activity != null) {
                        LayoutInflater layoutInflater = activity.getLayoutInflater();
                        if (layoutInflater != null) {
                            // Inflated with no parent. If the activity is gone, no view is made
                            // and the tab stays default.
                            view = layoutInflater.inflate(R.layout.m6s, null);
                        }
                    }
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(R.id.jgy);
                        if (textView != null) {
                            textView.setText(title);
                        }
                        tab.setCustomView(view);
                    }
                }
                break;
            default:
                Fragment bridge = (Bridge) target;
                View tabView = InflaterProvider.get(bridge.getContext()).inflate(R.layout.m4j, null);
                // Only the tab at index 1 gets a 25dp start margin on its avatar. The cast assumes
                // the avatar sits in a LinearLayout.
                if (i == 1) {
                    View avatar = (ImageView) tabView.findViewById(R.id.ivAvatar);
                    ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
                    layoutParams.setMarginStart((int) UiUtils.dpToPxFloat(25));
                    avatar.setLayoutParams(layoutParams);
                }
                tab.setCustomView(tabView);
                break;
        }
    }

    @Override
    public final Object transform(Object input) {
        switch (kind) {
            default:
                return com.netease.nimlib.session.b.c_2.y((com.netease.nimlib.session.b.c_2) target, (Pair) input);
            case 15:
                return n.ab((ArrayList) target, (c_2) input);
            case 16:
                return b.y((b) target, (SessionAckInfo) input);
            case 17:
                // Kind 17 returns a Boolean for set membership, and input must be a String.
                return ((Set) target).contains((String) input);
        }
    }

    @Override
    public final void run() {
        JobRunner runner = (JobRunner) target;
        // Only a job that is still running is resumed with a timeout result. A finished job is
        // left alone.
        if (runner.isRunning()) {
            runner.resumeAsync(new JobResult<>(ResumeReason.ResumeAsyncTimeOut, null, -1L));
        }
    }
}
