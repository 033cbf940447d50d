/*
 * The pager reads page count, fragment and title by position from two parallel lists. getCount
 * follows fragmentList alone, so a title is only looked up for positions that have a fragment.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the promotions list: new, activated and completed promos, each with its tab title.
 */
class PromosPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()

    /**
     * Pages added after the adapter is attached need notifyDataSetChanged, or ViewPager rejects
     * the changed count.
     */
    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = titleList[position]

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * fragmentList and titleList share indexes, so fragments are added in page order together
     * with their titles.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
}
