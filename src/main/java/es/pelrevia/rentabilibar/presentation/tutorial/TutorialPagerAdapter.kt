/*
 * Supplies four tutorial pages, creating a fresh fragment per request and passing its position as
 * arguments so a recreated fragment can rebuild itself.
 */
package es.pelrevia.rentabilibar.presentation.tutorial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 4

    override fun getItem(position: Int): Fragment {
        val fragment = TutorialFragment()
        val bundle = Bundle()
        // Positions are stored 1-based: page 0 gets 1, page 3 gets 4.
        bundle.putInt("extra_tutorial_position", position + 1)
        fragment.arguments = bundle
        return fragment
    }
}
