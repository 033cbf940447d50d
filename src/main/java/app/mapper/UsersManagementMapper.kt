/*
 * Converts a users management response into its model, turning each profile response into a
 * profile model field by field.
 */
package app.mapper

import app.api.model.UsersManagementResponse
import app.api.model.UsersManagementResponse.UserProfileResponse
import app.profile.UserProfileModel
import app.profile.UsersManagementModel

fun UserProfileResponse.toUserProfileModel() = UserProfileModel(
    name = name,
    email = email,
    premiseRelationId = premiseRelationId,
    cif = cif,
    role = role,
    valid = valid,
    visible = visible,
    ecommerceAccess = ecommerceAccess
)

/**
 * A null profile list stays null rather than becoming empty, and totalProfiles is copied
 * unchanged.
 */
fun UsersManagementResponse.toUsersManagementModel() = UsersManagementModel(
    profiles = profiles?.map { it.toUserProfileModel() },
    totalProfiles = totalProfiles
)
