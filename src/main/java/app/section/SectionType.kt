/*
 * Because the server's code is the ordinal, the constants' order is part of the contract: POINTS
 * is 6 and ORDER is 12. Inserting a constant shifts every later code.
 */
package app.section

/**
 * The section a content slug belongs to, by the integer code the server sends (the constant's
 * ordinal). label is the section's name in the app's deep links (scheme://section/id).
 */
enum class SectionType(val label: String) {
    HOME("home"),
    GIFTS("gifts"),
    PROMOTIONS("promotions"),
    ARTICLES("articles"),
    SOLUTIONS("solutions"),
    ISSUES("issues"),
    POINTS("points"),
    PURCHASES("purchases"),
    PINCODE("pincode"),
    PROFILE("profile"),
    LOCALS("locals"),
    USERS("users"),
    ORDER("order")
}
