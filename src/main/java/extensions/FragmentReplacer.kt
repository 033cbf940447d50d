/*
 * Builds one transaction from the asking fragment's activity manager: it replaces, adds a
 * back-stack entry with no name, and commits asynchronously.
 */
package extensions

import androidx.fragment.app.Fragment

/**
 * Replaces what the host activity shows in one of its containers with another fragment, on the
 * back stack so that back returns to the fragment that asked for it.
 */
object FragmentReplacer {

    fun replace(from: Fragment, to: Fragment, containerId: Int, tag: String) {
        // requireActivity throws when from is not attached to an activity, so call this only while
        // it is attached.
        from.requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(containerId, to, tag)
            .addToBackStack(null)
            .commit()
    }
}
