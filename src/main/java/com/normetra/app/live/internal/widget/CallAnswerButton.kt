package com.normetra.app.live.internal.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.normetra.app.live.R

/**
 * The answer button of the incoming-call parts (CallAnswerFragment and its subclasses). Its type
 * picks the new or the old look; the parts set it from the same flag that chooses the new call card.
 */
class CallAnswerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    enum class Type { New, Old }

    /** The same two looks under the name that IncomingCallFragment uses. */
    object Style {
        @JvmField val New = Type.New
        @JvmField val Old = Type.Old
    }

    var type: Type = Type.Old
        @JvmName("updateType")
        set(value) {
            field = value
            applyType()
        }

    /** Sets [type]; the form CallStatusFragment calls. */
    fun setType(value: Type) {
        type = value
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // A text or background that the layout gives stays; otherwise the button gets its word and
        // the look of its type.
        if (text.isNullOrEmpty()) setText(R.string.call_answer)
        if (background == null) applyType()
    }

    private fun applyType() {
        setBackgroundColor(if (type == Type.New) NEW_COLOR else OLD_COLOR)
    }

    private companion object {
        val NEW_COLOR = Color.rgb(0x00, 0x96, 0x88)
        val OLD_COLOR = Color.rgb(0x4C, 0xAF, 0x50)
    }
}
