/*
 * Scores preview sizes by scaling each one with scaleFit to fit inside the viewfinder, so sizes
 * that fill most of the view with little scaling score highest. The framing rectangle centres the
 * scaled preview in the view.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class FillPreviewSizeSelector extends PreviewSizeSelector
{
  private static final String TAG2 = "g";

  @Override
  protected float scoreSize(Size preview, Size viewfinder)
  {
    if (preview.width <= 0 || preview.height <= 0) {
      return 0.0f;
    }
    Size scaledPreview = preview.scaleFit(viewfinder);

    float scaleRatio = scaledPreview.width * 1.0f / preview.width;
    // This uses the same 1.1 exponent as the crop selector, so upscaling costs slightly more than
    // downscaling.
    float scaledOverflow = scaleRatio > 1.0f ? (float) Math.pow(1.0f / scaleRatio, 1.1): scaleRatio;

    float xFactor = scaledPreview.width * 1.0f / viewfinder.width;
    float yFactor = scaledPreview.height * 1.0f / viewfinder.height;
    float factorSum = xFactor + yFactor;
    // Equals (x+y)^2. For example, x = y = 1 gives 4 and x = 1, y = 0.5 gives 2.25.
    float dimenFactors = factorSum * factorSum;

    return scaledOverflow * dimenFactors;
  }

  @Override
  public Rect getFramingRect(Size preview, Size viewfinder)
  {
    Size scaledPreview = preview.scaleFit(viewfinder);
    Log.i(TAG2, "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + viewfinder);

    // A fitted preview is no larger than the view, so dx and dy are zero or negative. For example,
    // 1000x600 in a 1000x800 view gives dy -100 and the rectangle (0, 100, 1000, 700).
    int dx = (scaledPreview.width - viewfinder.width) / 2;
    int dy = (scaledPreview.height - viewfinder.height) / 2;
    return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
  }
}
