/*
 * Shows a bottom sheet with two actions for one arrangement transaction and reports the choice to
 * the parent fragment. The transaction is passed in the fragment arguments, read lazily, and given
 * to a view model that decides whether the move-to-personal action is offered. Each action
 * dismisses the sheet before calling the callback. Dismissing or cancelling also reports that the
 * sheet closed.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement.options

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.ArrangementTransaction

class ArrangementOptionsDialog : BottomSheetDialogFragment() {
    companion object {
        private const val ARG_ARRANGEMENT_TRANSACTION = "arrangement_transaction"

        /**
         * Use this rather than the constructor, because the transaction is read back from these
         * arguments.
         */
        fun newInstance(item: ArrangementTransaction): ArrangementOptionsDialog {
            return ArrangementOptionsDialog().apply {
                arguments = bundleOf(ARG_ARRANGEMENT_TRANSACTION to item)
            }
        }
    }

    /**
     * Throws on first access if the dialog was made without newInstance, since both the arguments
     * and the stored transaction are required.
     */
    private val item: ArrangementTransaction by lazy { requireArguments().getParcelable(ARG_ARRANGEMENT_TRANSACTION)!! }

    /**
     * The factory is built per transaction, so the view model gets this item when it is first
     * created; later lookups on the same fragment reuse it.
     */
    private val viewModel: ArrangementOptionsViewModel by lazy {
        val viewModelFactoryCreator = App.appComponent.provideArrangementDialogViewModelFactoryCreator()
        val viewModelVMFactory = viewModelFactoryCreator.create(item)
        ViewModelProviders.of(this, viewModelVMFactory).get(ArrangementOptionsViewModel::class.java)
    }

    /**
     * Looked up again on every use. It is null when there is no parent fragment or the parent does
     * not implement Callback, and then events are dropped.
     */
    private val callback get() = parentFragment as? Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_arrangement_options_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.btn_arrange).setOnClickListener {
            dismiss()
            callback?.onArrangeOptionSelected(item)
        }

        requireView().findViewById<TextView>(R.id.btn_move_to_personal).setOnClickListener {
            dismiss()
            callback?.onMoveToPersonalSettlementsOptionSelected(item)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so updates stop once the sheet's view is destroyed.
        viewModel.moveToPersonalSettlementsButtonVisibility.observeSafe(viewLifecycleOwner) { visible ->
            val view = requireView().findViewById<TextView>(R.id.btn_move_to_personal)
            // GONE also removes the button's space, so the sheet shrinks to the single arrange
            // action.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Parents use this to react to the sheet closing, whether or not an action was picked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callback?.onArrangementOptionsClosed()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        callback?.onArrangementOptionsClosed()
        super.onCancel(dialog)
    }

    interface Callback {
        fun onArrangeOptionSelected(item: ArrangementTransaction)
        fun onMoveToPersonalSettlementsOptionSelected(item: ArrangementTransaction)
        fun onArrangementOptionsClosed()
    }
}
