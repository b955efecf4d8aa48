/*
 * Builds and restyles the custom views of Material TabLayout tabs. inflateTabView (or addTabView)
 * inflates a layout that holds a text view, a dot view and a separator, and sets it as the tab's
 * custom view. setupTabs then attaches a listener that, on each selection change, finds those
 * views by id and calls applyTabStyle to swap font, colour and size. Colours depend on whether
 * KeyCodes reports enabled and on the discover flag. The badge methods show or hide a badge view
 * inside the same custom view, so setupTabs and the badge calls only work once custom views are
 * set.
 */
package app.tabs

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.normetra.app.live.R
import app.chat.filter.BaseFragment
import app.core.App
import app.storage.UiUtils
import app.typeface.TypefaceLoader
import app.typeface.TypefaceSpan
import app.ui2.ViewHelper
import app.upload2.StatusViewUtils
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.KeyCodes

/**
 * Shared tab UI utilities.
 */
object TabHelper {

    /**
     * Expects tabs that carry views from inflateTabView, since the listener looks up text, dot and
     * icon by their ids; a null layout is ignored.
     */
    fun setupTabs(tabLayout: TabLayout?, isDiscover: Boolean) {
        if (tabLayout == null) return
        val isOverseas = KeyCodes.INSTANCE.isEnabled()
        // Example: with KeyCodes enabled and isDiscover false, selected text uses dpv and
        // unselected text uses dp0 from getTabColor; in discover mode both are cjv, so only font
        // and size mark the selection.
        val selectedTextColor = if (isOverseas && !isDiscover) R.color.dpv else R.color.cjv
        val selectedColor = getTabColor(isDiscover)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab whose custom view lacks the text or dot view is left untouched; the dot
                // lookup is only a presence check, and the icon view is optional.
                val textView = tab?.customView?.findViewById<View>(R.id.jgy) as TextView? ?: return
                tab.customView?.findViewById<View>(R.id.jnk) ?: return
                val iconView = tab.customView?.findViewById<View>(R.id.iwx) as ImageView?
                val text = textView.text.toString()

                applyTabStyle(textView, true, selectedTextColor, selectedColor)

                // Outside discover, selecting the tab whose text equals string tcp recolours every
                // tab: the matching one gets the mqz dot and dpv text, and the rest get dpz text.
                if (!isDiscover && text == AppResources.getAppString(R.string.tcp)) {
                    for (i in 0 until tabLayout.tabCount) {
                        // A missing tab is skipped, but the first tab lacking a text or dot view
                        // ends the loop, so later tabs are not recoloured.
                        val otherTab = tabLayout.getTabAt(i) ?: continue
                        val otherTextView = otherTab.customView?.findViewById<View>(R.id.jgy) as TextView? ?: break
                        val otherDotView = otherTab.customView?.findViewById<View>(R.id.jnk) ?: break
                        val otherText = otherTextView.text.toString()
                        try {
                            if (otherText == text) {
                                otherDotView.setBackgroundResource(R.mipmap.mqz)
                                otherTextView.setTextColor(StatusViewUtils.getColor(R.color.dpv))
                            } else {
                                otherTextView.setTextColor(StatusViewUtils.getColor(R.color.dpz))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (iconView != null) {
                    UiUtils.setVisibleIfTrue(iconView, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val textView = tab?.customView?.findViewById<View>(R.id.jgy) as TextView? ?: return
                tab.customView?.findViewById<View>(R.id.jnk) ?: return
                val iconView = tab.customView?.findViewById<View>(R.id.iwx) as ImageView?
                val text = textView.text.toString()

                applyTabStyle(textView, false, selectedTextColor, selectedColor)

                // Leaving the tcp tab gives every tab the unselected colour and the mqw dot; here
                // the lookups are null-safe, so tabs missing either view are still visited.
                if (!isDiscover && text == AppResources.getAppString(R.string.tcp)) {
                    for (i in 0 until tabLayout.tabCount) {
                        val otherTab = tabLayout.getTabAt(i) ?: continue
                        val otherTextView = otherTab.customView?.findViewById<View>(R.id.jgy) as TextView?
                        val otherDotView = otherTab.customView?.findViewById<View>(R.id.jnk)
                        try {
                            otherTextView?.setTextColor(StatusViewUtils.getColor(selectedColor))
                            otherDotView?.setBackgroundResource(R.mipmap.mqw)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (iconView != null) {
                    UiUtils.setVisibleIfTrue(iconView, false)
                }
            }
        })

        // Indicator styling failures are logged and setup still completes.
        try {
            tabLayout.setSelectedTabIndicator(null)
            tabLayout.setSelectedTabIndicatorColor(
                StatusViewUtils.getColor(if (KeyCodes.INSTANCE.isEnabled() && !isDiscover) R.color.dpv else R.color.cjv)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a tab view in the unselected style: the text start margin is cleared, the separator is
     * hidden, and the dot margin is left alone because topMargin is 0.
     */
    @JvmStatic
    fun addTabView(baseFragment: BaseFragment, tab: TabLayout.Tab, text: Int, textColor: Int) {
        inflateTabView(baseFragment.layoutInflater, tab, text, false, textColor, 0)
    }

    /**
     * Returns the colour resource used for unselected tab text: dp0 when KeyCodes is enabled
     * outside discover, otherwise cjv.
     */
    @JvmStatic
    fun getTabColor(discover: Boolean): Int {
        return if (!discover && KeyCodes.INSTANCE.isEnabled()) R.color.dp0 else R.color.cjv
    }

    /**
     * Any count above zero shows the badge, and zero or a negative count hides it; an out-of-range
     * index or a view without the badge does nothing.
     */
    fun setTabBadgeVisibility(tabLayout: TabLayout, index: Int, count: Int) {
        val tab = tabLayout.getTabAt(index) ?: return
        val badgeView = tab.customView?.findViewById<View>(R.id.jop)
        if (count > 0) {
            badgeView?.visibility = View.VISIBLE
        } else {
            badgeView?.visibility = View.GONE
        }
    }

    /**
     * Uses the same visibility rule as setTabBadgeVisibility and also writes the count. For
     * example, 5 shows "5", while 150 shows the fixed text used for anything over 99.
     */
    fun setTabBadgeCount(tabLayout: TabLayout, index: Int, count: Int) {
        val tab = tabLayout.getTabAt(index) ?: return
        val badgeView = tab.customView?.findViewById<TextView>(R.id.jop)
        if (count > 0) {
            badgeView?.visibility = View.VISIBLE
            badgeView?.text = if (count > 99) AppUtils.unscramble("99") else count.toString()
        } else {
            badgeView?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the text trimmed, with one typeface span over all of it, choosing one of two asset
     * fonts by selection state; App.instance must be set. Selected text is 20sp and other text
     * 18sp. A failed colour lookup is logged and also skips the size change.
     */
    fun applyTabStyle(textView: TextView, isSelected: Boolean, selectedTextColor: Int, selectedTabColor: Int) {
        val spannable = SpannableString(textView.text.toString().trim())
        val typefaceSpan = if (isSelected) {
            TypefaceSpan(TypefaceLoader.loadTypeface(App.instance!!.assets, AppUtils.unscramble("f/rxotser.teBotlFtnagftiEd-")))
        } else {
            TypefaceSpan(TypefaceLoader.loadTypeface(App.instance!!.assets, AppUtils.unscramble("f/_affotsrottnt.lnnmo")))
        }
        spannable.setSpan(typefaceSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        try {
            if (isSelected) {
                textView.setTextColor(StatusViewUtils.getColor(selectedTextColor))
                textView.textSize = 20f
            } else {
                textView.setTextColor(StatusViewUtils.getColor(selectedTabColor))
                textView.textSize = 18f
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun inflateTabView(
        inflater: LayoutInflater, tab: TabLayout.Tab, textResId: Int,
        isSelected: Boolean, textColor: Int, topMargin: Int
    ) {
        // The view is inflated without a parent. If the text or dot view is missing, the tab gets
        // no custom view, and the setupTabs listener ignores it.
        val tabView = inflater.inflate(R.layout.ma2, null) ?: return
        val textView = tabView.findViewById<TextView>(R.id.jgy) ?: return
        val dotView = tabView.findViewById<View>(R.id.jnk) ?: return
        // topMargin is in dp and is converted to pixels for the dot's margins; zero or a negative
        // value leaves the dot as inflated.
        if (topMargin > 0) {
            StatusViewUtils.setMargins(dotView, null, UiUtils.dpToPxFloat(topMargin).toInt(), null)
        }
        try {
            textView.text = AppResources.getAppString(textResId)
            textView.setTextColor(StatusViewUtils.getColor(textColor))
            // Unselected tabs drop the text's start margin and hide the separator, while selected
            // ones keep the layout as inflated.
            if (!isSelected) {
                val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams?
                if (layoutParams != null) {
                    layoutParams.marginStart = 0
                    textView.layoutParams = layoutParams
                }
                val separatorView = tabView.findViewById<View>(R.id.j3d)
                if (separatorView != null) {
                    separatorView.visibility = View.GONE
                }
            }
            // Set last, so any failure above leaves the tab without a custom view.
            tab.setCustomView(tabView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
