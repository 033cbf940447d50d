package app.common

data class Version(private val version: String) : Comparable<Version> {

    /**
     * "v1.10 beta" gives [1, 10] and "" gives no parts (the lowest version); any other non-digit makes toInt
     * throw here.
     */
    private val parts: List<Int> = version.replace("[a-zA-Z]".toRegex(), "").replace(" ", "").split(".").filter(String::isNotEmpty).map(String::toInt)

    override fun compareTo(other: Version): Int {
        val length = maxOf(parts.size, other.parts.size)

        // Missing parts count as 0, so "1.2" ranks equal to "1.2.0".
        for (i in 0 until length) {
            val thisPart = parts.getOrElse(i) { 0 }
            val otherPart = other.parts.getOrElse(i) { 0 }

            when {
                thisPart < otherPart -> return -1
                thisPart > otherPart -> return 1
            }
        }

        return 0
    }
}
