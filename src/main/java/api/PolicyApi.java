/*
 * Declares one call that takes a pin code and local id and returns LinkInfo.
 */
package api;

import app.model6.LinkInfo;

public interface PolicyApi {
  LinkInfo validatePinCode(String pinCode, String localId);
}
