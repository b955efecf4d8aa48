/*
 * Reads strings, colors and drawables from the application's resources and uses them to style
 * status labels, gender badges, highlighted text and tab titles. Most helpers take a view, pick a
 * resource by UserOnlineStatus, gender or a highlight flag, and write text, compound drawables,
 * spans or backgrounds onto it. getDrawable is the shared loader: it returns null for id 0 or a
 * missing resource, and callers then leave the view's current drawable alone. The span helpers
 * replace the view's text with a trimmed copy styled over its full length.
 */
package app.upload2

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config2.UserOnlineStatus
import app.support.CommonHelpers
import app.typeface.TypefaceLoader
import app.typeface.TypefaceSpan
import app.util3.AppUtils
import app.util3.DensityUtils
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.textview.CustomImgAndTextView
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * UI helpers for status labels, gender badges and tab styles.
 */
object StatusViewUtils {

    /**
     * These resource lookups all go through DatingApplication.instance, so callers need no Context
     * of their own.
     */
    @JvmStatic
    fun getString2(id: Int): String =
        DatingApplication.instance.getString(id)

    @JvmStatic
    fun getStringArray2(id: Int): Array<String> =
        DatingApplication.instance.resources.getStringArray(id)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String =
        DatingApplication.instance.getString(id, *args)

    /**
     * Passing a null theme to ResourcesCompat.getColor resolves the color without any theme
     * attributes.
     */
    @JvmStatic
    fun getColor(id: Int): Int =
        ResourcesCompat.getColor(
            DatingApplication.instance.resources, id, null
        )

