/*
 * Lets screens obtain their view models through one Dagger-backed ViewModelProvider.Factory. Each
 * @IntoMap binding below adds an entry, keyed by the view model's class, to a map of providers.
 * Dagger injects that map into ViewModelFactory, and ViewModelProvider calls the factory with the
 * requested class. A view model class missing from the map fails at run time in create, not at
 * compile time, so each new screen model needs its own binding method here.
 */
package com.jalmenia.settlements.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.di.ViewModelKey
import com.jalmenia.settlements.ui.MainViewModel
import com.jalmenia.settlements.ui.archive.ArchiveViewModel
import com.jalmenia.settlements.ui.changepassword.ChangePasswordViewModel
import com.jalmenia.settlements.ui.expense.MyExpensesViewModel
import com.jalmenia.settlements.ui.groups.create.CreateGroupViewModel
import com.jalmenia.settlements.ui.intro.IntroViewModel
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import com.jalmenia.settlements.ui.personal.category.create.CreateCategoryViewModel
import com.jalmenia.settlements.ui.personal.transaction.create.participant.TransactionParticipantViewModel
import com.jalmenia.settlements.ui.premium.BasicAccountViewModel
import com.jalmenia.settlements.ui.premium.PremiumViewModel
import com.jalmenia.settlements.ui.premium.gift.GiftPremiumViewModel
import com.jalmenia.settlements.ui.settings.SettingsViewModel
import com.jalmenia.settlements.ui.signin.SignInViewModel
import com.jalmenia.settlements.ui.signin.forgot_password_dialog.ForgotPasswordViewModel
import com.jalmenia.settlements.ui.signup.SignUpViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Also pulls in the bindings of AssistedInject_ViewModelModule, so they join this module's graph.
 */
@Module(
    includes = [AssistedInject_ViewModelModule::class]
)
abstract class ViewModelModule {

    /**
     * Anyone injecting ViewModelProvider.Factory receives the singleton ViewModelFactory below.
     */
    @Binds
    abstract fun bindViewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory

    /**
     * Each binding like this one maps IntroViewModel::class to a Provider that builds
     * IntroViewModel through its injectable constructor; the key class and the parameter type must
     * match, since create casts the result to the requested class.
     */
    @IntoMap
    @ViewModelKey(IntroViewModel::class)
    @Binds
    abstract fun bindIntroViewModel(viewModel: IntroViewModel): ViewModel

    @IntoMap
    @ViewModelKey(SignInViewModel::class)
    @Binds
    abstract fun bindSignInViewModel(viewModel: SignInViewModel): ViewModel

    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    @Binds
    abstract fun bindForgotPasswordViewModel(
        viewModel: ForgotPasswordViewModel
    ): ViewModel

    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    @Binds
    abstract fun bindSignUpViewModel(viewModel: SignUpViewModel): ViewModel

    @IntoMap
    @ViewModelKey(MainViewModel::class)
    @Binds
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @IntoMap
    @ViewModelKey(MySettlementsViewModel::class)
    @Binds
    abstract fun bindMySettlementsViewModel(
        viewModel: MySettlementsViewModel
    ): ViewModel

    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    @Binds
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @IntoMap
    @ViewModelKey(PremiumViewModel::class)
    @Binds
    abstract fun bindPremiumViewModel(viewModel: PremiumViewModel): ViewModel

    @IntoMap
    @ViewModelKey(BasicAccountViewModel::class)
    @Binds
    abstract fun bindBasicAccountViewModel(viewModel: BasicAccountViewModel): ViewModel

    @IntoMap
    @ViewModelKey(GiftPremiumViewModel::class)
    @Binds
    abstract fun bindGiftPremiumViewModel(viewModel: GiftPremiumViewModel): ViewModel

    @IntoMap
    @ViewModelKey(CreateGroupViewModel::class)
    @Binds
    abstract fun bindCreateGroupViewModel(viewModel: CreateGroupViewModel): ViewModel

    @IntoMap
    @ViewModelKey(CreateCategoryViewModel::class)
    @Binds
    abstract fun bindCreateCategoryViewModel(
        viewModel: CreateCategoryViewModel
    ): ViewModel

    @IntoMap
    @ViewModelKey(MyExpensesViewModel::class)
    @Binds
    abstract fun bindMyExpensesViewModel(viewModel: MyExpensesViewModel): ViewModel

    @IntoMap
    @ViewModelKey(TransactionParticipantViewModel::class)
    @Binds
    abstract fun bindTransactionParticipantViewModel(
        viewModel: TransactionParticipantViewModel
    ): ViewModel

    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    @Binds
    abstract fun bindChangePasswordViewModel(
        viewModel: ChangePasswordViewModel
    ): ViewModel

    @IntoMap
    @ViewModelKey(ArchiveViewModel::class)
    @Binds
    abstract fun bindArchiveViewModel(
        viewModel: ArchiveViewModel
    ): ViewModel

    @Singleton
    class ViewModelFactory @Inject constructor(
        private val viewModels: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Lookup uses the exact class: asking for SettingsViewModel::class.java finds the
            // entry from bindSettingsViewModel, while a subclass or an unbound class finds no
            // entry and throws.
            val viewModel =
                viewModels[modelClass] ?: throw NullPointerException(
                    "No provider for this view model. You may have " +
                            "forgotten to add a binding method in this module."
                )
            // get() asks Dagger's provider for an instance each time create runs; the cast holds
            // only because each key names the class its binding returns.
            @Suppress("INCOMPATIBLE_TYPES")
            return viewModel.get() as T
        }
    }
}
