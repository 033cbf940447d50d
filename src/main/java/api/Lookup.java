/*
 * Declares one call that takes two URL strings and returns a DomainModel.
 */
package api;

import app.model4.DomainModel;

public interface Lookup {
  DomainModel trackUrls(String urlService, String urlDMP);
}
