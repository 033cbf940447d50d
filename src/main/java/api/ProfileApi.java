/*
 * Declares three invitation calls, each keyed by a campaign id and a premise id: list, detail and
 * creation.
 */
package api;

import app.model6.InvitationDetailResult;
import app.model6.InvitationsListResult;
import app.model6.NewInvitationResult;

public interface ProfileApi {
  InvitationsListResult getUserInvitations(String idCampaign, String idPremise);

  InvitationDetailResult getInvitationDetail(String idCampaign, String idPremise);

  NewInvitationResult createInvitation(String idCampaign, String idPremise);
}
