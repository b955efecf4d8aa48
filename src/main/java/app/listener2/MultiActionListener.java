/*
 * Routes three kinds of UI callbacks (swipe refresh, item-child clicks and tab setup) through one
 * listener class, and each callback casts the stored target to the host type it expects. onRefresh
 * treats the target as a RecoVideoTabFragment, onConfigureTab treats it as a list of tab titles,
 * and onItemChildClick uses actionType to choose the host: 0 is a HelpListFragment whose item mode
 * picks a debug action, 6 is a PhotoWallFragment that opens a profile, and any other value is a
 * LiveTaskDialog that runs a task. All click handling runs inside one try block, so any exception
 * it raises, including checked ones, reaches the caller unchanged through rethrow.
 */
package app.listener2;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics2.EventBuilder;
import app.chat.compose.ChatUtils;
import app.data.UserInfoRepository;
import app.data.UserSession;
import app.diagnostics.RankType;
import app.diagnostics.ServerConfig;
import app.events4.EventReporter;
import app.events5.EventBus;
import app.home.main.ui.pages.help.HelpListFragment;
import app.home.main.ui.pages.help.ResetDelayCoroutine;
import app.libs.NativeLibManager;
import app.live.audit2.LiveRoomController;
import app.live.dispatch.ConfigHolderKt;
import app.live.event.RoomCmdEvent;
import app.live.list.CnDidListApi;
import app.live.list.ListItem;
import app.live.model4.MicGiftParams;
import app.live.ui3.LiveTaskDialog;
import app.live.upload.ConfigInitAction;
import app.live.upload.DebugPageModel;
import app.live.upload.StartupAction;
import app.log.Logs;
import app.network3.RemoteServiceFactory;
import app.room.model.TaskItem;
import app.video.feed.RecoVideoTabFragment;



import com.a.b.c.Jni;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.MessageFilter;
import com.normetra.app.live.lib_commons.model.RecoCover;
import com.normetra.app.live.lib_commons.model.SendGiftFromType;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import kotlin.collections.CollectionsKt;

import navigation.ProfileNavigator;



import app.adapter.BaseAdapter;

import app.flowstate.FlowHolder;

import scopes.AppScopes;

import trace.sample.mixed.SampleTrace;
import trace.sample.single.ValueTrace;

import photowall.PhotoWallFragment;

