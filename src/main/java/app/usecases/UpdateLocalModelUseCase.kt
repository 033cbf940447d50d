package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model4.LocalModel
import app.model6.LocalModelResult

class UpdateLocalModelUseCase<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private lateinit var localModel: LocalModel

    /**
     * setLocalModel must run first. Only the success flag of the save response is
     * wrapped.
     */
    override suspend fun fetch(): LocalModelResult =
        LocalModelResult(
            localsRepository.saveLocalModel(localModel).let {
                it.success
            },
        )


    fun setLocalModel(localModel: LocalModel) {
        this.localModel = localModel
    }
}
