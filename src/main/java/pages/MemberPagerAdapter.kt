/*
 * Keeps two parallel lists that the pager reads by position: getCount, getItem and getPageTitle
 * all index them, so a page and its title stay matched only while every addition goes through
 * addFragment.
 */
package pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The tabs of a screen's pager: fragments with their titles, in the order they are added.
 */
class MemberPagerAdapter(
    manager: FragmentManager
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()

    override fun getCount(): Int = fragmentList.size

    /**
     * A position past the last added fragment throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence = titleList[position]

    /** The fragment and its title share one index, so both are added together. */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
}
