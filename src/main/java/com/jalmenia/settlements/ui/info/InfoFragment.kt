/*
 * Shows the title and body of one Info entry passed in as a navigation argument, with a toolbar
 * tied to the navigation controller so its title and up button follow the current destination.
 * When the fragment has no arguments bundle, both text views get the same fixed literal text
 * instead.
 */
package com.jalmenia.settlements.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import com.google.android.material.appbar.MaterialToolbar
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.BaseFragment

class InfoFragment : BaseFragment() {

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()

        val toolbar: MaterialToolbar = requireView().findViewById(R.id.tb_actions)
        NavigationUI.setupWithNavController(toolbar, navController)

        // arguments is null when the fragment was opened without a bundle, and that case goes to
        // the else branch instead of reading args.
        val args = arguments?.let { InfoFragmentArgs.fromBundle(it) }

        if (args != null) {
            val infoItem = args.infoItem

            // The setText(Int) overload treats these values as string resource IDs, not as numbers
            // to print.
            requireView().findViewById<TextView>(R.id.tv_info_title).setText(infoItem.titleStringId)
            requireView().findViewById<TextView>(R.id.tv_info_body).setText(infoItem.bodyStringId)
        } else {
            requireView().findViewById<TextView>(R.id.tv_info_title).setText("@null")
            requireView().findViewById<TextView>(R.id.tv_info_body).setText("@null")
        }
    }
}
