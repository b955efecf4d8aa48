/*
 * Drives an image carousel card. bindView finds the container and the Banner in the inflated
 * layout and sets up the adapter, indicator styling, a lifecycle observer, and click and page
 * listeners. setBannerData later fills or hides the card. A "show" analytics event is sent for the
 * first item when data arrives, and again for each selected page while the banner is on screen.
 * The observer made in bindView is kept in a field so onDetached can remove it from the same
 * owner's lifecycle. bindView must run before setBannerData, which uses banner and bannerAdapter
 * without null checks.
 */
package app.dranotix;

import V2.ErrorDispatcher;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.analytics2.EventTracker;
import app.base.LifecycleAttachedView;
import app.camera.dispatch.BannerClickHandler;
import app.collection.ListJoiner;
import app.live.content.CmsBannerAdapter;
import app.ui2.ViewHelper;
import app.upload2.StatusViewUtils;
import app.util3.DensityUtils;
import app.util3.Logger2;
import app.util3.StringCodec;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CmsBannerInfo;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BannerCard extends LifecycleAttachedView {
    public Banner banner;
    public String pageTag;
    /**
     * Held so onDetached can unregister exactly the instance that bindView added.
     */
    public androidx.lifecycle.fy lifecycleObserver;
    public CmsBannerAdapter bannerAdapter;
    /**
     * May be null when the layout has no container with that id; setBannerData then shows or hides
     * the Banner itself instead.
     */
    public ConstraintLayout bannerContainer;

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onDetached() {
        // Any Throwable thrown during removal is swallowed, so detaching never throws. If bindView
        // never ran, the field is null and nothing is removed.
        try {
            androidx.lifecycle.fy observer = this.lifecycleObserver;
            if (observer != null) {
                this.lifecycleOwner.getLifecycle().removeObserver(observer);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void bindView(View view) {
        // The adapter starts empty and keeps this list in items, which the empty branch of
        // setBannerData clears before notifying.
        ArrayList<CmsBannerInfo> items = new ArrayList<>();
        CmsBannerAdapter adapter = new CmsBannerAdapter(items);
        adapter.items = items;
        this.bannerAdapter = adapter;
        this.bannerContainer = (ConstraintLayout) view.findViewById(R.id.jv3);
        Banner banner = (Banner) view.findViewById(R.id.kdc);
        this.banner = banner;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // The selected dot colour is -1, the ARGB int for opaque white; the unselected colour
        // comes from a colour resource. Spacing, dot size and corner radius are given in dp and
        // converted through DensityUtils for this context.
        Banner indicatorSpace = banner.addBannerLifecycleObserver(lifecycleOwner).setAdapter(this.bannerAdapter)
                .setIndicator(new CircleIndicator(this.context)).setIndicatorSelectedColor(-1)
                .setIndicatorNormalColor(StatusViewUtils.getColor(R.color.cn3))
                .setIndicatorSpace(DensityUtils.dpToPx(this.context, 4.0f));
        // The same 4 dp value is passed as both widths, so dots keep one size whether selected or
        // not.
        int dpToPx = DensityUtils.dpToPx(this.context, 4.0f);
        indicatorSpace.setIndicatorWidth(dpToPx, DensityUtils.dpToPx(this.context, 4.0f))
                .setBannerRound(DensityUtils.dpToPx(this.context, 12.0f));
        // Stops and restarts the banner's auto play with the owner's lifecycle.
        androidx.lifecycle.fy observer = this.lifecycleObserver = new androidx.lifecycle.fy() {
            @Override
            public final void mJ(LifecycleOwner owner) {
                BannerCard.this.banner.stop();
            }

            @Override
            public final void pw(LifecycleOwner owner) {
                BannerCard.this.banner.start();
            }
        };
        // The observer is added to the same owner's lifecycle that onDetached later removes it
        // from.
        lifecycleOwner.getLifecycle().addObserver(observer);
        // Item clicks go to a BannerClickHandler that receives this card.
        this.bannerAdapter.setOnBannerListener(new BannerClickHandler(this, 3));
        this.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                BannerCard bannerCard = BannerCard.this;
                CmsBannerInfo cmsBannerInfo = (CmsBannerInfo) bannerCard.bannerAdapter.getData(i);
                // Impressions are logged only while the banner is shown on screen, so page changes
                // while the card is hidden send no event. A null pageTag is replaced by a fixed
                // decoded string.
                if (ViewHelper.isShown(bannerCard.banner)) {
                    Logger2.instance.d(StringCodec.decode("BrrrClnoeetnlnoa"),
                            StringCodec.decode("brwo-eme tno ebrsrrn-:rFpnnaao-h") + bannerCard.pageTag
                                    + StringCodec.decode(" tpoisi:on") + i);
                    String show = StringCodec.decode("show");
                    String str = bannerCard.pageTag;
                    EventTracker.logEvent(show, str == null ? StringCodec.decode("") : str, StringCodec.decode(""),
                            StringCodec.decode(""), String.valueOf(cmsBannerInfo.getBannerId()));
                }
            }
        });
    }

    /**
     * Non-empty input shows the card, hands the list to the Banner and logs one show event keyed
     * by the first item's id. Null or empty input hides the card and empties the adapter.
     */
    public final void setBannerData(List<CmsBannerInfo> list) {
        Collection<CmsBannerInfo> collection = list;
        Object bannerId = null;
        if (collection != null && !collection.isEmpty()) {
            Logger2 logger2 = Logger2.instance;
            String tag = StringCodec.decode("BrrrClnoeetnlnoa");
            ErrorDispatcher.report(new StringBuilder().append(StringCodec.decode("rsne rh:aerbefn")), this.pageTag,
                    logger2, tag);
            ConstraintLayout constraintLayout = this.bannerContainer;
            if (constraintLayout != null) {
                ViewHelper.show(constraintLayout);
            } else {
                ViewHelper.show(this.banner);
            }
            ViewHelper.show(this.banner);
            this.banner.setDatas(list);
            String show = StringCodec.decode("show");
            String str = this.pageTag;
            if (str == null) {
                str = StringCodec.decode("");
            }
            String emptyFirst = StringCodec.decode("");
            String emptySecond = StringCodec.decode("");
            // If the first element is null, bannerId stays null, and String.valueOf sends the text
            // "null" as the id.
            if (list != null) {
                CmsBannerInfo first = ListJoiner.first(list);
                if (first != null) {
                    bannerId = first.getBannerId();
                }
            }
            EventTracker.logEvent(show, str, emptyFirst, emptySecond, String.valueOf(bannerId));
        } else {
            ConstraintLayout constraintLayout = this.bannerContainer;
            if (constraintLayout != null) {
                ViewHelper.hide(constraintLayout);
            } else {
                ViewHelper.hide(this.banner);
            }
            // Clearing the adapter's own list and notifying drops the old pages, so the hidden
            // card no longer holds stale items.
            this.bannerAdapter.items.clear();
            this.bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The boolean is passed unchanged to LifecycleAttachedView.
     */
    public BannerCard(View view, LifecycleOwner lifecycleOwner, boolean z) {
        super(view, lifecycleOwner, z);
    }
}
