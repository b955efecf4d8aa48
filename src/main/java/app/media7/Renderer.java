/*
 * Drawing operations for decoded video frames, fed either from a texture or from separate Y, U and
 * V planes.
 */
package app.media7;

public interface Renderer {
   void release();

   void updateMatrices(PlaybackInfo info);

   void clearFrame();

   void onYuvFrame(int w, int h, byte[] y, byte[] u, byte[] v);

   void draw();

   int getTextureId();

   void deleteTextures();

   void swapBuffers();

   void setSize(int width, int height);
}
