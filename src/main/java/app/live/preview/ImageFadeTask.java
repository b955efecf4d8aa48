/*
 * Clears the preview's animator and puts the drawable into the thumbnail if one exists. It then
 * makes the given image view fully transparent and asks the preview to retry loading.
 */
package app.live.preview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Applies the drawable to the thumbnail and hides the given image view. */
public final class ImageFadeTask implements Runnable {
  public final MediaPreviewView fragment;

  public final Drawable drawable;

  public final ImageView imageView;

  public ImageFadeTask(MediaPreviewView fragment, Drawable drawable, ImageView imageView) {
    this.fragment = fragment;
    this.drawable = drawable;
    this.imageView = imageView;
  }

  @Override
  public void run() {
    fragment.setAnimator(null);
    ImageView thumbImage = fragment.getThumbnail();
    if (thumbImage != null) {
      thumbImage.setImageDrawable(drawable);
    }
    // Alpha 0 hides the view without changing its visibility flag or its layout.
    imageView.setAlpha(0f);
    MediaPreviewView.retryLoad(fragment);
  }
}
