/*
 * Binds the days of a sign-in calendar, one SignInItem per cell, through BaseAdapter.convert. The
 * caller sets currentDay, nightMode and onItemClick; convert sizes each cell, with day 7 wider and
 * given a bigger prize image, then styles it by status, using highlightItem for checked and
 * current-day cells. All sizes are turned from dp into pixel fields once, when the adapter is
 * built.
 */
package app.adapter.signin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.signin.SignInItem;
import com.normetra.app.live.lib_commons.model.signin.SignInReward;

import app.adapter.ViewHolder;
import app.adapter.BaseAdapter;

import app.util3.AppResources;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.image.ImageLoader;

import app.ui2.ViewHelper;

import app.storage.UiUtils;

public final class SignInItemAdapter extends BaseAdapter {

    /**
     * Compared with SignInItem.getDay to decide whether an unchecked or missed cell is
     * highlighted.
     */
    public int currentDay;

    /**
     * Read only in highlightItem, where it picks the color and background; the other styles use
     * the same resources either way.
     */
    public boolean nightMode;

    /**
     * Invoked from convert with the cell's ConstraintLayout for each item that canSignIn, at bind
     * time rather than on a tap; null skips it.
     */
    public Function1<? super View, Unit> onItemClick;

    /**
     * Pixel sizes truncated to int from dp; the big variants are used only for day 7, and both
     * cell widths share itemHeight.
     */
    public final int prizeWidth = (int) UiUtils.dpToPxFloat(50);

    public final int prizeHeight = (int) UiUtils.dpToPxFloat(41);

    public final int bigPrizeWidth = (int) UiUtils.dpToPxFloat(74);

    public final int bigPrizeHeight = (int) UiUtils.dpToPxFloat(49);

    public final int itemWidth = (int) UiUtils.dpToPxFloat(58);

    public final int bigItemWidth = (int) UiUtils.dpToPxFloat(120);

    public final int itemHeight = (int) UiUtils.dpToPxFloat(71);

    public SignInItemAdapter() {
        super(R.layout.m7g, null);
    }

    /* Styles the item as checked for the current day. */
    public final void highlightItem(ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout) {
        Drawable drawable;
        textView.setSelected(true);
        // Night mode swaps both the prize-count color and the cell background.
        if (this.nightMode) {
            textView2.setTextColor(AppResources.getColorInt(R.color.cnf));
            drawable = AppResources.getDrawable(R.drawable.lxk);
        } else {
            textView2.setTextColor(AppResources.getColorInt(R.color.dpv));
            drawable = AppResources.getDrawable(R.drawable.lxm);
        }
        constraintLayout.setBackground(drawable);
        // Shows the check mark and day label, hides the missed mark and restores full prize
        // opacity, undoing what the missed style sets.
        ViewHelper.showView(imageView);
        ViewHelper.showView(textView);
        ViewHelper.hideView(imageView2);
        imageView3.setAlpha(1.0f);
    }

