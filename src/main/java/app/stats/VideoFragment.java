/*
 * Shows one recommended video. It reads a RecoVideoEntity and a call type from the fragment
 * arguments, binds the poster's name and avatar, and loads a top-cropped cover. It plays the HLS
 * URL when one is present and otherwise the plain video URL, through a VideoPlayerManager. The
 * anonymous playerListener drives the cover, loading view and SVGA view from player callbacks, and
 * sends start, first-frame, near-end, progress and failure reports to EventReporter. Flags on the
 * fragment are shared between the lifecycle methods and the listener, and onStartPlayer depends on
 * onInitViews having already set video and embeddedPlayerView.
 */
package app.stats;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.normetra.app.live.diagnostics.MessageFilter;

import jp.wasabeef.glide.transformations.CropTransformation;

import kotlin.text.StringsKt;

import logging.LogAppender;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.video.RecoVideoEntity;
import com.opensource.svgaplayer.SVGAImageView;



import app.splash.ClickActionListener;
import app.dranotix.RecoVideoViewHolder;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import app.storage.ActivityUtils;
import app.storage.UiUtils;

import app.diagnostics.LogConfig2;


import app.image.ImageLoader;


import app.player.VideoPlayerManager;

import app.player2.PlayerApi;
import app.player2.PlayerCallback;
import app.player2.UrlUtils;

import app.call.state.CallStateEvent;

import app.events5.Subscribe;

import app.chat.filter.BaseFragment;

import kotlin.Lazy;



import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

@Subscribe
public final class VideoFragment extends BaseFragment {
    public static final int INITIAL_STATE = 0;
    public ImageView coverImage;
    public ConstraintLayout controlsLayout;
    public StyledPlayerView embeddedPlayerView;
    /**
     * Set by onRenderedFirstFrame and never cleared in this class. Until it is set, startPlayback
     * and stopAndReport put the cover back, and the listener's cover-hiding paths stay inactive.
     */
    public boolean firstFrameRendered;
    /**
     * Set by onPlayerError and cleared by a first rendered frame or by one playback-state event.
     */
    public boolean hasError;
    public RelativeLayout loadingView;
    /**
     * Replaced by each initPlayer call after the previous manager is released. It stays null until
     * initPlayer runs with a non-null playerView.
     */
    public VideoPlayerManager playerController;
    /**
     * Copied from embeddedPlayerView in onStartPlayer. initPlayer does nothing while it is null,
     * and onResume only reattaches and resumes once it is set.
     */
    public StyledPlayerView playerView;
    public TextView priceText;
    /**
     * Read from the arguments in onInitViews, 0 when none are given. In this class it is only
     * logged.
     */
    public int callType;
    public RecoVideoEntity video;
    /**
     * Set in onStartPlayer to the HLS address when one exists, otherwise to the plain video URL.
     */
    public String playUrl = AppUtils.getUnscrambledString("");
    public String userId = AppUtils.getUnscrambledString("");
    /**
     * Guards the start report so that repeated startPlayback calls send it only once per fragment.
     */
    public boolean startReported;
    /**
     * Guards the near-end report in onPositionChanged, which fires on every position update past
     * the threshold.
     */
    public boolean statsReported;
    /**
     * Format label sent with the start and first-frame reports. It is set together with playUrl.
     */
    public String streamFormat = AppUtils.getUnscrambledString("");

    public SVGAImageView svgaView;

    public View actionView;

