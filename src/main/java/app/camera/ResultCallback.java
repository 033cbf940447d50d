package app.camera;

import com.journeyapps.barcodescanner.SourceData;

/**
 * Receives either a SourceData result or the exception that prevented one.
 */
public interface ResultCallback
{
  void onSuccess(SourceData result);

  void onError(Exception error);
}
