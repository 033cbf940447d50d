package strings

/** Whether [value] holds [part] anywhere. */
fun contains(value: String, part: String): Boolean = value.contains(part)

/** [value] with every occurrence of [part] taken out. */
fun strip(value: String, part: String): String = value.replace(part, "")
