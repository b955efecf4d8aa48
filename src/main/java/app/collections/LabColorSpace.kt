/*
 * Converts between XYZ and CIE L*a*b* relative to the D50 white point in WhitePoint.d50Xyz. The
 * forward direction divides by the white point, applies a cube root above a small threshold or a
 * linear segment below it, then forms L, a and b. It clamps L to [0, 100] and a and b to [-128,
 * 128]. The inverse clamps its inputs to those ranges and reverses each step. The array methods
 * overwrite the array passed in. The packed inverse returns only x and y, so a caller needs labToZ
 * as well for a full XYZ result. getMinComponent and getMaxComponent report the same bounds the
 * clamps enforce.
 */
package app.collections

import kotlin.math.cbrt

class LabColorSpace(name: String, id: Long, parameters: Int) : ColorSpace3(name, id, parameters) {
    override fun xyzToLab(xyz: FloatArray): FloatArray {
        val whitePoint = WhitePoint.d50Xyz
        var x = xyz[0]
        var y = xyz[1]
        var z = xyz[2]
        x /= whitePoint[0]
        y /= whitePoint[1]
        z /= whitePoint[2]
        // Uses the standard Lab constants: the threshold is (6/29)^3, the slope is (29/6)^2/3, and
        // the offset is 4/29. At the threshold, both segments give 6/29, so the curve is
        // continuous.
        x = if (x > 8.856452E-3f) cbrt(x.toDouble()).toFloat() else x * 7.787037f + 0.13793103f
        y = if (y > 8.856452E-3f) cbrt(y.toDouble()).toFloat() else y * 7.787037f + 0.13793103f
        z = if (z > 8.856452E-3f) cbrt(z.toDouble()).toFloat() else z * 7.787037f + 0.13793103f
        // A color equal to the white point gives ratios of 1 and hence L = 100, a = 0, b = 0. Y =
        // 0 takes the linear segment, giving 4/29 and L = 116 × 0.13793 - 16 ≈ 0.
        var L = 116.0f * y - 16.0f
        var a = (x - y) * 500.0f
        var b = (y - z) * 200.0f
        if ((L < 0.0f)) {
            L = 0.0f
        }
        if ((L > 100.0f)) {
            L = 100.0f
        }
        if ((a < -128.0f)) {
            a = -128.0f
        }
        if ((a > 128.0f)) {
            a = 128.0f
        }
        if ((b < -128.0f)) {
            b = -128.0f
        }
        if ((b > 128.0f)) {
            b = 128.0f
        }
        // The caller's XYZ array is overwritten with L, a, b and returned.
        xyz[0] = L
        xyz[1] = a
        xyz[2] = b
        return xyz
    }

    override fun xyzToLabPacked(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace3): Long {
        val whitePoint = WhitePoint.d50Xyz
        var x = x
        var y = y
        var z = z
        x /= whitePoint[0]
        y /= whitePoint[1]
        z /= whitePoint[2]
        x = if (x > 8.856452E-3f) cbrt(x.toDouble()).toFloat() else x * 7.787037f + 0.13793103f
        y = if (y > 8.856452E-3f) cbrt(y.toDouble()).toFloat() else y * 7.787037f + 0.13793103f
        z = if (z > 8.856452E-3f) cbrt(z.toDouble()).toFloat() else z * 7.787037f + 0.13793103f
        var L = 116.0f * y - 16.0f
        var a = (x - y) * 500.0f
        var b = (y - z) * 200.0f
        if ((L < 0.0f)) {
            L = 0.0f
        }
        if ((L > 100.0f)) {
            L = 100.0f
        }
        if ((a < -128.0f)) {
            a = -128.0f
        }
        if ((a > 128.0f)) {
            a = 128.0f
        }
        if ((b < -128.0f)) {
            b = -128.0f
        }
        if ((b > 128.0f)) {
            b = 128.0f
        }
        // Performs the same computation as xyzToLab without touching any array, then returns
        // kg_2.bD's result for the clamped L, a, b with alpha and colorSpace.
        return kotlin.jvm.internal.kg_2.bD(L, a, b, alpha, colorSpace)
    }

