package com.normetra.app.live.live.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util3.AppUtils
import app.util3.DensityUtils
import com.bumptech.glide.Glide

/**
 * A user's row in the room's user lists (R.id.jrw in the list rows): the avatar under its frame, the
 * nickname (bold for the room's owner, orange for a privileged user), the level, a gender badge, the
 * member and intimacy icons and an online dot, as the user list adapters and ConsumeRankHolder use
 * it. The frame is loaded as an image whatever its type.
 */
class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** A user's role in the room; only the owner is told apart. */
    enum class Role {
        Owner,
        User;

        companion object {
            /**
             * Owner for the text that MenuClickHandler gives the room's primary role, User for any
             * other (or none).
             */
            fun fromRole(role: String?): Role = if (role == AppUtils.unscramble("owern")) Owner else User
        }
    }

    /** The gender badge's kind; None shows no badge. */
    enum class Gender {
        None,
        Male,
        Female;

        companion object {
            /** The one-letter codes that BadgeViews tells apart (its literals); anything else is None. */
            fun fromGender(gender: String?): Gender = when {
                gender.equals(AppUtils.unscramble("M"), true) -> Male
                gender.equals(AppUtils.unscramble("F"), true) -> Female
                else -> None
            }
        }
    }

    private val avatarView = ImageView(context)
    private val frameView = ImageView(context)
    private val nameView = TextView(context)
    private val levelView = TextView(context)
    private val genderView = View(context)
    private val memberView = ImageView(context)
    private val intimacyView = ImageView(context)
    private val onlineView = View(context)

    init {
        orientation = HORIZONTAL
        fun dp(value: Int) = DensityUtils.dpToPx(context, value.toFloat())
        val avatarBox = FrameLayout(context)
        avatarBox.addView(avatarView, FrameLayout.LayoutParams(dp(40), dp(40)))
        avatarBox.addView(frameView, FrameLayout.LayoutParams(dp(48), dp(48)))
        addView(avatarBox, LayoutParams(dp(48), dp(48)))
        nameView.setTextColor(Color.WHITE)
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        levelView.setTextColor(Color.WHITE)
        addView(levelView)
        addView(genderView, LayoutParams(dp(12), dp(12)))
        addView(memberView, LayoutParams(dp(20), dp(20)))
        addView(intimacyView, LayoutParams(dp(20), dp(20)))
        onlineView.setBackgroundColor(Color.GREEN)
        addView(onlineView, LayoutParams(dp(8), dp(8)))
    }

    /**
     * Shows one user. reserved12 and reserved14 are null from every caller and are not
     * shown.
     */
    fun setAvatarInfo(
        avatarUrl: String?,
        frameUrl: String?,
        frameType: String?,
        role: Role,
        nickname: String?,
        gender: Gender,
        uid: String?,
        level: Int,
        privileged: Boolean,
        memberIcon: String?,
        placeholder: Drawable?,
        reserved12: Any?,
        intimacyIcon: String?,
        reserved14: Any?
    ) {
        Glide.with(this).load(avatarUrl).placeholder(placeholder).into(avatarView)
        showIcon(frameView, frameUrl)
        nameView.text = nickname
        nameView.setTypeface(null, if (role == Role.Owner) Typeface.BOLD else Typeface.NORMAL)
        nameView.setTextColor(if (privileged) Color.rgb(0xFF, 0x98, 0x00) else Color.WHITE)
        levelView.text = level.toString()
        genderView.visibility = if (gender == Gender.None) GONE else VISIBLE
        genderView.setBackgroundColor(if (gender == Gender.Male) Color.rgb(0x21, 0x96, 0xF3) else Color.rgb(0xE9, 0x1E, 0x63))
        showIcon(memberView, memberIcon)
        showIcon(intimacyView, intimacyIcon)
        tag = uid
    }

    fun setUserIsOnline(online: Boolean) {
        onlineView.visibility = if (online) VISIBLE else GONE
    }

    private fun showIcon(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.visibility = GONE
        } else {
            view.visibility = VISIBLE
            Glide.with(this).load(url).into(view)
        }
    }
}
