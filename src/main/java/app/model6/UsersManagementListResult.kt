/*
 * Wraps a users management response, exposing its profiles and total count.
 */
package app.model6

import app.model4.DomainModel
import app.profile.UserProfileModel
import app.profile.UsersManagementModel

data class UsersManagementListResult(
    val responseList: UsersManagementModel
) : DomainModel() {
    val items: List<UserProfileModel> get() = responseList.profiles.orEmpty()
    /**
     * A missing total reads as zero; it is not derived from the size of items.
     */
    val count: Int get() = responseList.totalProfiles ?: 0
}