    @Override // app.recycler.BaseAdapter
    public final void convert(ViewHolder objHolder, Object obj) {
        SignInItem signInItem = (SignInItem) obj;
        // A null holder or item leaves the cell untouched.
        if (objHolder == null || signInItem == null) {
            return;
        }
        View view = objHolder.getView(R.id.iu7);
        ConstraintLayout cl = (ConstraintLayout) view;
        View view2 = objHolder.getView(R.id.isy);
        ImageView ivCheckedDay = (ImageView) view2;
        View view3 = objHolder.getView(R.id.iss);
        ImageView ivPrize = (ImageView) view3;
        View view4 = objHolder.getView(R.id.isx);
        ImageView ivMissed = (ImageView) view4;
        View view5 = objHolder.getView(R.id.isu);
        TextView tvDay = (TextView) view5;
        View view6 = objHolder.getView(R.id.isr);
        TextView tvPrizeCount = (TextView) view6;
        tvPrizeCount.setText(signInItem.getCountText());
        tvDay.setText(signInItem.getDayText());
        Lazy lazy = ImageLoader.componentLazy;
        Context context = ivPrize.getContext();
        SignInReward reward = signInItem.getReward();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Loads the reward's big image, or null when there is no reward, passing R.mipmap.mqo
        // alongside.
        ImageLoader.loadImage(context, ivPrize, reward != null ? reward.getBigImg() : null, R.mipmap.mqo);
        // Day 7 gets a 2 dp top margin and the big prize and cell sizes; every other day gets 10
        // dp and the normal sizes. The margin is set only when the prize image has
        // ConstraintLayout params, and that same params object is then given to the check mark
        // too, so both images share one set of margins and constraints.
        if (signInItem.getDay() == 7) {
            ViewGroup.LayoutParams layoutParams = ivPrize.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                marginLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, UiUtils.dpToPxInt(2), 0, 0);
                ivPrize.setLayoutParams(marginLayoutParams);
                ivCheckedDay.setLayoutParams(marginLayoutParams);
            }
            ViewHelper.setSize(ivPrize, this.bigPrizeWidth, this.bigPrizeHeight);
            ViewHelper.setSize(cl, this.bigItemWidth, this.itemHeight);
        } else {
            ViewGroup.LayoutParams layoutParams5 = ivPrize.getLayoutParams();
            if (layoutParams5 instanceof ConstraintLayout.LayoutParams) {
                marginLayoutParams = (ConstraintLayout.LayoutParams) layoutParams5;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMargins(0, UiUtils.dpToPxInt(10), 0, 0);
                ivPrize.setLayoutParams(marginLayoutParams);
                ivCheckedDay.setLayoutParams(marginLayoutParams);
            }
            ViewHelper.setSize(ivPrize, this.prizeWidth, this.prizeHeight);
            ViewHelper.setSize(cl, this.itemWidth, this.itemHeight);
        }
        // Status 1 always highlights. Status 0 and 2 highlight only on currentDay; otherwise 0
        // gets the plain unchecked style and 2 the missed style, with a half-transparent prize and
        // a hidden day label. Any other status changes none of these views, so they keep their
        // earlier state.
        int status = signInItem.getStatus();
        if (status == 0) {
            if (this.currentDay == signInItem.getDay()) {
                highlightItem(ivCheckedDay, tvDay, tvPrizeCount, ivMissed, ivPrize, cl);
            } else {
                tvPrizeCount.setTextColor(AppResources.getColorInt(R.color.cnf));
                tvDay.setSelected(false);
                cl.setBackground(AppResources.getDrawable(R.drawable.lxj));
                ViewHelper.hideView(ivCheckedDay);
                ViewHelper.showView(tvDay);
                ViewHelper.hideView(ivMissed);
                ivPrize.setAlpha(1.0f);
            }
        } else if (status != 1) {
            if (status == 2) {
                if (this.currentDay == signInItem.getDay()) {
                    highlightItem(ivCheckedDay, tvDay, tvPrizeCount, ivMissed, ivPrize, cl);
                } else {
                    tvPrizeCount.setTextColor(AppResources.getColorInt(R.color.cos));
                    cl.setBackground(AppResources.getDrawable(R.drawable.lxl));
                    ViewHelper.hideView(ivCheckedDay);
                    ViewHelper.hideView(tvDay);
                    ViewHelper.showView(ivMissed);
                    ivPrize.setAlpha(0.5f);
                }
            }
        } else {
            highlightItem(ivCheckedDay, tvDay, tvPrizeCount, ivMissed, ivPrize, cl);
        }
        // Runs for every item that can sign in, each time it is bound.
        if (signInItem.canSignIn()) {
            Function1<? super View, Unit> function1 = this.onItemClick;
            if (function1 != null) {
                function1.invoke(cl);
            }
        }
    }
}
