/*
 * Connects the end of SvgaGiftDialogFragment's playback to its list layout. It reads the
 * fragment's view fields directly and decides between its recycler view and empty view from the
 * adapter's items. Only ab changes anything. eN, jv and onPause are empty, so those callbacks
 * leave the screen as it is.
 */
package app.live.gamelist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import app.ui2.ViewHelper;

import java.util.Collection;

/**
 * The SVGA view's callback: when its animation finishes (ab), switches the dialog to its list state: hides the avatar, close and SVGA views and shows the
 * badge and coin icons.
 */
public final class GiftViewBinder implements qnV.aZ_2 {
    /**
     * The fragment's fields are read when ab runs, not at construction, so views bound after this
     * binder was created are still picked up.
     */
    public final SvgaGiftDialogFragment owner;

    public GiftViewBinder(SvgaGiftDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void ab() {
        SvgaGiftDialogFragment dialogFragment = owner;

        ImageView imageViewTmp = dialogFragment.avatarIcon;
        if (imageViewTmp == null) imageViewTmp = null;
        ViewHelper.hide(imageViewTmp);

        ImageView imageViewTmp2 = dialogFragment.closeIcon;
        if (imageViewTmp2 == null) imageViewTmp2 = null;
        ViewHelper.hide(imageViewTmp2);

        SVGAImageView ImageViewTmp2 = dialogFragment.svgaImage;
        if (ImageViewTmp2 == null) ImageViewTmp2 = null;
        ViewHelper.hide(ImageViewTmp2);

        ImageView imageViewTmp4 = dialogFragment.badgeIcon;
        if (imageViewTmp4 == null) imageViewTmp4 = null;
        ViewHelper.show(imageViewTmp4);

        ImageView imageViewTmp5 = dialogFragment.coinIcon;
        if (imageViewTmp5 == null) imageViewTmp5 = null;
        ViewHelper.show(imageViewTmp5);

        // The adapter holder's current items choose the final state. A non-empty list shows the
        // recycler view; null or empty shows the empty view. Neither of the two is hidden here, so
        // whichever was already visible stays visible.
        Collection items = (Collection) dialogFragment.adapterHolder.getValue().items;
        if (items != null && !items.isEmpty()) {
            RecyclerView recyclerViewTmp = dialogFragment.recyclerView;
            if (recyclerViewTmp == null) recyclerViewTmp = null;
            ViewHelper.show(recyclerViewTmp);
        } else {
            View viewTmp = dialogFragment.emptyView;
            if (viewTmp == null) viewTmp = null;
            ViewHelper.show(viewTmp);
        }
    }

    @Override
    public final void eN() {
    }

    @Override
    public final void jv() {
    }

    @Override
    public final void onPause() {
    }
}
