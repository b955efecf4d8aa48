/*
 * Draws the header of a fans ranking with two bound entries. Each entry shows an avatar with an
 * optional frame, a nickname, an age badge styled by gender, a short coin count, a level icon and
 * a rank icon. The constructor inflates the layout and stores every child view in a field. After
 * that, bindFirstRank and bindSecondRank fill one entry each from a UserDetail, using the shared
 * setAvatar and setScore helpers. Each entry's click area gets a DispatchClickListener built with
 * the UserDetail and this view. onHeaderItemClickListener is a public String callback that callers
 * can set.
 */
package com.normetra.app.live.live.view;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import androidx.core.content.res.ResourcesCompat;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.DispatchClickListener;
import com.normetra.app.live.lib_commons.model.LevelConfig;
import com.normetra.app.live.lib_commons.model.bag.BagResItem;
import com.normetra.app.live.lib_commons.widget.AvatarImageView;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.ConstraintLayoutWrapper;


import app.util3.LevelConfigs;
import app.util3.Logger2;
import app.util3.AppUtils;

import app.live.model4.UserDetail;

import app.storage.UiUtils;

import holder.ValueHolder;

import java.util.List;

import app.live.support.RankIcons;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FansRankHeaderView extends ConstraintLayoutWrapper {
    public static final  int             DEFAULT_RANK                  = 0;

    /**
     * Takes a String argument. The getter casts the stored wildcard type back to Function1<String,
     * Unit>.
     */
    public Function1<? super String, Unit> onHeaderItemClickListener;
    public final  ConstraintLayout        rootFirst;
    public final  TextView                firstName;
    public final  TextView                firstScoreText;
    public final  TextView                secondName;
    public final  TextView                secondScore;
    public final  TextView                firstRankText;
    public final  TextView                thirdName;
    public final  TextView                thirdScore;
    public final     TextView                thirdScoreLabel;
    public final      TextView                thirdRankText;
    public final      TextView                firstLevelText;
    public final  TextView                thirdLevelText;
    public final  AvatarImageView         firstAvatar;
    public final  ImageView               firstLevelIcon;
    public final  ImageView               firstRankIcon;
    public final ConstraintLayout        firstContainer;
    public final  AvatarImageView         secondAvatar;
    public final  ImageView               secondFrame;
    public final   ImageView               secondBadge;
    public final    ImageView               secondTag;
    public final   ImageView               secondLevelIcon;
    public final    ImageView               secondRankIcon;
    public final   ConstraintLayout        rootSecond;
    public final   AvatarImageView         thirdAvatar;
    public final     ImageView               thirdLevelIcon;
    public final   ImageView               thirdRankIcon;

    public final ConstraintLayout contentLayout;
    public final View firstClickArea;
    public final View secondClickArea;
    public final View thirdClickArea;

    public final Function1<String, Unit> getOnHeaderItemClickListener() {
        return (Function1<String, Unit>) this.onHeaderItemClickListener;
    }

    public final void setOnHeaderItemClickListener(Function1<? super String, Unit> value) {
        this.onHeaderItemClickListener = value;
    }

    public FansRankHeaderView(FragmentActivity activity, AttributeSet attributeSet) {
        super(activity, attributeSet);

        // Because attachToRoot is true and a root is given, LayoutInflater returns the root, so
        // rootView is this view, and each lookup below searches this view's new children.
        View rootView = InflaterProvider.getInflater(activity).inflate(R.layout.o1q, this, true);

        Logger2.Logger.d(AppUtils.unscramble("deiw-vq"),
                AppUtils.unscramble("GamFVrifetio=glwerootntAeL uiwotVa") + getRootView() + AppUtils.unscramble(",=roto") + rootView);
        rootFirst = rootView.findViewById(R.id.inp);
        rootSecond = rootView.findViewById(R.id.ke6);
        firstAvatar = rootView.findViewById(R.id.kss);
        firstName = rootView.findViewById(R.id.j59);
        firstContainer = rootView.findViewById(R.id.ke4);
        secondAvatar = rootView.findViewById(R.id.ksy);
        secondName = rootView.findViewById(R.id.j5e);
        secondFrame = rootView.findViewById(R.id.k65);
        secondBadge = rootView.findViewById(R.id.k6a);
        secondTag = rootView.findViewById(R.id.k6_);
        thirdAvatar = rootView.findViewById(R.id.ksr);
        thirdName = rootView.findViewById(R.id.jdc);
        thirdScore = rootView.findViewById(R.id.j2g);
        secondScore = rootView.findViewById(R.id.j6f);
        secondLevelIcon = rootView.findViewById(R.id.kza);
        secondClickArea = rootView.findViewById(R.id.jt_);
        secondRankIcon = rootView.findViewById(R.id.k0x);
        firstScoreText = rootView.findViewById(R.id.jdi);
        firstRankText = rootView.findViewById(R.id.j2m);
        firstLevelText = rootView.findViewById(R.id.j6g);
        firstLevelIcon = rootView.findViewById(R.id.kz_);
        firstClickArea = rootView.findViewById(R.id.jt8);
        firstRankIcon = rootView.findViewById(R.id.k0v);
        thirdScoreLabel = rootView.findViewById(R.id.jdh);
        thirdRankText = rootView.findViewById(R.id.j2l);
        thirdLevelText = rootView.findViewById(R.id.j6m);
        thirdLevelIcon = rootView.findViewById(R.id.kz8);
        thirdClickArea = rootView.findViewById(R.id.jt9);
        thirdRankIcon = rootView.findViewById(R.id.k0w);
        contentLayout = rootView.findViewById(R.id.ke7);
    }

    /**
     * Fills one entry from userDetail. The avatar goes to firstAvatar, the nickname to
     * firstScoreText, the age to firstRankText, the coin count to firstLevelText, and the level
     * and rank icons to firstLevelIcon and firstRankIcon. Calling it again overwrites the text,
     * icons and click listener.
     */
    public final void bindFirstRank(UserDetail userDetail, boolean alternateIcon) {
        AvatarImageView avatarImageView = this.firstAvatar;
        if (avatarImageView == null) {
            avatarImageView = null;
        }

        setAvatar(avatarImageView, userDetail.getAvatarUrl(), userDetail.getAvatarFrame());
        String displayName = userDetail.getNickname();
        TextView nameView = this.firstScoreText;
        TextView textView = nameView;

        if (nameView == null) {
            textView = null;
        }

        textView.setText(displayName);
        TextView scoreView = this.firstRankText;
        TextView textView2 = scoreView;

        if (scoreView == null) {
            textView2 = null;
        }

        // Age is passed as the score, so the badge shows age and is styled by
        // userDetail.isFemale().
        setScore(userDetail.getAge(), textView2, userDetail.isFemale());
        TextView levelText = this.firstLevelText;
        TextView textView3 = levelText;

        if (levelText == null) {
            textView3 = null;
        }

        // Shows the coin count in shortened form from UiUtils, not as the full number.
        textView3.setText(UiUtils.formatCountShort(userDetail.getDisplayCoins()));
        List<LevelConfig> levelConfigs = LevelConfigs.localLevels;
        // Users take their level from getCashLevel and everyone else from getSpecieLevel. The
        // reversed flag passed to loadIconInto is true exactly for non-users, so the level number
        // and the flag always change together.
        int level = userDetail.isUser() ? userDetail.getCashLevel() : userDetail.getSpecieLevel();
        boolean isReversed = !userDetail.isUser();
        ImageView levelIcon = this.firstLevelIcon;
        ImageView imageView = levelIcon;

        if (levelIcon == null) {
            imageView = null;
        }

        LevelConfigs.loadIconInto(level, imageView, isReversed);
        View clickArea = this.firstClickArea;
        View firstClickArea = clickArea;

        if (clickArea == null) {
            firstClickArea = null;
        }

        // Replaces any earlier listener on this area. The same literal 2 is passed here and in
        // bindSecondRank.
        firstClickArea.setOnClickListener(new DispatchClickListener(2, userDetail, this));
        ImageView firstRankIcon = this.firstRankIcon;
        ImageView imageView2 = firstRankIcon;

        if (firstRankIcon == null) {
            imageView2 = null;
        }

        // This entry asks RankIcons for index 2. bindSecondRank asks for 1, and alternateIcon
        // picks between icon sets for the same index.
        imageView2.setImageResource(RankIcons.getRankIconRes(2, alternateIcon));
    }

    /**
     * Same steps as bindFirstRank, but it writes thirdAvatar, thirdName (nickname), thirdScore
     * (age badge), secondScore (coins), secondLevelIcon, secondClickArea and secondRankIcon.
     */
    public final void bindSecondRank(UserDetail userDetail, boolean alternateIcon) {
        AvatarImageView avatarImageView = this.thirdAvatar;
        if (avatarImageView == null) {
            avatarImageView = null;
        }

        setAvatar(avatarImageView, userDetail.getAvatarUrl(), userDetail.getAvatarFrame());
        String displayName = userDetail.getNickname();
        TextView nameView = this.thirdName;
        TextView textView = nameView;

        if (nameView == null) {
            textView = null;
        }

        textView.setText(displayName);
        TextView ageView = this.thirdScore;
        TextView textView2 = ageView;

        if (ageView == null) {
            textView2 = null;
        }

        setScore(userDetail.getAge(), textView2, userDetail.isFemale());
        TextView coinsView = this.secondScore;
        TextView textView3 = coinsView;

        if (coinsView == null) {
            textView3 = null;
        }

        textView3.setText(UiUtils.formatCountShort(userDetail.getDisplayCoins()));
        List<LevelConfig> levelConfigs = LevelConfigs.localLevels;
        int level = userDetail.isUser() ? userDetail.getCashLevel() : userDetail.getSpecieLevel();
        boolean isReversed = !userDetail.isUser();
        ImageView levelIcon = this.secondLevelIcon;
        ImageView imageView = levelIcon;

        if (levelIcon == null) {
            imageView = null;
        }

        LevelConfigs.loadIconInto(level, imageView, isReversed);
        View clickArea = this.secondClickArea;
        View secondClickArea = clickArea;

        if (clickArea == null) {
            secondClickArea = null;
        }

        secondClickArea.setOnClickListener(new DispatchClickListener(2, userDetail, this));
        ImageView firstRankIcon = this.secondRankIcon;
        ImageView imageView2 = firstRankIcon;

        if (firstRankIcon == null) {
            imageView2 = null;
        }

        imageView2.setImageResource(RankIcons.getRankIconRes(1, alternateIcon));
    }

    /**
     * Static, so it does not use this view's state. When avatarFrame is null, both the frame URL
     * and type are passed as null and only the avatar is loaded. The mcz mipmap in the ValueHolder
     * is the image to fall back to.
     */
    public static void setAvatar(AvatarImageView avatarImageView, String avatarUrl, BagResItem avatarFrame) {
        String rscUrl;
        String rscType;

        if (avatarFrame != null) {
            rscUrl = avatarFrame.getRscUrl();
            rscType = avatarFrame.getRscType();
        } else {
            rscUrl = null;
            rscType = null;
        }

        avatarImageView.loadAvatar(avatarUrl, rscUrl, rscType, null, new ValueHolder(R.mipmap.mcz));
    }

    /**
     * Sets the background, the left-side icon and the text together, so a reused view switches
     * fully between the two styles. For example, isFemale true gives the hjh background and mrd
     * icon, while false gives hjf and mrb. The first argument of
     * setCompoundDrawablesWithIntrinsicBounds is the left (start) slot.
     */
    public final void setScore(int score, TextView rankText, boolean isFemale) {
        if (isFemale) {
            rankText.setBackgroundResource(R.drawable.hjh);

            Resources resources = getResources();
            rankText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(resources, R.mipmap.mrd, null), null, null, null);
        } else {
            rankText.setBackgroundResource(R.drawable.hjf);

            Resources resources2 = getResources();
            rankText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(resources2, R.mipmap.mrb, null), null, null, null);
        }

        // The number is shown as plain decimal text. For example, score 23 becomes "23", with no
        // localized formatting.
        rankText.setText(String.valueOf(score));
    }
}
