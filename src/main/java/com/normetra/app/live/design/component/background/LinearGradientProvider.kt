/*
 * Builds a fresh diagonal LinearGradient, top-left to bottom-right, for each requested size from
 * fixed colours and positions.
 */
package com.normetra.app.live.design.component.background

import android.graphics.LinearGradient
import android.graphics.Shader

class LinearGradientProvider(private val colors: IntArray, private val positions: FloatArray) : DtBackgroundView.GradientProvider {
    override fun createGradient(width: Float, height: Float): LinearGradient =
        LinearGradient(0f, 0f, width, height, colors, positions, Shader.TileMode.CLAMP)
}
