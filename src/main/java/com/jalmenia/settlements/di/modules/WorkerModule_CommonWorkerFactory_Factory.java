/*
 * Creates WorkerModule.CommonWorkerFactory from a map keyed by Worker subclass whose values are
 * Providers of ChildWorkerFactory. get() resolves the map through its provider and wraps it in a
 * new CommonWorkerFactory each time it is called.
 */
package com.jalmenia.settlements.di.modules;

import androidx.work.Worker;

import com.jalmenia.settlements.di.impl.sync.ChildWorkerFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerModule_CommonWorkerFactory_Factory implements Factory<WorkerModule.CommonWorkerFactory> {
  /**
   * The map is resolved only when get() runs, so constructing this factory resolves nothing, and
   * the map's values are still Providers rather than built ChildWorkerFactory objects.
   */
  private final Provider<Map<Class<? extends Worker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public WorkerModule_CommonWorkerFactory_Factory(
      Provider<Map<Class<? extends Worker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public WorkerModule.CommonWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static WorkerModule_CommonWorkerFactory_Factory create(
      Provider<Map<Class<? extends Worker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new WorkerModule_CommonWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static WorkerModule.CommonWorkerFactory newInstance(
      Map<Class<? extends Worker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new WorkerModule.CommonWorkerFactory(workerFactories);
  }
}
