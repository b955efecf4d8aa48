/*
 * Shows a non-negative integer as a row of digit images, with a separator image between each group
 * of three digits. onMeasure derives the digit and separator widths from an exact height and
 * writes them into two shared layout-param objects. setCount rebuilds the children with those
 * params, so images appear only after a measure pass with an exact height has set a nonzero width.
 */
package com.normetra.app.live.lib_commons.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.util3.Logger2
import app.util3.TextDecoder
import com.normetra.lib.images.wrapper.ImageViewWrapper
import com.normetra.lib.images.wrapper.LinearLayoutWrapper

class NumberImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : LinearLayoutWrapper(context, attrs, defStyle) {
    var itemHeight=0;
    var digitWidth =0
    var commaWidth=0;
    val widthRatio=0.5882
    val commaRatio=0.3235
    /**
     * This one LayoutParams object is handed to every digit child, so when onMeasure rewrites its
     * width and height, all digits already added resize with it; commaParams does the same for
     * separators.
     */
    val params by lazy { LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) }
    val commaParams by lazy { LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) }
    var resetOnDetach = true;
    private val commaEnabled =true;
    private var count = 0

    fun getCount(): Int = count

    /**
     * Works from the least significant digit and inserts each image at index 0, so the row reads
     * left to right. For 1234 the digits 4, 3 and 2 give 2,3,4; at i=3 a separator goes in first,
     * then 1, giving 1, separator, 2, 3, 4. A negative count skips the loop and leaves the view
     * empty.
     */
    fun setCount(value: Int) {
          invalidate()
          count =value
          value.toString().javaClass
        if (isInEditMode) return
        removeAllViews()
          var c = count
          // The loop below stops once c drops below 1, so zero needs its own single image.
          if (c == 0) {
              addDigitView(createDigitView(countRes[c]?:0))
              return
          }
          var i = 0
          while (c >= 1) {
              val d = c % 10
              c /= 10
              // 千分组
              Logger2.debug(TextDecoder.decode("NreumeIwgebaimV"), TextDecoder.decode("aueudVoCw=idctn ton") + count + TextDecoder.decode(",et=uoq") + d + TextDecoder.decode(",=c") + c + TextDecoder.decode(" =i") + i)
              // True at every third digit after the first; the separator is added at index 0 just
              // before that digit, so it ends up to the digit's right.
              if (i % 3 == 0 && i !=0  && commaEnabled) {
                  val commaView = createDigitView(countRes[10] ?: 0)
                  if (commaParams.width == 0) {
                      Logger2.error(TextDecoder.decode("NreumeIwgebaimV"), TextDecoder.decode("amehhmrw=owecaidVWomhaiadmgadtsimCPi0tW .t"))
                  }else{
                      Logger2.debug(TextDecoder.decode("NreumeIwgebaimV"), TextDecoder.decode("amehhddVtthmi dwgCWtW=iiaeiow") + params.width + TextDecoder.decode(" hieg=ht") + params.height + TextDecoder.decode(" irtWsd=eh") + digitWidth)
                      addView(commaView, 0, commaParams)
                  }
              }
              // 增加一位数
              addDigitView(createDigitView(countRes[d]?:0))
              i++
          }
    }

     /**
      * Keys 0 to 9 map to the digit images; key 10 maps to the separator image.
      */
     private val countRes by lazy { hashMapOf(
        0 to com.normetra.app.live.R.mipmap.nbi,
        1 to com.normetra.app.live.R.mipmap.nbh,
        2 to com.normetra.app.live.R.mipmap.nbf,
        3 to com.normetra.app.live.R.mipmap.nbg,
        4 to com.normetra.app.live.R.mipmap.nbm,
        5 to com.normetra.app.live.R.mipmap.nbl,
        6 to com.normetra.app.live.R.mipmap.nbj,
        7 to com.normetra.app.live.R.mipmap.nbk,
        8 to com.normetra.app.live.R.mipmap.nbq,
        9 to com.normetra.app.live.R.mipmap.nbp,
        10 to com.normetra.app.live.R.mipmap.nbn
    ) }

 fun createDigitView(res: Int) = ImageViewWrapper(context).apply {
     scaleType = ImageView.ScaleType.FIT_CENTER
    setImageResource(res )
}


override public fun onAttachedToWindow() {
    super.onAttachedToWindow()
}

override public fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Only the stored value is cleared; the digit children stay until the next setCount.
    if (resetOnDetach) count = 0
}

/**
 * With an exact height, the sizes follow fixed ratios of that height: 100 px gives digitWidth 58
 * and commaWidth 32 after truncation. Other height modes keep the previous sizes, which start at
 * zero.
 */
override public fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val h = MeasureSpec.getMode(heightMeasureSpec)
    val hv = MeasureSpec.getSize(heightMeasureSpec)
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    if (h == MeasureSpec.EXACTLY) {
        this.digitWidth = (widthRatio * hv).toInt()
        this.commaWidth = (commaRatio * hv).toInt()
        this.itemHeight=hv
        with(params) {
            width = digitWidth
            height=itemHeight
        }
        with(commaParams) {
            width = commaWidth
            height=itemHeight
        }
    }
    Logger2.debug(TextDecoder.decode("NreumeIwgebaimV"), TextDecoder.decode("oshtlaeoM duheMen=rgei") + h + TextDecoder.decode(" irtWsd=eh") + digitWidth + TextDecoder.decode(" e=iethrHgs") + itemHeight + TextDecoder.decode(" oirmhm=WCsated") + commaWidth)
}


fun addDigitView(digitImg: ImageViewWrapper) {
    if (params.width == 0) {
        Logger2.error(TextDecoder.decode("NreumeIwgebaimV"), TextDecoder.decode("aehhrw=iW shwiatWtiVp0edgd.mdtai"))
        return
    }
    Logger2.debug(TextDecoder.decode("NreumeIwgebaimV"), TextDecoder.decode("aehhddigtieiwtdiVwWt =Wh") + params.width + TextDecoder.decode(" hieg=ht") + params.height + TextDecoder.decode(" irtWsd=eh") + digitWidth)
    addView(digitImg, 0, params)
}

fun setResetCount(b: Boolean) {
    resetOnDetach=b;
}


}
