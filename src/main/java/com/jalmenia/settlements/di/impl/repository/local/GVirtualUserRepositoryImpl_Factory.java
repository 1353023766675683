/*
 * Builds GVirtualUserRepositoryImpl instances for the dependency graph, each one backed by the
 * AppDatabase that its provider supplies.
 */
package com.jalmenia.settlements.di.impl.repository.local;

import com.jalmenia.settlements.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GVirtualUserRepositoryImpl_Factory implements Factory<GVirtualUserRepositoryImpl> {
  private final Provider<AppDatabase> databaseProvider;

  public GVirtualUserRepositoryImpl_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GVirtualUserRepositoryImpl get() {
    // Asks the provider for a database on every call and wraps it in a new repository, so this
    // factory keeps no instance of its own.
    return newInstance(databaseProvider.get());
  }

  public static GVirtualUserRepositoryImpl_Factory create(Provider<AppDatabase> databaseProvider) {
    return new GVirtualUserRepositoryImpl_Factory(databaseProvider);
  }

  public static GVirtualUserRepositoryImpl newInstance(AppDatabase database) {
    return new GVirtualUserRepositoryImpl(database);
  }
}
