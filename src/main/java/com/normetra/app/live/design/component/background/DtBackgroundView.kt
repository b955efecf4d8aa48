/*
 * Draws a rounded rectangle over the whole view, filled by a solid colour, a diagonal linear
 * gradient or a bitmap, with an optional inset stroke in a solid colour or gradient. The
 * constructor reads styled attributes and passes them through the public setters, each of which
 * stores its value and calls invalidate, so onDraw rebuilds the paints from current state on every
 * frame. Gradient and bitmap shaders are cached on the background objects and in
 * CachedKeyLineGradient, keyed on the last width and height, so a shader is rebuilt only after the
 * size changes.
 */
package com.normetra.app.live.design.component.background

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import bitmaputil.BitmapUtils
import codec.StringCodec
import com.normetra.lib.images.ImageHelper
import com.normetra.lib.images.wrapper.ViewWrapper
import app.live.tabs.StyleableIds
import charfmt.IntCharAppender

class DtBackgroundView : ViewWrapper {
    /**
     * onDraw chooses how to paint by checking for each of the three nested classes.
     */
    interface Background {
        /**
         * Equality and hash depend only on the colour value.
         */
        class ColorBackground(
            @ColorInt
            private val color: Int
        ) : Background {
            @ColorInt
            fun getColor(): Int = color

            override fun toString(): String = IntCharAppender.appendIntAndChar(
                StringBuilder().append(StringCodec.decode("S(rd=oilcool")), color, ')'
            )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ColorBackground) return false

                if (color != other.color) return false

                return true
            }

