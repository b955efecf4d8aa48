/*
 * Base of the GL drawers. It owns a ShaderProgram, the vertex position attribute and the vertex
 * MVP uniform, and draws one 4-vertex triangle strip per frame. prepare must run first on the GL
 * thread: it links the subclass's shader sources, looks up locations, uploads the positions and
 * then hands the program to innerPrepare. drawFrame calls use, onPreDraw, the vertex binding, the
 * draw, the unbinding, onPostDraw and finally clears the program, so the subclass hooks run while
 * the program is current. release deletes the program and the buffers.
 */
package gl;

import static android.opengl.GLES20.GL_ARRAY_BUFFER;
import static android.opengl.GLES20.GL_FLOAT;
import static android.opengl.GLES20.GL_STATIC_DRAW;
import static android.opengl.GLES20.GL_STREAM_DRAW;
import static android.opengl.GLES20.GL_TRIANGLE_STRIP;
import static android.opengl.GLES20.glBindBuffer;
import static android.opengl.GLES20.glBufferData;
import static android.opengl.GLES20.glDeleteBuffers;
import static android.opengl.GLES20.glDeleteProgram;
import static android.opengl.GLES20.glDisableVertexAttribArray;
import static android.opengl.GLES20.glDrawArrays;
import static android.opengl.GLES20.glEnableVertexAttribArray;
import static android.opengl.GLES20.glGenBuffers;
import static android.opengl.GLES20.glUniformMatrix4fv;
import static android.opengl.GLES20.glUseProgram;
import static android.opengl.GLES20.glVertexAttribPointer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gl.GlUtil;

import app.marker.Marker;

import app.util3.AppUtils;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;

public abstract class VertexDrawer implements Marker {

    /**
     * Linked in prepare and kept for the drawer's lifetime; link skips recompiling while the
     * sources stay the same.
     */
    private final ShaderProgram mShaderProgram = new ShaderProgram();

    private final FloatBuffer mVertexPositionBuffer;

    private int mPositionLocation = -1;
    private int mMvpMatrixLocation = -1;
    private int mVertexPositionBufferHandle = -1;
    private int mVertexMatrixBufferHandle = -1;

    /**
     * True at start so the identity matrix is uploaded on the first draw.
     */
    private boolean mHasVertexMatrixChanged = true;
    private final FloatBuffer mVertexMVPMatrixBuffer;

    /**
     * 构造函数只做必要的内部变量初始化, 不要做实质逻辑
     */
    public VertexDrawer() {
        mVertexPositionBuffer = GlUtil.toFloatBuffer(BaseMessage.VERTEX_POSITIONS);

        final float[] vertexMVPMatrixData = new float[16];
        Matrix.setIdentityM(vertexMVPMatrixData, 0);
        mVertexMVPMatrixBuffer = GlUtil.toFloatBuffer(vertexMVPMatrixData);
    }

    /**
     * 实际初始化实现
     *
     * @param shaderProgram Shader
     * @return OpenGLES 对象是否申请成功
     */
    public abstract boolean innerPrepare(ShaderProgram shaderProgram);

    public abstract void onPreDraw();

    public abstract void onPostDraw();

    public abstract String getVertexShader();

    public abstract String getFragmentShader();

    /**
     * track selects which texture slot a call refers to; each implementation decides which values
     * it accepts.
     */
    public abstract void updateTextureId(int textureId, int track);

    public abstract void updateTextureMVPMatrix(float[] textureMVPMatrix, int track);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void updateDrawingTextureIndex(int drawingTextureIndex) {
    }

    public void updateVertexMVPMatrix(float[] vertexMVPMatrix) {
        // Rewinding before put writes from element 0, and rewinding after leaves the position at 0
        // for glUniformMatrix4fv. The method expects 16 floats, column-major because bindVertex
        // passes transpose false.
        mVertexMVPMatrixBuffer.rewind();
        mVertexMVPMatrixBuffer.put(vertexMVPMatrix);
        mVertexMVPMatrixBuffer.rewind();
        mHasVertexMatrixChanged = true;
    }

    public void clearTextureIdArray(int[] textureIdArray) {
        // -1 marks a slot as empty; TextureDrawer calls this after every draw.
        Arrays.fill(textureIdArray, -1);
    }

