/*
 * Lists the ways a promotion's reward can be given, with UNKNOWN covering any other kind.
 */
package app.model4

/**
 * How a promotion's reward is given: a percentage discount, "X + Y" crossed units, or
 * "X + (Y + Z)" crossed units; UNKNOWN for any other type the server sends.
 */
enum class RewardType {
    DISCOUNT,
    XY,
    XYZ,
    UNKNOWN
}
