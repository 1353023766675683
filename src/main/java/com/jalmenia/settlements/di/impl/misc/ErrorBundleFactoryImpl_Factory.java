/*
 * Dagger factory that builds ErrorBundleFactoryImpl from an injected Context; get asks the
 * provider for a Context and passes it to newInstance.
 */
package com.jalmenia.settlements.di.impl.misc;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorBundleFactoryImpl_Factory implements Factory<ErrorBundleFactoryImpl> {
  private final Provider<Context> contextProvider;

  public ErrorBundleFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorBundleFactoryImpl get() {
    // Nothing is cached here, so every call builds a new instance.
    return newInstance(contextProvider.get());
  }

  public static ErrorBundleFactoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ErrorBundleFactoryImpl_Factory(contextProvider);
  }

  public static ErrorBundleFactoryImpl newInstance(Context context) {
    return new ErrorBundleFactoryImpl(context);
  }
}
