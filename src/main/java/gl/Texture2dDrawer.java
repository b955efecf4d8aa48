/*
 * Texture drawer for ordinary GL_TEXTURE_2D textures. It binds and unbinds that target around each
 * draw and supplies the shader pair that VertexDrawer.prepare links. Unlike the OES variant, this
 * class and its methods are not final, so it can be subclassed.
 */
package gl;

import android.opengl.GLES20;

import app.util3.AppUtils;

import app.gl.GlUtil;

public class Texture2dDrawer extends TextureDrawer {
    @Override
    public void bindTexture(int textureId) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GlUtil.checkGlError(AppUtils.unscramble("gduitnexerBTl"));
    }

    @Override
    public void unbindTexture() {
        // Binding 0 restores the default 2D texture on the active unit, which onPostDraw has just
        // set to unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtil.checkGlError(AppUtils.unscramble("gduitnexerBTl"));
    }

    @Override
    public String getVertexShader() {
        // Both sources are produced by AppUtils.unscramble on each call. ShaderProgram.link
        // compares them with equals, so identical strings still reuse the linked program.
        return AppUtils.unscramble("urtVrurteeituePiabvausnr  to\n ( li Vr i; to=eeiausn;imMiimTM;ivonr TeiavTe;m  s=M s\nTe xa*ti.\n P;muaaea;u4roi2rvi o tPneouM eo}aaf tr4oteiyvod\ntM*oxdu PxoMot\nc\nePved)PPo rreiftar t ;co nav(xtm\nutttgrga  Tyux e\nC_xrr\nntinauux4rte{it bon o4xiTxcorsi)tCitux xtni");
    }

    @Override
    public String getFragmentShader() {
        return AppUtils.unscramble("psmmovnceedi l t\n ( lgreeTrTrr}ie ;i2tonsre;m  a t(ueC;cdlreu;rexon C 2txor agTrmDeigluxt)of rf2v{rxeeepvomr\nouui\nxai_rvnyuuFe\naoatd uoovd,t)\np TuD=i\n C");
    }

    private static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uTextureMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTexturePosition;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTextureMatrix * aTexturePosition).xy;\n}\n";

    private static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D uTexture;\nvoid main() {\n    gl_FragColor = texture2D(uTexture, vTextureCoord);\n}\n";
}
