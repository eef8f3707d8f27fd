/*
 * Builds an ImageTranscoder for one image format, told whether resizing is enabled.
 */
package app.imaging;

import format.ImageFormat;

public interface ImageTranscoderFactory {
  ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled);
}
