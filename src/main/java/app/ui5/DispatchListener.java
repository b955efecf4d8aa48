/*
 * One listener object serves five callback interfaces, and each callback casts the shared target
 * to the type it expects, so a caller must pass the right target for the callback it registers.
 * Only onRefresh looks at type: 5 reloads a GameWallFragment after reporting an event, and any
 * other value reloads a VibeListFragment. The chronometer tick drives the gift icon and countdown
 * hint of a MicUserInfoDialog. Item clicks hide the keyboard for a LiveRoomChatFragment. Tab
 * configuration queues each tab into a MainTabController channel, and createSpan builds a
 * PrivacySpan for a LoginActivity.
 */
package app.ui5;

import app.adapter.BaseAdapter;
import app.base.BaseFragment;
import app.call.privatecall.MicUserInfoDialog;
import app.callstate.CallState;
import app.config2.AppConfig;
import app.events4.EventReporter;
import app.live.tabs.MainTabController;
import app.live.tabs.TabPopulateCoroutine;
import app.live.ui5.LiveRoomChatFragment;
import app.login.phone.LoginActivity;
import app.lifecycle.LifecycleScopes;
import app.share.util.Formatter;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.SpanHighlighter;
import app.vibe.VibeListFragment;

import com.normetra.app.live.internal.fragment.game.GameWallFragment;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlinx.coroutines.channels.SendChannel;

