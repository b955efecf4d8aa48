/*
 * Shows a ringing screen for a call-back from another user. initPresenter binds views, posts an
 * EmptyHolder, starts a ringtone, and derives caller from a CallBackCmd in the intent, then sets
 * log ids and flushes an analytics event. onInitViews fills the caller card and onInitData wires
 * the hang-up and avatar clicks. caller is dereferenced without a check in onInitViews, so
 * initPresenter must have set it first. An enabled CallUserInfo event shows a toast and closes the
 * screen.
 */
package ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics2.EventBuilder;
import app.base.BaseActivity;
import app.data.UserSession;
import app.diagnostics.LogConfig2;
import app.events5.EventBus;

import app.image.ImageLoader;
import live.call.ClickHandler;
import live.call.LiveBackCallback;
import app.live.room5.EmptyHolder;
import app.log.Logs;
import app.call.state.CallUserInfo;
import app.sound.CallSoundNotifier;
import org.greenrobot.eventbus.Subscribe;
import app.ui3.DialogClickListener2;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.ToastUtils;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.widget.LoadingTextView;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.msg.nimsdk.customcmd.CallBackCmd;
import com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import java.io.Serializable;

import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class CallingActivity extends BaseActivity {
    public static final int NO_FLAG = 0;
    public UserInfo caller;
    public CallBackCmd callCmd;
    /**
     * Fixed to CallBackByFinish. Its scene code is sent as the "from" param of the analytics
     * event.
     */
    public final EventScene finishScene = EventScene.CallBackByFinish;
    public ConstraintLayout rootLayout;
    public View actionView;
    public TextView statusText;
    public View cardView;
    public ImageView avatarView;
    public View hangupButton;

    @Override
    public final void initPresenter() {
        rootLayout = findViewById(R.id.kev);
        actionView = findViewById(R.id.joi);
        statusText = findViewById(R.id.jle);
        LoadingTextView loadingText = findViewById(R.id.iev);
        MyChronometer callTimer = findViewById(R.id.jos);
        avatarView = findViewById(R.id.i77);
        hangupButton = findViewById(R.id.i30);
        TextView connectingText = findViewById(R.id.j8d);
        TextView reconnectingText = findViewById(R.id.j8i);
        cardView = findViewById(R.id.ke0);
        EventBus.post(new EmptyHolder());

        CallSoundNotifier.playRingtone(AppUtils.unscramble("fcecaenaka_albncdh_ilkl"), AVChatSoundPlayer.RingerTypeEnum.RING);

        // A missing extra leaves callCmd null, and the next line then throws a
        // NullPointerException. A value that is not a CallBackCmd fails the cast.
        Serializable extra = getIntent().getSerializableExtra(AppUtils.unscramble("KAAMCCE_DB_C_YLKL"));
        this.callCmd = (CallBackCmd) extra;
        this.caller = callCmd.toUserInfo();

        String userId = getIntent().getStringExtra(AppUtils.unscramble("KAACY_S_CEBE_LLKNCE"));
        // Falls back when the extra is absent, so setIds never receives a null second argument.
        LogConfig2.setIds(null, userId != null ? userId : AppUtils.unscramble(""), 1);

        EventBuilder event = new EventBuilder(AppUtils.unscramble("cbdgwaah_la_oils_lkoc"));
        // Records the saved local uid, the caller's uid and the finishScene code, flushed with
        // false and 3.
        event.putParam(AppUtils.unscramble("udi"), UserSession.getSavedUid());
        event.putParam(AppUtils.unscramble("ttrdiaeUg"), caller.getUid());
        event.putParam(AppUtils.unscramble("from"), finishScene.getSceneCode());
        Logs.Defaults.flush(event, false, 3);
    }

    @Override
    public final void onInitData() {
        // findViewById can return null, so each listener is attached only when its view was found.
        if (hangupButton != null) {
            hangupButton.setOnClickListener(new DialogClickListener2(CallingActivity.this, 1));
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(new ClickHandler(CallingActivity.this, 0));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.p2o;
    }

    @Override
    public final void onInitViews() {
        // The callback is tied to this activity's lifecycle and is removed automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new LiveBackCallback(this));

        if (rootLayout != null) {
            rootLayout.setVisibility(View.VISIBLE);
        }
        if (rootLayout != null) {
            // -16777216 is 0xFF000000, which is opaque black.
            rootLayout.setBackgroundColor(-16777216);
        }

        String statusMessage = StatusViewUtils.getString2(R.string.nna);
        if (statusText != null) {
            statusText.setText(statusMessage);
        }

        // Only the card itself is null-checked. Its four child views are used directly, so the
        // card layout must contain all four ids.
        View card = cardView;
        if (card != null) {
            ImageView avatarImage = card.findViewById(R.id.kwm);
            TextView nameText = card.findViewById(R.id.jdt);
            TextView genderText = card.findViewById(R.id.j2f);
            TextView locationText = card.findViewById(R.id.j2i);

            ImageLoader.loadWithTransforms(CallingActivity.this, avatarImage, caller.getAvatarUrl(), 10.0f, R.mipmap.mcz);
            nameText.setText(caller.getNickName());
            StatusViewUtils.setGenderBackground(genderText, caller);

            Integer age;
            // The age is shown only when it is non-null and non-zero. For example, 25 is shown as
            // "25" on the gender badge, while null or 0 hides the badge entirely.
            if ((age = caller.getAge()) != null && age != 0) {
                genderText.setText(String.valueOf(caller.getAge()));
                genderText.setVisibility(View.VISIBLE);
            } else {
                genderText.setVisibility(View.GONE);
            }

            String location;
            // TextUtils.isEmpty treats both null and "" as empty, and either case hides the
            // location text.
            if (!TextUtils.isEmpty(location = caller.getAddressNew())) {
                locationText.setText(location);
                locationText.setVisibility(View.VISIBLE);
            } else {
                locationText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onInitListeners() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallingEvent(CallUserInfo event) {
        // Events with enabled false are ignored. An enabled event shows a long toast and finishes
        // the screen.
        if (event.enabled) {
            ToastUtils.showLongRes(R.string.nn3);
            finish();
        }
    }
}
