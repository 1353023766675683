/*
 * Supplies CreateNewMemberVMFactory_AssistedFactory objects to a Dagger graph through the Factory
 * interface. It stores four providers, and get passes them on through newInstance without calling
 * any of them. The use cases are therefore obtained only later, inside the assisted factory's
 * create. The static create builds this supplier, and the static newInstance builds the assisted
 * factory directly from the same four providers.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member.create_new;

import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase;
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewMemberVMFactory_AssistedFactory_Factory implements Factory<CreateNewMemberVMFactory_AssistedFactory> {
    /**
     * These four fields are passed on unchanged and are never resolved here; their order has to
     * match the assisted factory's constructor.
     */
    private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

    private final Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider;

    private final Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider;

    private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

    public CreateNewMemberVMFactory_AssistedFactory_Factory(
            Provider<GetGroupUseCase> getGroupUseCaseProvider,
            Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider,
            Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider,
            Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
        this.getGroupUseCaseProvider = getGroupUseCaseProvider;
        this.saveGVUserUseCaseProvider = saveGVUserUseCaseProvider;
        this.isAnyUserInGroupOccupiedByMeUseCaseProvider = isAnyUserInGroupOccupiedByMeUseCaseProvider;
        this.getDefaultCurrencyUseCaseProvider = getDefaultCurrencyUseCaseProvider;
    }

    @Override
    public CreateNewMemberVMFactory_AssistedFactory get() {
        return newInstance(getGroupUseCaseProvider, saveGVUserUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
    }

    /**
     * Builds this supplier; its parameters are in the same order as the constructor, which is
     * group lookup, user save, the in-group check, then default currency.
     */
    public static CreateNewMemberVMFactory_AssistedFactory_Factory create(
            Provider<GetGroupUseCase> getGroupUseCaseProvider,
            Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider,
            Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider,
            Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
        return new CreateNewMemberVMFactory_AssistedFactory_Factory(getGroupUseCaseProvider, saveGVUserUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
    }

    /**
     * Static so that callers holding the four providers can build the assisted factory without
     * first creating this supplier; it is also the path that get uses.
     */
    public static CreateNewMemberVMFactory_AssistedFactory newInstance(
            Provider<GetGroupUseCase> getGroupUseCaseProvider,
            Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider,
            Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider,
            Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
        return new CreateNewMemberVMFactory_AssistedFactory(getGroupUseCaseProvider, saveGVUserUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
    }
}
