/*
 * Builds CreateNewMemberVMFactory objects for a groupId supplied at call time, pairing it with
 * four injected use cases. The providers are stored unresolved, and each one is asked for its
 * object once per create call, so nothing is obtained until a factory is requested. Since the
 * providers are read on every call, two create calls may receive different use-case instances,
 * depending on how each provider is bound.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member.create_new;

import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase;
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateNewMemberVMFactory_AssistedFactory implements CreateNewMemberVMFactory.Creator {
  private final Provider<GetGroupUseCase> getGroupUseCase;

  private final Provider<SaveGVUserUseCase> saveGVUserUseCase;

  private final Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCase;

  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCase;

  @Inject
  public CreateNewMemberVMFactory_AssistedFactory(Provider<GetGroupUseCase> getGroupUseCase,
      Provider<SaveGVUserUseCase> saveGVUserUseCase,
      Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCase,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCase) {
    this.getGroupUseCase = getGroupUseCase;
    this.saveGVUserUseCase = saveGVUserUseCase;
    this.isAnyUserInGroupOccupiedByMeUseCase = isAnyUserInGroupOccupiedByMeUseCase;
    this.getDefaultCurrencyUseCase = getDefaultCurrencyUseCase;
  }

  @Override
  public CreateNewMemberVMFactory create(long groupId) {
    // Argument order follows the CreateNewMemberVMFactory constructor: groupId first, then the
    // four use cases in the same order as the fields.
    return new CreateNewMemberVMFactory(groupId, getGroupUseCase.get(), saveGVUserUseCase.get(), isAnyUserInGroupOccupiedByMeUseCase.get(), getDefaultCurrencyUseCase.get());
  }
}
