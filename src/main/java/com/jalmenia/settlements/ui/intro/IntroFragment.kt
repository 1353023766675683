/*
 * Shows one intro page whose layout resource id the companion factories store in the fragment
 * arguments. onCreateView inflates that layout, and onViewCreated wires a sign-up button if the
 * page has one, reporting success to an IntroHost parent.
 */
package com.jalmenia.settlements.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.google.android.material.button.MaterialButton
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.BaseFragment

class IntroFragment : BaseFragment() {

    companion object {
        private const val ARG_LAYOUT_ID = "com.jalmenia.settlements.ui.intro.LAYOUT_ID"

        private fun newInstance(@LayoutRes layoutId: Int) =
            IntroFragment().apply {
                arguments = bundleOf(ARG_LAYOUT_ID to layoutId)
            }

        fun newIntro1() = newInstance(R.layout.fragment_intro1)

        fun newIntro2() = newInstance(R.layout.fragment_intro2)

        fun newIntro3() = newInstance(R.layout.fragment_intro3)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = arguments?.getInt(ARG_LAYOUT_ID, 0)?.let {
        // Zero is the getInt default, so a missing id yields no view rather than an invalid
        // inflate.
        if (it != 0) inflater.inflate(it, container, false) else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages without btn_sign_up return null here and get no listener.
        requireView().findViewById<MaterialButton>(R.id.btn_sign_up)?.apply {
            setOnClickListener {
                // Success reaches the host only if the parent fragment implements IntroHost.
                signIn {
                    (parentFragment as? IntroHost)?.onSignUpSuccess()
                }
            }
        }
    }

}
