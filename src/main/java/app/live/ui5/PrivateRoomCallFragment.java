/*
 * Shows a private-room call invitation for either side of the call. initViews reads
 * PrivateRoomCallInfo from the arguments and gets the activity-scoped PrivateRoomViewModel; for
 * the caller it also reports an event, stamps prepareTimeMs and posts a VideoSlot on the EventBus.
 * initData binds every view, loads the background and both avatars, sets title, action button,
 * cancel visibility and price line by role, then posts a DelayedTaskWrapper onto the price view.
 * initListeners attaches click handlers to the two buttons, and onDestroyView resets the shared
 * muted flag. The view fields are assigned only in initData, so any method that reads them needs
 * initData to have run.
 */
package app.live.ui5;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import app.camera.dispatch.DelayedTaskWrapper;
import app.diagnostics.CallStateHolder;
import app.events5.EventBus;
import app.gift.send.PrivateRoomViewModel;
import app.image.ImageLoader;
import app.live.rtc.VideoSlot;
import app.report.Reporter;
import app.support.CommonHelpers;
import app.ui2.ViewHelper;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ViewClicks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.normetra.app.live.R;
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo;
import com.normetra.app.live.data.model.privat.PrivateRoomPriceSetting;
import com.normetra.app.live.data.model.privat.PrivateRoomSpecieSetting;
import com.normetra.app.live.data.model.privat.PrivateRoomUserInfo;
import com.normetra.app.live.data.model.user.UserInfo;
import com.normetra.lib.images.GlideRequestsKt;
import com.opensource.svgaplayer.SVGAImageView;
import java.util.concurrent.atomic.AtomicBoolean;
import model.CallRole;

