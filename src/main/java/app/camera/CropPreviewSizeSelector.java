/*
 * Scores preview sizes by scaling each one with scaleCrop to cover the viewfinder. Sizes that need
 * little scaling and hang over the view very little score highest. The framing rectangle centres
 * the scaled preview over the view, so the overhang is cut equally from both sides.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class CropPreviewSizeSelector extends PreviewSizeSelector
{
  private static final String TAG3 = "i";

  @Override
  protected float scoreSize(Size preview, Size viewfinder)
  {
    if (preview.width <= 0 || preview.height <= 0) {
      return 0.0f;
    }
    Size previewScaledToFitViewfinder = preview.scaleCrop(viewfinder);

    float scaleRatio = previewScaledToFitViewfinder.width * 1.0f / preview.width;
    // Upscaling costs slightly more than downscaling: a scale of 2 gives (1/2)^1.1, about 0.47,
    // while a scale of 0.5 gives 0.5.
    float amountScaled = scaleRatio > 1.0f ? (float) Math.pow(1.0f / scaleRatio, 1.1): scaleRatio;

    float xRatio = viewfinder.width * 1.0f / previewScaledToFitViewfinder.width;
    float yRatio = viewfinder.height * 1.0f / previewScaledToFitViewfinder.height;
    float areaRatio = xRatio * yRatio;
    // The area ratio is cubed. A scaled preview 1.25 times the viewfinder on
    // each side gives an areaRatio of 0.64 and a factor of about 0.26.
    float extraFilled = areaRatio * areaRatio * areaRatio;

    return amountScaled * extraFilled;
  }

  @Override
  public Rect getFramingRect(Size preview, Size viewfinder)
  {
    Size scaledPreview = preview.scaleCrop(viewfinder);
    Log.i(TAG3, "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + viewfinder);

    // Example: a scaled 1200x800 preview over a 1000x800 view gives dx 100 and dy 0, so the
    // rectangle is (-100, 0, 1100, 800).
    int dx = (scaledPreview.width - viewfinder.width) / 2;
    int dy = (scaledPreview.height - viewfinder.height) / 2;
    return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
  }
}
