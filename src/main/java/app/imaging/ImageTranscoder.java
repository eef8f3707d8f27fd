/*
 * Contract for turning an EncodedImage into an ImageTranscodeResult under rotation options, resize
 * options and a target color space. canTranscode and supportsImage let a caller check a format and
 * a resize request before calling transcode.
 */
package app.imaging;

import format.ImageFormat;

import image.EncodedImage;

import android.graphics.ColorSpace;

import org.jetbrains.annotations.NotNull;

import resize.ResizeOptions;

import rotation.RotationOptions;

public interface ImageTranscoder {

  @NotNull
  String getName();

  @NotNull
  ImageTranscodeResult transcode(
    @NotNull EncodedImage encodedImage,
    @NotNull RotationOptions rotationOptions,
    ResizeOptions resizeOptions,
    ColorSpace targetColorSpace
  );

  boolean canTranscode(@NotNull ImageFormat imageFormat);

  boolean supportsImage(ResizeOptions resizeOptions, @NotNull EncodedImage encodedImage);
}
