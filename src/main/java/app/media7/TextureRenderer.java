/*
 * Draws frames from a SurfaceTexture through an EglContext with a single GLES20 program. The
 * constructor sets up the surface, links the shaders, looks up their variables and makes one
 * texture; updateMatrices fills three per-vertex arrays from a PlaybackInfo, setSize records a new
 * viewport size, and draw binds everything and renders four vertices. swapBuffers presents the
 * result, and release deletes the texture before releasing the EGL context.
 */
package app.media7;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import app.offline.resource.OfflineResourceWorker;
import app.offline.support.OfflineResourceUtils;

import app.ui.theme.GlobalUtils;

import app.util3.AppUtils;

import gles.MatrixHolder;

public final class TextureRenderer implements Renderer {
   public final EglContext eglContext;
   public final MatrixHolder positions;
   public final MatrixHolder texCoords;
   /**
    * Per-vertex data computed from info.crop, bound as a vertex attribute rather than a uniform.
    */
   public final MatrixHolder texMatrixBuffer;
   public final int[] textureIds;
   public final int program;
   public final int textureUniform;
   public final int positionAttrib;
   public final int texCoordAttrib;
   public final int texMatrixAttrib;
   /**
    * Set by setSize and cleared by draw, so the viewport changes once per size change.
    */
   public boolean sizeChanged;
   public int width;
   public int height;

   /**
    * The EGL surface is created before any GLES20 call here; the program is linked from two
    * unscrambled shader sources and its uniform and three attribute locations are looked up once
    * by name.
    */
   public TextureRenderer(SurfaceTexture surfaceTexture) {
      this.positions = new MatrixHolder(2);
      this.texCoords = new MatrixHolder(2);
      this.texMatrixBuffer = new MatrixHolder(2);
      this.eglContext = new EglContext();
      this.textureIds = new int[1];
      this.eglContext.createSurface(surfaceTexture);
      this.program = GlobalUtils.linkProgram(AppUtils.unscramble("abvvt\ni  CiA;re4xde\nie_onl\nie_ongvm) Toap (CiA.Toap) ert cert.Toab\ngsnPi}ucs;beedlaucCnbycedAvg Ca;d( xilvTrexxil;voa=(oaxxig _ivot oatvrptveav Tihy2oeon oe=enhena Cevxn,oe;P iteir4natTtr ra eti{eteolvtyTneogCR tsr tcat inxenxbi_A2a e d d n onenTe rgoaT\n\ndcto.o2er)=\nivhv;CrdarvaAxvb.iitoeatv nor_Tel;u\nRar  Ciiyteb2cvd\nC 4tvihdbooova dPg\n,vxpxRoRRt tvg;ohp oCi"), AppUtils.unscramble("#n ELgtleecnif;fseeOeer  xdear  xde\ndn{  areeeeToap\nvrl u(uvCiR\ngaovrl,C.go ar\neG_mx urouon rn ryeTrA\nn2Cnbi  ch t(redA;eb tteedg Fleb.bgCbh.eoSarrp p\nmEltacCa;g_rg )vp=rt_ih g=etTn)locorroal}nGe eearxS\nvolyvi\ni Cttvn)4r2,ob_ g ,rC;Lia\ndupEvvnaTtm ou,r Cxrr C(grl)__imitu2tvooeoxo oeo =r pt_qmatgpc;\n  loxtgoboO: liiealuaexrr.snlaee(xtta oxroni Dc_4,et_al eoiiovC lexRe rr4rlma;ior; sDvEohxC2"));
      this.textureUniform = GLES20.glGetUniformLocation(this.program, AppUtils.unscramble("truexte"));
      this.positionAttrib = GLES20.glGetAttribLocation(this.program, AppUtils.unscramble("vtonoPiis"));
      this.texCoordAttrib = GLES20.glGetAttribLocation(this.program, AppUtils.unscramble("vonledAxaaiTerothCp"));
      this.texMatrixAttrib = GLES20.glGetAttribLocation(this.program, AppUtils.unscramble("vongCaTdbixReerto"));
      // The one texture id made here is what getTextureId returns and what draw binds for
      // sampling.
      GLES20.glGenTextures(1, this.textureIds, 0);
      GLES20.glBindTexture(36197, this.textureIds[0]);
      GLES20.glTexParameterf(36197, 10241, 9728.0F);
      GLES20.glTexParameterf(36197, 10240, 9729.0F);
      GLES20.glTexParameteri(36197, 10242, 33071);
      GLES20.glTexParameteri(36197, 10243, 33071);
   }

