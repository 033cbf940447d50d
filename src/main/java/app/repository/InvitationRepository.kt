/*
 * Reads and creates invitations for a campaign and premise through BackendApi and maps the bodies
 * to invitation models. After a successful creation, it stores the new invitation code locally in
 * AppDatabase. Only the detail call turns an unsuccessful response into a result with no model;
 * the list and create calls unwrap the body directly.
 */
package app.repository

import android.content.Context
import api.ProfileApi
import app.model6.InvitationDetailResult
import app.model6.InvitationsListResult
import app.model6.NewInvitationResult
import app.network2.BackendApi
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase
import app.mapper.toNewInvitationModel
import app.mapper.toInvitationDetailModel
import app.mapper.toUserInvitationsModel

class InvitationRepository constructor(
    private var database: AppDatabase,
    apiService: BackendApi,
    private val context: Context
) : BaseRepository(apiService), ProfileApi {

    override fun getUserInvitations(idCampaign: String, idPremise: String): InvitationsListResult {
        val userInvitationsModel = (execute(apiService.getInvitationList(idCampaign, idPremise)).body()!!).toUserInvitationsModel()
        return InvitationsListResult(userInvitationsModel)
    }

    override fun getInvitationDetail(idCampaign: String, idPremise: String): InvitationDetailResult {
        val response = execute(apiService.getInvitation(idCampaign, idPremise))
        // A non-2xx response becomes InvitationDetailResult(null, false), so the body is read only
        // on success.
        return if (response.isSuccessful) {
            val invitationDetailModel = (response.body()!!).toInvitationDetailModel()
            InvitationDetailResult(invitationDetailModel, true)
        } else {
            InvitationDetailResult(null, false)
        }
    }

    override fun createInvitation(idCampaign: String, idPremise: String): NewInvitationResult {
        val response = execute(apiService.putInvitation(idCampaign, idPremise))
        val newInvitationModel = (response.body()!!).toNewInvitationModel()
        // After a 2xx response, the returned invitationCode is written to the product DAO for
        // idPremise, which keeps the local copy in step with the server.
        if (response.isSuccessful) {
            val user = newInvitationModel.invitationCode
            database.getProductDao().updateInvitationCode(user, idPremise)
        }
        return NewInvitationResult(newInvitationModel)
    }
}
