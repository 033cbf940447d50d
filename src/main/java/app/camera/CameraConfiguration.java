/*
 * Holds a camera orientation and view size and hands the choice of preview size and the framing
 * rectangle to a swappable PreviewSizeSelector, which defaults to CropPreviewSizeSelector.
 * findPreviewSize and getFramingRect both go through the current selector, so a setSelector call
 * changes both results.
 */
package app.camera;

import android.graphics.Rect;

import java.util.List;

import com.journeyapps.barcodescanner.Size;

public class CameraConfiguration
{
  private PreviewSizeSelector selector        = new CropPreviewSizeSelector();
  private int                 orientation     = 0;
  private boolean             previewEnabled  = false;
  private Size                viewSize;

  public CameraConfiguration(int orientation, Size viewSize)
  {
    this.orientation = orientation;
    this.viewSize = viewSize;
  }

  public Size findPreviewSize(List<Size> previewSizes, boolean isInverted)
  {
    // With isInverted the rotated view size is scored. If no view size was given this is null, so
    // the selector's sortBySize leaves the list unsorted and the first size in the list is
    // returned.
    Size viewSize = getViewSize(isInverted);
    return selector.getBestSize(previewSizes, viewSize);
  }

  public Size getViewSize(boolean invert)
  {
    if (viewSize == null)
    {
      return null;
    }

    return invert ? viewSize.rotate() : viewSize;
  }

  public int getOrientation()
  {
    return orientation;
  }

  public Rect getFramingRect(Size preview)
  {
    return selector.getFramingRect(preview, viewSize);
  }

  public void setSelector(PreviewSizeSelector selector)
  {
    this.selector = selector;
  }
}