    override fun labToXyz(lab: FloatArray): FloatArray {
        var L = lab[0]
        if ((L < 0.0f)) {
            L = 0.0f
        }
        if ((L > 100.0f)) {
            L = 100.0f
        }
        // The clamped values are written back before the conversion, and the array later receives
        // XYZ in their place.
        lab[0] = L
        var a = lab[1]
        if ((a < -128.0f)) {
            a = -128.0f
        }
        if ((a > 128.0f)) {
            a = 128.0f
        }
        lab[1] = a
        var b = lab[2]
        if ((b < -128.0f)) {
            b = -128.0f
        }
        if ((b > 128.0f)) {
            b = 128.0f
        }
        lab[2] = b
        // 0.20689656 is 6/29 and 0.12841855 is 3(6/29)^2, which invert the forward segments. For
        // example, L = 100 with a = b = 0 gives x = y = z = 1, which maps back to the white point.
        val y = (L + 16.0f) / 116.0f
        val x = a * 0.002f + y
        val z = y - b * 0.005f
        val x2 = if ((x > 0.20689656f)) (x * x * x) else ((x - 0.13793103f) * 0.12841855f)
        val y2 = if ((y > 0.20689656f)) (y * y * y) else ((y - 0.13793103f) * 0.12841855f)
        val z2 = if ((z > 0.20689656f)) (z * z * z) else ((z - 0.13793103f) * 0.12841855f)
        val whitePoint = WhitePoint.d50Xyz
        lab[0] = x2 * whitePoint[0]
        lab[1] = y2 * whitePoint[1]
        lab[2] = z2 * whitePoint[2]
        return lab
    }

    // Packs only the x and y components; z is computed separately by labToZ.
    override fun labToXyzPacked(L: Float, a: Float, b: Float): Long {
        var L = L
        var a = a
        if ((L < 0.0f)) {
            L = 0.0f
        }
        if ((L > 100.0f)) {
            L = 100.0f
        }
        if ((a < -128.0f)) {
            a = -128.0f
        }
        if ((a > 128.0f)) {
            a = 128.0f
        }
        // b only affects z, so it is neither clamped nor used here. For example, L = 0 and a = 0
        // give y = 4/29, which takes the linear branch and yields x = y = 0.
        val y = (L + 16.0f) / 116.0f
        val x = a * 0.002f + y
        val x2 = if ((x > 0.20689656f)) (x * x * x) else ((x - 0.13793103f) * 0.12841855f)
        val y2 = if ((y > 0.20689656f)) (y * y * y) else ((y - 0.13793103f) * 0.12841855f)
        val whitePoint = WhitePoint.d50Xyz
        val x3 = x2 * whitePoint[0]
        val y3 = y2 * whitePoint[1]
        // x fills the upper 32 bits and y the lower, with the mask keeping y's sign bit out of x's
        // half.
        return (java.lang.Float.floatToRawIntBits(y3).toLong() and 0xffffffffL) or
            (java.lang.Float.floatToRawIntBits(x3).toLong() shl 32)
    }

    override fun labToZ(l: Float, a: Float, b: Float): Float {
        var l = l
        var b = b
        if ((l < 0.0f)) {
            l = 0.0f
        }
        if ((l > 100.0f)) {
            l = 100.0f
        }
        if ((b < -128.0f)) {
            b = -128.0f
        }
        if ((b > 128.0f)) {
            b = 128.0f
        }
        // a only affects x, so only l and b are clamped and used.
        val z = (l + 16.0f) / 116.0f - b * 0.005f
        return ((if ((z > 0.20689656f)) (z * z * z) else (0.12841855f * (z - 0.13793103f))) * WhitePoint.d50Xyz[2])
    }

    override fun getMinComponent(component: Int): Float {
        // Index 0 is L. Every other index, including an invalid one, reports the a/b bound.
        return if ((component == 0)) {
            0.0f
        } else {
            -128.0f
        }
    }

    override fun getMaxComponent(component: Int): Float {
        return if ((component == 0)) {
            100.0f
        } else {
            128.0f
        }
    }
}
