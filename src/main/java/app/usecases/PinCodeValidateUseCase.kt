/*
 * Validates a PIN code for a local through the policy API and returns the link info. configure
 * sets both values; otherwise both are empty.
 */
package app.usecases

import api.AccountApi
import api.PolicyApi
import app.interactor.common.Interactor
import app.model6.LinkInfo

class PinCodeValidateUseCase<T>(
    private val pinCodeRepository: PolicyApi,
    private val localsRepository: AccountApi
): Interactor<T>() {

    private var localId = ""
    private var pinCode = ""

    override suspend fun fetch(): LinkInfo {
        val response = pinCodeRepository.validatePinCode(pinCode, localId)
        // Locals are reloaded only when the validation awarded points. Zero or negative points
        // leave them untouched.
        if (response.points > 0) localsRepository.getLocals(true)

        return response
    }

    fun configure(localId: String, pinCode: String) {
        this.localId = localId
        this.pinCode = pinCode
    }
}
