package api;

import app.model4.HiringResult;
import app.model5.ResourceResult;
import hiring.HiringQuery;

/**
 * Resource updates and reads, plus hiring queries.
 */
public interface ResourceApi {
  void updateResource(String audioPath, String slotSize);

  HiringResult getHiring(HiringQuery params);

  ResourceResult getResource(String path);
}