    /** The main-thread handler of the player's delayed work, emptied in onDestroy. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Stored as the manager's eventListener and added to the player by both initPlayer and
     * onResume. stopAndReport removes it, so a paused fragment receives no callbacks until
     * onResume adds it back.
     */
    public final PlayerCallback playerListener = new PlayerCallback() {
        @Override
        public final void onPlayerError(Exception error) {
            VideoFragment.this.hasError = true;
            int stepCount = EventReporter.stepCount;
            // The failure report falls back to a fixed string when the exception or its message is
            // null.
            EventReporter.reportFailure(VideoFragment.this.userId, VideoFragment.this.getItemId2(),
                    error != null && error.getMessage() != null ? error.getMessage() : AppUtils.getUnscrambledString(""));
            if (!ActivityUtils.isAlive(VideoFragment.this.getActivity())) {
                VideoFragment.this.setCoverVisible(true);
                VideoFragment.this.initPlayer();
            }
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a");
            MessageFilter.appendAndLog(new StringBuilder().append(AppUtils.getUnscrambledString("heE,Prdrlryaonla")),
                    VideoFragment.this.playUrl, logger, tag);
        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            // Overlays are hidden only once playback runs after a first frame. Before that, the
            // cover and loading view stay up even while playing.
            if (isPlaying && VideoFragment.this.firstFrameRendered) {
                Logger2 logger = Logger2.INSTANCE;
                Logger2.log(AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a"), AppUtils.getUnscrambledString("olggrsneeynnCtiuaaPh Id"));
                ImageView coverImage = VideoFragment.this.coverImage;
                if (coverImage != null) {
                    UiUtils.setVisibleIfTrue(coverImage, false);
                }
                RelativeLayout loadingView = VideoFragment.this.loadingView;
                if (loadingView != null) {
                    UiUtils.setVisibleIfTrue(loadingView, false);
                }
                SVGAImageView svgaView = VideoFragment.this.svgaView;
                if (svgaView != null) {
                    svgaView.hW();
                }
            }
        }

        @Override
        public final void onPlaybackStateChanged(String event) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log(AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a"), AppUtils.getUnscrambledString("oyaa=eeeaCntdtlgnPShr").concat(event));
            // Dispatches on the event string by hash first and then by equals, so a hash match
            // alone never counts. Two of the states stamp the time and hide the overlays; the
            // third clears the error.
            int hashCode = event.hashCode();
            if (hashCode != -954181324) {
                if (hashCode != 295512396 ? hashCode == 307247157 && event.equals(AppUtils.getUnscrambledString("S_YRADATEET"))
                        : event.equals(AppUtils.getUnscrambledString("S_DEAEDTENT"))) {
                    int stepCount = EventReporter.stepCount;
                    // Stores the current wall-clock time in the shared static on EventReporter.
                    EventReporter.lastTickMs = System.currentTimeMillis();
                    ImageView coverImage = VideoFragment.this.coverImage;
                    if (coverImage != null) {
                        UiUtils.setVisibleIfTrue(coverImage, false);
                    }
                    RelativeLayout loadingView = VideoFragment.this.loadingView;
                    if (loadingView != null) {
                        UiUtils.setVisibleIfTrue(loadingView, false);
                    }
                    SVGAImageView svgaView = VideoFragment.this.svgaView;
                    if (svgaView != null) {
                        svgaView.hW();
                    }
                }
            } else if (event.equals(AppUtils.getUnscrambledString("S_ETUNBGFETFIAR"))) {
                VideoFragment.this.hasError = false;
                if (VideoFragment.this.firstFrameRendered) {
                    // Passing false skips reloading the cover, but setCoverVisible still shows the
                    // loading view.
                    VideoFragment.this.setCoverVisible(false);
                }
            }
        }

        @Override
        public final void onPositionChanged(long position, long duration) {
            // The clip counts as ending within one second of its duration. For example, with a
            // duration of 15000 ms, position 14000 gives 15000 >= 15000 and triggers, while 13999
            // does not.
            if (VideoFragment.this.firstFrameRendered && position + 1000 >= duration) {
                Logger2 logger = Logger2.INSTANCE;
                Logger2.log(AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a"), AppUtils.getUnscrambledString("heCenaldodyaplPmelt"));
                if (!VideoFragment.this.statsReported) {
                    int stepCount = EventReporter.stepCount;
                    String userId = VideoFragment.this.userId;
                    String itemId = VideoFragment.this.getItemId2();
                    VideoPlayerManager playerController = VideoFragment.this.playerController;
                    // The report carries the player's total duration, or 0 when no player exists.
                    PlayerApi player = (playerController == null ? null : playerController).player;
                    EventReporter.reportStep(player != null ? player.getDuration() : 0L, userId, itemId);
                    VideoFragment.this.statsReported = true;
                }
            }
        }

        @Override
        public final void onRenderedFirstFrame() {
            // The flag is set before reporting, which lets later isPlaying and state callbacks
            // hide the overlays.
            VideoFragment.this.firstFrameRendered = true;
            VideoFragment.this.hasError = false;
            Logger2 logger = Logger2.INSTANCE;
            Logger2.log(AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a"), AppUtils.getUnscrambledString("odFFnrseerntemriaedR"));
            int stepCount = EventReporter.stepCount;
            // Unlike the start and near-end reports, this one has no guard and is sent on every
            // first-frame callback.
            EventReporter.reportEnd(VideoFragment.this.userId, VideoFragment.this.getItemId2(), VideoFragment.this.streamFormat);
        }
    };

    /**
     * Shows the cover view and loads coverUrl with Glide, cropped to the screen width and a 6:7
     * width-to-height box. Nothing is loaded when the context is invalid.
     */
    public final void loadCover(String coverUrl) {
        ImageView imageView = this.coverImage;
        if (imageView != null) {
            UiUtils.setVisibleIfTrue(imageView, true);
        }
        ImageView imageView2 = this.coverImage;
        if (imageView2 != null) {
            Lazy component = ImageLoader.componentLazy;
            Context requireContext = requireContext();
            // placeholderRes is a non-null constant, so the thumbnail branch below is always
            // taken.
            Integer placeholderRes = R.mipmap.mcw;
            if (!ActivityUtils.isInvalidContext(requireContext)) {
                int width = app.imageload.AppUtils.getScreenWidth(requireContext);
                // Division happens before multiplication. For example, width 1080 gives 1080 / 6 =
                // 180 and then 180 * 7 = 1260, and width 1085 also gives 1260 because the
                // remainder is dropped.
                int height = width / 6 * 7;
                // The crop keeps the top of the image. SIZE_ORIGINAL stops Glide from resizing the
                // source before the crop transformation is applied.
                RequestOptions options = new RequestOptions()
                        .transform(new CropTransformation(width, height, CropTransformation.CropType.TOP))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                RequestBuilder<Drawable> builder = Glide.with(requireContext).load(coverUrl);
                // GIF animation is disabled, so an animated cover shows as a still image.
                RequestBuilder<Drawable> glideRequest = builder.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
                (placeholderRes != null
                        ? glideRequest.thumbnail(Glide.with(requireContext).load(placeholderRes).apply(options))
                        : glideRequest).apply(options).into(imageView2);
            }
        }
    }

    /**
     * Sends the one-time start report, shows the cover if no frame has rendered yet, and opens
     * playUrl on the current manager. initPlayer must already have created playerController.
     */
    public final void startPlayback() {
        if (!this.startReported) {
            int stepCount = EventReporter.stepCount;
            EventReporter.startSession(this.userId, getItemId2(), this.streamFormat);
            this.startReported = true;
        }
        if (!this.firstFrameRendered) {
            setCoverVisible(true);
        }
        VideoPlayerManager videoPlayerManager = this.playerController;
        if (videoPlayerManager == null) {
            videoPlayerManager = null;
        }
        videoPlayerManager.openUrl(this.playUrl);
    }

    @Override
    public final void bindUserInfo() {
        View rootView = this.rootView;
        if (rootView != null) {
            RecoVideoViewHolder holder = new RecoVideoViewHolder(rootView, this, true);
            RecoVideoEntity video = this.video;
            String avatarUrl = null;
            holder.video = video == null ? null : video;
            View itemView = holder.itemView;
            TextView nameText = (TextView) (itemView == null ? null : itemView).findViewById(R.id.j2t);
            RecoVideoEntity holderVideo = holder.video;
            String nickname;
            if (holderVideo == null || (nickname = holderVideo.getNickname()) == null) {
                nickname = AppUtils.getUnscrambledString("nakcneim");
            }
            nameText.setText(nickname);
            Lazy component = ImageLoader.componentLazy;
            Context holderContext = holder.context;
            Context context = holderContext != null ? holderContext : null;
            View avatarRoot = holder.itemView;
            ImageView avatarImage = (ImageView) (avatarRoot == null ? null : avatarRoot).findViewById(R.id.ks3);
            RecoVideoEntity avatarVideo = holder.video;
            ImageLoader.loadWithOptions(context, avatarImage, avatarVideo != null ? avatarVideo.getAvatarUrl() : avatarUrl,
                    0.0F);
        }
    }

    @Override
    public final void onInitViews() {
        View layoutView;
        View iconView;
        View secondIconView;
        View playerRoot = this.rootView;
        this.embeddedPlayerView = playerRoot != null ? (StyledPlayerView) playerRoot.findViewById(R.id.ixs) : null;
        View coverRoot = this.rootView;
        this.coverImage = coverRoot != null ? (ImageView) coverRoot.findViewById(R.id.kxg) : null;
        View loadingRoot = this.rootView;
        this.loadingView = loadingRoot != null ? (RelativeLayout) loadingRoot.findViewById(R.id.jub) : null;
        View svgaRoot = this.rootView;
        this.svgaView = svgaRoot != null ? (SVGAImageView) svgaRoot.findViewById(R.id.kzb) : null;
        View layoutRoot = this.rootView;
        if (layoutRoot != null) {
            layoutView = layoutRoot.findViewById(R.id.jv_);
        } else {
            layoutView = null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) layoutView;
        View iconRoot = this.rootView;
        if (iconRoot != null) {
            iconView = iconRoot.findViewById(R.id.ksv);
        } else {
            iconView = null;
        }
        ImageView imageView = (ImageView) iconView;
        View secondIconRoot = this.rootView;
        if (secondIconRoot != null) {
            secondIconView = secondIconRoot.findViewById(R.id.kzr);
        } else {
            secondIconView = null;
        }
        ImageView secondImageView = (ImageView) secondIconView;
        View controlsRoot = this.rootView;
        this.controlsLayout = controlsRoot != null ? (ConstraintLayout) controlsRoot.findViewById(R.id.jv2) : null;
        View actionRoot = this.rootView;
        this.actionView = actionRoot != null ? actionRoot.findViewById(R.id.jt2) : null;
        View animationRoot = this.rootView;
        SVGAImageView animationView = animationRoot != null ? (SVGAImageView) animationRoot.findViewById(R.id.iw8) : null;
        View labelRoot = this.rootView;
        TextView textView = labelRoot != null ? (TextView) labelRoot.findViewById(R.id.j7i) : null;
        View priceRoot = this.rootView;
        this.priceText = priceRoot != null ? (TextView) priceRoot.findViewById(R.id.j7d) : null;
        Bundle arguments = getArguments();
        this.video = (RecoVideoEntity) (arguments != null ? arguments.getSerializable(AppUtils.getUnscrambledString("ka_ydaet")) : null);
        BaseBundle arguments2 = getArguments();
        // Bundle.getInt returns 0 when the key is absent.
        this.callType = arguments2 != null ? arguments2.getInt(AppUtils.getUnscrambledString("koopni_ysiet")) : 0;
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a");
        LogAppender.appendAndLog(new StringBuilder().append(AppUtils.getUnscrambledString("mxe=ndI")), this.callType, logger, tag);
        RecoVideoEntity recoVideoEntity = this.video;
        String videoUrl = (recoVideoEntity != null ? recoVideoEntity : null).getVideoUrl();
        if (videoUrl != null) {
            videoUrl.toLowerCase(Locale.ROOT).startsWith(AppUtils.getUnscrambledString("http"));
        }
        RecoVideoEntity recoVideoEntity2 = this.video;
        String uid = (recoVideoEntity2 != null ? recoVideoEntity2 : null).getUid();
        // A missing uid becomes the fixed fallback string, so userId is never null for the reports
        // that follow.
        if (uid == null) {
            uid = AppUtils.getUnscrambledString("");
        }
        this.userId = uid;
        int stepCount = EventReporter.stepCount;
        // getItemId2 needs video to be set, so this report must come after the arguments are read.
        EventReporter.reportState(uid, getItemId2());
    }

    @Override
    public final void onStartPlayer() {
        this.playerView = this.embeddedPlayerView;
        initPlayer();
        RecoVideoEntity recoVideoEntity = this.video;
        if (recoVideoEntity == null) {
            recoVideoEntity = null;
        }
        String videoUrl = recoVideoEntity.getVideoUrl();
        // With an empty video URL, only a toast is shown and playback never starts. The cover,
        // price and tap handler below are still set up.
        if (videoUrl == null || videoUrl.length() == 0) {
            Lazy toastComponent = ToastUtils.mainLooperLazy;
            ToastUtils.showShort(getString(R.string.si8));
        } else {
            String hls = recoVideoEntity.getHls();
            // HLS is preferred whenever it is non-empty, and streamFormat is set to match the
            // chosen URL.
            if (hls == null || hls.length() == 0) {
                this.playUrl = recoVideoEntity.getVideoUrl();
                this.streamFormat = AppUtils.getUnscrambledString("m4p");
            } else {
                this.playUrl = recoVideoEntity.getHls();
                this.streamFormat = AppUtils.getUnscrambledString("m3u8");
            }
            startPlayback();
        }
        RecoVideoEntity recoVideoEntity2 = this.video;
        if (recoVideoEntity2 == null) {
            recoVideoEntity2 = null;
        }
        loadCover(recoVideoEntity2.getCoverUrl());
        TextView textView = this.priceText;
        if (textView != null) {
            Object[] objArr = new Object[1];
            RecoVideoEntity recoVideoEntity3 = this.video;
            if (recoVideoEntity3 == null) {
                recoVideoEntity3 = null;
            }
            objArr[0] = recoVideoEntity3.getVideoCallPrice();
            // The call price is formatted into a string resource as its single argument.
            textView.setText(AppResources.getString3(R.string.nsi, objArr));
        }
        ConstraintLayout constraintLayout = this.controlsLayout;
        if (constraintLayout != null) {
            // Tapping the controls layout starts a call through VideoFlowClickListener.
            constraintLayout.setOnClickListener(new VideoFlowClickListener(constraintLayout, this));
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.owv;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCallDelayCheckEvent(CallStateEvent callStateEvent) {
        stopAndReport();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        int stepCount = EventReporter.stepCount;
        EventReporter.stepCount = 0;
        VideoPlayerManager videoPlayerManager = this.playerController;
        if (videoPlayerManager == null) {
            videoPlayerManager = null;
        }
        videoPlayerManager.release();
        // A null token removes all callbacks and messages queued on this handler.
        handler.removeCallbacksAndMessages(null);
        StyledPlayerView styledPlayerView = this.playerView;
        if (styledPlayerView != null) {
            styledPlayerView.setPlayer(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopAndReport();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String currentId = LogConfig2.activeId();
        LogConfig2.setIds(AppUtils.getUnscrambledString("v_iewogolndfi"), null, 2);
        if (this.playerView != null) {
            VideoPlayerManager videoPlayerManager = this.playerController;
            if (videoPlayerManager == null) {
                videoPlayerManager = null;
            }
            // Storing the listener on the manager lets stopAndReport later remove this same
            // instance.
            PlayerCallback listener = (videoPlayerManager.eventListener = this.playerListener);
            PlayerApi player = videoPlayerManager.player;
            if (player != null) {
                player.addListener(listener);
            }
            VideoPlayerManager videoPlayerManager2 = this.playerController;
            if (videoPlayerManager2 == null) {
                videoPlayerManager2 = null;
            }
            PlayerApi player2 = videoPlayerManager2.player;
            if (player2 != null) {
                player2.resume();
            }
        }
    }

    /**
     * Returns the entity's item id. When that is null, it returns the file name that
     * UrlUtils.getFileName gives for the video URL with every case-sensitive ".mp4" removed; for
     * example, clip.mp4 becomes clip.
     */
    public final String getItemId2() {
        RecoVideoEntity recoVideoEntity = this.video;
        if (recoVideoEntity == null) {
            recoVideoEntity = null;
        }
        String itemId = recoVideoEntity.getItemId();
        if (itemId == null) {
            RecoVideoEntity recoVideoEntity2 = this.video;
            itemId = StringsKt.replace(UrlUtils.getFileName((recoVideoEntity2 != null ? recoVideoEntity2 : null).getVideoUrl()),
                    AppUtils.getUnscrambledString(".mp4"), AppUtils.getUnscrambledString(""), false);
        }
        return itemId;
    }

    /**
     * Shared by onPause and the call event. It restores the cover if no frame has rendered,
     * reports the current position, pauses the player, and removes the manager's stored listener
     * so callbacks stop while paused.
     */
    public final void stopAndReport() {
        if (!this.firstFrameRendered) {
            setCoverVisible(true);
        }
        Logger2.INSTANCE.d(AppUtils.getUnscrambledString("ddoFeVlrtogqwmFnneiig-a"), AppUtils.getUnscrambledString("oyulaaePrsPen"));
        int stepCount = EventReporter.stepCount;
        String userId = this.userId;
        String itemId = getItemId2();
        VideoPlayerManager videoPlayerManager = this.playerController;
        PlayerApi player = (videoPlayerManager == null ? null : videoPlayerManager).player;
        // The progress report uses the current playback position, or 0 when no player exists.
        EventReporter.reportProgress(player != null ? player.getCurrentPosition() : 0L, userId, itemId);
        VideoPlayerManager videoPlayerManager2 = this.playerController;
        PlayerApi player2 = (videoPlayerManager2 == null ? null : videoPlayerManager2).player;
        if (player2 != null) {
            player2.pause();
        }
        VideoPlayerManager videoPlayerManager3 = this.playerController;
        PlayerApi player3 = videoPlayerManager3.player;
        if (player3 != null) {
            player3.removeListener(videoPlayerManager3.eventListener);
        }
    }

    /**
     * When reloadCover is true, the cover image is loaded again. In every case the loading view is
     * shown and gK is called on the SVGA view.
     */
    public final void setCoverVisible(boolean reloadCover) {
        if (reloadCover) {
            RecoVideoEntity recoVideoEntity = this.video;
            if (recoVideoEntity == null) {
                recoVideoEntity = null;
            }
            loadCover(recoVideoEntity.getCoverUrl());
        }
        RelativeLayout relativeLayout = this.loadingView;
        if (relativeLayout != null) {
            UiUtils.setVisibleIfTrue(relativeLayout, true);
        }
        SVGAImageView svgaImageView = this.svgaView;
        if (svgaImageView != null) {
            svgaImageView.gK();
        }
    }

    /**
     * Releases any previous manager and builds a fresh one, then binds it to playerView, sets the
     * volume and adds playerListener. It does nothing while playerView is null, and each call
     * replaces playerController.
     */
    public final void initPlayer() {
        StyledPlayerView styledPlayerView = this.playerView;
        if (styledPlayerView != null) {
            if (this.playerController != null) {
                this.playerController.release();
            }
            this.playerController = new VideoPlayerManager();
            VideoPlayerManager videoPlayerManager = this.playerController;
            if (videoPlayerManager == null) {
                videoPlayerManager = null;
            }
            videoPlayerManager.init();
            VideoPlayerManager videoPlayerManager2 = this.playerController;
            if (videoPlayerManager2 == null) {
                videoPlayerManager2 = null;
            }
            // The view is stored on the manager and also attached to the player, so both refer to
            // the same StyledPlayerView.
            videoPlayerManager2.playerView = styledPlayerView;
            PlayerApi player = videoPlayerManager2.player;
            if (player != null) {
                player.attachView(styledPlayerView);
            }
            VideoPlayerManager videoPlayerManager3 = this.playerController;
            PlayerApi player3 = (videoPlayerManager3 == null ? null : videoPlayerManager3).player;
            if (player3 != null) {
                player3.setVolume(1.0f);
            }
            VideoPlayerManager videoPlayerManager4 = this.playerController;
            if (videoPlayerManager4 == null) {
                videoPlayerManager4 = null;
            }
            PlayerCallback listener = (videoPlayerManager4.eventListener = this.playerListener);
            PlayerApi player4 = videoPlayerManager4.player;
            if (player4 != null) {
                player4.addListener(listener);
            }
            // Taps on the player view go to a ClickActionListener built with this fragment and the
            // value 3.
            styledPlayerView.setOnClickListener(new ClickActionListener(this, 3));
        }
    }
}
