package api;

import app.model.InvitationRequest;
import app.model.PremiseRoleRequest;
import app.model.ProfilesRequest;
import results.InvitationResult;
import results.ItemDetail;
import results.ItemResult;
import results.ProfilesResult;
import results.RoleUpdateResult;

/**
 * Item lookup by key or id, role updates, profiles and invitations.
 */
public interface ItemApi {
  RoleUpdateResult updateRole(String itemId, PremiseRoleRequest request);

  ProfilesResult getProfiles(String sessionId, ProfilesRequest request);

  /**
   * Looks up by key; getItemById takes an item id instead.
   */
  ItemResult getItem(String itemKey);

  ItemDetail getItemDetail(String itemKey);

  /**
   * Sends an invitation for the given item and returns the result.
   */
  InvitationResult invite(String itemId, InvitationRequest request);

  ItemResult getItemById(String itemId);
}
