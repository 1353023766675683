/*
 * Provides a NotificationController by resolving a Context and two use-case objects, one for the
 * personal settlement notification setting and one for the group setting, and handing them to
 * MiscModule.provideNotificationController. create() and the constructor only store the providers,
 * so no dependency is touched until get() runs. get() resolves all three providers on every call
 * and then relies on the static provide method for the null check.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase;
import com.jalmenia.settlements.notification.NotificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideNotificationControllerFactory implements Factory<NotificationController> {
  private final MiscModule module;

  private final Provider<Context> contextProvider;

  /**
   * The two use-case providers have distinct types, so swapping them in the constructor or
   * create() would fail to compile rather than slip through.
   */
  private final Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider;

  private final Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider;

  public MiscModule_ProvideNotificationControllerFactory(MiscModule module,
      Provider<Context> contextProvider,
      Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider,
      Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getShowPersonalSettlementsNotificationsUseCaseProvider = getShowPersonalSettlementsNotificationsUseCaseProvider;
    this.getShowGroupSettlementsNotificationsUseCaseProvider = getShowGroupSettlementsNotificationsUseCaseProvider;
  }

  @Override
  public NotificationController get() {
    // Arguments go in the order Context, personal use case, group use case, matching the module
    // method. Since nothing is kept between calls, each get() produces whatever the module returns
    // for freshly resolved inputs.
    return provideNotificationController(module, contextProvider.get(), getShowPersonalSettlementsNotificationsUseCaseProvider.get(), getShowGroupSettlementsNotificationsUseCaseProvider.get());
  }

  public static MiscModule_ProvideNotificationControllerFactory create(MiscModule module,
      Provider<Context> contextProvider,
      Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider,
      Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider) {
    return new MiscModule_ProvideNotificationControllerFactory(module, contextProvider, getShowPersonalSettlementsNotificationsUseCaseProvider, getShowGroupSettlementsNotificationsUseCaseProvider);
  }

  public static NotificationController provideNotificationController(MiscModule instance,
      Context context,
      GetShowPersonalSettlementsNotificationsUseCase getShowPersonalSettlementsNotificationsUseCase,
      GetShowGroupSettlementsNotificationsUseCase getShowGroupSettlementsNotificationsUseCase) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to the component.
    return Preconditions.checkNotNull(instance.provideNotificationController(context, getShowPersonalSettlementsNotificationsUseCase, getShowGroupSettlementsNotificationsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
