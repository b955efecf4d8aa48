/*
 * Extends VertexDrawer with one sampled texture: a texture-coordinate attribute, a texture matrix
 * uniform and a sampler uniform. innerPrepare looks these up in the program linked by
 * VertexDrawer.prepare and uploads the fixed coordinates. onPreDraw and onPostDraw wrap each
 * drawFrame to set and then clear the texture state. Subclasses choose the texture target through
 * bindTexture and unbindTexture and supply the shader sources.
 */
package gl;

import static android.opengl.GLES20.GL_ARRAY_BUFFER;
import static android.opengl.GLES20.GL_FLOAT;
import static android.opengl.GLES20.GL_STATIC_DRAW;
import static android.opengl.GLES20.GL_STREAM_DRAW;
import static android.opengl.GLES20.GL_TEXTURE0;
import static android.opengl.GLES20.glActiveTexture;
import static android.opengl.GLES20.glBindBuffer;
import static android.opengl.GLES20.glBufferData;
import static android.opengl.GLES20.glDeleteBuffers;
import static android.opengl.GLES20.glDisableVertexAttribArray;
import static android.opengl.GLES20.glEnableVertexAttribArray;
import static android.opengl.GLES20.glGenBuffers;
import static android.opengl.GLES20.glUniform1i;
import static android.opengl.GLES20.glUniformMatrix4fv;
import static android.opengl.GLES20.glVertexAttribPointer;

import android.opengl.GLES20;
import android.opengl.Matrix;

import app.gl.GlUtil;