    public final boolean prepare() {
        // A failed link stops preparation before any location lookup or buffer creation.
        if (!mShaderProgram.link(this.getVertexShader(), this.getFragmentShader())) {
            return false;
        }

        mPositionLocation = GLES20.glGetAttribLocation(mShaderProgram.programHandle, AppUtils.unscramble("atonoPiis"));
        mMvpMatrixLocation = GLES20.glGetUniformLocation(mShaderProgram.programHandle, AppUtils.unscramble("uaMrMPtxVi"));

        final int[] vertexBufferHandleArray = new int[2];
        // The buffers are generated before the availability check, so release deletes them even
        // when prepare returns false.
        glGenBuffers(BUFFER_HANDLE_AMOUNT, vertexBufferHandleArray, 0);
        mVertexPositionBufferHandle = vertexBufferHandleArray[0];
        mVertexMatrixBufferHandle = vertexBufferHandleArray[1];

        // A location of -1 means the linked program lacks that name.
        final boolean available = mPositionLocation >= 0 && mMvpMatrixLocation >= 0 && mVertexPositionBufferHandle >= 0 && mVertexMatrixBufferHandle >= 0;
        GlUtil.checkGlError(AppUtils.unscramble("cerntarodgae ermP"));

        if (!available) {
            return false;
        }

        glBindBuffer(GL_ARRAY_BUFFER, mVertexPositionBufferHandle);
        glBufferData(GL_ARRAY_BUFFER, mVertexPositionBuffer.capacity() * Float.BYTES, mVertexPositionBuffer, GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        // The subclass step runs last, with the program already linked, so it can look up its own
        // locations in it.
        return innerPrepare(mShaderProgram);
    }


    public final void drawFrame() {
        GlUtil.checkGlError(AppUtils.unscramble("dsra wttar"));

        // The program must be current before onPreDraw, because the glUniform calls there and in
        // bindVertex apply to the current program.
        mShaderProgram.use();
        this.onPreDraw();

        bindVertex();
        // Four vertices drawn as a triangle strip give two triangles: vertices 0-1-2 and 1-2-3.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        GlUtil.checkGlError(AppUtils.unscramble("gwyasrrDAalr"));
        unbindVertex();

        this.onPostDraw();
        // Runs after onPostDraw, so no program stays current for other GL code that shares the
        // context.
        glUseProgram(0);
        GlUtil.checkGlError(AppUtils.unscramble("dewa drn"));
    }

    public void release() {
        // programHandle is zeroed after deletion, so a second release does not delete the program
        // again.
        if (mShaderProgram.programHandle > 0) {
            glDeleteProgram(mShaderProgram.programHandle);
            GlUtil.checkGlError(AppUtils.unscramble("geoleatmrlePrDg"));
            mShaderProgram.programHandle = 0;
        }
        deleteBuffers();
    }

    private void bindVertex() {
        glEnableVertexAttribArray(mPositionLocation);
        GlUtil.checkGlError(AppUtils.unscramble("gbrtAlexbEerytrliVatAraen"));
        glBindBuffer(GL_ARRAY_BUFFER, mVertexPositionBufferHandle);
        // The stride of 4*2 = 8 bytes means two floats per vertex, read from offset 0 of the
        // buffer bound at this call.
        glVertexAttribPointer(mPositionLocation, 2, GL_FLOAT, false, 4 * 2, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError(AppUtils.unscramble("gttoreitrbltereniVAPx"));

        glBindBuffer(GL_ARRAY_BUFFER, mVertexMatrixBufferHandle);
        // The matrix is re-uploaded only after it changed: capacity*4 bytes, which is 64 for the
        // 16 floats of a 4x4 matrix.
        if (mHasVertexMatrixChanged) {
            mHasVertexMatrixChanged = false;
            mVertexMVPMatrixBuffer.rewind();
            glBufferData(GL_ARRAY_BUFFER, mVertexMVPMatrixBuffer.capacity() * 4, mVertexMVPMatrixBuffer, GL_STREAM_DRAW);
        }
        // The uniform is set on every draw from the FloatBuffer at its current position.
        // updateVertexMVPMatrix and the rewind above keep that position at 0.
        glUniformMatrix4fv(mMvpMatrixLocation, 1, false, mVertexMVPMatrixBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError(AppUtils.unscramble("gfa4nMfoiixmUlrrvt"));
    }

    private void unbindVertex() {
        glDisableVertexAttribArray(mPositionLocation);
        GlUtil.checkGlError(AppUtils.unscramble("gaeAbybtralxrstlrreiAiDVte"));
    }

    private void deleteBuffers() {
        final IntBuffer bufferHandle = IntBuffer.allocate(BUFFER_HANDLE_AMOUNT);

        // Only live handles are gathered and then zeroed. The position after the puts is the
        // number to delete, for example 2 when both exist, and rewind sets it back to 0 for
        // glDeleteBuffers.
        if (mVertexPositionBufferHandle > 0) {
            bufferHandle.put(mVertexPositionBufferHandle);
            mVertexPositionBufferHandle = 0;
        }
        if (mVertexMatrixBufferHandle > 0) {
            bufferHandle.put(mVertexMatrixBufferHandle);
            mVertexMatrixBufferHandle = 0;
        }
        final int count = bufferHandle.position();
        if (count > 0) {
            bufferHandle.rewind();
            glDeleteBuffers(count, bufferHandle);
        }
    }

    private static final int BUFFER_HANDLE_AMOUNT = 2;
}
