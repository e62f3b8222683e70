package app.image;

import app.internal.ProxyTask;

import com.google.android.gms.common.internal.Preconditions;

import android.graphics.Bitmap;
import android.media.Image;

/**
 * Holds an image, either as a bitmap or as a media image, together with its size, rotation and
 * format.
 */
public final class ImageHolder {

  // Set only when the holder wraps a media image.
  public volatile ProxyTask mediaImageHolder;
  /**
   * For a media image these come from the caller, not from the image itself.
   */
  public final int width;
  public final int height;
  public final int rotationDegrees;

  // Set only when the holder wraps a bitmap.
  public volatile Bitmap bitmap;

  /**
   * Bitmap holders always use -1 and media holders always use 35, so the format tells which field
   * is set.
   */
  public final int format;

  /** Returns the planes of the wrapped media image, or null if there is none. */
  public final Image.Plane[] getPlanes() {
    // Bitmap holders return null here.
    return mediaImageHolder == null ? null : ((Image) mediaImageHolder.target).getPlanes();
  }

  public ImageHolder(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    // Always passes, because bitmaps are stored unrotated.
    validateRotation(0);
    this.rotationDegrees = 0;
    this.format = -1;
  }

  public ImageHolder(
       Image mediaImage, int width, int height, int rotation) {
    // Only this constructor sets mediaImageHolder, and only the bitmap constructor sets bitmap.
    this.mediaImageHolder = new ProxyTask(mediaImage, 14);
    this.width = width;
    this.height = height;
    validateRotation(rotation);
    this.rotationDegrees = rotation;
    this.format = 35;
  }

  /**
   * The check passes only for 0, 90, 180 or 270. Values such as 360 or -90 fail it.
   */
  public static void validateRotation(int rotation) {
    Preconditions.checkArgument(
            rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
  }
}
