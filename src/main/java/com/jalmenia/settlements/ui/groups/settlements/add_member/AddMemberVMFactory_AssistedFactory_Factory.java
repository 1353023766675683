/*
 * Supplies AddMemberVMFactory_AssistedFactory objects to a Dagger graph through the Factory
 * interface. It keeps three providers, and get hands the providers themselves, not their values,
 * to a new assisted factory through newInstance. As a result no use case or launcher is obtained
 * here. The static create builds this supplier, while the static newInstance builds the assisted
 * factory directly.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member;

import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase;
import com.jalmenia.settlements.util.CoroutineLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMemberVMFactory_AssistedFactory_Factory implements Factory<AddMemberVMFactory_AssistedFactory> {
    /**
     * Kept exactly as given and passed on unchanged; get is never called on these providers in
     * this class.
     */
    private final Provider<GetPotentialMembersUseCase> getPotentialMembersUseCaseProvider;

    private final Provider<AddMemberToGroupUseCase> addMemberToGroupUseCaseProvider;

    private final Provider<CoroutineLauncher> coroutineLauncherProvider;

    public AddMemberVMFactory_AssistedFactory_Factory(
            Provider<GetPotentialMembersUseCase> getPotentialMembersUseCaseProvider,
            Provider<AddMemberToGroupUseCase> addMemberToGroupUseCaseProvider,
            Provider<CoroutineLauncher> coroutineLauncherProvider) {
        this.getPotentialMembersUseCaseProvider = getPotentialMembersUseCaseProvider;
        this.addMemberToGroupUseCaseProvider = addMemberToGroupUseCaseProvider;
        this.coroutineLauncherProvider = coroutineLauncherProvider;
    }

    @Override
    public AddMemberVMFactory_AssistedFactory get() {
        return newInstance(getPotentialMembersUseCaseProvider, addMemberToGroupUseCaseProvider, coroutineLauncherProvider);
    }

    /**
     * Static entry point for building this supplier from the three providers, in the same order as
     * the constructor.
     */
    public static AddMemberVMFactory_AssistedFactory_Factory create(
            Provider<GetPotentialMembersUseCase> getPotentialMembersUseCaseProvider,
            Provider<AddMemberToGroupUseCase> addMemberToGroupUseCaseProvider,
            Provider<CoroutineLauncher> coroutineLauncherProvider) {
        return new AddMemberVMFactory_AssistedFactory_Factory(getPotentialMembersUseCaseProvider, addMemberToGroupUseCaseProvider, coroutineLauncherProvider);
    }

    /**
     * Static so that code already holding the providers can build the assisted factory without
     * creating this supplier first.
     */
    public static AddMemberVMFactory_AssistedFactory newInstance(
            Provider<GetPotentialMembersUseCase> getPotentialMembersUseCaseProvider,
            Provider<AddMemberToGroupUseCase> addMemberToGroupUseCaseProvider,
            Provider<CoroutineLauncher> coroutineLauncherProvider) {
        return new AddMemberVMFactory_AssistedFactory(getPotentialMembersUseCaseProvider, addMemberToGroupUseCaseProvider, coroutineLauncherProvider);
    }
}
