/*
 * Loads, caches and updates the signed-in user, with the backend as the source and the local
 * database as the copy that reads return. Fetching stores the user and shortcuts and sets the
 * AnalyticsTracker user fields. getUser reads the stored record and, for lead users, clears the
 * premise and item analytics fields in AnalyticsTracker and JsAnalyticsBridge. updateUser edits
 * the stored user after the server accepts the change, so a stored user must already exist.
 */
package app.repository

import app.common.AnalyticsTracker
import app.common.AnalyticsEncoder
import analytics.JsAnalyticsBridge
import app.mapper.toUserModel2
import app.mapper.toFullRecord
import app.mapper.toUserModel
import app.mapper.toShortcutEntity
import app.model.DeleteAccountRequest
import app.model.UserUpdateRequest
import app.model4.ShortCutsModel
import app.model4.UserModel
import app.network2.BackendApi
import app.model6.UserResult
import app.model6.UpdateUserResult
import api.UserApi
import app.api.model.UserResponse
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase

class UserRepository(
    private var database: AppDatabase,
    apiService: BackendApi
) : BaseRepository(apiService), UserApi {

    private fun clearLocalData() {
        // Clears the user, shortcut and order tables, and the order DAO gets both deleteAll and
        // clearAll.
        database.userDao().deleteAll()
        database.shortcutDao().deleteAll()
        database.getOrderDao().deleteAll()
        database.getOrderDao().clearAll()
    }

    fun saveShortcuts(shortcats: List<ShortCutsModel>) {
        for (i in 0..shortcats.size - 1) {
            database.shortcutDao().insert(shortcats[i].toShortcutEntity())
        }
    }

    fun saveUser(userModel: UserModel) {
        // userGroup takes the email passed through AnalyticsEncoder.sha256Hex; a null email gives
        // the text "null", because toString runs on the null result.
        AnalyticsTracker.userGroup = userModel.email?.let(AnalyticsEncoder::sha256Hex).toString()
        AnalyticsTracker.userId = userModel.userId
        AnalyticsTracker.userSegment = "yes"
        database.userDao().insert(userModel.toFullRecord())
    }

    override fun getUser(forceRefresh: Boolean): UserModel {
        if (forceRefresh) {
            val user = (execute(call = apiService.getUsers("1.51.0"))
                .body() as UserResponse).toUserModel2()
            // Local data is wiped only once the request has answered, so a failed request keeps
            // the local copy.
            clearLocalData()
            saveUser(user.userData)
            saveShortcuts(user.shortCuts)
        }
        // This always reads from the database, so without forceRefresh the result is only as fresh
        // as the last save.
        var user = database.userDao().getUser().toUserModel()
        if (user.isLead) {
            AnalyticsTracker.contentType = null
            AnalyticsTracker.itemCategory = null
            AnalyticsTracker.itemBrand = null
            AnalyticsTracker.itemName = null
            JsAnalyticsBridge.setPremiseId(null)
            JsAnalyticsBridge.setPremiseSegment(null)
            JsAnalyticsBridge.setPremiseType(null)
            JsAnalyticsBridge.setPremiseName(null)
        }
        return user
    }

    override fun updateUser(updateUserRequest: UserUpdateRequest): UpdateUserResult {
        val response = execute(call = apiService.putUsers(updateUserRequest))

        if (response.isSuccessful) {
            // The stored user is edited with the request's values and saved again, rather than
            // fetched from the server.
            var userModel = getUser(false).update(updateUserRequest)
            saveUser(userModel)
            return UpdateUserResult(success = true)
        }

        return UpdateUserResult(success = false)
    }

    override fun fetchUser(): UserResult {
        // Unlike getUser(true), local data is not cleared first, so earlier rows are not deleted
        // before the new ones are inserted.
        val user = (execute(call = apiService.getUsers("1.51.0"))
                .body() as UserResponse).toUserModel2()
        saveUser(user.userData)
            saveShortcuts(user.shortCuts)
        return UserResult(userModel = user)
    }

    override fun deleteAccount(reason: DeleteAccountRequest): Boolean {
        // Returns true whenever execute does not throw, and the response body is ignored.
        execute(apiService.postUsers(reason))
        return true
    }

    override fun clearUserCache() {
        // Only the user table is cleared; shortcut and order rows stay.
        database.userDao().deleteAll()
    }


}