            override fun hashCode(): Int = color.hashCode()
        }

        /**
         * Without an equals override, two instances compare by identity; colors and positions go
         * straight to LinearGradient, which needs at least two colours and the same number of
         * positions.
         */
        class GradientBackground(
            private val colors: IntArray,
            private val positions: FloatArray
        ) : Background {
            /**
             * These start at -1 so the first draw always builds a shader; onDraw writes these
             * fields, so the cache belongs to this instance.
             */
            var cachedWidth = -1f
            var cachedHeight = -1f
            var cachedShader: LinearGradient? = null

            fun getColors(): IntArray = colors
            fun getPositions(): FloatArray = positions
        }

        /**
         * Two instances are equal when their drawables are equal; the cache fields play no part.
         */
        class BitmapBackground(
            val drawable: Drawable?
        ) : Background {
            var cachedWidth = -1f
            var cachedHeight = -1f
            var shader: BitmapShader? = null

            override fun toString(): String = StringCodec.decode("Dbpaeaeaa" +
                    "yblrwwTr" +
                    "=edl(") + drawable + ")"

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BitmapBackground) return false

                if (drawable != other.drawable) return false

                return true
            }

            override fun hashCode(): Int = drawable?.hashCode() ?: 0
        }
    }

    private var keyLineColor = Color.BLACK
    /**
     * Stroke width in pixels; zero or less disables the stroke in onDraw.
     */
    private var keyLineWidth: Int = 0
    private var borderRadius = 0f

    /**
     * When set, this overrides keyLineColor for the stroke.
     */
    private var keyLineGradient: CachedKeyLineGradient? = null

    private var backgroundObj: Background? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val keyLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Reused on each draw to avoid allocating in onDraw.
     */
    private val rect = RectF()

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        val a = context.obtainStyledAttributes(set, StyleableIds.DtBackgroundView, defStyleAttr, 0)

        // Type 0 is a colour defaulting to white, 1 a gradient from two array resources, 2 a
        // drawable, and -1, the default when unset, clears the fill; any other value leaves the
        // background untouched.
        when (a.getInt(DtBackgroundView.BACKGROUND_TYPE, -1)) {
            0 -> setBackground(DtBackgroundView.Background.ColorBackground(a.getColor(DtBackgroundView.BACKGROUND_COLOR, Color.WHITE)))
            1 -> {
                @ArrayRes
                val colorsId = a.getResourceId(DtBackgroundView.BACKGROUND_GRADIENT_COLORS, 0)

                @ArrayRes
                val positionsId = a.getResourceId(DtBackgroundView.BACKGROUND_GRADIENT_POSITIONS, 0)

                // Both arrays are required; if either is missing, no background is set and the
                // fill stays transparent.
                if (colorsId != 0 && positionsId != 0) {
                    val colors = resources.getIntArray(colorsId)
                    val typedArray = resources.obtainTypedArray(positionsId)
                    // An undefined position entry reads as 0f.
                    val positions = FloatArray(typedArray.length()) { typedArray.getFloat(it, 0f) }
                    typedArray.recycle()

                    setBackground(DtBackgroundView.Background.GradientBackground(colors, positions))
                }
            }
            2 -> {
                val drawable = ImageHelper.getDrawable(a, DtBackgroundView.BACKGROUND_DRAWABLE)

                setBackground(DtBackgroundView.Background.BitmapBackground(drawable))
            }
            -1 -> setBackground(null as Background?)
        }

        // The defaults are a transparent colour and zero width, so no stroke is drawn unless a
        // width is given.
        setStrokeColor(a.getColor(DtBackgroundView.BACKGROUND_KEY_LINE_COLOR, Color.TRANSPARENT))
        setStrokeWidth(a.getDimensionPixelSize(DtBackgroundView.BACKGROUND_KEY_LINE_WIDTH, 0))
        setCornerRadius(a.getDimension(DtBackgroundView.BACKGROUND_CORNER_RADIUS, 0f))

        run {
            @ArrayRes
            val colorsId = a.getResourceId(DtBackgroundView.BACKGROUND_KEY_LINE_GRADIENT_COLORS, 0)

            @ArrayRes
            val positionsId = a.getResourceId(DtBackgroundView.BACKGROUND_KEY_LINE_GRADIENT_POSITIONS, 0)

            // Set only when both arrays are present; once set, it replaces the stroke colour.
            if (colorsId != 0 && positionsId != 0) {
                val colors = resources.getIntArray(colorsId)
                val typedArray = resources.obtainTypedArray(positionsId)
                val positions = FloatArray(typedArray.length()) { typedArray.getFloat(it, 0f) }
                typedArray.recycle()

                setStrokeGradient(LinearGradientProvider(colors, positions))
            }
        }

        // Recycled only after every attribute read, since the TypedArray cannot be used
        // afterwards.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        rect.set(0f, 0f, width, height)

        // Copied to a local so the when below can smart-cast a mutable property.
        val backgroundObj = backgroundObj
        backgroundPaint.run {
            when (backgroundObj) {
                null -> {
                    color = Color.TRANSPARENT
                    shader = null
                }
                is DtBackgroundView.Background.ColorBackground -> {
                    color = backgroundObj.getColor()
                    shader = null
                }
                is DtBackgroundView.Background.GradientBackground -> {
                    // Opaque white, so the paint's alpha does not fade the shader's colours.
                    color = Color.WHITE

                    shader = backgroundObj.run {
                        var shader = cachedShader

                        // For example, a first draw at 200 by 100 finds cachedWidth -1, builds the
                        // gradient and stores 200 and 100; a later draw at the same size reuses
                        // it.
                        if (cachedWidth != width || cachedHeight != height || shader == null) {
                            cachedWidth = width
                            cachedHeight = height

                            // Runs from the top-left corner to the bottom-right, so the colours
                            // spread diagonally.
                            shader = LinearGradient(
                                0f, 0f, width, height,
                                getColors(), getPositions(), Shader.TileMode.CLAMP
                            )

                            cachedShader = shader
                        }

                        shader
                    }
                }
                is DtBackgroundView.Background.BitmapBackground -> {
                    color = Color.WHITE

                    shader = backgroundObj.run {
                        // Inside this run the name refers to the BitmapBackground's cached shader,
                        // not the paint's.
                        var shader = shader

                        if (cachedWidth != width || cachedHeight != height || shader == null) {
                            cachedWidth = width
                            cachedHeight = height

                            // If there is no drawable or it yields no bitmap, null is returned and
                            // the rect is filled plain white.
                            shader = null

                            drawable?.let { BitmapUtils.toBitmap(it)?.let { bitmap ->
                                shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                                this.shader = shader
                            } }
                        }

                        shader
                    }
                }
            }
        }
        // The same radius is used for both axes of each corner.
        canvas.drawRoundRect(rect, borderRadius, borderRadius, backgroundPaint)

        if (keyLineWidth > 0) {
            keyLinePaint.run {
                strokeWidth = keyLineWidth.toFloat()

                keyLineGradient?.let {
                    color = Color.WHITE
                    // Goes through the cache, so a new gradient is built only when the size
                    // differs from the last call.
                    shader = it.createGradient(width, height)
                } ?: run {
                    color = keyLineColor
                    shader = null
                }

                // the stroke is centred on its path, so inset by half its width
                val keyLineWidth = keyLineWidth
                // For example, a 4 px stroke insets each edge by 2, so its outer edge lands on the
                // view bounds.
                val left = rect.left + keyLineWidth / 2f
                val top = rect.top + keyLineWidth / 2f
                val right = rect.right - keyLineWidth / 2f
                val bottom = rect.bottom - keyLineWidth / 2f

                canvas.drawRoundRect(left, top, right, bottom, borderRadius, borderRadius, this)
            }
        }
    }

    fun getBackgroundObj(): Background? = backgroundObj

    /**
     * This overloads View.setBackground(Drawable), which is why the constructor casts null to
     * Background? to pick this one.
     */
    fun setBackground(backgroundObj: Background?) {
        this.backgroundObj = backgroundObj
        invalidate()
    }

    fun getCornerRadius(): Float = borderRadius

    fun setCornerRadius(borderRadius: Float) {
        this.borderRadius = borderRadius
        invalidate()
    }

    fun getStrokeColor(): Int = keyLineColor

    fun setStrokeColor(@ColorInt keyLineColor: Int) {
        this.keyLineColor = keyLineColor
        invalidate()
    }

    fun getStrokeWidth(): Int = keyLineWidth

    fun setStrokeWidth(keyLineWidth: Int) {
        this.keyLineWidth = keyLineWidth
        invalidate()
    }

    fun getStrokeGradient(): GradientProvider? = keyLineGradient

    /**
     * The provider is wrapped in a fresh cache; passing null goes back to the solid stroke colour.
     */
    fun setStrokeGradient(gradient: GradientProvider?) {
        keyLineGradient = gradient?.let { CachedKeyLineGradient(it) }
        invalidate()
    }

    /**
     * Builds a gradient for a given size; onDraw passes the current width and height.
     */
    interface GradientProvider {
        fun createGradient(width: Float, height: Float): LinearGradient
    }

    /**
     * Wraps a provider and keeps its last gradient, asking the source again only when width or
     * height differs from the last request.
     */
    class CachedKeyLineGradient(private val source: GradientProvider) : GradientProvider {
        private var cachedWidth = -1f
        private var cachedHeight = -1f
        private var gradient: LinearGradient? = null

        override fun createGradient(width: Float, height: Float): LinearGradient {
            if (cachedWidth != width || cachedHeight != height || gradient == null) {
                cachedWidth = width
                cachedHeight = height
                gradient = source.createGradient(width, height)
            }

            // Non-null here because the branch above assigns it whenever it was null.
            return gradient!!
        }
    }

    /**
     * Each value is an index into the TypedArray from obtainStyledAttributes, so it must equal the
     * position of its attribute in StyleableIds.DtBackgroundView.
     */
    companion object {
        private const val BACKGROUND_TYPE = 4
        private const val BACKGROUND_DRAWABLE = 0
        private const val BACKGROUND_COLOR = 3
        private const val BACKGROUND_GRADIENT_COLORS = 1
        private const val BACKGROUND_GRADIENT_POSITIONS = 2

        private const val BACKGROUND_CORNER_RADIUS = 5

        private const val BACKGROUND_KEY_LINE_COLOR = 6
        private const val BACKGROUND_KEY_LINE_WIDTH = 9
        private const val BACKGROUND_KEY_LINE_GRADIENT_COLORS = 7
        private const val BACKGROUND_KEY_LINE_GRADIENT_POSITIONS = 8
    }
}
