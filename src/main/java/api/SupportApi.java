package api;

import java.io.FileNotFoundException;

import android.net.Uri;
import app.model4.ReasonsContainer;
import app.model4.SendIssue;
import results.ContactIssueResult;
import results.SupportInfo;

public interface SupportApi {
  SupportInfo getSupportInfo(boolean refresh, boolean includeProfile);

  ContactIssueResult sendContactIssue(SendIssue issue, Uri image) throws FileNotFoundException;

  ReasonsContainer getReasons(boolean cached, boolean allowLoginRedirect);

  /**
   * Static helper that supplies default arguments for sendContactIssue calls.
   */
  final class Defaults {
    // Default-argument bridge: bit 2 of the mask marks an omitted image
    public static ContactIssueResult sendContactIssue(SupportApi subject, SendIssue issue, Uri image, int mask, Object marker) throws FileNotFoundException {
      // Mask bit 2 means the image was omitted, so null is passed, e.g. mask 2 gives no image.
      if ((mask & 2) != 0)
        image = null;
      // A non-null marker means a super call, which this helper refuses.
      if (marker != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendContactIssue");
      return subject.sendContactIssue(issue, image);
    }
  }
}
