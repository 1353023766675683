/*
 * Shows a premium purchase screen whose contents are driven entirely by the view model. On view
 * creation the fragment inflates its layout, hides the account panel and the buy-button group, and
 * wires three buttons to view-model calls. Once the activity exists, it subscribes to the view
 * model's LiveData, which then sets price texts, button enabled states, the feature list, the
 * premium panel, a no-account dialog and the buy-group visibility. Each observer looks its view up
 * again with safe calls, so an emission that arrives with no view changes nothing.
 */
package com.jalmenia.settlements.ui.premium

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Feature
import com.jalmenia.settlements.now
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.format
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import java.util.Calendar

class PremiumFragment : BaseFragment() {

    companion object {
        fun getInstance(): BaseFragment = PremiumFragment()
    }

    /**
     * The shared factory is fetched from the app component only when not already set. If it is
     * still null, the lazy initializer throws, and because a lazy that throws is not cached, the
     * next access tries again.
     */
    private val viewModel by lazy {
        if (commonVMFactory == null) {
            commonVMFactory = App.appComponent.provideCommonVMFactory()
        }
        ViewModelProviders.of(
            this,
            commonVMFactory ?: throw IllegalStateException("Failed to inject common VM factory")
        )
            .get(PremiumViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_premium, container, false)

    /**
     * The account panel and the buy group start hidden; only the isPremium and canContinueEvent
     * observers below make them visible again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view?.findViewById<View>(R.id.include_your_account_now)?.visibility = View.GONE

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_premium_features)
        // No adapter is set here; the list stays empty until the features observer supplies one.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Each button only forwards the click to the view model; no purchase state is kept in this
        // fragment.
        view?.findViewById<MaterialButton>(R.id.btn_pay_for_one_month)?.apply {
            setOnClickListener {
                viewModel.onBuyForOneYearClicked()
            }
        }

        view?.findViewById<MaterialButton>(R.id.btn_pay_for_six_month)?.apply {
            setOnClickListener {
                viewModel.onBuyForThreeMonthsClicked()
            }
        }

        view?.findViewById<MaterialButton>(R.id.btn_pay_for_1_year)?.apply {
            setOnClickListener {
                viewModel.onBuyFullClicked()
            }
        }

        view?.findViewById<Group>(R.id.group_buy_buttons)?.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering after onViewCreated means every first emission finds the views already set
        // up. Using viewLifecycleOwner drops the observers when the view is destroyed.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        with(viewModel) {
            // Each price observer fills a formatted string resource with the emitted value. A
            // view's text stays as laid out until its first emission.
            forOneMonth.observeSafe(owner) {
                view?.findViewById<MaterialButton>(R.id.btn_pay_for_one_month)?.apply {
                    text = getString(R.string.s_per_month, it)
                }
            }

            pricePerMonthForSixMonth.observeSafe(owner) {
                view?.findViewById<TextView>(R.id.tv_six_month_desc)?.apply {
                    text = getString(R.string.s_per_month, it)
                }
            }

            pricePerMonthForSixMonthTotal.observeSafe(owner) {
                view?.findViewById<MaterialButton>(R.id.btn_pay_for_six_month)?.apply {
                    text = getString(R.string.six_month_for_s, it)
                }
            }

            priceForYearTotal.observeSafe(owner) {
                view?.findViewById<MaterialButton>(R.id.btn_pay_for_1_year)?.apply {
                    text = getString(R.string.one_year_for_s, it)
                }
            }

            pricePerMonthForYear.observeSafe(owner) {
                view?.findViewById<TextView>(R.id.tv_premium_for_one_year_desc)?.apply {
                    text = getString(R.string.s_per_month, it)
                }
            }

            buttonOneMonthEnabled.observeSafe(owner) {
                view?.findViewById<MaterialButton>(R.id.btn_pay_for_one_month)
                    ?.apply { isEnabled = it }
            }

            buttonSixMonthsEnabled.observeSafe(owner) {
                view?.findViewById<MaterialButton>(R.id.btn_pay_for_six_month)
                    ?.apply { isEnabled = it }
            }

            buttonOneYearEnabled.observeSafe(owner) {
                view?.findViewById<MaterialButton>(R.id.btn_pay_for_1_year)
                    ?.apply { isEnabled = it }
            }

            // Builds the list from the constant feature array, optionally puts a sync promo first,
            // and optionally adds a trial-expiry line last. For example, with three array entries,
            // the sync flag true and an active trial, the list has five entries: the promo at
            // index 0, the three features, then the expiry line. Each entry becomes Feature(true,
            // text), and every emission replaces the adapter.
            features.observeSafe(owner) { info ->
                val str = requireContext()
                val list = mutableListOf<CharSequence>()

                val needSpanSync = run {
                    if (info.isNeedToShowSyncForPremiumInfo == true) {
                        val syncIconSpanned = SpannableStringBuilder()
                        // Two spaces are appended, and the span then covers only the last
                        // character, so the sync icon replaces the second space and one plain
                        // space remains before it. For example, a 10-character text becomes 12
                        // characters, with the span over 11..12.
                        syncIconSpanned.append(str.getString(R.string.sync_and_get_premium_days_one)).append("  ")
                        syncIconSpanned.setSpan(
                            ImageSpan(
                                requireContext(),
                                R.drawable.ic_sync
                            ), syncIconSpanned.length - 1, syncIconSpanned.length, 0
                        )
                        // A further space follows the icon, so it sits between the two promo
                        // sentences.
                        syncIconSpanned.append(" ")
                            .append(str.getString(R.string.sync_and_get_premium_days_two))
                            .append(" ")
                        syncIconSpanned
                    } else {
                        null
                    }
                }

                val featuresRes = str.resources.getStringArray(info.constantFeatures)

                list.addAll(featuresRes)

                needSpanSync?.let {
                    list.add(0, it)
                }

                // The expiry line is added only when premium is not purchased and the expiry time
                // is later than now(). An expiry time in the past, or zero, adds nothing.
                if (!info.isPremiumPurchased && info.premiumExpiredTime > now().time) {
                    val sdf = Calendar.getInstance().apply { timeInMillis = info.premiumExpiredTime }
                    list.add(str.getString(R.string.trial_expire_time, sdf.time.format()))
                }

                view?.findViewById<RecyclerView>(R.id.rv_premium_features)?.apply {
                    adapter = FeatureAdapter(list.map {
                        Feature(true, it)
                    })
                }
            }

            // The 200 ms fade targets only the account panel. It is begun before the visibility is
            // changed so that TransitionManager animates that change.
            isPremium().observeSafe(owner) { isPremium ->
                (view as? ViewGroup)?.apply {
                    val transition = Fade().apply {
                        duration = 200
                        addTarget(requireView().findViewById<View>(R.id.include_your_account_now))
                        interpolator = FastOutLinearInInterpolator()
                    }
                    TransitionManager.beginDelayedTransition(this, transition)
                }
                view?.findViewById<View>(R.id.include_your_account_now)
                    ?.visibility =
                    if (isPremium) View.VISIBLE else View.GONE
            }

            // The dialog cannot be cancelled by back or an outside tap, so only OK closes it. Each
            // emission shows a new dialog.
            notifyThereIsNoGoogleAccount.observeSafe(owner) { message ->
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { di, _ ->
                        di.dismiss()
                    }
                    .show()
            }

            // The buy buttons appear only while the last emitted value is true; an emission of
            // false hides them again.
            canContinueEvent.observeSafe(owner) {
                view?.findViewById<Group>(R.id.group_buy_buttons)
                    ?.apply { visibility = if (it) View.VISIBLE else View.GONE }
            }
        }
    }
}
