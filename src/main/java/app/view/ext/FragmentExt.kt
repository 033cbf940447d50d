/*
 * Uses the child fragment manager, so the back stack entry belongs to this fragment; commit runs
 * asynchronously.
 */
package app.view.ext

import androidx.fragment.app.Fragment

/**
 * Shows fragment in one of this fragment's own containers, on its back stack, so back returns to
 * what the container showed before.
 */
fun Fragment.showInContainer(fragment: Fragment, containerId: Int, tag: String) {
    childFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .addToBackStack(tag)
        .commit()
}
