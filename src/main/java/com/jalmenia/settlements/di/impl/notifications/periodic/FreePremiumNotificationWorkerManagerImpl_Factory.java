/*
 * Builds FreePremiumNotificationWorkerManagerImpl for Dagger: create wraps a Context provider, get
 * fetches a Context from it, and newInstance calls the constructor with that Context.
 */
package com.jalmenia.settlements.di.impl.notifications.periodic;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreePremiumNotificationWorkerManagerImpl_Factory implements Factory<FreePremiumNotificationWorkerManagerImpl> {
  private final Provider<Context> contextProvider;

  public FreePremiumNotificationWorkerManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FreePremiumNotificationWorkerManagerImpl get() {
    // Nothing is cached here, so each get yields a separate manager.
    return newInstance(contextProvider.get());
  }

  public static FreePremiumNotificationWorkerManagerImpl_Factory create(
      Provider<Context> contextProvider) {
    return new FreePremiumNotificationWorkerManagerImpl_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the manager without a provider.
   */
  public static FreePremiumNotificationWorkerManagerImpl newInstance(Context context) {
    return new FreePremiumNotificationWorkerManagerImpl(context);
  }
}