public final class DispatchListener implements SpanHighlighter.SpanFactory,
        TabLayoutMediator.TabConfigurationStrategy, SwipeRefreshLayout.OnRefreshListener, BaseAdapter.OnItemClickListener,
        MyChronometer.OnChronometerTickListener {

    /**
     * Read only by onRefresh; the other callbacks ignore it.
     */
    public final int type;

    public final Object target;

    /**
     * Argument order is target first, then type, the reverse of the field order.
     */
    public DispatchListener(Object tag, int i) {
        this.type = i;
        this.target = tag;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int i = type;
        Object tag = this.target;
        switch (i) {
            case 5:
                GameWallFragment gameWallFragment = (GameWallFragment) tag;
                GameWallFragment.Companion companion = GameWallFragment.Companion;
                // The refresh is reported before setRefreshing and reload, so the event is sent
                // before any reload work runs.
                EventReporter.reportMenuDefaults(AppUtils.unscramble("frshe"), null, null, null, null, null, null, null, null, null, null, null, null, 32766);
                gameWallFragment.setRefreshing(true);
                gameWallFragment.reload();
                break;
            default:
                VibeListFragment vibeListFragment = (VibeListFragment) tag;
                int i2 = VibeListFragment.defaultIndex;
                // loadData(true) runs on every refresh whose type is not 5.
                vibeListFragment.loadData(true);
                break;
        }
    }

    @Override
    public final Object createSpan() {
        return new PrivacySpan((LoginActivity) this.target);
    }

    @Override // com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer.OnChronometerTickListener
    public final void onChronometerTick(MyChronometer myChronometer) {
        CallExtraInfo callExtraInfo;
        CallExtraInfo callExtraInfo2;
        MicUserInfoDialog micUserInfoDialog = (MicUserInfoDialog) this.target;
        // Elapsed seconds are stored on the dialog as an int on every tick, before any branching.
        micUserInfoDialog.balanceLevel = (int) myChronometer.getSecond();
        // For a random-match call in its first minute the gift icon is shown. From 41 to 59
        // seconds the hint may also show the seconds left until 60, together with the call's
        // durationSec; at 45 seconds that is 15.
        if (myChronometer.getSecond() < 60) {
            CallState callState = micUserInfoDialog.getContent();
            if (callState != null && (callExtraInfo2 = callState.extraInfo) != null && callExtraInfo2.getRandomMatch()) {
                if (myChronometer.getSecond() > 40) {
                    UserInfo userInfo = micUserInfoDialog.selfUserInfo;
                    // The hint appears only if the user is a repurchaser, the dialog's finishFlag
                    // is set, or AppConfig.fcmEnabled is false.
                    if ((userInfo != null && userInfo.isRepurchase()) || micUserInfoDialog.finishFlag || !AppConfig.fcmEnabled) {
                        TextView textView = micUserInfoDialog.hintText;
                        if (textView != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(AppUtils.unscramble("A fert"));
                            sb.append(60 - myChronometer.getSecond());
                            sb.append(AppUtils.unscramble(" ntaierss w eoelhehlg, dcc aldclb  "));
                            CallState callState2 = micUserInfoDialog.getContent();
                            sb.append(callState2 != null ? Integer.valueOf(callState2.durationSec) : null);
                            sb.append(AppUtils.unscramble(" /gismm en"));
                            textView.setText(sb.toString());
                        }
                        micUserInfoDialog.setHintVisible(true);
                    }
                }
                ImageView imageView = micUserInfoDialog.giftIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Repeats the first-minute random-match test so that this case returns here, leaving the
        // gift icon visible and skipping the remainingSec hint below.
        if (myChronometer.getSecond() < 60) {
            CallState callState3 = micUserInfoDialog.getContent();
            if (callState3 != null && (callExtraInfo = callState3.extraInfo) != null && callExtraInfo.getRandomMatch()) {
                return;
            }
        }
        ImageView imageView2 = micUserInfoDialog.giftIcon;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        // A remainingSec of 0 or less hides the hint. Otherwise the hint counts down remainingSec
        // minus the elapsed seconds and is hidden once that goes negative.
        int i = micUserInfoDialog.remainingSec;
        if (i > 0) {
            long second = i - myChronometer.getSecond();
            if (second < 0) {
                micUserInfoDialog.setHintVisible(false);
                return;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Formatter.concat("Tainte eeclfldh  alw  lr", new StringBuilder(), second, "s ot oti>pn, e >oupcutn"));
            // Colours the characters from index 24 up to 25 plus the digit count of the number,
            // with flag 18 being SPAN_INCLUSIVE_INCLUSIVE. With 7 seconds left the span covers 24
            // to 26; with 120 left it covers 24 to 28.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(AppUtils.unscramble("#066f0f"))), 24, String.valueOf(second).length() + 25, 18);
            TextView textView2 = micUserInfoDialog.hintText;
            if (textView2 != null) {
                textView2.setText(spannableStringBuilder);
            }
            micUserInfoDialog.setHintVisible(true);
            return;
        }
        micUserInfoDialog.setHintVisible(false);
    }

    @Override // app.adapter.BaseAdapter.OnItemClickListener
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        BaseFragment fragment = (LiveRoomChatFragment) this.target;
        int i2 = LiveRoomChatFragment.INITIAL_STATE;
        // Hides the soft keyboard for the fragment's host activity whichever item was tapped; the
        // adapter, view and position are not consulted.
        androidx.fragment.app.FragmentActivity hostActivity = fragment.getHostActivity();
        if (hostActivity == null) {
            hostActivity = null;
        }
        app.imageload.AppUtils.hideKeyboard(hostActivity);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        MainTabController mainTabController = (MainTabController) this.target;
        Logger2.INSTANCE.d(AppUtils.unscramble("MPoaonCtpVnmein"), AppUtils.unscramble("cgasnibtnTiuofieo=rpo ") + i + AppUtils.unscramble(",= abt") + tab + AppUtils.unscramble(" oCebglnnCniatfa=h") + mainTabController.pendingTabCallback);
        // With no channel yet, a TabPopulateCoroutine is launched in the host's lifecycle scope.
        // The field is read again afterwards, and if it is still null this tab is not queued.
        if (mainTabController.pendingTabCallback == null) {
            kotlinx.coroutines.BuildersKt.launch(LifecycleScopes.scopeOf(mainTabController.host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TabPopulateCoroutine(mainTabController, null));
        }
        SendChannel pendingTabCallback = mainTabController.pendingTabCallback;
        if (pendingTabCallback != null) {
            // offer does not suspend and its result is ignored, so a tab the channel cannot take
            // at once is not retried here.
            pendingTabCallback.offer(new kotlin.Pair<>(tab, i));
        }
    }
}
