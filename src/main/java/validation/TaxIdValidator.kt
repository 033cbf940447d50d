/*
 * validate picks the first shape regex that matches the whole id, then compares the last character
 * with a control worked out from the digits.
 */
package validation

/**
 * Checks a Spanish tax id (upper case, no spaces) and returns a code for what it is:
 * 0 DNI, 1 NIE, 2 CIF with a letter control, 4 CIF with a digit control, 20/21/22 the special
 * K/L/M personal ids, 23 a CIF whose control may be a letter or a digit; a negative code means the
 * id is not valid (-1 unknown shape, -2 wrong control character).
 */
class TaxIdValidator {

    fun validate(id: String): Int {
        return when {
            // The eight digits modulo 23 index DNI_LETTERS: 12345678 % 23 is 14.
            DNI.matches(id) -> if (id.last() == dniLetter(id.substring(0, 8).toInt())) 0 else -2
            NIE.matches(id) -> {
                val prefix = "XYZ".indexOf(id[0])
                // X, Y and Z become 0, 1 and 2 in front of the seven digits: Y1234567 gives
                // 11234567.
                val number = (prefix.toString() + id.substring(1, 8)).toInt()
                if (id.last() == dniLetter(number)) 1 else -2
            }
            SPECIAL.matches(id) -> {
                // Only the seven digits feed the control; the first letter only picks the code.
                if (id.last() == dniLetter(id.substring(1, 8).toInt())) 20 + "KLM".indexOf(id[0]) else -2
            }
            CIF.matches(id) -> validateCif(id)
            else -> -1
        }
    }

    private fun validateCif(id: String): Int {
        val digits = id.substring(1, 8)
        var sum = 0
        for (i in digits.indices) {
            val digit = digits[i] - '0'
            // Digits in odd positions (1st, 3rd, ...) are doubled and their digits added.
            sum += if (i % 2 == 0) (digit * 2).let { it / 10 + it % 10 } else digit
        }
        // For 1234567 the sum is 2+2+6+4+1+6+5 = 26, so the digit is 4 and the letter is
        // CIF_LETTERS[4]; the outer % 10 turns a sum ending in 0 into 0, not 10.
        val controlDigit = (10 - sum % 10) % 10
        val controlLetter = CIF_LETTERS[controlDigit]
        val control = id.last()
        // The first letter decides which control form is accepted.
        return when (id[0]) {
            in LETTER_CONTROL -> if (control == controlLetter) 2 else -2
            in DIGIT_CONTROL -> if (control == '0' + controlDigit) 4 else -2
            else -> if (control == controlLetter || control == '0' + controlDigit) 23 else -2
        }
    }

    private fun dniLetter(number: Int): Char = DNI_LETTERS[number % 23]

    private companion object {
        const val DNI_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE"
        const val CIF_LETTERS = "JABCDEFGHI"
        const val LETTER_CONTROL = "KPQRSNW"
        const val DIGIT_CONTROL = "ABEH"
        val DNI = Regex("[0-9]{8}[A-Z]")
        val NIE = Regex("[XYZ][0-9]{7}[A-Z]")
        val SPECIAL = Regex("[KLM][0-9]{7}[A-Z]")
        val CIF = Regex("[ABCDEFGHJNPQRSUVW][0-9]{7}[0-9A-J]")
    }
}
