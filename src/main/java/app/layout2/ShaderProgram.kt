package app.layout2

import android.opengl.GLES20

/**
 * The GL program TextureRenderer draws each mixed item with (built on the GL thread, in onReset):
 * the item's own texture (unit 0), masked by a region of the decoded video frame (the external
 * texture, unit 1: its red channel is the item's alpha there), optionally filled with a colour (text
 * items). The field names are the ones TextureRenderer reads; what each location is:
 * [timeUniform] the vertex position attribute, [texCoordAttrib] the item texture's coordinates,
 * [textureUniform] the item sampler, [normalAttrib] the mask coordinates, [resolutionUniform] the mask
 * sampler, [positionAttrib] the fill flag (int uniform), [colorUniform] the fill colour.
 */
class ShaderProgram {
    @JvmField val programId: Int = link(VERTEX_SHADER, FRAGMENT_SHADER)
    @JvmField val timeUniform: Int = GLES20.glGetAttribLocation(programId, "aPosition")
    @JvmField val texCoordAttrib: Int = GLES20.glGetAttribLocation(programId, "aSrcCoord")
    @JvmField val textureUniform: Int = GLES20.glGetUniformLocation(programId, "uSrc")
    @JvmField val normalAttrib: Int = GLES20.glGetAttribLocation(programId, "aMaskCoord")
    @JvmField val resolutionUniform: Int = GLES20.glGetUniformLocation(programId, "uMask")
    @JvmField val positionAttrib: Int = GLES20.glGetUniformLocation(programId, "uIsFill")
    @JvmField val colorUniform: Int = GLES20.glGetUniformLocation(programId, "uColor")

    companion object {
        const val VERTEX_SHADER = """
attribute vec4 aPosition;
attribute vec4 aSrcCoord;
attribute vec4 aMaskCoord;
varying vec2 vSrcCoord;
varying vec2 vMaskCoord;
void main() {
    gl_Position = aPosition;
    vSrcCoord = aSrcCoord.xy;
    vMaskCoord = aMaskCoord.xy;
}
"""

        const val FRAGMENT_SHADER = """
#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform sampler2D uSrc;
uniform samplerExternalOES uMask;
uniform int uIsFill;
uniform vec4 uColor;
varying vec2 vSrcCoord;
varying vec2 vMaskCoord;
void main() {
    vec4 src = texture2D(uSrc, vSrcCoord);
    float mask = texture2D(uMask, vMaskCoord).r;
    if (uIsFill == 1) {
        gl_FragColor = vec4(uColor.rgb, src.a * uColor.a * mask);
    } else {
        gl_FragColor = vec4(src.rgb, src.a * mask);
    }
}
"""

        /** Compiles and links the two shaders; 0 when either fails (GL reports why in its logs). */
        private fun link(vertexSource: String, fragmentSource: String): Int {
            val vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource)
            val fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
            if (vertex == 0 || fragment == 0) {
                GLES20.glDeleteShader(vertex)
                GLES20.glDeleteShader(fragment)
                return 0
            }
            val program = GLES20.glCreateProgram()
            if (program == 0) return 0
            GLES20.glAttachShader(program, vertex)
            GLES20.glAttachShader(program, fragment)
            GLES20.glLinkProgram(program)
            GLES20.glDeleteShader(vertex)
            GLES20.glDeleteShader(fragment)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] != GLES20.GL_TRUE) {
                GLES20.glDeleteProgram(program)
                return 0
            }
            return program
        }

        private fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            if (shader == 0) return 0
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) {
                GLES20.glDeleteShader(shader)
                return 0
            }
            return shader
        }
    }
}
