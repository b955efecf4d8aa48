package app.layout2

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * TextureRenderer's GL state, made in onReset: the renderer it belongs to ([lifecycle]), its
 * [program], and the three quads it fills per item: [bufferA] the vertex positions, [bufferB] the
 * item texture's coordinates, [bufferC] the mask coordinates in the decoded frame.
 */
class RenderState(@JvmField val lifecycle: TextureRenderer) {
    @JvmField
    var program: ShaderProgram? = null

    @JvmField val bufferA = GlBuffer()
    @JvmField val bufferB = GlBuffer()
    @JvmField val bufferC = GlBuffer()

    /** Four (x, y) pairs of one quad: [values] to fill, [set] to hand them to GL, [bind] to an attribute. */
    class GlBuffer {
        @JvmField
        val values = FloatArray(8)
        private val buffer: FloatBuffer =
            ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()

        fun set(source: FloatArray) {
            buffer.clear()
            buffer.put(source, 0, 8)
            buffer.position(0)
        }

        fun bind(location: Int) {
            if (location < 0) return
            buffer.position(0)
            GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer)
            GLES20.glEnableVertexAttribArray(location)
        }
    }
}
