/*
 * Callback that receives the id of an issue the user asked to remove.
 */
package app.issues

/**
 * The screen that lists issues in progress; the adapter reports the issue whose remove icon was
 * tapped.
 */
interface InjectableScreen {
    fun onRemoveIssueRequested(idIssue: String)
}