public final class PrivateRoomCallFragment extends BaseFragment {
    public static final int INITIAL_STATE = 0;
    public ImageView callerAvatar;
    public ImageView calleeAvatar;
    public ImageView backgroundImage;
    public TextView titleText;
    public TextView actionButton;
    public TextView cancelButton;
    public TextView priceText;
    public TextView priceUnitText;
    public SVGAImageView animationView;
    /**
     * Null when there are no arguments or no parcelable under the key. initData then skips every
     * role-dependent step.
     */
    public PrivateRoomCallInfo callInfo;
    public PrivateRoomViewModel viewModel;
    @Override
    public final void initViews() {
        Bundle arguments = getArguments();
        callInfo = arguments != null
                ? (PrivateRoomCallInfo) arguments.getParcelable(AppUtils.unscramble("ptofamrroovnii__e"))
                : null;
        // Using the host activity as owner means other fragments of that activity asking for
        // PrivateRoomViewModel get this same instance.
        viewModel = new ViewModelProvider(getHostActivity()).get(PrivateRoomViewModel.class);
        // Only the caller goes on to report, stamp and post. A callee, or missing call info,
        // returns here with the view model already fetched.
        if (callInfo == null || callInfo.getRole() != CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
            return;
        }
        Reporter.reportEvent(AppUtils.unscramble("crn_lioaejl"), null, null, null, null, null, null, 126);
        PrivateRoomViewModel vm = viewModel;
        // Stores wall-clock milliseconds in the shared view model, so later readers can tell when
        // the caller's screen was set up.
        vm.prepareTimeMs = System.currentTimeMillis();
        VideoSlot dtoEvent = new VideoSlot(AppUtils.unscramble("rn_citti"),
                0, null, false, 0, 62);
        EventBus.post(dtoEvent);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.ovh;
    }
    @Override
    public final void initListeners() {
        // The action button gets CallClickListener and the cancel button gets StopSoundOnClick,
        // both through ViewClicks.setDebouncedClick. Both fields must already be bound by
        // initData.
        TextView button = actionButton != null ? actionButton : actionButton;
        CallClickListener action = new CallClickListener(this);
        ViewClicks.setDebouncedClick(button, action);
        TextView cancelBtn = cancelButton != null ? cancelButton : cancelButton;
        StopSoundOnClick cancelAction = new StopSoundOnClick(this);
        ViewClicks.setDebouncedClick(cancelBtn, cancelAction);
    }
    @Override
    public final void initData() {
        // Each findViewById result is cast directly. A view of a different type under one of these
        // ids throws ClassCastException; an absent id leaves the field null.
        View root = rootView;
        backgroundImage = (ImageView) root.findViewById(R.id.i3f);
        callerAvatar = (ImageView) root.findViewById(R.id.ksj);
        calleeAvatar = (ImageView) root.findViewById(R.id.ksn);
        titleText = (TextView) root.findViewById(R.id.jgu);
        actionButton = (TextView) root.findViewById(R.id.j7m);
        cancelButton = (TextView) root.findViewById(R.id.jii);
        priceText = (TextView) root.findViewById(R.id.jcb);
        animationView = (SVGAImageView) root.findViewById(R.id.l1o);
        priceUnitText = (TextView) root.findViewById(R.id.jer);
        // The fixed background comes from a mipmap resource loaded with Glide into
        // backgroundImage.
        RequestBuilder<Drawable> builder = GlideRequestsKt.loadDrawableRes(Glide.with(requireActivity()), R.mipmap.mll);
        ImageView target = backgroundImage != null ? backgroundImage : backgroundImage;
        builder.into(target);
        PrivateRoomCallInfo callInfoLocal = this.callInfo;
        // Without call info, avatars, texts and the price line are left untouched, but the post at
        // the end still runs.
        if (callInfoLocal != null) {
            Reporter.reportEvent(AppUtils.unscramble("peoiw_vewhrs"), null, null, null, null, null, null, 126);
            FragmentActivity activity = requireActivity();
            ImageView callerView2 = callerAvatar != null ? callerAvatar : callerAvatar;
            PrivateRoomUserInfo callerInfo = callInfoLocal.getCallerInfo();
            UserInfo callerUser;
            // Null-safe chain: missing caller info or user info yields a null avatar, which is
            // passed to ImageLoader as is.
            String avatar = callerInfo != null && (callerUser = callerInfo.getUserInfo()) != null
                    ? callerUser.getAvatar() : null;
            ImageLoader.loadWithOptions(activity, callerView2, avatar);
            boolean hasRobotAvatar;
            long robotUid = callInfoLocal.getRobotUid();
            // The robot counts only with a non-zero uid and robot info present. For example, uid 0
            // with robot info present still shows the callee's avatar.
            hasRobotAvatar = robotUid != 0L && callInfoLocal.getRobotInfo() != null;
            // In interviewee mode the callee's own avatar is shown even when a robot is
            // configured.
            if (hasRobotAvatar && !CommonHelpers.isInterviewee()) {
                FragmentActivity activity2 = requireActivity();
                ImageView calleeView2 = calleeAvatar != null ? calleeAvatar : calleeAvatar;
                PrivateRoomUserInfo robotInfo = callInfoLocal.getRobotInfo();
                UserInfo robotUser;
                String robotAvatar = robotInfo != null && (robotUser = robotInfo.getUserInfo()) != null
                        ? robotUser.getAvatar() : null;
                ImageLoader.loadWithOptions(activity2, calleeView2, robotAvatar);
            } else {
                FragmentActivity activity3 = requireActivity();
                ImageView calleeView2 = calleeAvatar != null ? calleeAvatar : calleeAvatar;
                PrivateRoomUserInfo calleeInfo = callInfoLocal.getCalleeInfo();
                UserInfo calleeUser;
                String calleeAvatarUrl = calleeInfo != null && (calleeUser = calleeInfo.getUserInfo()) != null
                        ? calleeUser.getAvatar() : null;
                ImageLoader.loadWithOptions(activity3, calleeView2, calleeAvatarUrl);
            }
            CallRole drawEntry = callInfoLocal.getRole();
            CallRole expectedRole = CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER;
            // The caller gets one title, action text, background and colour, with cancel visible.
            // Any other role, including a null role, gets the alternative set with cancel hidden.
            if (drawEntry == expectedRole) {
                TextView title2 = titleText != null ? titleText : titleText;
                title2.setText(AppResources.getAppString(R.string.sas));
                TextView actionBtn2 = actionButton != null ? actionButton : actionButton;
                actionBtn2.setText(AppResources.getAppString(R.string.nx7));
                View actionRoot = actionButton != null ? actionButton : actionButton;
                actionRoot.setBackgroundResource(R.drawable.hs6);
                TextView actionText2 = actionButton != null ? actionButton : actionButton;
                actionText2.setTextColor(AppResources.getColorInt(R.color.dpw));
                TextView cancelBtn = cancelButton != null ? cancelButton : cancelButton;
                ViewHelper.show(cancelBtn);
            } else {
                TextView title2 = titleText != null ? titleText : titleText;
                title2.setText(AppResources.getAppString(R.string.sar));
                TextView actionText3 = actionButton != null ? actionButton : actionButton;
                actionText3.setText(AppResources.getAppString(R.string.s8o));
                View actionRoot = actionButton != null ? actionButton : actionButton;
                actionRoot.setBackgroundResource(R.mipmap.mlp);
                TextView actionText4 = actionButton != null ? actionButton : actionButton;
                actionText4.setTextColor(AppResources.getColorInt(R.color.dpv));
                TextView cancelBtn = cancelButton != null ? cancelButton : cancelButton;
                ViewHelper.hide(cancelBtn);
            }
            Drawable drawable;
            // Caller example: basePrice 30 and baseMinute 5 show "30" and a unit text built from a
            // fixed prefix, 5 and a fixed suffix. A missing price setting shows "null", because
            // String.valueOf of a null Integer gives that, and the minutes fall back to 0.
            if (callInfoLocal.getRole() == expectedRole) {
                drawable = AppResources.getDrawable(R.mipmap.n9o);
                TextView priceLabel = this.priceText != null ? this.priceText : this.priceText;
                PrivateRoomPriceSetting priceSetting = callInfoLocal.getPriceSetting();
                Integer basePrice = priceSetting != null ? priceSetting.getBasePrice() : null;
                priceLabel.setText(String.valueOf(basePrice));
                TextView priceUnit = this.priceUnitText != null ? this.priceUnitText : this.priceUnitText;
                StringBuilder priceBuilder = new StringBuilder(AppUtils.unscramble("/ "));
                PrivateRoomPriceSetting priceSetting2 = callInfoLocal.getPriceSetting();
                priceBuilder.append(priceSetting2 != null ? priceSetting2.getBaseMinute() : 0);
                priceBuilder.append(AppUtils.unscramble("mni"));
                priceUnit.setText(priceBuilder.toString());
            } else {
                // The non-caller branch shows speciePerMin with a fixed unit text; a missing
                // specie setting likewise prints "null".
                drawable = AppResources.getDrawable(R.mipmap.n_t);
                TextView priceLabel = this.priceText != null ? this.priceText : this.priceText;
                PrivateRoomSpecieSetting specieSetting = callInfoLocal.getSpecieSetting();
                Integer species = specieSetting != null ? specieSetting.getSpeciePerMin() : null;
                priceLabel.setText(String.valueOf(species));
                TextView priceUnit = this.priceUnitText != null ? this.priceUnitText : this.priceUnitText;
                priceUnit.setText(AppUtils.unscramble("/n mi1"));
            }
            TextView priceTarget = this.priceText;
            // The role's icon goes on the right side of the price text. priceText is read directly
            // here, so it must have been bound above.
            priceTarget.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        View priceView = this.priceText;
        // Posting puts the task on the price view's message queue, so it runs on the UI thread
        // after initData returns, whether or not call info was present.
        Runnable delayed = new DelayedTaskWrapper(this, 3);
        priceView.post(delayed);
    }
    @Override
    public final void initOthers() {
    }
    @Override
    public final void onDestroyView() {
        // After the base teardown, the process-wide muted flag is set back to false, so code
        // reading it after this view is gone sees unmuted.
        super.onDestroyView();
        CallStateHolder instance = CallStateHolder.instance;
        AtomicBoolean muted = instance.muted;
        muted.set(false);
    }
}
