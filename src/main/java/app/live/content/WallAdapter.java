/*
 * Binds UserInfo items into wall cells: profile text, country flag, an avatar loaded through
 * ImageLoader, a live, party or online status block, and an optional operation tag image fetched
 * by Glide. The Glide request for the tag is kept in the tag view's tag, so a later bind of the
 * same recycled holder can cancel it first. A Lottie view is played or rewound by updateAnimation
 * on attach and whenever staggerEnabled changes, and rewound on detach and recycle. Each bound
 * item with a uid and a wall url also adds an entry to the static pendingRequests map.
 */
package app.live.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.OperationTag;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.tracing.ErrorLogger;
import kotlin.jvm.functions.Function0;
import app.storage.ActivityUtils;
import app.storage.UiUtils;
import app.image.ImageLoader;
import logging.LogAppender;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import app.room.RoomEvent;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import app.room.SyncState;
import app.upload2.StatusViewUtils;
import app.ui2.ViewHelper;
import app.util3.Logger2;
import app.util3.AppResources;
import app.util3.AppUtils;
import androidx.core.view.ViewGroupKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Future;

/**
 * LIVE滚动墙
 */
public final class WallAdapter extends BaseAdapter<UserInfo> {

    /**
     * Supplies the RecyclerView on demand; setStaggerEnabled walks its children and skips the walk
     * when it returns null.
     */
    public final Function0<RecyclerView> recyclerViewProvider;

    /**
     * Shared by every adapter instance because it is static. convert only ever adds entries here,
     * one per bound item that has both a uid and a wall picture url.
     */
    public static final HashMap<RoomEvent, SyncState> pendingRequests = new HashMap<RoomEvent, SyncState>();

    /**
     * Chooses whether updateAnimation plays every third item's animation or rewinds them all;
     * change it through setStaggerEnabled so visible holders follow.
     */
    public boolean staggerEnabled;

    @SuppressWarnings("unchecked")
    public WallAdapter(int i, Function0<? extends RecyclerView> function0) {
        super(i, null);
        recyclerViewProvider = (Function0<RecyclerView>) function0;
    }

    /**
     * Does nothing when the holder has no R.id.i3z view. Otherwise it cancels the animation and rewinds to
     * frame 0, so the next play starts from the beginning.
     */
    public static void resetAnimation(ViewHolder viewHolder) {
        LottieAnimationView lottieAnimationView = viewHolder.getView(R.id.i3z);
        if (lottieAnimationView == null) {
            return;
        }
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setFrame(0);
    }

