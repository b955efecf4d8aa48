/*
 * Binds UserInfo rows in a live user list: avatar, name, level icon, country flag, game background
 * and icon, a count with its icon, and an optional operation tag image. Each bind records the
 * row's avatar in the static cache with loaded = false, and AvatarLoadCallback writes loaded =
 * true when the image arrives. Tag images are fetched with Glide. TagImageLoadListener and
 * TagImageSetter size the view from the image's aspect ratio and remember the width per tag URL in
 * tagWidths, so later binds of the same tag start at the right width before the image loads.
 */
package app.live.content;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseAdapter;
import app.adapter.ViewHolder;
import app.support.CommonHelpers;
import app.events4.EventReporter;
import app.image.ImageLoader;
import app.util.LongFormatter;
import app.room.RoomEvent;
import com.normetra.app.live.lib_commons.model.live.RoomModeType;
import app.storage.ActivityUtils;
import app.storage.UiUtils;
import app.ui2.ViewHelper;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.LevelConfigs;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.LiveGameInfo;
import com.normetra.app.live.lib_commons.model.OperationTag;
import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.HashMap;

import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

/**
 * Adapter for live user items
 */
final public class LiveUserAdapter extends BaseAdapter {
    public final static String logTag = AppUtils.unscramble("GaaalelrdWeAtmp");
    /**
     * Keyed by a RoomEvent built from uid, image URL, game id, request id and live id; the value
     * says whether the avatar finished loading. Being static, it is shared by every adapter
     * instance, and no code here removes entries.
     */
    public final static HashMap<RoomEvent, Boolean> cache = new HashMap<>();
    /**
     * Pixel width per tag URL, filled by TagImageSetter and read in convert; a URL not yet
     * measured yields width 0.
     */
    public final HashMap<String, Integer> tagWidths = new HashMap<>();
    public LiveUserAdapter() {
        super(R.layout.m2u, null);
    }

    /**
     * Does nothing when uid or imageUrl is null or empty; the key's other fields are fixed as -1,
     * null, 0, MODE_NONE and null.
     */
    public static void putCache(String uid, String imageUrl, String gameId, String liveId, long reqId, boolean loaded) {
        if ((uid != null && uid.length() != 0) && (imageUrl != null && imageUrl.length() != 0))
            cache.put(new RoomEvent(uid, imageUrl, gameId, -1, null, 0, reqId, liveId, RoomModeType.MODE_NONE, null), loaded);
    }

