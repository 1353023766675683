package com.jalmenia.settlements.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.BaseFragment

/**
 * The settings destination: the toolbar of a top-level screen above the preference list, which
 * [SettingsFragment] shows as a child fragment.
 */
class AppbarSettingsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appbar_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(
            view.findViewById<Toolbar>(R.id.tb_actions),
            Navigation.findNavController(view),
            (requireActivity() as MainActivity).provideAppbarConfiguration()
        )
        // After a recreation the child fragment manager restores the list itself.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_settings, SettingsFragment())
                .commit()
        }
    }
}