    @Override
    public final void convert(ViewHolder helper, UserInfo itemRoom) {
        // A null item or holder binds nothing, leaving the holder's previous content in place.
        if (itemRoom == null || helper == null) {
            return;
        }
        ImageView ivAvatarTag = helper.getView(R.id.i64);
        ImageView ivCountry = helper.getView(R.id.kxb);
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAge = helper.getView(R.id.j2f);
        if (itemRoom.getCountryIcon() != null && !kotlin.text.StringsKt.isBlank(itemRoom.getCountryIcon())) {
            ViewHelper.show(ivCountry);
            ImageLoader.loadImage(ivCountry.getContext(), ivCountry, itemRoom.getCountryIcon());
        } else {
            ViewHelper.hide(ivCountry);
        }

        tvName.setText(itemRoom.getDisplayName());
        helper.setText(R.id.tvName, itemRoom.getDisplayName());
        tvAge.setBackground(itemRoom.isMale() ? AppResources.getDrawable(R.drawable.gi8) : AppResources.getDrawable(R.drawable.gi_));
        tvAge.setText(String.valueOf(itemRoom.getAge()));
        // The age badge shows when the age is positive or either gender flag is set, so an age of
        // 0 can still appear as 0.
        tvAge.setVisibility(itemRoom.getAge() > 0 || itemRoom.isMale() || itemRoom.isFemale() ? View.VISIBLE : View.GONE);
        String url = itemRoom.getImageWallPicUrl();

        String userId = itemRoom.getUid();
        SyncState result = new SyncState(System.currentTimeMillis(),10);
        long reqId = itemRoom.getReqId();
        int callRebateMinute = itemRoom.getCallRebateMinute();
        // Only items with a non-empty uid and wall url are recorded; others skip the map but still
        // load their avatar below.
        if (userId != null && !userId.isEmpty() && url != null &&!url.isEmpty()){
            RoomEvent roomEvent = new RoomEvent(userId,url,null,
                    -1,null,callRebateMinute, reqId,
                    AppUtils.unscramble(""),RoomModeType.MODE_NONE,
                    null);
            pendingRequests.put(roomEvent,result);
        }
        LogAppender.logAppended("b I ridp=oeemUalglnacgi", new StringBuilder(), url, Logger2.INSTANCE,
                AppUtils.unscramble("IWdrapgaeeAltalm"));
        ImageLoader.ImageLoadListener wallLoadListener = new UserPhotoLoadCallback(itemRoom, url);
        ImageLoader.loadWithTransforms(context, ivAvatar, url, 12.0F, R.mipmap.mgc, null, 0, wallLoadListener);

        // Preloads the wall image six positions ahead: binding position 10 of 20 items preloads
        // item 16, while with 16 items the check 16 > 16 fails and nothing is preloaded.
        if (this.data.size() > helper.getLayoutPosition() + 6) {
            ImageLoader.preload(this.context, this.data.get(helper.getLayoutPosition() + 6).getImageWallPicUrl());
        }

        TextView tvOnlineState = helper.getView(R.id.jbl);
        LinearLayout llOnline = helper.getView(R.id.j9w);
        LottieAnimationView animationView = helper.getView(R.id.i43);
        TextView tvWaitingto = helper.getView(R.id.jbt);

        // Exactly one of the three status views is shown; live takes priority over party, and only
        // the offline branch stops the i43 animation and fills the status text.
        if (itemRoom.isLivingStatus()) {
            ViewHelper.show(llOnline);
            ViewHelper.hide(tvOnlineState);
            ViewHelper.hide(tvWaitingto);
            animationView.playAnimation();
        } else if (itemRoom.isPartyStatus()) {
            ViewHelper.show(tvWaitingto);
            ViewHelper.hide(llOnline);
            ViewHelper.hide(tvOnlineState);

        } else {
            ViewHelper.hide(llOnline);
            ViewHelper.hide(tvWaitingto);
            ViewHelper.show(tvOnlineState);
            animationView.cancelAnimation();
            StatusViewUtils.applyStatus(tvOnlineState, itemRoom.getUserOnlineStatus());
        }

        ivAvatarTag.setVisibility(itemRoom.isReal() ? View.VISIBLE : View.GONE);

        // These views are hidden on every bind, so state left on a recycled holder does not carry
        // over to the new item.
        helper.setVisible(R.id.kvq, false);
        helper.setVisible(R.id.krx, false);
        helper.setVisible(R.id.i3z, false);
        helper.setVisible(R.id.kzm, false);

        // 动态的标签
        OperationTag ruleTag = itemRoom.getOperationTag();
        ImageView ivOperationTag = helper.getView(R.id.i20);
        try {
            // Cancels the tag request left by the holder's previous bind, which the end of this
            // method stores as a FutureTarget in the view tag; any other tag is ignored and
            // cleared.
            Object tag = ivOperationTag.getTag();
            Future<?> future;
            if (tag instanceof FutureTarget) {
                future = (Future<?>) tag;
            } else {
                future = null;
            }
            //取消之前的request
            if (future != null) {
                future.cancel(true);
            }
            ivOperationTag.setTag(null);
        } catch (Exception e) {
            Logger2.INSTANCE.e(AppUtils.unscramble("IWdrapgaeeAltalm"), AppUtils.unscramble("cloerecn rar"));
        }

        // The width comes from the item before the image loads, and the old drawable is cleared so
        // the previous item's tag never shows while the new one is fetched.
        ViewHelper.setWidth(itemRoom.getTagWidth(), ivOperationTag);
        UiUtils.setVisibleIfTrue(ivOperationTag, ruleTag != null);
        ivOperationTag.setImageDrawable(null);

        // Glide.with rejects a destroyed activity, so no request is made then; submit with
        // Integer.MIN_VALUE for both sides asks Glide for the original image size.
        if (ruleTag != null && !ActivityUtils.isDestroyed(this.context)) {
            // 保存请求, 以便复用时取消
            ivOperationTag.setTag(Glide.with(this.context).load(ruleTag.getTagUrl())
                .listener(new CoroutineJob(ivOperationTag, itemRoom))
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE));
        }
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        // Attach is where holders that scroll into view pick up the current staggerEnabled
        // setting.
        updateAnimation(viewHolder);
    }

    public final void setStaggerEnabled(boolean value) {
        // Skipping an unchanged value avoids walking the visible children for nothing.
        if (this.staggerEnabled == value) {
            return;
        }

        this.staggerEnabled = value;
        RecyclerView recyclerView = this.recyclerViewProvider.invoke();
        if (recyclerView != null) {
            try {
                // Only children currently laid out in the RecyclerView are updated here; holders
                // attached later are handled by onViewAttachedToWindow. Any failure during the
                // walk is logged, and the flag stays changed.
                Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();

                //刷新所有可见条目的动画
                while (iterator.hasNext()) {
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(iterator.next());
                    if (childViewHolder instanceof ViewHolder) {
                        updateAnimation((ViewHolder) childViewHolder);
                    }
                }
            } catch (Throwable error) {
                ErrorLogger.log("uemoair rtrndpae: ", new StringBuilder(), error, Logger2.INSTANCE,
                        AppUtils.unscramble("IWdrapgaeeAltalm"));
            }
        }
    }

    public final void updateAnimation(final ViewHolder viewHolder) {
        LottieAnimationView animationView = viewHolder.getView(R.id.i3z);
        if (animationView == null) {
            return;
        }
        if (!this.staggerEnabled) {
            resetAnimation(viewHolder);
            return;
        }
        // With staggering on, adapter positions 0, 3, 6 and so on play: position 3 gives (3+1)%6 =
        // 4 and plays, while position 4 gives 5 and rewinds. A holder without a position reports
        // -1, which gives 0, so it rewinds.
        final int pos = (viewHolder.getAdapterPosition() + 1) % 6;
        if (pos == 1 || pos == 4) {
            animationView.playAnimation();
        } else {
            resetAnimation(viewHolder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Rewinding on detach and recycle means a holder never reappears mid-animation from its
        // previous position.
        resetAnimation(holder);
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        resetAnimation(holder);
    }
}
