/*
 * A () -> Unit function object that does nothing when invoked.
 */
package com.jalmenia.settlements.ui.expense

class MyExpensesEmptyAction : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
