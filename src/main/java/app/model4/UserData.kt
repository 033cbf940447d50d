package app.model4

/**
 * The user's data as the points transfer screens name it.
 */
typealias UserData = UserModel
