/*
 * Converts a profile invitations response into its domain form. The outer mapper maps each
 * invitation through toProfileInvitationsModel and keeps the server's total count beside the list.
 */
package app.mapper

import app.api.model.ResponseProfileInvitationsApiModel
import app.model4.ProfileInvitationsModel
import app.model4.ResponseProfileInvitations

/**
 * A null invitation list stays null after the safe call and cast; totalInvitations is copied as
 * is.
 */
fun ResponseProfileInvitationsApiModel.toResponseProfileInvitations(): ResponseProfileInvitations {
    // The mapped list is cast to ArrayList to fit the domain constructor. With two invitations in,
    // the model holds two ProfileInvitationsModel entries in the same order. totalInvitations
    // keeps the value the server sent, and it is not checked against the list size.
    return ResponseProfileInvitations(
        profileInvitations = this.profileInvitations?.map { it.toProfileInvitationsModel() } as ArrayList<ProfileInvitationsModel>?,
        totalInvitations = this.totalInvitations
    )
}

/**
 * Straight copy of every invitation field, with no defaults for missing values.
 */
fun ResponseProfileInvitationsApiModel.ProfileInvitations.toProfileInvitationsModel() =
    ProfileInvitationsModel(
        sfId = this.sfId,
        createdDate = this.createdDate,
        expirationDate = this.expirationDate,
        status = this.status,
        senderUserSfId = this.senderUserSfId,
        senderUserName = this.senderUserName,
        invitedUserSfId = this.invitedUserSfId,
        invitedUserName = this.invitedUserName,
        invitedUserEmail = this.invitedUserEmail,
        premiseId = this.premiseId,
        premiseName = this.premiseName,
        premiseCif = this.premiseCif
    )
