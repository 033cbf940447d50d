/*
 * Checks a pin code for a premise against the backend and maps the response body to a LinkInfo.
 */
package app.repository

import api.PolicyApi
import app.api.model.ValidatePinCodeResponse
import app.mapper.toLinkInfo
import app.model6.LinkInfo
import app.network2.BackendApi

class PinCodeRepository(apiService: BackendApi) : BaseRepository(apiService), PolicyApi {
    override fun validatePinCode(pinCode: String, localId: String): LinkInfo {
        val response = execute(apiService.getPinCode(pinCode, localId))
        return (response.body() as ValidatePinCodeResponse).toLinkInfo()
    }
}
