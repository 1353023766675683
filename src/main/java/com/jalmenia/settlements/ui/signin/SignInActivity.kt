/*
 * Shows the sign-in layout and handles sign-in results. On success it sets RESULT_OK, finishes and
 * returns true. On failure it stays open and returns false.
 */
package com.jalmenia.settlements.ui.signin

import android.app.Activity
import android.os.Bundle
import com.jalmenia.settlements.R
import com.jalmenia.settlements.ui.base.BaseActivity

class SignInActivity : BaseActivity(), SignInCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        setupNavigation()
    }

    private fun setupNavigation() {

    }

    override fun onSignInSuccess(): Boolean {
        setResult(Activity.RESULT_OK)
        finish()
        return true
    }

    override fun onSignInFailure(): Boolean {
        return false
    }
}
