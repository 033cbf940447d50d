/*
 * Declares one call returning the homepage for a local id, boolean flag and id.
 */
package api;

import app.model4.Homepage;

public interface ReportApi {
  Homepage getHomepage(String localId, boolean reference, String id);
}
