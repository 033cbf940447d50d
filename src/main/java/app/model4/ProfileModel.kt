/*
 * Bundles a user, its locals and whether fingerprint is activated into one domain model.
 */
package app.model4

data class ProfileModel(
    var userModel: UserModel2,
    var locals: ArrayList<LocalModel>,
    var fingerprintActivated: Boolean
) : DomainModel()
