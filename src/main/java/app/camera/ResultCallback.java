package app.camera;

import scan.PreviewData;

/**
 * Receives either a PreviewData result or the exception that prevented one.
 */
public interface ResultCallback
{
  void onSuccess(PreviewData result);

  void onError(Exception error);
}
