/*
 * Keeps two parallel lists, one of fragments and one of titles, and serves them to a view pager by
 * position. Only the current page's fragment reaches the resumed state.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SolutionsPagerAdapter(
    manager: FragmentManager
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getCount(): Int = mFragmentList.size
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]

    /**
     * Adds to both lists together so a fragment and its title always share one index.
     */
    fun addFragment(fragment: Fragment, title: String) {
        this.mFragmentList.add(fragment)
        this.mFragmentTitleList.add(title)
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
     * all pages are rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
