/*
 * Result that wraps a profile-invitations response.
 */
package app.model6

import app.model4.DomainModel
import app.model4.ResponseProfileInvitations

data class ProfileInviytationsListResult(
        val responseList: ResponseProfileInvitations,
) : DomainModel()
{
    /**
     * A null profileInvitations becomes an empty list.
     */
    val invitations get() = responseList.profileInvitations ?: listOf()
}
