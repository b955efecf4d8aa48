/*
 * Builds a horizontally scrolling strip of gallery items with a left and a right arrow overlaid on
 * its edges. The constructor creates the RecyclerView in code with a horizontal
 * LinearLayoutManager, a GalleryAdapter and dp-based spacing, then adds the two arrow images on
 * top. Arrow visibility is recomputed from the list's scroll ability on every scroll event and
 * again through the callback given with setData's list. As a result, an arrow shows only where
 * there is more content in its direction.
 */
package com.normetra.app.live.internal.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.app.live.R;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;
import com.normetra.lib.images.wrapper.ImageViewWrapper;

import app.decor.SpacingItemDecoration;

import java.util.List;

import kotlin.Unit;

import app.storage.UiUtils;

public final class UserGalleryRow extends FrameLayoutWrapper
{
    public static final int DEFAULT_VALUE = 0;

    public final RecyclerView galleryList;
    public final ImageViewWrapper leftArrow;
    public final ImageViewWrapper rightArrow;

    /**
     * Starts with both arrows visible, then hides each one whose direction cannot scroll further:
     * -1 checks toward the start, 1 toward the end. A list that fits entirely in the row hides
     * both arrows.
     */
    public final void updateArrows(RecyclerView recyclerView) {
        leftArrow.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        if (!recyclerView.canScrollHorizontally(-1)) {
            leftArrow.setVisibility(View.GONE);
        }
        if (!recyclerView.canScrollHorizontally(1)) {
            rightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the list's adapter is not a GalleryAdapter; the constructor installs one,
     * so this only matters if another adapter is set later.
     */
    public final void setData(List<? extends GalleryItem> list) {
        RecyclerView.Adapter adapter = galleryList.getAdapter();
        GalleryAdapter galleryAdapter = null;
        if (adapter instanceof GalleryAdapter) {
            galleryAdapter = (GalleryAdapter) adapter;
        }
        if (galleryAdapter != null) {
            // refresh the arrows once the new list has been applied
            galleryAdapter.y.ab(list, () -> updateArrows(galleryList));
        }
    }

    public UserGalleryRow(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        RecyclerView recyclerView2 = recyclerView;
        // Orientation 0 is horizontal, not reversed.
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView2.setAdapter(new GalleryAdapter());
        int i = UiUtils.dpToPxInt(12);
        int i2 = UiUtils.dpToPxInt(6);
        // The 12 dp and 6 dp sizes are converted to pixels first, so the gaps scale with screen
        // density.
        recyclerView2.addItemDecoration(new SpacingItemDecoration(i, i, 0, 0, i2, 0));
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int value = DEFAULT_VALUE;
                UserGalleryRow this$0 = UserGalleryRow.this;
                // Recomputing on each scroll step makes an arrow appear or vanish as soon as the
                // list leaves or reaches an end.
                this$0.updateArrows(recyclerView);
            }
        });

        // The arrows are added later, so they draw above the list.
        addView(recyclerView2, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        galleryList = recyclerView2;

        ImageViewWrapper arrow  = new ImageViewWrapper(context);
        // The whole row starts hidden; UserGalleryView.bindRow makes it visible when it has items.
        setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams
          = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        // Inset 2 dp from the start edge and centred vertically; the right arrow below mirrors
        // this at the end edge.
        layoutParams.setMarginStart(UiUtils.dpToPxInt(2));
        Unit unit = Unit.INSTANCE;
        addView(arrow, layoutParams);
        // When the layout direction isn't LTR, the two images are swapped, so each arrow's
        // image matches the side it sits on.
        int resId = (getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) ? R.mipmap.n4q : R.mipmap.n4k;
        arrow.setImageResource(resId);
        this.leftArrow = arrow;

        FrameLayout.LayoutParams layoutParams2
          = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);

        layoutParams2.setMarginEnd(UiUtils.dpToPxInt(2));
        ImageViewWrapper arrow2  = new ImageViewWrapper(context);
        setVisibility(View.GONE);
        addView(arrow2, layoutParams2);
        // Uses the opposite image from the left arrow in each direction, so the two arrows always
        // point away from each other.
        resId = ((getLayoutDirection() != View.LAYOUT_DIRECTION_LTR) ? R.mipmap.n4k : R.mipmap.n4q);
        arrow2.setImageResource(resId);
        this.rightArrow = arrow2;
    }
}
