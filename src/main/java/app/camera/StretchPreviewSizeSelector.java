/*
 * Scores sizes for stretching the preview to exactly the viewfinder: a mismatch in either size or
 * aspect ratio lowers the score. The framing rectangle is always the whole viewfinder.
 */
package app.camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public class StretchPreviewSizeSelector extends PreviewSizeSelector
{
  private static float reciprocalIfSmall(float x)
  {
    // Folds a ratio onto values of at least 1, so 0.5 and 2 count as the same mismatch.
    return x < 1 ? (1 / x): x;
  }

  @Override
  protected float scoreSize(Size size, Size viewfinder)
  {
    if (size.width <= 0 || size.height <= 0) {
      return 0.0f;
    }
    float xRatio = size.width * 1.0f / viewfinder.width;
    float yRatio = size.height * 1.0f / viewfinder.height;

    xRatio = reciprocalIfSmall(xRatio);
    yRatio = reciprocalIfSmall(yRatio);

    float amountScaled = 1.0f / xRatio / yRatio;
    float extraFilled = reciprocalIfSmall((size.width * 1.0f / size.height) / (viewfinder.width * 1.0f / viewfinder.height));

    return amountScaled * (1.0f / extraFilled / extraFilled / extraFilled);
  }

  @Override
  public Rect getFramingRect(Size size, Size viewfinder)
  {
    return new Rect(0, 0, viewfinder.width, viewfinder.height);
  }
}