   @Override
   public int getTextureId() {
      return this.textureIds[0];
   }

   @Override
   public void onYuvFrame(int width, int height, byte[] yBytes, byte[] uBytes, byte[] vBytes) {
   }

   @Override
   public void draw() {
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      GLES20.glClear(16384);
      // The viewport is applied here rather than in setSize, and only while both stored sizes are
      // positive.
      if (this.sizeChanged && this.width > 0 && this.height > 0) {
         this.sizeChanged = false;
         GLES20.glViewport(0, 0, this.width, this.height);
      }

      GLES20.glUseProgram(this.program);
      this.positions.bindAttribute(this.positionAttrib);
      GLES20.glActiveTexture(33984);
      GLES20.glBindTexture(36197, this.textureIds[0]);
      // The sampler uniform gets 0 to match the texture unit activated just above.
      GLES20.glUniform1i(this.textureUniform, 0);
      this.texCoords.bindAttribute(this.texCoordAttrib);
      this.texMatrixBuffer.bindAttribute(this.texMatrixAttrib);
      // Draws 4 vertices from the position data filled by updateMatrices.
      GLES20.glDrawArrays(5, 0, 4);
   }

   @Override
   public void release() {
      // Textures are deleted before the EGL context is released.
      this.deleteTextures();
      this.eglContext.release();
   }

   @Override
   public void updateMatrices(PlaybackInfo info) {
      // Takes the view size from info.height and info.bitrate and the frame size from info.width
      // and info.rotation, as the fields stand.
      int vWidth = info.height;
      int vHeight = info.bitrate;
      Rect2 viewport = new Rect2(0, 0, vWidth, vHeight);
      float[] positionData = (float[])this.positions.data;
      // Each array is filled in place from the holder's current data and passed back through
      // setData; positions use a rectangle at the origin covering the whole view.
      OfflineResourceUtils.fillQuadVertices(vWidth, vHeight, viewport, positionData);
      this.positions.setData(positionData);
      int frameWidth = info.width;
      int frameHeight = info.rotation;
      Rect2 size = info.size;
      float[] texCoordData = (float[])this.texCoords.data;
      // The texture coordinates are computed against info.size and the third array against
      // info.crop, both over the same frame size.
      OfflineResourceWorker.computeTextureMatrix(frameWidth, frameHeight, size, texCoordData);
      frameWidth = info.width;
      frameHeight = info.rotation;
      Rect2 crop = info.crop;
      float[] texMatrixData = (float[])this.texMatrixBuffer.data;
      OfflineResourceWorker.computeTextureMatrix(frameWidth, frameHeight, crop, texMatrixData);
      this.texCoords.setData(texCoordData);
      this.texMatrixBuffer.setData(texMatrixData);
   }

   @Override
   public void clearFrame() {
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      GLES20.glClear(16384);
      // Presents a blank frame without drawing the texture.
      this.eglContext.swapBuffers();
   }

   @Override
   public void deleteTextures() {
      GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
   }

   @Override
   public void setSize(int width, int height) {
      // Non-positive sizes are ignored: setSize(0, 720) keeps the old size and leaves the flag
      // unchanged.
      if (width > 0 && height > 0) {
         this.sizeChanged = true;
         this.width = width;
         this.height = height;
      }
   }

   @Override
   public void swapBuffers() {
      this.eglContext.swapBuffers();
   }
}
