/*
 * Declares solution calls: read a local's catalog, mark one solution, and hire with HiringData.
 */
package api;

import app.model4.HiringResult;
import app.model5.Catalog;
import app.model7.HiringData;

public interface ResourceApi {
  void markSolution(String localId, String solutionId);

  HiringResult hireSolution(HiringData data);

  Catalog getSolutions(String localId);
}
