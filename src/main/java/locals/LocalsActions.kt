/*
 * Calls from the screen to its presenter; activateTap carries the local's name along with its id.
 */
package locals

/**
 * What the barrel-incidents screen can ask of its presenter: activate a new tap on a local with
 * the code the user typed, and reload the locals.
 */
interface LocalsActions {
    fun activateTap(idLocal: String, nameLocal: String, tapCode: String)

    fun onRefresh()
}
