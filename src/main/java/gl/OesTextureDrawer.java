/*
 * Texture drawer for GL_TEXTURE_EXTERNAL_OES, the target used for externally produced image
 * streams such as SurfaceTexture output. Program setup, vertex handling and the draw sequence come
 * from TextureDrawer and VertexDrawer; this class supplies only the binding target and the shader
 * sources.
 */
package gl;

import static android.opengl.GLES20.glBindTexture;

import android.opengl.GLES11Ext;

import app.util3.AppUtils;

import app.gl.GlUtil;

public final class OesTextureDrawer extends TextureDrawer {
    @Override
    public final void bindTexture(int textureId) {
        // Binds on whichever texture unit is active; TextureDrawer.onPreDraw selects unit 0 just
        // before calling this.
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GlUtil.checkGlError(AppUtils.unscramble("gduitnexerBTl"));
    }

    @Override
    public final void unbindTexture() {
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GlUtil.checkGlError(AppUtils.unscramble("gduitnexerBTl"));
    }

    @Override
    public final String getVertexShader() {
        return AppUtils.unscramble("urtVrurteeituePiabvausnr  to\n ( li Vr i; to=eeiausn;imMiimTM;ivonr TeiavTe;m  s=M s\nTe xa*ti.\n P;muaaea;u4roi2rvi o tPneouM eo}aaf tr4oteiyvod\ntM*oxdu PxoMot\nc\nePved)PPo rreiftar t ;co nav(xtm\nutttgrga  Tyux e\nC_xrr\nntinauux4rte{it bon o4xiTxcorsi)tCitux xtni");
    }

    @Override
    public final String getFragmentShader() {
        return AppUtils.unscramble("#n ELgtleecnif;yvvuourmEnSx;dn\ngaotruuvuo\ntnSieaqpidlvg rdfaxlTe ) rrxDtTe)xGEenuem aexrolru\na F ue C}i__:\n oiTomrEri otxxdsGeioa eitei l2,rom st2\net(gee\nO erCpu{ eear\n;am=tLrpn _r_ieOCorcv(_norue;temTsrx le ");
    }
}
