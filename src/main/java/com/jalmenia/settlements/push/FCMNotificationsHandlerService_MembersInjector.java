/*
 * Fills five use-case fields of an FCMNotificationsHandlerService after the service object exists,
 * because Dagger members injection writes fields directly rather than going through a constructor.
 * The graph calls create with one provider per field. injectMembers then resolves every provider
 * and hands each result to a matching static injectX method, which assigns a single field. Because
 * these methods write the fields from another class, those fields must be non-private and
 * reachable from this package.
 */
package com.jalmenia.settlements.push;

import com.jalmenia.settlements.interactor.notifications.HandleGTransactionNotificationClickUseCase;
import com.jalmenia.settlements.interactor.notifications.HandleGVUserNotificationClickUseCase;
import com.jalmenia.settlements.interactor.notifications.HandleGroupNotificationClickUseCase;
import com.jalmenia.settlements.interactor.notifications.HandlePTransactionNotificationClickUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMNotificationsHandlerService_MembersInjector implements MembersInjector<FCMNotificationsHandlerService> {
  /**
   * Each provider field is final and set once in the constructor. The injector keeps providers
   * rather than instances, so every injectMembers call resolves them anew.
   */
  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider;

  private final Provider<HandlePTransactionNotificationClickUseCase> handlePTransactionNotificationClickUseCaseProvider;

  private final Provider<HandleGTransactionNotificationClickUseCase> handleGTransactionNotificationClickUseCaseProvider;

  private final Provider<HandleGroupNotificationClickUseCase> handleGroupNotificationClickUseCaseProvider;

  private final Provider<HandleGVUserNotificationClickUseCase> handleGVUserNotificationClickUseCaseProvider;

  /**
   * The constructor parameters map one-to-one onto the provider fields, in the same order that
   * create passes them.
   */
  public FCMNotificationsHandlerService_MembersInjector(
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<HandlePTransactionNotificationClickUseCase> handlePTransactionNotificationClickUseCaseProvider,
      Provider<HandleGTransactionNotificationClickUseCase> handleGTransactionNotificationClickUseCaseProvider,
      Provider<HandleGroupNotificationClickUseCase> handleGroupNotificationClickUseCaseProvider,
      Provider<HandleGVUserNotificationClickUseCase> handleGVUserNotificationClickUseCaseProvider) {
    this.setApprovalStatusForPTransactionUseCaseProvider = setApprovalStatusForPTransactionUseCaseProvider;
    this.handlePTransactionNotificationClickUseCaseProvider = handlePTransactionNotificationClickUseCaseProvider;
    this.handleGTransactionNotificationClickUseCaseProvider = handleGTransactionNotificationClickUseCaseProvider;
    this.handleGroupNotificationClickUseCaseProvider = handleGroupNotificationClickUseCaseProvider;
    this.handleGVUserNotificationClickUseCaseProvider = handleGVUserNotificationClickUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class.
   */
  public static MembersInjector<FCMNotificationsHandlerService> create(
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<HandlePTransactionNotificationClickUseCase> handlePTransactionNotificationClickUseCaseProvider,
      Provider<HandleGTransactionNotificationClickUseCase> handleGTransactionNotificationClickUseCaseProvider,
      Provider<HandleGroupNotificationClickUseCase> handleGroupNotificationClickUseCaseProvider,
      Provider<HandleGVUserNotificationClickUseCase> handleGVUserNotificationClickUseCaseProvider) {
    return new FCMNotificationsHandlerService_MembersInjector(setApprovalStatusForPTransactionUseCaseProvider, handlePTransactionNotificationClickUseCaseProvider, handleGTransactionNotificationClickUseCaseProvider, handleGroupNotificationClickUseCaseProvider, handleGVUserNotificationClickUseCaseProvider);
  }

  /**
   * Must run before the service reads any of the five fields, or those fields are not yet set by
   * this injector. Fields are written in declaration order with one provider get per field. If a
   * provider throws, the fields after it stay unset while the earlier ones remain assigned.
   */
  @Override
  public void injectMembers(FCMNotificationsHandlerService instance) {
    injectSetApprovalStatusForPTransactionUseCase(instance, setApprovalStatusForPTransactionUseCaseProvider.get());
    injectHandlePTransactionNotificationClickUseCase(instance, handlePTransactionNotificationClickUseCaseProvider.get());
    injectHandleGTransactionNotificationClickUseCase(instance, handleGTransactionNotificationClickUseCaseProvider.get());
    injectHandleGroupNotificationClickUseCase(instance, handleGroupNotificationClickUseCaseProvider.get());
    injectHandleGVUserNotificationClickUseCase(instance, handleGVUserNotificationClickUseCaseProvider.get());
  }

  /**
   * Assigns only the approval-status field, letting a caller inject it alone. A null argument is
   * stored as is, with no check here.
   */
  public static void injectSetApprovalStatusForPTransactionUseCase(
      FCMNotificationsHandlerService instance,
      SetApprovalStatusForPTransactionUseCase setApprovalStatusForPTransactionUseCase) {
    instance.setApprovalStatusForPTransactionUseCase = setApprovalStatusForPTransactionUseCase;
  }

  public static void injectHandlePTransactionNotificationClickUseCase(
      FCMNotificationsHandlerService instance,
      HandlePTransactionNotificationClickUseCase handlePTransactionNotificationClickUseCase) {
    instance.handlePTransactionNotificationClickUseCase = handlePTransactionNotificationClickUseCase;
  }

  /**
   * Writes only handleGTransactionNotificationClickUseCase and leaves the other four fields
   * untouched.
   */
  public static void injectHandleGTransactionNotificationClickUseCase(
      FCMNotificationsHandlerService instance,
      HandleGTransactionNotificationClickUseCase handleGTransactionNotificationClickUseCase) {
    instance.handleGTransactionNotificationClickUseCase = handleGTransactionNotificationClickUseCase;
  }

  public static void injectHandleGroupNotificationClickUseCase(
      FCMNotificationsHandlerService instance,
      HandleGroupNotificationClickUseCase handleGroupNotificationClickUseCase) {
    instance.handleGroupNotificationClickUseCase = handleGroupNotificationClickUseCase;
  }

  /**
   * As with the other injectX methods, calling this again overwrites the previous value without
   * any check.
   */
  public static void injectHandleGVUserNotificationClickUseCase(
      FCMNotificationsHandlerService instance,
      HandleGVUserNotificationClickUseCase handleGVUserNotificationClickUseCase) {
    instance.handleGVUserNotificationClickUseCase = handleGVUserNotificationClickUseCase;
  }
}
