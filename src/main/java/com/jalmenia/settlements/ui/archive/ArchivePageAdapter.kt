/*
 * Supplies the archive pager's pages from a list of Page values, mapping each one to a new list
 * fragment and a string title. It remembers the page the pager makes primary in currItem, so the
 * host fragment can act on the visible list.
 */
package com.jalmenia.settlements.ui.archive

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.archive.groups.ArchivedGroupsFragment
import com.jalmenia.settlements.ui.archive.pusers.ArchivedPUsersFragment

class ArchivePageAdapter(
    fm: FragmentManager,
    private val context: Context,
    private val pages: List<Page>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Stays null until setPrimaryItem receives an AbsArchivedListFragment.
     */
    var currItem: AbsArchivedListFragment<*>? = null
        private set

    /**
     * Called only when the pager has no fragment for the position yet.
     */
    override fun getItem(position: Int): Fragment {
        return when (pages[position]) {
            Page.P_USERS -> ArchivedPUsersFragment()
            Page.GROUPS -> ArchivedGroupsFragment()
        }
    }

    override fun getCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(
            when (pages[position]) {
                Page.P_USERS -> R.string.page_p_users
                Page.GROUPS -> R.string.page_groups
            }
        )
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Other object types leave the previous value in place.
        if (obj is AbsArchivedListFragment<*>) currItem = obj
    }

    enum class Page { P_USERS, GROUPS }
}
