/*
 * Supplies the gifts pager with fragments and tab titles in the order they were added. It also
 * remembers the catalogue and my-gifts instances the pager actually attaches, so the host can
 * update them.
 */
package kn

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment

class GiftsPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    private var catalogueFragment: GiftsListFragment? = null
    private var myGiftsFragment: MyGiftsFragment? = null

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles share indices with fragmentList; an index past either list throws.
        return titleList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem, so the references are taken here.
        val fragment = super.instantiateItem(container, position)
        if (fragment is GiftsListFragment) {
            catalogueFragment = fragment
        } else if(fragment is MyGiftsFragment){
            myGiftsFragment = fragment
        }
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }

    fun getCatalogueFragment() : GiftsListFragment? {
        return catalogueFragment
    }

    fun getMyGiftsFragment() : MyGiftsFragment?{
        return myGiftsFragment
    }
}
