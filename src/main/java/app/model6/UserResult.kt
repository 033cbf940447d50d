/*
 * Wraps a single user model as a domain model result.
 */
package app.model6

import app.model4.DomainModel
import app.model4.UserModel2

data class UserResult(
    val userModel: UserModel2
) : DomainModel()