    @Override
    public void convert(ViewHolder helper, Object item) {
        final UserInfo user = (UserInfo) item;
        // A null item or holder returns before any view is touched, so the recycled views keep
        // what they showed before.
        if (user == null || helper == null)
            return;

        final ImageView ivAvatar = (ImageView) helper.getView(R.id.ivAvatar);
        View view = helper.getView(R.id.i_e);
        final ImageView ivBg = (ImageView) helper.getView(R.id.kpk);
        TextView tvUserVip = (TextView) helper.getView(R.id.j4u);
        LinearLayout layoutLiveOverlay = (LinearLayout) helper.getView(R.id.i_c);
        final TextView tvName = (TextView) helper.getView(R.id.tvName);
        final ImageView imgCountry = (ImageView) helper.getView(R.id.kxb);
        ImageView imgLiveLevel = (ImageView) helper.getView(R.id.kz5);
        final ImageView imgGameIcon = (ImageView) helper.getView(R.id.kvv);
        OperationTag opTag = user.getOperationTag();
        ImageView imgOperationTag = (ImageView) helper.getView(R.id.i20);
        // A recycled holder may still carry the Glide request from its previous row in the view's
        // tag; cancelling it stops that request for this row, and any exception from this cleanup
        // is only printed.
        try {
            Object tag = imgOperationTag.getTag();
            if (!(tag instanceof FutureTarget)) {
                tag = null;
            }
            FutureTarget cancelableRequest = (FutureTarget) tag;
            if (cancelableRequest != null) {
                cancelableRequest.cancel(true);
            }
            imgOperationTag.setTag(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a tag, the view is collapsed to width 0 as well as hidden.
        if (opTag == null) {
            ViewHelper.setWidth(0, imgOperationTag);
        }
        UiUtils.setVisibleIfTrue(imgOperationTag, opTag != null);
        // clear the previous tag image
        imgOperationTag.setImageDrawable(null);
        if (opTag != null) {
            // Uses the width measured the last time this tag URL loaded; on the first load it is
            // 0, and TagImageSetter widens the view once the image is decoded.
            Integer tagWidth = tagWidths.get(opTag.getTagUrl());
            if (tagWidth == null) {
                tagWidth = 0;
            }
            ViewHelper.setWidth(tagWidth, imgOperationTag);
            // The show event and the request both run only when mainHandlerIsInvalid returns
            // false; otherwise the view stays visible at the cached width with no image.
            if (!ActivityUtils.mainHandlerIsInvalid(context)) {
                EventReporter.reportMoment(AppUtils.unscramble("show"), AppUtils.unscramble("game"), user.getLiveId());
                // Integer.MIN_VALUE for both sizes is Target.SIZE_ORIGINAL, so the listener gets
                // the image's true aspect ratio. The FutureTarget is stored in the tag so the next
                // bind can cancel it.
                imgOperationTag.setTag(Glide.with(context)
                        .load(opTag.getTagUrl())
                        .listener(new TagImageLoadListener(imgOperationTag, this, opTag))
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE));
            }
        }

        tvName.setText(user.getDisplayName());
        LevelConfigs.loadIconInto(user.getLiveLevel(), imgLiveLevel, true);

        final String pic = user.getImageWallPicUrl();
        final String uid = user.getUid();
        LiveGameInfo liveGameInfo = user.getLiveGameInfo();
        final String gameId = liveGameInfo != null ? liveGameInfo.getId() : null;
        final long reqId = user.getReqId();
        // Written as not loaded before the avatar request starts; AvatarLoadCallback writes true
        // for the same uid, URL, game, live and request ids on success.
        putCache(uid, pic, gameId, user.getLiveId(), reqId, false);

        // The callback keeps the uid, pic and gameId captured now, so a success reports this
        // bind's values even if the holder is rebound meanwhile.
        AvatarLoadCallback avatarLoadCallback = new AvatarLoadCallback(uid, pic, this, gameId, user);
        ImageLoader.loadWithTransforms(context, ivAvatar, pic, 12.0f, R.mipmap.mgc, null, 0, avatarLoadCallback);

        String countryIcon = user.getCountryIcon();
        // A null or blank country icon hides the flag instead of loading an empty URL.
        if (countryIcon != null && !StringsKt.isBlank(countryIcon)) {
            ViewHelper.show(imgCountry);
            ImageLoader.loadImage(imgCountry.getContext(), imgCountry, user.getCountryIcon());
        } else {
            ViewHelper.hide(imgCountry);
        }

        ViewHelper.hide(view);
        ViewHelper.show(ivBg);
        ViewHelper.show(imgGameIcon);

        // A user without LiveGameInfo passes a null URL for both the background and the game icon.
        ImageLoader.loadImage(ivBg.getContext(), ivBg, user.getLiveGameInfo() != null ? user.getLiveGameInfo().getBgUrl() : null);
        ImageLoader.loadImage(imgGameIcon.getContext(), imgGameIcon, user.getLiveGameInfo() != null ? user.getLiveGameInfo().getIcon() : null);

        Drawable drawable;
        // isInterviewee picks both the icon here and the count below: display specie with mv0,
        // otherwise user cost coins with n9q.
        if (CommonHelpers.isInterviewee()) {
            drawable = AppResources.getDrawable(R.mipmap.mv0);
        } else {
            drawable = AppResources.getDrawable(R.mipmap.n9q);
        }

        tvUserVip.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        if (CommonHelpers.isInterviewee()) {
            tvUserVip.setText(LongFormatter.format(Integer.valueOf(user.getDisplaySpecie())));
        } else {
            tvUserVip.setText(LongFormatter.format(Integer.valueOf(user.getUserCostCoins())));
        }

        // initial state
        ViewHelper.hide(layoutLiveOverlay);
        ViewHelper.show(tvUserVip);
        // preload image in advance
        if (getData().size() > helper.getLayoutPosition() + 6) {
            ImageLoader.preload(context, ((UserInfo) getData().get(helper.getLayoutPosition() + 6)).getImageWallPicUrl());
        }
    }
}
