package api;

import android.net.Uri;
import java.io.FileNotFoundException;
import app.model4.ReasonsContainer;
import app.model4.SendIssue;
import app.model6.FaqsResult;
import app.model6.UploadResult;

public interface SupportApi {
  FaqsResult getFaqs(boolean localId, boolean reference);

  UploadResult uploadFile(SendIssue data, Uri uri) throws FileNotFoundException;

  ReasonsContainer getHelpIssuesTree(boolean localId, boolean reference);

  final class Defaults {
    // Default-argument bridge: bit 2 of the mask marks an omitted uri
    public static UploadResult uploadFile(SupportApi subject, SendIssue data, Uri uri, int mask, Object marker) throws FileNotFoundException {
      // Mask bit 2 means the uri was omitted, so null is passed, e.g. mask 2 gives no uri.
      if ((mask & 2) != 0)
        uri = null;
      // A non-null marker means a super call, which this helper refuses.
      if (marker != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
      return subject.uploadFile(data, uri);
    }
  }
}
