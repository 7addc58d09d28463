/*
 * Fragment pager adapter that serves pages from a caller-supplied list and resumes only the
 * visible page; the two-argument constructor sets the list after the base setup.
 */
package com.meldator.lexinglejian.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter : FragmentPagerAdapter {
    constructor(fragmentManager: FragmentManager) : super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    constructor(
        fragmentManager: FragmentManager,
        fragments: ArrayList<Fragment>
    ) : this(fragmentManager) {
        this.fragments = fragments
    }

    var fragments: ArrayList<Fragment>? = null
    override fun getCount(): Int {
        // A null list counts as zero pages, so the pager has no position to ask getItem for until
        // fragments is set.
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments!!.get(position)
    }

}
