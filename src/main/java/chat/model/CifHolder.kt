/*
 * Holds one required string value named cif, with no other state.
 */
package chat.model

class CifHolder(
    val cif: String
)
