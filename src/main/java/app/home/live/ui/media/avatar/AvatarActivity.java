/*
 * Builds an SVGA avatar screen in stages. initPresenter creates the SVGAParser, reads a user id
 * from the intent, starts LoadUserCoroutine on the IO dispatcher and reports an event with the
 * session user's role. onInitViews binds the views and passes an asset name and a callback to
 * SVGAParser.y. When the callback's y override receives a video entity, it fills a fresh
 * SVGADynamicEntity with the session user's avatar. It then launches UserInfoCoroutine to add the
 * fetched user's avatar under a second key, and puts the animation on avatarView. onInitData wires
 * the back, background and close handlers to views bound in onInitViews.
 */
package app.home.live.ui.media.avatar;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.lib.images.wrapper.ImageViewWrapper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.base.BaseActivity;
import app.data.UserSession;
import app.events4.EventReporter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import app.chat5.BackPressCallback;
import app.chat5.BitmapCacheListener;
import app.chat5.FakeMatchClickListener;
import app.chat5.FinishClickListener;
import app.chat5.LoadUserCoroutine;
import app.util3.AppUtils;


import com.bumptech.glide.request.RequestOptions;


/**
 * Shows an avatar inside an SVGA animation. The avatar bitmaps are written into a SVGADynamicEntity
 * that the drawable reads from.
 */
public final class AvatarActivity extends BaseActivity {
    /**
     * Created in initPresenter and read in onInitViews; if onInitViews runs first, null is what
     * reaches SVGAParser.y.
     */
    public SVGAParser svgaParser;
    /**
     * Comes from an intent extra, or from the unscrambled fallback when that extra is absent;
     * UserInfoCoroutine passes it to UserInfoRepository.getUserInfo.
     */
    public String userId;

    public TextView nameText;
    public SVGAImageView avatarView;

    public SVGAImageView backgroundView;

    public ImageView closeView;
    /**
     * Set by UserInfoCoroutine and read by AvatarLoadCoroutine for the second avatar; while it is
     * non-null, UserInfoCoroutine skips the repository call.
     */
    public UserInfo userInfo;

    /**
     * Starts a Glide bitmap load of the given URL with a circle crop. submit() gives the request
     * no view target, so the result reaches the dynamic entity only through the
     * BitmapCacheListener, which is built with the entity and the key string2.
     */
    public static final void loadAvatar(AvatarActivity avatarActivity, String string, SVGADynamicEntity avatarDrawableView, String string2) {
        RequestBuilder<Bitmap> request = Glide.with(avatarActivity).asBitmap().load(string);
        // Glide's shared circle-crop options are created once and reused afterwards.
        request.apply(RequestOptions.circleCropTransform()).listener(new BitmapCacheListener(avatarDrawableView, string2)).submit();
    }

    @Override
    public final void onInitViews() {
        SVGAImageView imageView;
        this.nameText = this.rootView.findViewById(R.id.jkn);
        this.avatarView = this.rootView.findViewById(R.id.iwg);
        this.backgroundView = this.rootView.findViewById(R.id.iwc);
        this.closeView = this.rootView.findViewById(R.id.i4y);
        SVGAParser sVGAParser = this.svgaParser;
        SVGAParser sVGAParser2 = sVGAParser == null ? null : sVGAParser;
        String unscramble = AppUtils.unscramble("aafm_evm_au.iacsnksgmc/tahissn_ce");

        imageView = this.avatarView;
        SVGAImageView sVGAImageView = imageView == null ? null : imageView;

        // Callback bound to avatarView; its y override does all the work, and onError leaves the
        // view unchanged.
        com.opensource.svgaplayer.aB parseCallback = new com.opensource.svgaplayer.aB(sVGAImageView) {
            @Override
            public final void onError() {
            }

            @Override
            public final void y(SVGAVideoEntity videoItem) {
                AvatarActivity activity = AvatarActivity.this;
                // One entity per parse result. The drawable below and both avatar loads share it,
                // so bitmaps that arrive after the drawable is set still go into what it reads.
                SVGADynamicEntity contactRequest = new SVGADynamicEntity();
                try {
                    // Session user's avatar; a null user and a null URL both fall back to the
                    // unscrambled default.
                    UserInfo userInfo2 = UserSession.getUserInfo2();

                    String avatarPath;
                    String avatarPath2;
                    if (userInfo2 != null) {


                        avatarPath = userInfo2.getAvatarUrl();

                    } else {
                        avatarPath = null;
                    }
                    if (avatarPath == null) {
                        avatarPath2 = AppUtils.unscramble("");
                    } else {
                        avatarPath2 = avatarPath;
                    }
                    // This uses the first key; AvatarLoadCoroutine later loads into this same
                    // entity under a different key string.
                    AvatarActivity.loadAvatar(activity, avatarPath2, contactRequest, AppUtils.unscramble("im01g"));
                    // Runs on IO in the activity's lifecycle scope, so it is cancelled when the
                    // activity is destroyed; it switches to the main dispatcher for the second
                    // load.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UserInfoCoroutine(activity, contactRequest, null));
                    // The drawable is built and shown before either Glide load has necessarily
                    // finished.
                    SVGADrawable drawable = new SVGADrawable(videoItem, contactRequest);
                    ImageViewWrapper wrapper = activity.avatarView;
                    wrapper.setImageDrawable(drawable);
                    SVGAImageView animatedView = activity.avatarView;
                    // If any step above throws, the remaining steps are skipped and the exception
                    // is discarded.
                    animatedView.gK();
                } catch (Exception ignored) {
                }
            }
        };

        SVGAParser.y(sVGAParser2, unscramble, parseCallback);
    }

    @Override
    public final void initPresenter() {

        // onInitViews reads this field, so it has to be set before that method runs.
        this.svgaParser = new SVGAParser(this);
        final AvatarActivity activity = this;
        String stringExtra = getIntent().getStringExtra(AppUtils.unscramble("ttrdiaeUg"));
        // Without the extra, userId takes the unscrambled fallback instead of null.
        if (stringExtra == null) {
            stringExtra = AppUtils.unscramble("");
        }
        this.userId = stringExtra;
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadUserCoroutine(activity, null));

        String text = AppUtils.unscramble("show");

        // The role comes from the session user, with a fallback when the user or the role is null;
        // it is reported together with a fixed event name.
        UserInfo currentUserInfo = UserSession.getUserInfo2();
        String userRole;
        if (currentUserInfo != null) {
            userRole = currentUserInfo.getRole();
        } else {
            userRole = null;
        }
        if (userRole == null) {
            userRole= AppUtils.unscramble("user");
        }
        EventReporter.reportRoleAlt(text, userRole);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.j01;
    }

    @Override
    public final void onInitData() {
        // Registered with this activity as lifecycle owner, so it is removed on destroy;
        // BackPressCallback is created enabled.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
        // backgroundView and closeView are bound in onInitViews, so this must run after that or
        // these calls throw NullPointerException.
        this.backgroundView.setOnClickListener(new FakeMatchClickListener(this.backgroundView, this));
        this.closeView.setOnClickListener(new FinishClickListener(this.closeView, this));
    }

    public static final int DEFAULT_VALUE = 0x0;
}
