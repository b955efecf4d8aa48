/*
 * Builds one ViewPager page per gift tab, each a frame holding a four-column grid backed by that
 * tab's own adapter. A tab whose state is not enabled gets a dimmed grid with an overlay on top of
 * it. For a counted state it also gets a bottom banner whose text includes the state's index.
 * Pages are created fresh in instantiateItem and removed in destroyItem. Because getItemPosition
 * returns -2 (PagerAdapter.POSITION_NONE), every data-set change rebuilds all pages instead of
 * reusing them.
 */
package app.live.gift2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.storage.UiUtils
import app.typeface.TypefaceLoader
import app.util3.AppUtils
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.lib.images.wrapper.FrameLayoutWrapper
import com.normetra.lib.images.wrapper.TextViewWrapper
import com.normetra.lib.images.wrapper.ViewWrapper

class GiftPagerAdapter(
    val context: Context,
    val tabs: List<GiftTabItem>,
    val onTabSelected: (String) -> Unit,
) : PagerAdapter() {

    override fun getCount(): Int = tabs.size

    /**
     * The frame returned by instantiateItem serves as the page's key object, so identity with the
     * page view is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Only the first two positions have titles; a third or later tab gets null.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.nuy)
            1 -> context.getString(R.string.nus)
            else -> null
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val frame = FrameLayoutWrapper(container.context)
        val recyclerView = RecyclerView(container.context).apply {
            layoutManager = GridLayoutManager(container.context, 4)
            adapter = tabs[position].adapter
        }

        frame.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The overlay is added after the grid, so it is drawn above it and receives clicks first,
        // while the grid is faded to alpha 0.14.
        if (!tabs[position].state.enabled) {
            recyclerView.alpha = 0.14f
            val state = tabs[position].state
            val clickGuard = ViewWrapper(frame.context)
            clickGuard.setOnClickListener(OptionClickListener(0))
            frame.addView(clickGuard)
            // DEFAULT shows no banner, and of the other states only a CountedRoomState gets one;
            // any other disabled state stays dimmed without text.
            if (state != RoomState.DefaultRoomState.DEFAULT) {
                if (state is RoomState.CountedRoomState) {
                    val text = TextViewWrapper(frame.context)
                    text.setPadding(UiUtils.dpToPxInt(17), UiUtils.dpToPxInt(17), UiUtils.dpToPxInt(17), UiUtils.dpToPxInt(17))
                    text.setBackgroundResource(R.drawable.hky)
                    text.typeface = TypefaceLoader.loadTypeface(
                        text.context.assets,
                        AppUtils.unscramble("f/_affotsrottnt.lnnmo"),
                    )
                    text.textSize = 16f
                    text.setTextColor(text.context.getColor(R.color.dpv))
                    text.gravity = android.view.Gravity.CENTER
                    // The banner text is formatted with the state's index, and that same string is
                    // handed to the debounced click handler.
                    val string = text.context.getString(R.string.tiy, state.index)
                    text.text = string
                    ViewClicks.setDebouncedClick(text, GameSession(this, string))
                    // The banner is 300 dp wide, centered horizontally and held 34 dp above the
                    // page's bottom edge.
                    val params = FrameLayout.LayoutParams(UiUtils.dpToPxInt(300), FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                        gravity = android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.BOTTOM
                        bottomMargin = UiUtils.dpToPxInt(34)
                    }
                    frame.addView(text, params)
                }
            }
        } else {
            recyclerView.alpha = 1.0f
        }
        container.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return frame
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the frame that instantiateItem returned, so the cast to View holds.
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int = -2
}
