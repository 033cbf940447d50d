/*
 * Gson model of a PIN validation reply holding a promotion, points and a URL.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ValidatePinCodeResponse(
    @c_2("promotion")
    var promotion: PromoResponse? = null,

    @c_2("points")
    var points: Int = 0,

    @c_2("url")
    var url: String? = null
)
