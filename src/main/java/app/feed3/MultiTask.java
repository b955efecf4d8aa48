/*
 * Dispatches on kind to one action on target, casting target to the type that case needs. Kind 0
 * decides, from a stored boolean flag, whether the video feed shows its first-run loading hint,
 * and sets that flag. VideoPageChangeListener.onPageSelected reads the same flag. Kind 3 hands a
 * DelayedTaskWrapper to a fresh executor, 5 refreshes a view model, 6 sets a
 * MediaProjectionService active, 7 positions the PK masking layer below an anchor view, 8 asks a
 * LivePipView to try picture-in-picture, and 9 loads a fixed URL into a web bridge's WebView.
 */
package app.feed3;

import app.base.BaseViewModel;
import app.camera.dispatch.DelayedTaskWrapper;

import app.home.live.video.feed.VideoFeedActivity;

import app.splash.ClickDispatcher;

import app.storage.KvStore;

import app.storage.UiUtils;

import app.ui2.ViewHelper;

import app.util3.AppUtils;

import app.util3.Logger2;

import app.live.pk.PkScorePanel;

import app.live.room3.LivePipView;

import app.live.room3.PictureInPictureUtils;

import app.gamesession.LingXianWebBridge;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.services.live.MediaProjectionService;
import com.normetra.app.live.live.view.PKPlayMaskingLayerView;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * target must be the type that kind expects in each case, and a mismatched pair throws
 * ClassCastException at run time.
 */
public final class MultiTask implements Runnable {
    // Selects which of the tasks below this runnable performs.
    public final int kind;
    /**
     * The object the selected case casts and acts on, stored as given with no type or null check.
     */
    public final Object target;

    public MultiTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kinds without a case here, such as 1, 2 and 4, fall through and do nothing.
        switch (kind) {
            case 0: {
                VideoFeedActivity videoFeedActivity = (VideoFeedActivity) target;
                int index = VideoFeedActivity.INITIAL_INDEX;
                String key = AppUtils.unscramble("hhigawoe_us_odedi_vs");
                // The hint shows only while this stored flag is false. Setting it true below sends
                // every later run, and VideoPageChangeListener.onPageSelected, to hideLoading.
                boolean booleanOrDefault = KvStore.getBooleanOrDefault(key, Boolean.FALSE);
                Logger2 logger = Logger2.INSTANCE;
                String logTag = AppUtils.unscramble("ddoAiVlcyogqwvFtneiii-t");
                LiveEventHandler.appendAndLogBool("hoedSdewuhiisaVG=o", new StringBuilder(), booleanOrDefault, logger, logTag);
                // A true flag means the hint was shown on an earlier run, so loading is hidden
                // straight away.
                if (booleanOrDefault) {
                    videoFeedActivity.hideLoading();
                } else {
                    // First run: the hint layout is made visible and gets a ClickDispatcher of
                    // kind 2 as its click handler, and only then is the flag stored.
                    RelativeLayout hintView = videoFeedActivity.relLoading;
                    UiUtils.setVisibleIfTrue(hintView, true);
                    SVGAImageView animView = videoFeedActivity.svgaImageView;
                    animView.gK();
                    View clickView = videoFeedActivity.relLoading;
                    ClickDispatcher clickDispatcher = new ClickDispatcher(videoFeedActivity, 2);
                    clickView.setOnClickListener(clickDispatcher);
                    String shownKey = AppUtils.unscramble("hhigawoe_us_odedi_vs");
                    Boolean shown = Boolean.TRUE;
                    KvStore.putValue(shown, shownKey);
                }
                return;
            }
            case 3: {
                Context context = (Context) target;
                // Each run builds its own pool: with zero core threads, a one-thread maximum, an
                // unbounded queue and zero keep-alive, the task runs on one worker thread that
                // exits once the queue is empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                DelayedTaskWrapper task = new DelayedTaskWrapper(context, 1);
                executor.execute(task);
                return;
            }
            case 5: {
                ((BaseViewModel) target).refreshData();
                return;
            }
            case 6: {
                MediaProjectionService mediaProjectionService = (MediaProjectionService) target;
                String tag = MediaProjectionService.TAG;
                mediaProjectionService.setActive(true);
                return;
            }
            case 7: {
                PkScorePanel panel = (PkScorePanel) target;
                Activity hostActivity = panel.host;
                // findViewById returns null when the host has no such view, and the null checks
                // below then leave anchorY and height at 0.
                View anchorView = hostActivity.findViewById(R.id.ins);
                panel.placeholderView = anchorView;
                int anchorY = 0;
                if (anchorView != null) {
                    anchorY = (int) anchorView.getY();
                }
                View placeholderView = panel.placeholderView;
                int height = 0;
                if (placeholderView != null) {
                    height = placeholderView.getHeight();
                }
                View maskingView = panel.maskingLayer;
                ViewGroup.LayoutParams layoutParams = maskingView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginParams = null;
                }
                int currentTopMargin = 0;
                if (marginParams != null) {
                    currentTopMargin = marginParams.topMargin;
                }
                // The margin places the masking layer 20 dp below the anchor's bottom edge. For
                // example, with y 300, height 120 and 20 dp converting to 40 px, the result is 300
                // + 120 + 40 = 460. With no anchor it is just the 20 dp value.
                int topMargin = anchorY + height + ((int) UiUtils.dpToPxFloat(20));
                Logger2 logger = Logger2.INSTANCE;
                String logTag = AppUtils.unscramble("RKeroloogneSotoPCmelrrsrcsoPr");
                StringBuilder sb = new StringBuilder();
                // The log records the new margin next to the current one, the anchor height and y,
                // and whether the host is in picture-in-picture mode.
                V2.ErrorDispatcher.append("mnaoigT=rp", sb, topMargin, ",gpaor=Tn1mi ", currentTopMargin);
                V2.ErrorDispatcher.append(" hieg=ht", sb, height, " =y", anchorY);
                StringBuilder append = sb.append(AppUtils.unscramble(" ieP=MniPd o"));
                FragmentActivity fragmentActivity = panel.host;
                logger.d(logTag, append.append(PictureInPictureUtils.isInPipMode(fragmentActivity)).toString());
                // The margin is applied only when positive and when the host is not in
                // picture-in-picture mode. In that mode the existing layout is left alone. Only
                // the top value is passed; the other sides are null.
                if (topMargin > 0) {
                    FragmentActivity pipActivity = panel.host;
                    if (!PictureInPictureUtils.isInPipMode(pipActivity)) {
                        PKPlayMaskingLayerView maskingLayer = panel.maskingLayer;
                        ViewHelper.updateMargins(maskingLayer, null, topMargin, null, 13);
                    }
                }
                return;
            }
            case 8: {
                LivePipView livePipView = (LivePipView) target;
                boolean pipReady = LivePipView.viewInflatedStatic;
                livePipView.tryEnterPip(false);
                return;
            }
            case 9: {
                LingXianWebBridge webBridge = (LingXianWebBridge) target;
                String url = AppUtils.unscramble("jc:n(soavtmriaGpa)iMen");
                Logger2 logger = Logger2.INSTANCE;
                // The URL is logged under the bridge's name as the tag before the same string is
                // handed to the WebView.
                String message = AppUtils.unscramble("cjll  as").concat(url);
                logger.d(webBridge.name, message);
                webBridge.webView.loadUrl(url);
                return;
            }
        }
    }
}
