/*
 * Represents a color space whose three components are all confined to [-2, 2]: every conversion
 * clamps its inputs to that range and otherwise passes the values through unchanged, so the XYZ
 * and Lab sides hold the same numbers. The array methods clamp in place and return the array they
 * were given. The packed inverse carries only x and y, and labToZ supplies z. getMinComponent and
 * getMaxComponent report the same bounds that the clamps enforce.
 */
package app.collections

class ClampedColorSpace(name: String, id: Long, parameters: Int) : ColorSpace3(name, id, parameters) {

    /**
     * Clamps x, y and z to [-2, 2] (for example 3.5 becomes 2.0 and -0.7 stays -0.7), then returns
     * kg_2.bD's result for those values with alpha and colorSpace.
     */
    override fun xyzToLabPacked(x: Float, y: Float, z: Float, alpha: Float, colorSpace: ColorSpace3): Long {
        var x = x
        var y = y
        var z = z
        if ((x < -2.0f)) {
            x = -2.0f
        }
        if ((x > 2.0f)) {
            x = 2.0f
        }
        if ((y < -2.0f)) {
            y = -2.0f
        }
        if ((y > 2.0f)) {
            y = 2.0f
        }
        if ((z < -2.0f)) {
            z = -2.0f
        }
        if ((z > 2.0f)) {
            z = 2.0f
        }
        return kotlin.jvm.internal.kg_2.bD(x, y, z, alpha, colorSpace)
    }

    // Packs only the x and y components; z is returned by labToZ.
    override fun labToXyzPacked(x: Float, y: Float, z: Float): Long {
        var x = x
        var y = y
        if ((x < -2.0f)) {
            x = -2.0f
        }
        if ((x > 2.0f)) {
            x = 2.0f
        }
        if ((y < -2.0f)) {
            y = -2.0f
        }
        if ((y > 2.0f)) {
            y = 2.0f
        }
        // The raw bits of x fill the upper 32 bits. Masking y with 0xffffffffL stops a negative
        // int from sign-extending over them. For example, x = 1.0f (0x3F800000) and y = 0.0f pack
        // to 0x3F80000000000000.
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
    }

    /**
     * Clamps the caller's array in place and returns that same array. It needs at least three
     * elements, or indexing throws.
     */
    override fun xyzToLab(xyz: FloatArray): FloatArray {
        if ((xyz[0] < -2.0f)) {
            xyz[0] = -2.0f
        }
        if ((xyz[0] > 2.0f)) {
            xyz[0] = 2.0f
        }
        if ((xyz[1] < -2.0f)) {
            xyz[1] = -2.0f
        }
        if ((xyz[1] > 2.0f)) {
            xyz[1] = 2.0f
        }
        if ((xyz[2] < -2.0f)) {
            xyz[2] = -2.0f
        }
        if ((xyz[2] > 2.0f)) {
            xyz[2] = 2.0f
        }
        return xyz
    }

    /**
     * Behaves the same as xyzToLab: an in-place clamp to [-2, 2] with no other conversion.
     */
    override fun labToXyz(v: FloatArray): FloatArray {
        if ((v[0] < -2.0f)) {
            v[0] = -2.0f
        }
        if ((v[0] > 2.0f)) {
            v[0] = 2.0f
        }
        if ((v[1] < -2.0f)) {
            v[1] = -2.0f
        }
        if ((v[1] > 2.0f)) {
            v[1] = 2.0f
        }
        if ((v[2] < -2.0f)) {
            v[2] = -2.0f
        }
        if ((v[2] > 2.0f)) {
            v[2] = 2.0f
        }
        return v
    }

    /**
     * Ignores x and y and only clamps z.
     */
    override fun labToZ(x: Float, y: Float, z: Float): Float {
        var z = z
        if ((z < -2.0f)) {
            z = -2.0f
        }
        if ((z > 2.0f)) {
            z = 2.0f
        }
        return z
    }

    /**
     * The component index is not checked, so any index, including an invalid one, yields -2.
     */
    override fun getMinComponent(component: Int): Float {
        return -2.0f
    }

    override fun getMaxComponent(component: Int): Float {
        return 2.0f
    }
}
