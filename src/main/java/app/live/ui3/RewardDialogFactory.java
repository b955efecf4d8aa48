/*
 * Builds a centered reward dialog around an AnimEffectView and starts its animation. The layers
 * are one time text, plus a name text and an avatar image for each of ranks 1 to 5, taken from a
 * RankPopup. The close button dismisses the dialog, and so does RewardDialogListener when playback
 * stops. The dialog is shown and then returned to the caller.
 */
package app.live.ui3;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import app.base.LayoutDirDialog;
import app.live.model4.RankPopup;
import app.live.model4.RankUser;
import Hashing.ListAppender;
import app.util3.AppUtils;
import app.util3.DensityUtils;
import app.util3.DialogFactory;
import app.util3.ViewClicks;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.lib.images.InflaterProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Factory for creating and showing the reward effect dialog using AnimEffectView.
 */
public final class RewardDialogFactory {

    /**
     * Builds the dialog, fills the text and image layers of the animation
     * from the given RankPopup data and starts playback.
     */
    public static LayoutDirDialog showRewardDialog(androidx.fragment.app.FragmentActivity host, RankPopup rankPopup) {
        View dialogView = InflaterProvider.from(host).inflate(R.layout.p6_, null);

        LayoutDirDialog rewardDialog = DialogFactory.createCenteredDialog(
                host, dialogView, false, false, false, false, false, false, 0.0F, 508);
        // Touching outside the dialog also closes it, in addition to the close button and the end
        // of playback.
        rewardDialog.setCanceledOnTouchOutside(true);

        // The font is loaded from assets on every call and shared by the three paints below.
        Typeface gameFont = Typeface.createFromAsset(host.getResources().getAssets(), AppUtils.unscramble("f/rxotser.teBotlFtnagftiEd-"));

        TextPaint timePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        timePaint.setColor(Color.parseColor(AppUtils.unscramble("#fdf1f7")));
        // The sizes are converted from sp so the text scales with the user's font setting: 10sp
        // for the time, 12sp for the rank-1 name, 9sp for the other names.
        timePaint.setTextSize(DensityUtils.spToPx(host, 10.0F));
        timePaint.setTypeface(gameFont);

        TextPaint whitePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setTextSize(DensityUtils.spToPx(host, 12.0F));
        whitePaint.setTypeface(gameFont);

        TextPaint smallPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        smallPaint.setColor(Color.WHITE);
        smallPaint.setTextSize(DensityUtils.spToPx(host, 9.0F));
        smallPaint.setTypeface(gameFont);


        // Holds every layer in insertion order, time first and then a name and an avatar per rank,
        // so it ends with 1 + 5 × 2 = 11 entries.
        ArrayList<AnimEffectView.MediaSource2> textLayers = new ArrayList<>();

        AnimEffectView animView = (AnimEffectView) dialogView.findViewById(R.id.k25);

        ImageView btnClose = (ImageView) dialogView.findViewById(R.id.kyv);
        // The debounced close action dismisses the same dialog that RewardDialogListener dismisses
        // on stop.
        ViewClicks.setDebouncedClick(btnClose, new DismissDialogAction(rewardDialog));

        // First layer: time label, centered
        String time = rankPopup.getDate();
        textLayers.add(new AnimEffectView.TextMediaSource(
                AppUtils.unscramble("time"), time == null ? AppUtils.unscramble("") : time,
                timePaint, Layout.Alignment.ALIGN_CENTER, 1));


        // Covers ranks 1 to 5 inclusive. Each pass takes the first user whose rank matches, so
        // later duplicates are ignored and missing ranks use fallbacks.
        for (int rank = 1; rank < 6; rank++) {
            RankUser user = null;
            // The list is fetched again on each pass, and a null list leaves user null for every
            // rank.
            List<RankUser> rankItems = rankPopup.getRankItems();

            if (rankItems != null) {
                for (RankUser ru : rankItems) {
                    if (ru.getRank() == rank) { user = ru; break; }
                }
            }

            // A missing user or nickname falls back to a fixed placeholder name, and a missing
            // avatar URL to a default string, so every rank still adds both layers.
            String nickname = user != null && user.getNickname() != null
                    ? user.getNickname() : AppUtils.unscramble("Nyoodb");
            String avatarUrl = user != null && user.getAvatarUrl() != null
                    ? user.getAvatarUrl() : AppUtils.unscramble("");

            // Nickname text source (larger paint for rank 1)
            String nameId = ListAppender.append("name", new StringBuilder(), rank);
            // Rank 1 uses the 12sp paint and ranks 2 to 5 the 9sp paint. Ranks 4 and 5 are
            // left-aligned and the others centered. Without a user, the small centered style
            // applies.
            TextPaint nickPaint = (user != null && user.getRank() == 1) ? whitePaint : smallPaint;
            Layout.Alignment nickAlign = (user != null && user.getRank() == 4) || (user != null && user.getRank() == 5)
                    ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER;
            textLayers.add(new AnimEffectView.TextMediaSource(
                    nameId, nickname, nickPaint, nickAlign, 1));

            // Avatar image source
            String arvtaaId = ListAppender.append("arvtaa", new StringBuilder(), rank);
            textLayers.add(new AnimEffectView.UrlMediaSource(
                    arvtaaId, avatarUrl, R.mipmap.ms9, true));

        }

        // Set up the AnimEffectView with callbacks
        animView.setListener(new RewardDialogListener(rewardDialog));
        // FIT_XY stretches the animation to fill the view and ignores the aspect ratio.
        animView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Start playback with the text and image layers
        String hash = String.valueOf(AppUtils.unscramble("sagrseanmklvmatgaege.it_v_ns/_a").hashCode());
        // The hash and the cache key are both derived from the same constant, so every call refers
        // to the same animation resource.
        String cacheId = AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("sagrseanmklvmatgaege.it_v_ns/_a"));
        AnimEffectView.MediaSource2[] layers = textLayers.toArray(new AnimEffectView.MediaSource2[0]);

        // Playback starts before show, with a copy of the layer array passed as the varargs.
        animView.startPlayback(1, hash, cacheId, true, Arrays.copyOf(layers, layers.length));
        rewardDialog.show();
        return rewardDialog;
    }
}
