/*
 * Feeds ViewPager2 a list of ready fragment instances; setFragments swaps the whole list and
 * refreshes every page.
 */
package com.example.obs.player.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages, one fragment each, in tab order. */
class TableFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var fragments: List<Fragment> = emptyList()

    fun setFragments(list: List<Fragment>) {
        fragments = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragments.size

    /**
     * Positions index straight into the list, so the pager sees exactly the fragments last set, in
     * their order.
     */
    override fun createFragment(position: Int) = fragments[position]
}
