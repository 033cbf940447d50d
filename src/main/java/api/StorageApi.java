package api;

import java.util.List;

import app.model.LinkRequest;
import app.model4.CreateIssue;
import app.model4.Issue;
import results.LinkInfo;
import results.LinkStatus;

/**
 * Profile linking, issue storage and item removal.
 */
public interface StorageApi {
  LinkInfo linkProfile(LinkRequest request, String timestamp);

  boolean saveIssue(CreateIssue issue);

  LinkStatus findLink(String sessionId);

  List<Issue> getIssues();

  /**
   * Returns whether an item with that id was removed.
   */
  boolean remove(String itemId);
}
