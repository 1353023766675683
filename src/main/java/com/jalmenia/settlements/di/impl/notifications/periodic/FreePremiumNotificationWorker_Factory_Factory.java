/*
 * Supplies FreePremiumNotificationWorker.Factory objects through Dagger from five use-case
 * providers. The constructor, or create, only stores the providers. Each get call then resolves
 * all five and passes them to newInstance, which calls the Factory constructor. The values move by
 * position, so the parameter order in the constructor, create, get and newInstance follows that of
 * FreePremiumNotificationWorker.Factory's constructor, and a change there has to be made in each.
 */
package com.jalmenia.settlements.di.impl.notifications.periodic;

import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase;
import com.jalmenia.settlements.interactor.notifications.GetLastFreePremiumNotificationTimeUseCase;
import com.jalmenia.settlements.interactor.notifications.SetLastFreePremiumNotificationTimeUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreePremiumNotificationWorker_Factory_Factory implements Factory<FreePremiumNotificationWorker.Factory> {
  /**
   * Providers are held instead of values, so each use case is obtained only when get runs, not
   * when this factory is built.
   */
  private final Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider;

  private final Provider<GetLastFreePremiumNotificationTimeUseCase> getLastFreePremiumNotificationTimeUseCaseProvider;

  private final Provider<SetLastFreePremiumNotificationTimeUseCase> setLastFreePremiumNotificationTimeUseCaseProvider;

  /**
   * Only stores the five providers; none of them is called yet.
   */
  public FreePremiumNotificationWorker_Factory_Factory(
      Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider,
      Provider<GetLastFreePremiumNotificationTimeUseCase> getLastFreePremiumNotificationTimeUseCaseProvider,
      Provider<SetLastFreePremiumNotificationTimeUseCase> setLastFreePremiumNotificationTimeUseCaseProvider) {
    this.getIsPremiumUsedUseCaseProvider = getIsPremiumUsedUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.getShowAppFeatureNotificationsUseCaseProvider = getShowAppFeatureNotificationsUseCaseProvider;
    this.getLastFreePremiumNotificationTimeUseCaseProvider = getLastFreePremiumNotificationTimeUseCaseProvider;
    this.setLastFreePremiumNotificationTimeUseCaseProvider = setLastFreePremiumNotificationTimeUseCaseProvider;
  }

  @Override
  public FreePremiumNotificationWorker.Factory get() {
    // Providers are read left to right in the order of the Factory constructor's parameters; every
    // call makes a new Factory from whatever each provider returns at that moment.
    return newInstance(getIsPremiumUsedUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), getShowAppFeatureNotificationsUseCaseProvider.get(), getLastFreePremiumNotificationTimeUseCaseProvider.get(), setLastFreePremiumNotificationTimeUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory, the same as calling the
   * constructor.
   */
  public static FreePremiumNotificationWorker_Factory_Factory create(
      Provider<GetIsPremiumUsedUseCase> getIsPremiumUsedUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider,
      Provider<GetLastFreePremiumNotificationTimeUseCase> getLastFreePremiumNotificationTimeUseCaseProvider,
      Provider<SetLastFreePremiumNotificationTimeUseCase> setLastFreePremiumNotificationTimeUseCaseProvider) {
    return new FreePremiumNotificationWorker_Factory_Factory(getIsPremiumUsedUseCaseProvider, getUserStatusUseCaseProvider, getShowAppFeatureNotificationsUseCaseProvider, getLastFreePremiumNotificationTimeUseCaseProvider, setLastFreePremiumNotificationTimeUseCaseProvider);
  }

  /**
   * Builds the Factory directly from values, for callers that already hold the five use cases and
   * need no providers.
   */
  public static FreePremiumNotificationWorker.Factory newInstance(
      GetIsPremiumUsedUseCase getIsPremiumUsedUseCase, GetUserStatusUseCase getUserStatusUseCase,
      GetShowAppFeatureNotificationsUseCase getShowAppFeatureNotificationsUseCase,
      GetLastFreePremiumNotificationTimeUseCase getLastFreePremiumNotificationTimeUseCase,
      SetLastFreePremiumNotificationTimeUseCase setLastFreePremiumNotificationTimeUseCase) {
    return new FreePremiumNotificationWorker.Factory(getIsPremiumUsedUseCase, getUserStatusUseCase, getShowAppFeatureNotificationsUseCase, getLastFreePremiumNotificationTimeUseCase, setLastFreePremiumNotificationTimeUseCase);
  }
}
