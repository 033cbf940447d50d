/*
 * Two separate flags report whether an add action succeeded or failed.
 */
package app.state

data class AddState(
    val addSuccess: Boolean = false,
    val addError: Boolean = false,
)