import app.util3.AppUtils;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public abstract class TextureDrawer extends VertexDrawer {

    /**
     * Fixed texture coordinates, uploaded once to a static buffer in innerPrepare.
     */
    private final FloatBuffer mTexturePositionBuffer;

    /**
     * A single slot holding the texture id for the next draw; it is reset to -1 after each draw.
     */
    private int[] mTextureIdArray = new int[1];

    /**
     * -1 means the location has not been looked up yet, or the linked program lacks that name.
     */
    private int mTexturePositionLocation = -1;
    private int mTextureMVPMatrixLocation = -1;
    private int mTextureLocation = -1;
    private int mTexturePositionBufferHandle = -1;
    private int mTextureMatrixBufferHandle = -1;

    /**
     * Starts true so the identity matrix from the constructor is uploaded on the first draw.
     */
    private boolean mHasTextureMatrixChanged = true;
    private final FloatBuffer mTextureMVPMatrixBuffer;

    public abstract void bindTexture(int textureId);

    public abstract void unbindTexture();

    public TextureDrawer() {
        mTexturePositionBuffer = GlUtil.toFloatBuffer(BaseMessage.TEXTURE_POSITIONS);

        final float[] matrixData = new float[16];
        Matrix.setIdentityM(matrixData, 0);
        mTextureMVPMatrixBuffer = GlUtil.toFloatBuffer(matrixData);
    }

    @Override
    public boolean innerPrepare(ShaderProgram shaderProgram) {
        // Locations are read from the program that VertexDrawer.prepare has just linked. Any name
        // the shader lacks returns -1 and fails the check below.
        mTexturePositionLocation = GLES20.glGetAttribLocation(shaderProgram.programHandle, AppUtils.unscramble("ausnrtxitooPieeT"));
        mTextureMVPMatrixLocation = GLES20.glGetUniformLocation(shaderProgram.programHandle, AppUtils.unscramble("uuteMTatxixerr"));
        mTextureLocation = GLES20.glGetUniformLocation(shaderProgram.programHandle, AppUtils.unscramble("uuxeteTr"));

        final int[] vertexBufferHandleArray = new int[2];
        // Generates two buffer names separate from VertexDrawer's pair. They exist before the
        // availability check, so release still deletes them if preparation fails.
        glGenBuffers(BUFFER_HANDLE_AMOUNT, vertexBufferHandleArray, 0);
        mTexturePositionBufferHandle = vertexBufferHandleArray[0];
        mTextureMatrixBufferHandle = vertexBufferHandleArray[1];

        final boolean available = mTexturePositionLocation >= 0 && mTextureMVPMatrixLocation >= 0 && mTextureLocation >= 0 && mTexturePositionBufferHandle >= 0 && mTextureMatrixBufferHandle >= 0;
        GlUtil.checkGlError(AppUtils.unscramble("cerntarodgae ermP"));

        if (!available) {
            return false;
        }

        glBindBuffer(GL_ARRAY_BUFFER, mTexturePositionBufferHandle);
        // The size in bytes is the float count times Float.BYTES. GL_STATIC_DRAW is used because
        // these coordinates never change afterwards.
        glBufferData(GL_ARRAY_BUFFER, mTexturePositionBuffer.capacity() * Float.BYTES, mTexturePositionBuffer, GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        return true;
    }

    @Override
    public void onPostDraw() {
        // Because the id is cleared here, each frame needs its own updateTextureId call before
        // drawFrame; without one, -1 is bound on the next draw.
        clearTextureIdArray(mTextureIdArray);
        glDisableVertexAttribArray(mTexturePositionLocation);
        // Unit 0 is made active again so unbindTexture clears the same unit that onPreDraw bound.
        glActiveTexture(GL_TEXTURE0);
        unbindTexture();
    }

    @Override
    public void onPreDraw() {
        glEnableVertexAttribArray(mTexturePositionLocation);
        GlUtil.checkGlError(AppUtils.unscramble("gbrtAlexbEerytrliVatAraen"));

        glBindBuffer(GL_ARRAY_BUFFER, mTexturePositionBufferHandle);
        // Reads two floats per vertex with an 8-byte stride, starting at offset 0 of the buffer
        // bound at this call. GL records that buffer in the attribute, so unbinding it right after
        // does not matter.
        glVertexAttribPointer(mTexturePositionLocation, 2, GL_FLOAT, false, 4 * 2, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        GlUtil.checkGlError(AppUtils.unscramble("gttoreitrbltereniVAPx"));

        glBindBuffer(GL_ARRAY_BUFFER, mTextureMatrixBufferHandle);
        // The matrix buffer is refilled only after updateTextureMVPMatrix has changed it. The
        // uniform, however, is set on every draw from the client-side FloatBuffer.
        if (mHasTextureMatrixChanged) {
            mHasTextureMatrixChanged = false;
            glBufferData(GL_ARRAY_BUFFER, mTextureMVPMatrixBuffer.capacity() * Float.BYTES, mTextureMVPMatrixBuffer, GL_STREAM_DRAW);
        }
        glUniformMatrix4fv(mTextureMVPMatrixLocation, 1, false, mTextureMVPMatrixBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        // Texture unit 0 pairs with the sampler value 0 set below; change both together.
        glActiveTexture(GL_TEXTURE0);
        GlUtil.checkGlError(AppUtils.unscramble("gixlerveetcTuAt"));

        bindTexture(mTextureIdArray[0]);

        glUniform1i(mTextureLocation, 0);
        GlUtil.checkGlError(AppUtils.unscramble("gfioU1mlirn"));
    }

    @Override
    public void release() {
        // The base class deletes the program and its own buffers first, then this class's two
        // buffers follow.
        super.release();
        deleteBuffers();
    }

    private void deleteBuffers() {
        // Only handles above 0 are collected and then zeroed, so a second release deletes nothing.
        // Each put advances the position, which then gives the count: 2 when both handles are
        // live, 1 when only one is. rewind sets the position back to 0 so glDeleteBuffers reads
        // from the first entry.
        final IntBuffer bufferHandle = IntBuffer.allocate(BUFFER_HANDLE_AMOUNT);

        if (mTexturePositionBufferHandle > 0) {
            bufferHandle.put(mTexturePositionBufferHandle);
            mTexturePositionBufferHandle = 0;
        }
        if (mTextureMatrixBufferHandle > 0) {
            bufferHandle.put(mTextureMatrixBufferHandle);
            mTextureMatrixBufferHandle = 0;
        }
        final int count = bufferHandle.position();
        if (count > 0) {
            bufferHandle.rewind();
            glDeleteBuffers(count, bufferHandle);
        }
    }

    @Override
    public void updateTextureId(int textureId, int track) {
        // Only track 0 is used because this drawer samples a single texture; any other track value
        // is ignored.
        if (0 == track) {
            this.updateTextureId(textureId);
        }
    }

    @Override
    public void updateTextureMVPMatrix(float[] textureMVPMatrix, int track) {
        if (0 == track) {
            this.updateTextureMVPMatrix(textureMVPMatrix);
        }
    }

    public void updateTextureId(int textureId) {
        mTextureIdArray[0] = textureId;
    }

    public void updateTextureMVPMatrix(float[] textureMVPMatrix) {
        // Rewinding before put writes from element 0, and rewinding after lets glUniformMatrix4fv
        // read from the start. The method expects one 4x4 matrix of 16 floats, column-major
        // because transpose is false.
        mTextureMVPMatrixBuffer.rewind();
        mTextureMVPMatrixBuffer.put(textureMVPMatrix);
        mTextureMVPMatrixBuffer.rewind();
        mHasTextureMatrixChanged = true;
    }

    private static final int BUFFER_HANDLE_AMOUNT = 2;
}
