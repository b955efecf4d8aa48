/*
 * Describes one banner entry that an animation framework inflates and binds. createTyped builds
 * the view inside a ViewWrapper2, and animateView, which must receive that same wrapper, loads two
 * images, attaches click listeners that get the framework's resume callback, and sets a label
 * whose drawable may come from linkUrl. getDelay gives the framework a fixed value. equals,
 * hashCode and toString cover every constructor field plus the placeholder resource.
 */
package app.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import animation.ResumeCallback
import animation.TypedTransition
import animation.ViewHolder
import app.image.ImageLoader
import app.storage.ActivityUtils
import app.util3.AppUtils
import com.bumptech.glide.Glide
import com.normetra.app.live.R
import com.normetra.lib.images.InflaterProvider
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BannerItem(
    val iconUrl: String?,
    val subtitle: String?,
    val linkUrl: String?,
    val title: String?,
    val clickAction: (String) -> Unit
) : TypedTransition<ViewHolder>() {

    /**
     * This mipmap resource is the default for both image loads. It is a class constant, so it is
     * the same for every instance and its equals check never fails on its own.
     */
    val placeholderRes = R.mipmap.mcz

    /**
     * Five seconds converted to whole milliseconds, which is 5000.
     */
    override fun getDelay(): Long = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

    override fun createTyped(context: Context): ViewHolder {
        val view = InflaterProvider.getInflater(context)
            .inflate(R.layout.m6z, null)
        // animateView casts the holder back to ViewWrapper2, so any holder passed for this item
        // must come from here.
        return ViewWrapper2(view)
    }

    override fun animateView(holder: ViewHolder, callback: ResumeCallback) {
        val floatHolder = holder as ViewWrapper2

        // Both image views get placeholderRes as the default argument of
        // ImageLoader.loadWithOptions.
        ImageLoader.loadWithOptions(floatHolder.view2.context, floatHolder.view2.findViewById<ImageView>(R.id.kzc), iconUrl, default = placeholderRes)
        ImageLoader.loadWithOptions(floatHolder.view2.context, floatHolder.view2.findViewById<ImageView>(R.id.k08), subtitle, default = placeholderRes)

        // click listener for main container
        floatHolder.view2.setOnClickListener(DebouncedClickListener(floatHolder.view2, callback, this))

        // click listener for action button
        val buttonView = floatHolder.view2.findViewById<View>(R.id.kyv)
        buttonView.setOnClickListener(ActionClickListener(buttonView, callback))

        // label text; the drawable from linkUrl is loaded only when isAllowedForLevel is false
        val levelText = floatHolder.view2.findViewById<TextView>(R.id.j8n)
        // The label text is set before the level check, so it is shown whether or not a drawable
        // is loaded.
        levelText.text = floatHolder.view2.context.getString(R.string.nz7)

        if (!ActivityUtils.isAllowedForLevel(floatHolder.view2.context)) {
            if (linkUrl != null) {
                // Glide decodes linkUrl as a Drawable and hands it to ImageTextTarget, which
                // receives both the root view and the label.
                Glide.with(levelText).`as`(Drawable::class.java).load(linkUrl).into(ImageTextTarget(floatHolder.view2, levelText))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BannerItem) {
            return false
        }
        if (iconUrl != other.iconUrl) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (linkUrl != other.linkUrl) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (placeholderRes != other.placeholderRes) {
            return false
        }
        // Callbacks are compared with their own equals, so items built with different lambda
        // instances can compare unequal even when all strings match.
        if (clickAction != other.clickAction) {
            return false
        }
        return true
    }

    /**
     * Each field is folded in as (previous + hash) * 31, with nulls counting as 0, and the
     * callback hash is added last without being multiplied. With all four strings null, the result
     * is placeholderRes * 31 + clickAction.hashCode(). It uses the same fields as equals, so equal
     * items hash alike.
     */
    override fun hashCode(): Int {
        var result = (iconUrl?.hashCode() ?: 0) * 31
        result = (result + (subtitle?.hashCode() ?: 0)) * 31
        result = (result + (linkUrl?.hashCode() ?: 0)) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + placeholderRes) * 31
        return clickAction.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each literal passes through AppUtils.unscramble before being appended between the field
        // values, and the output closes with ')'.
        builder.append(AppUtils.unscramble("IavBrfaieasatenAnl(rLemn=eytvcplU"))
        builder.append(iconUrl).append(AppUtils.unscramble(",etov ah=rtAar"))
        builder.append(subtitle).append(AppUtils.unscramble(",env=Iello c"))
        builder.append(linkUrl).append(AppUtils.unscramble(",e=rodi hUt"))
        builder.append(title).append(AppUtils.unscramble(",talevld=ro cRPsHaaerae"))
        builder.append(placeholderRes).append(AppUtils.unscramble(",l cCni=ok"))
        return builder.append(clickAction).append(')').toString()
    }

}
