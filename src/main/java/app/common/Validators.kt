/*
 * Checks form input and gives a white default for empty color strings.
 */
package app.common

import java.util.Locale
import java.util.regex.Pattern

import validation.TaxIdValidator

object Validators {
    fun defaultIfEmptyColor(color: String?): String {
        return if (color.isNullOrEmpty()) "#FFFFFF" else color
    }
    fun isValidTaxId(cif: String): Boolean {
        // The tax id is trimmed and uppercased before TaxIdValidator sees it.
        val result = TaxIdValidator().validate(cif.trim().uppercase(Locale.getDefault()))
        // Result codes accepted as a valid tax id
        return result == 0 || result == 20 || result == 1 || result == 21 || result == 23 || result == 22 || result == 2 || result == 4
    }
    fun isValidEmail(email: String): Boolean {
        // Accepts 1 to 64 local characters, a domain and a letters-only ending, with an optional
        // second ending such as ".co.uk".
        val emailRegex = "[A-Za-z0-9._%+-]{1,64}@[A-Za-z0-9.-]{1,255}\\.[A-Za-z]{1,63}(\\.[A-Za-z]{2,63})?"
        return email.matches(emailRegex.toRegex())
    }
    fun isValidPhone(phone: String): Boolean {
        // Exactly nine digits, optionally after a plus with one to four digits and one space, e.g.
        // "+1 123456789".
        return Pattern.compile("^(\\+[0-9]{1,4})?(\\s)?([0-9]){9}$").matcher(phone).matches()
    }
    fun isValidUrl(url: String): Boolean {
        val urlRegex = "^((ftp|http|https)://)?(www.)?(?!.*(ftp|http|https|www.))[a-zA-Z0-9_-]+(\\.[a-zA-Z]+)+((/)[\\w#]+)*(/\\w+\\?[a-zA-Z0-9_]+=\\w+(&[a-zA-Z0-9_]+=\\w+)*)?$"
        return Pattern.compile(urlRegex).matcher(url).matches()
    }
}