public final class MultiActionListener implements BaseAdapter.OnItemChildClickListener, TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Only onItemChildClick reads this value; it matches 0 and 6 and sends every other value to
     * the task-dialog branch.
     */
    public final int actionType;
    /**
     * Held as Object and cast on each call, so a listener built with a target of the wrong type
     * fails with ClassCastException the first time the matching callback fires.
     */
    public final Object target;

    public MultiActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        RecoVideoTabFragment fragment = (RecoVideoTabFragment) this.target;
        // While discover is locked, the spinner is stopped and the method returns before the event
        // is sent and before the fragment is made visible.
        if (fragment.isDiscoverLocked()) {
            Logger2.INSTANCE.d(AppUtils.unscramble("VTatamegonrFedbi"), AppUtils.unscramble("ikornDeucrscrvoteLs i"));
            SwipeRefreshLayout swipeRefreshLayout = fragment.refreshLayout;
            if (swipeRefreshLayout == null) {
                swipeRefreshLayout = null;
            }
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The event carries the name of the fragment's tab type under the first parameter, and is
        // flushed before any reload begins.
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("ptig_av_oeebda"));
        builder.putParam(AppUtils.unscramble("from"), fragment.getTabType().name());
        builder.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("frshe"));
        Logs.Defaults.flush(builder, false, 3);
        // The reload is left to the fragment; this call runs only after the event has been
        // flushed.
        fragment.setVisibleState(true);
    }

    @Override
    public final void onItemChildClick(BaseAdapter baseAdapter, View view, int i) {
        // Wraps the whole dispatch so checked exceptions, such as the one thrown for mode 9, can
        // escape without a throws clause on this interface method.
        try {
            // actionType tells which host this listener was created for.
            switch (this.actionType) {
                case 0: {
                    HelpListFragment fragment = (HelpListFragment) this.target;
                    // The position indexes straight into the fragment's items, so a position out
                    // of range throws IndexOutOfBoundsException instead of being ignored.
                    ListItem listItem = fragment.items.get(i);
                    Logger2 logger2 = Logger2.INSTANCE;
                    logger2.d(AppUtils.unscramble("dtpv-giDAyUqtnictai"), AppUtils.unscramble("lent=BIbmaae") + listItem + AppUtils.unscramble(",tpoisi=on") + i);
                    switch (listItem.mode) {
                        case 3: {
                            DebugPageModel debugPageModel = fragment.viewModel;
                            if (debugPageModel == null) {
                                debugPageModel = null;
                            }
                            // The device id from the server config is sent to addCnDidWhileList;
                            // the observers for data and error are attached before launch, so
                            // neither outcome can arrive with no one listening.
                            String did = ServerConfig.getConfigService().getDid();
                            debugPageModel.getClass();
                            FlowHolder request = ConfigHolderKt.toStateHolder(RemoteServiceFactory.getService(CnDidListApi.class, true, true).addCnDidWhileList(did));
                            request.getData().observe(null, StartupAction.INSTANCE);
                            request.getError().observe(null, ConfigInitAction.INSTANCE);
                            // The request runs in the view model's scope, so it is cancelled
                            // together with that view model.
                            request.launch(ViewModelKt.getViewModelScope(debugPageModel));
                            SampleTrace.record(AppUtils.unscramble("OlLOuxJ"), AppUtils.unscramble("W_ru"), 0.7159084152156252d, AppUtils.unscramble("_bojntTxh"), 0.11634183f);
                            return;
                        }
                        case 4: {
                            EditText editText = (EditText) view.findViewById(R.id.kge);
                            Editable text;
                            String input;
                            // If the field is missing, has no text or yields null at any step, the
                            // input falls back to an empty string.
                            if (editText == null || (text = editText.getText()) == null || (input = text.toString()) == null) {
                                input = AppUtils.unscramble("");
                            }
                            // Even empty input is passed to enter and shown in the toast; only
                            // afterwards does the empty check log an error and throw a
                            // RuntimeException that carries the current time in milliseconds.
                            ChatUtils.getJointService(LiveRoomController.class).enter(fragment, input);
                            ToastUtils.showShort(AppUtils.unscramble("opn e").concat(input));
                            if (TextUtils.isEmpty(input)) {
                                String message = AppUtils.unscramble("nlsuar rch ,o") + System.currentTimeMillis();
                                logger2.e(AppUtils.unscramble("dtpv-giDAyUqtnictai"), message);
                                throw new RuntimeException(message);
                            }
                            return;
                        }
                        case 5: {
                            EditText editText = (EditText) view.findViewById(R.id.kge);
                            Editable text;
                            String input;
                            if (editText == null || (text = editText.getText()) == null || (input = text.toString()) == null) {
                                input = AppUtils.unscramble("");
                            }
                            // Only a logged-in user enters the room, with RankType.Debug;
                            // otherwise a toast is shown and a trace value is recorded.
                            if (UserSession.isLoggedIn()) {
                                ToastUtils.showShort(AppUtils.unscramble("oplni  foeerp").concat(input));
                                LiveRoomController.LiveRoomHelper.enterWithType(ChatUtils.getJointService(LiveRoomController.class), fragment, input, RankType.Debug);
                                return;
                            }
                            ToastUtils.showShort(AppUtils.unscramble("peisnlae glo"));
                            ValueTrace.record(AppUtils.unscramble("J_kMxfaoz"), 0.4670797877397551d);
                            return;
                        }
                        case 9:
                            // This checked exception is caught by the outer catch and rethrown as
                            // is.
                            throw new Exception(AppUtils.unscramble("Tc!rshse at"));
                        case 10:
                            // Starts ResetDelayCoroutine in the app-wide scope and returns at
                            // once, without waiting for it to finish.
                            BuildersKt.launch(AppScopes.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResetDelayCoroutine().invoke(continuation));
                            return;
                        case 11:
                            NativeLibManager.instance.getClass();
                            Jni.y.ld(true);
                            return;
                        default:
                            // Any mode not listed above ends with this toast.
                            ToastUtils.showShort(AppUtils.unscramble("ntpeitieeiosec ol aanf ,dn"));
                            return;
                    }
                }
                case 6: {
                    PhotoWallFragment fragment = (PhotoWallFragment) this.target;
                    Context activity = fragment.getActivity();
                    // With no activity attached, the click does nothing: no toast, no navigation,
                    // no report.
                    if (activity != null) {
                        UserInfo item = fragment.getAdapter().getItem(i);
                        String uid;
                        // A null item or uid becomes an empty string for the cache lookup.
                        if (item == null || (uid = item.getUid()) == null) {
                            uid = AppUtils.unscramble("");
                        }
                        UserInfo properties = UserInfoRepository.getCachedUser(uid);
                        // A cached user marked as deleted gets only a long toast; navigation and
                        // reporting are skipped.
                        if (properties != null && properties.isDeleted()) {
                            ToastUtils.showLong(activity.getString(R.string.n04));
                        } else {
                            String profileUid;
                            if (item == null || (profileUid = item.getUid()) == null) {
                                profileUid = AppUtils.unscramble("");
                            }
                            RankType rankType = fragment.getDisplayType();
                            RecoCover recoCover;
                            String url;
                            // Both cover URLs stay null when the item or its reco cover is
                            // missing, so the navigator gets nulls instead of empty strings.
                            if (item != null && (recoCover = item.getRecoCover()) != null) {
                                url = recoCover.getUrl();
                            } else {
                                url = null;
                            }
                            RecoCover lowCover;
                            String urlLow;
                            if (item != null && (lowCover = item.getRecoCover()) != null) {
                                urlLow = lowCover.getUrlLow();
                            } else {
                                urlLow = null;
                            }
                            ProfileNavigator.open(activity, profileUid, rankType, url, urlLow, null, 32);
                            String action = AppUtils.unscramble("clcki");
                            String itemUid = null;
                            if (item != null) {
                                itemUid = item.getUid();
                            }
                            // The uid and page name in the report fall back to empty strings when
                            // null.
                            String reportedUid = itemUid == null ? AppUtils.unscramble("") : itemUid;
                            String pageName = fragment.argument();
                            EventReporter.reportWithDetails(action, reportedUid, pageName == null ? AppUtils.unscramble("") : pageName);
                        }
                    }
                    return;
                }
                default: {
                    LiveTaskDialog dialog = (LiveTaskDialog) this.target;
                    // getOrNull returns null for a position out of range, and a non-TaskItem entry
                    // also becomes null, so either case leaves the click without effect.
                    Object entry = CollectionsKt.getOrNull(baseAdapter.getData(), i);
                    TaskItem taskItem;
                    if (entry instanceof TaskItem) {
                        taskItem = (TaskItem) entry;
                    } else {
                        taskItem = null;
                    }
                    // A task whose count is 1 is ignored; all other counts dispatch on type, then
                    // report and dismiss.
                    if (taskItem != null && taskItem.getCount() != 1) {
                        // Take-mic posts 4199, follow-room posts 4201, and give-gift posts room
                        // command 8216 with gift params tagged NewUserTask; other types post
                        // nothing but are still reported and dismissed.
                        switch (taskItem.getType()) {
                            case NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC:
                                MessageFilter.postEvent(4199, null);
                                break;
                            case NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM:
                                MessageFilter.postEvent(4201, null);
                                break;
                            case NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT:
                                EventBus.post(new RoomCmdEvent(8216,
                                        new MicGiftParams(true, SendGiftFromType.NewUserTask.getType(), null, null,
                                                null, -1)));
                                break;
                            default:
                                break;
                        }
                        dialog.reportTaskEvent(AppUtils.unscramble("go"), taskItem.getDescription());
                        // dismissAllowingStateLoss does not throw if the host state has already
                        // been saved.
                        dialog.dismissAllowingStateLoss();
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // The return value is never reached, because rethrow always throws; the throw keyword
            // only satisfies the compiler's flow checks.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        List<String> list = (List) this.target;
        // A position beyond the list leaves the tab's text unset instead of throwing.
        String str = CollectionsKt.getOrNull(list, i);
        if (str != null) {
            tab.setText(str);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
