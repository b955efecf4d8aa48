package app.live.tabs

import com.normetra.app.live.R

/**
 * The attribute arrays that the app's custom views read from their layout attributes.
 */
object StyleableIds {
    @JvmField
    val dtTextView: IntArray = R.styleable.DtTextView

    /** AnimEffectView: clearsAfterDetached, clearsAfterStop, zeroLoops. */
    @JvmField
    val attrGroup006: IntArray = R.styleable.AnimEffectView

    /** LiveRoomGiftStreamerLayout: two unnamed, a flag, the slot count. */
    @JvmField
    val ars: IntArray = R.styleable.LiveRoomGiftStreamerLayout

    /** DtBackgroundView: its background and key line (its companion holds the indexes). */
    @JvmField
    val DtBackgroundView: IntArray = R.styleable.DtBackgroundView

    /** CustomImgAndTextView: the layout it inflates in place of its own. */
    @JvmField
    val customImgAndTextView: IntArray = R.styleable.CustomImgAndTextView

    /** CustomCircleProgressBar: track colour, max, radius, progress, high/low colours, text colour and size, stroke. */
    @JvmField
    val customCircleProgressBar: IntArray = R.styleable.CustomCircleProgressBar

    /** IconGroupView: the icon size and the step between icons, in dp. */
    @JvmField
    val iconGroupView: IntArray = R.styleable.IconGroupView
}
