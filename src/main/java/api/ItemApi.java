/*
 * Declares invitation and user-management calls that each take a premise id first; the calls that
 * send or update also take a request body and return a typed result.
 */
package api;

import app.model.InvitationRequest;
import app.model.PremiseRoleRequest;
import app.model.ProfilesRequest;
import app.model6.ProfileInviytationsListResult;
import app.model6.SendInvitationResult;
import app.model6.SendUserManagementInvitationResult;
import app.model6.UserSaveResult;
import app.model6.UsersManagementListResult;

public interface ItemApi {
  ProfileInviytationsListResult getInvitations(String idPremise);

  ProfileInviytationsListResult getInvitationsByPremise(String idPremise);

  UsersManagementListResult getUsersManagement(String idPremise);

  /**
   * Takes a ProfilesRequest and returns a user-management result, while updateUsersManagement
   * returns SendInvitationResult.
   */
  SendUserManagementInvitationResult sendInvitations(String idPremise, ProfilesRequest body);

  SendInvitationResult updateUsersManagement(String idPremise, InvitationRequest body);

  UserSaveResult respondInvitation(String idPremise, PremiseRoleRequest body);
}
