package app.usecases

import api.UserApi
import app.interactor.common.Interactor
import app.mapper.toUserUpdateRequest
import app.model4.UpdateUserModel
import app.model6.UpdateUserResult

class UpdateUserProfileInteractor<T>(private val userRepository: UserApi) :
    Interactor<T>() {

    private lateinit var updateUser: UpdateUserModel

    /**
     * The model is mapped with toUserUpdateRequest before sending, and only the success flag of the response
     * is kept.
     */
    override suspend fun fetch(): UpdateUserResult =
        UpdateUserResult(
            userRepository.updateUser(updateUser.toUserUpdateRequest()).let {
                it.success
            },
        )


    fun setUpdateUser(updateUser: UpdateUserModel) {
        this.updateUser = updateUser
    }
}
