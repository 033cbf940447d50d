/*
 * Declares tap activation and issue calls; createIssue and remove report their outcome as a
 * boolean, while getIssues returns a plain list.
 */
package api;

import app.model.TapRequest;
import app.model4.CreateIssue;
import app.model4.Issue;
import app.model6.ActivateTapResult;
import app.model6.PendingIssuesResult;
import java.util.List;

public interface StorageApi {
  ActivateTapResult sendTap(TapRequest tapRequest, String nameLocal);

  boolean createIssue(CreateIssue createIssue);

  PendingIssuesResult getPendingIssues(String localId);

  List<Issue> getIssues();

  boolean remove(String idIssue);
}
