/*
 * Shows one receipt image full-screen. The toolbar is wired to the navigation controller, so its
 * title and up button follow the navigation graph. The image named by the navigation argument is
 * then loaded into a gesture image view that the user can zoom.
 */
package com.jalmenia.settlements.ui.personal.transaction.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI

import com.alexvasilkov.gestures.views.GestureImageView
import com.bumptech.glide.Glide
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.BaseFragment

class ReceiptFragment : BaseFragment() {

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_receipt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is looked up from the created view, so this has to run once the view
        // exists rather than inside onCreateView.
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(
            requireView().findViewById<Toolbar>(R.id.tb_actions),
            navController
        )

        // requireArguments throws IllegalStateException if the fragment was created without an
        // argument bundle.
        val args = ReceiptFragmentArgs.fromBundle(requireArguments())
        val receipt = args.receipt

        // The request is scoped to this fragment's lifecycle. If loading fails, the broken-image
        // drawable is shown instead.
        Glide.with(this)
            .load(receipt)
            .error(R.drawable.ic_broken_image)
            .into(requireView().findViewById<GestureImageView>(R.id.receipt_iv))
    }
}
