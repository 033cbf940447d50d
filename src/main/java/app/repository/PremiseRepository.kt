/*
 * Wraps the backend calls for a premise's user management: received and sent invitations, the
 * premise's profiles, sending invitations, and answering or updating them. Each method makes one
 * call through execute. It then either maps the response body into a result type or returns only
 * the call's success flag. No method here touches local storage.
 */
package app.repository

import android.content.Context
import api.ItemApi
import app.api.model.ResponseProfileInvitationsApiModel
import app.api.model.SendedInvitationsApiModel
import app.api.model.UsersManagementResponse
import app.mapper.toUsersManagementModel
import app.model.InvitationRequest
import app.model.PremiseRoleRequest
import app.model.ProfilesRequest
import app.model6.ProfileInviytationsListResult
import app.model6.SendInvitationResult
import app.model6.SendUserManagementInvitationResult
import app.model6.UserSaveResult
import app.model6.UsersManagementListResult
import app.network2.BackendApi
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
import app.mapper.toSendedInvitationsModel
import app.mapper.toResponseProfileInvitations

class PremiseRepository(
    private var database: AppDatabase,
    apiService: BackendApi,
    private val context: Context
) : BaseRepository(apiService),
    ItemApi {

    /**
     * Received and sent invitations share the same response type and mapping; only the endpoint
     * differs.
     */
    override fun getInvitations(idPremise: String): ProfileInviytationsListResult {
        val invitationResponse = execute(apiService.getReceivedInvitations(idPremise))
        val invitations =  (invitationResponse.body() as ResponseProfileInvitationsApiModel).toResponseProfileInvitations()
        invitationResponse.isSuccessful
        return ProfileInviytationsListResult(invitations)
    }

    override fun getInvitationsByPremise(idPremise: String): ProfileInviytationsListResult {
        val invitationResponse = execute(apiService.getSentInvitations(idPremise))
        val invitations =  (invitationResponse.body() as ResponseProfileInvitationsApiModel).toResponseProfileInvitations()
        invitationResponse.isSuccessful
        return ProfileInviytationsListResult(invitations)
    }

    /**
     * The profiles response is mapped as a whole into the users-management model.
     */
    override fun getUsersManagement(idPremise: String): UsersManagementListResult {
        val response = execute(apiService.getProfiles(idPremise))
        val usersManagement = (response.body() as UsersManagementResponse).toUsersManagementModel()
        response.isSuccessful
       return UsersManagementListResult(usersManagement)
    }

    /**
     * The body is mapped to the sent-invitations model, and the success flag is not part of the
     * result.
     */
    override fun sendInvitations(idPremise: String, body: ProfilesRequest): SendUserManagementInvitationResult {
        val preValidateResponse = execute(apiService.postProfiles(idPremise, body))
        return SendUserManagementInvitationResult((preValidateResponse.body() as SendedInvitationsApiModel).toSendedInvitationsModel())
    }

    /**
     * Posts to the received-invitations endpoint and returns only whether the call succeeded.
     */
    override fun updateUsersManagement(idPremise: String, body: InvitationRequest): SendInvitationResult {
        val response = execute(apiService.postReceivedInvitations(idPremise, body))
        if(response.isSuccessful) return SendInvitationResult(response.isSuccessful)
        return SendInvitationResult(response.isSuccessful)
    }

    /**
     * Sends the role request with a PUT to the profiles endpoint, and the result carries only the
     * success flag.
     */
    override fun respondInvitation(idPremise: String, body: PremiseRoleRequest): UserSaveResult {
        val response = execute(apiService.putProfiles(idPremise, body))
        return if(response.isSuccessful) UserSaveResult(response.isSuccessful) else UserSaveResult(response.isSuccessful)
    }

}