    /**
     * Sets the margins that are given on the view's MarginLayoutParams; a null side keeps its
     * margin, and a view without margin params is left as it is.
     */
    @JvmStatic
    fun setMargins(view: View, left: Int?, top: Int?, right: Int?) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        left?.let { params.leftMargin = it }
        top?.let { params.topMargin = it }
        right?.let { params.rightMargin = it }
        view.layoutParams = params
    }

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = try {
        // Id 0 is never a valid resource, so it short-circuits to null; an unknown non-zero id is
        // caught as NotFoundException and also yields null.
        if (id != 0) ResourcesCompat.getDrawable(
            DatingApplication.instance.resources, id, null
        ) else null
    } catch (e: Resources.NotFoundException) {
        null
    }

    @JvmStatic
    fun getMappedLabel(key: String): String {
        // keys and values are parallel arrays: the label for keys[i] is values[i], with one
        // unscrambled character replaced by another.
        val keys = getStringArray2(R.array.gi)
        val values = getStringArray2(R.array.gc)

        var mappedLabel: String? = null
        // The loop does not break, so when a key appears more than once the last match wins; no
        // match returns an unscrambled fallback.
        for (i in keys.indices) {
            if (key == keys[i]) {
                mappedLabel = values[i].replace(AppUtils.unscramble("`"), AppUtils.unscramble("&"))
            }
        }
        return if (mappedLabel != null) mappedLabel else AppUtils.unscramble("")
    }

    @JvmStatic
    fun getStatusText(status: UserOnlineStatus?): String {
        // Null and any status without its own branch, such as Party, get the same fallback text.
        return when (status) {
            UserOnlineStatus.Online -> getString2(R.string.t1t)
            UserOnlineStatus.Busy -> getString2(R.string.tvv)
            UserOnlineStatus.Live -> getString2(R.string.t0p)
            else -> getString2(R.string.t1u)
        }
    }

    @JvmStatic
    fun getStatusIconRes(status: UserOnlineStatus?): Int {
        // Live is the only status whose icon comes from mipmap rather than drawable resources; the
        // else branch covers null.
        return when (status) {
            UserOnlineStatus.Online -> R.drawable.gi2
            UserOnlineStatus.Busy -> R.drawable.gbp
            UserOnlineStatus.Live -> R.mipmap.mvf
            else -> R.drawable.gc0
        }
    }

    @JvmStatic
    fun applyStatus(view: TextView, status: UserOnlineStatus?) {
        view.text = getStatusText(status)
        // If the icon fails to load, the view keeps whatever start drawable it had, while its text
        // has already been changed.
        when (status) {
            UserOnlineStatus.Online -> getDrawable(getStatusIconRes(UserOnlineStatus.Online))?.let {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
            UserOnlineStatus.Busy -> getDrawable(getStatusIconRes(UserOnlineStatus.Busy))?.let {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
            UserOnlineStatus.Live -> getDrawable(getStatusIconRes(UserOnlineStatus.Live))?.let {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
            else -> getDrawable(R.drawable.gc0)?.let {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
        }
    }

    @JvmStatic
    fun applyGenderStyle(view: TextView?, info: UserInfo) {
        if (view == null) {
            return
        }

        // 4dp converted to pixels is used as the left and right padding; the vertical padding is
        // forced to zero.
        val padding = DensityUtils.dpToPx(
            DatingApplication.instance, 4f
        )
        view.setPadding(padding, 0, padding, 0)
        val layoutParams = view.layoutParams
        // The badge sizes to its icon and text. The params must be assigned back to trigger a
        // relayout.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
        view.setCompoundDrawablePadding(
            DensityUtils.dpToPx(
                DatingApplication.instance, 2f
            )
        )

        // The background is set before the icon, and setGenderBackground treats every non-male
        // user, including one with no gender, like a female one.
        setGenderBackground(view, info)

        if (info.isMale()) {
            getDrawable(R.mipmap.m1j)?.let { d -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null) }
        } else if (info.isFemale()) {
            getDrawable(R.mipmap.m1m)?.let { d -> view.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null) }
        } else {
            // A user who is neither male nor female has all four compound drawables cleared, so a
            // stale gender icon does not remain.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    }

    @JvmStatic
    fun setGenderBackground(view: TextView?, info: UserInfo) {
        if (view == null) {
            return
        }
        if (info.isMale()) {
            view.setBackgroundResource(R.drawable.gbo)
        } else {
            view.setBackgroundResource(R.drawable.gbu)
        }
    }

    @JvmStatic
    fun applyHighlightStyle(view: TextView?, highlight: Boolean) {
        if (view != null) {
            // Empty text returns before any change. Otherwise the text is trimmed, so a label like
            // " Hi " becomes "Hi" before the span covers indices 0 to 2.
            if (view.text.toString().isEmpty()) {
                return
            }
            val source = SpannableString(
                view.text.toString().trim()
            )
            if (highlight) {
                source.setSpan(
                    TypefaceSpan(
                        TypefaceLoader.loadTypeface(
                            DatingApplication.instance.getAssets(),
                            AppUtils.unscramble("f/_.nndtbftolofotst")
                        ),
                    ),
                    0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                source.setSpan(
                    TypefaceSpan(
                        TypefaceLoader.loadTypeface(
                            DatingApplication.instance.getAssets(),
                            AppUtils.unscramble("f/_affotsrottnt.lnnmo")
                        ),
                    ),
                    0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            view.text = source

            // The variable holds a resolved color int, not a resource id, taken from the view's
            // own resources.
            val colorRes =
                if (highlight) ResourcesCompat.getColor(view.resources, R.color.c1o, null)
                else ResourcesCompat.getColor(view.resources, R.color.c1u, null)
            view.setTextColor(colorRes)
            // TextView's float textSize setter takes scaled pixels, so the highlighted state is
            // 24sp and the normal state is 18sp.
            view.textSize = if (highlight) 24f else 18f
        }
    }

    @JvmStatic
    fun applyStatusImage(view: CustomImgAndTextView, status: UserOnlineStatus?) {
        // Live and Party first clear the icon and text, then hand off to the view's own showIcon
        // or showAnimation; a null status falls to the else icon.
        when (status) {
            UserOnlineStatus.Online -> getDrawable(R.mipmap.mop)?.let {
                view.setTextAndIcon(it, AppUtils.unscramble(""))
            }
            UserOnlineStatus.Busy -> getDrawable(R.mipmap.moj)?.let {
                view.setTextAndIcon(it, AppUtils.unscramble(""))
            }
            UserOnlineStatus.Live -> {
                view.setTextAndIcon(null, AppUtils.unscramble(""))
                view.showIcon()
            }
            UserOnlineStatus.Party -> {
                view.setTextAndIcon(null, AppUtils.unscramble(""))
                // Anonymous users get the static Online icon in place of the party animation.
                if (CommonHelpers.isAnonymousUser()) {
                    getDrawable(R.mipmap.mop)?.let {
                        view.setTextAndIcon(it, AppUtils.unscramble(""))
                    }
                } else {
                    view.showAnimation()
                }
            }
            else -> getDrawable(R.mipmap.moq)?.let {
                view.setTextAndIcon(it, AppUtils.unscramble(""))
            }
        }
    }

    @JvmStatic
    fun setTabBold(tab: TabLayout.Tab?, bold: Boolean) {
        if (tab != null) {
            if (tab.text.toString().isEmpty()) {
                return
            }
            // tab.text.toString() drops any earlier spans, so each call restyles the trimmed title
            // from scratch with a single bold or normal span.
            val source = SpannableString(
                tab.text.toString().trim()
            )
            if (bold) {
                source.setSpan(StyleSpan(Typeface.BOLD), 0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                source.setSpan(StyleSpan(Typeface.NORMAL), 0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            tab.text = source
        }
    }

    @JvmStatic
    fun setTabFont(tab: TabLayout.Tab?, highlight: Boolean) {
        if (tab != null) {
            if (tab.text.toString().isEmpty()) {
                return
            }
            val source = SpannableString(
                tab.text.toString().trim()
            )
            // Uses the same two font assets as applyHighlightStyle but leaves the tab's color and
            // size untouched.
            if (highlight) {
                source.setSpan(
                    TypefaceSpan(
                        TypefaceLoader.loadTypeface(
                            DatingApplication.instance.getAssets(),
                            AppUtils.unscramble("f/_.nndtbftolofotst")
                        ),
                    ),
                    0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                source.setSpan(
                    TypefaceSpan(
                        TypefaceLoader.loadTypeface(
                            DatingApplication.instance.getAssets(),
                            AppUtils.unscramble("f/_affotsrottnt.lnnmo")
                        ),
                    ),
                    0, source.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tab.text = source
        }
    }
}
