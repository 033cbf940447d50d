package app.camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

/**
 * Base class for the preview-size strategies. Subclasses supply scoreSize and getFramingRect, and
 * getBestSize sorts the caller's list in place by falling score and takes the first entry.
 */
public abstract class PreviewSizeSelector
{
  private static final String TAG = "l";

  public List<Size> sortBySize(List<Size> previewSizes, final Size viewfinder) {
    if (viewfinder == null) {
      return previewSizes;
    }
    Collections.sort(previewSizes, new Comparator<Size>() {
      @Override
      public int compare(Size a, Size b)
      {
        float aScore = scoreSize(a, viewfinder);
        float bScore = scoreSize(b, viewfinder);
        // The arguments are swapped so that higher scores sort first. Ties keep their input order
        // because Collections.sort is stable.
        return Float.compare(bScore, aScore);
      }

    });
    return previewSizes;
  }

  public Size getBestSize(List<Size> sizes, Size viewfinder)
  {
    List<Size> sortedPreviewSizes = sortBySize(sizes, viewfinder);
    Log.i(TAG, "Viewfinder size: " + viewfinder);
    Log.i(TAG, "Preview in order of preference: " + sortedPreviewSizes);
    // An empty list throws here. With a null viewfinder, the first entry of the unsorted list is
    // returned.
    return sortedPreviewSizes.get(0);
  }

  protected abstract float scoreSize(Size size, Size viewfinder);

  public abstract Rect getFramingRect(Size size, Size viewfinder);
}
