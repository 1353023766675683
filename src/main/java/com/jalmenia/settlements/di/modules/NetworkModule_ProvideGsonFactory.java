/*
 * Builds the app's Gson for the dependency graph by collecting twenty-two JSON adapters and
 * handing them to NetworkModule.provideGson. An instance holds the module and one Provider per
 * adapter. get() pulls a value from every provider at the moment of the call and passes them on in
 * one fixed order. The static provideGson lets a caller that already holds the adapters skip the
 * providers. Both paths turn a null result from the module into a NullPointerException carrying
 * the shown message, so a caller never receives a null Gson.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.ApprovalStatus;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ExpenseType;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.ModelType;
import com.jalmenia.settlements.model.Period;
import com.jalmenia.settlements.model.TransferDirection;
import com.jalmenia.settlements.model.api.LoginStatus;
import com.jalmenia.settlements.model.gcm.AcknowledgementState;
import com.jalmenia.settlements.model.gcm.Action;
import com.jalmenia.settlements.model.gcm.NotificationType;
import com.jalmenia.settlements.model.gcm.Obj;
import com.jalmenia.settlements.model.gcm.Pack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

import javax.inject.Provider;

/**
 * As a Factory it is also a Provider<Gson>, so it can go wherever a Provider<Gson> is expected,
 * such as the gson provider that the API service factories in this package take.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * Receiver of every provideGson call made through get(); it is the same module object for the
   * whole life of this factory.
   */
  private final NetworkModule module;

  /**
   * Each field holds a Provider rather than an adapter, so building the factory creates no
   * adapter; the first lookup of any of them happens inside get().
   */
  private final Provider<JsonDeserializer<Date>> dateDeserializerProvider;

  private final Provider<JsonSerializer<Date>> dateSerializerProvider;

  private final Provider<JsonDeserializer<Currency>> currencyDeserializerProvider;

  private final Provider<JsonSerializer<Currency>> currencySerializerProvider;

  private final Provider<JsonDeserializer<TransferDirection>>
      transferDirectionDeserializerProvider;

  private final Provider<JsonSerializer<TransferDirection>> transferDirectionSerializerProvider;

  private final Provider<JsonDeserializer<GTransaction.TransactionType>>
      transactionTypeDeserializerProvider;

  private final Provider<JsonSerializer<GTransaction.TransactionType>> transactionTypeSerializerProvider;

  /**
   * Pack, Obj, Action, AcknowledgementState, NotificationType and LoginStatus are supplied with a
   * deserializer only; no serializer for any of those six types passes through this factory.
   */
  private final Provider<JsonDeserializer<Pack>> packDeserializerProvider;

  private final Provider<JsonDeserializer<Obj>> objDeserializerProvider;

  private final Provider<JsonDeserializer<Action>> actionDeserializerProvider;

  private final Provider<JsonDeserializer<ApprovalStatus>>
      approvalStatusDeserializerProvider;

  private final Provider<JsonSerializer<ApprovalStatus>> approvalStatusSerializerProvider;

  /**
   * For Period and ModelType the serializer comes before the deserializer, the reverse of the
   * other pairs. The constructor, create and both provideGson calls all keep this order. A
   * JsonSerializer and a JsonDeserializer of the same type are different generic types, so
   * swapping the two arguments would not compile.
   */
  private final Provider<JsonSerializer<Period>> periodSerializerProvider;

  private final Provider<JsonDeserializer<Period>> periodDeserializerProvider;

  private final Provider<JsonSerializer<ModelType>> modelTypeSerializerProvider;

  private final Provider<JsonDeserializer<ModelType>> modelTypeDeserializerProvider;

  private final Provider<JsonDeserializer<AcknowledgementState>>
      acknowledgementStateDeserializerProvider;

  private final Provider<JsonDeserializer<NotificationType>>
      notificationTypeDeserializerProvider;

  private final Provider<JsonDeserializer<LoginStatus>>
      loginStatusDeserializerProvider;

  private final Provider<JsonDeserializer<ExpenseType>>
      expenseTypeDeserializerProvider;

  private final Provider<JsonSerializer<ExpenseType>> expenseTypeSerializerProvider;

  /**
   * Stores the module and the twenty-two providers without calling any of them. A null argument is
   * not checked here; it would only show up as a NullPointerException once get() dereferences it.
   */
  public NetworkModule_ProvideGsonFactory(
      NetworkModule module,
      Provider<JsonDeserializer<Date>> dateDeserializerProvider,
      Provider<JsonSerializer<Date>> dateSerializerProvider,
      Provider<JsonDeserializer<Currency>> currencyDeserializerProvider,
      Provider<JsonSerializer<Currency>> currencySerializerProvider,
      Provider<JsonDeserializer<TransferDirection>> transferDirectionDeserializerProvider,
      Provider<JsonSerializer<TransferDirection>> transferDirectionSerializerProvider,
      Provider<JsonDeserializer<GTransaction.TransactionType>> transactionTypeDeserializerProvider,
      Provider<JsonSerializer<GTransaction.TransactionType>> transactionTypeSerializerProvider,
      Provider<JsonDeserializer<Pack>> packDeserializerProvider,
      Provider<JsonDeserializer<Obj>> objDeserializerProvider,
      Provider<JsonDeserializer<Action>> actionDeserializerProvider,
      Provider<JsonDeserializer<ApprovalStatus>> approvalStatusDeserializerProvider,
      Provider<JsonSerializer<ApprovalStatus>> approvalStatusSerializerProvider,
      Provider<JsonSerializer<Period>> periodSerializerProvider,
      Provider<JsonDeserializer<Period>> periodDeserializerProvider,
      Provider<JsonSerializer<ModelType>> modelTypeSerializerProvider,
      Provider<JsonDeserializer<ModelType>> modelTypeDeserializerProvider,
      Provider<JsonDeserializer<AcknowledgementState>> acknowledgementStateDeserializerProvider,
      Provider<JsonDeserializer<NotificationType>> notificationTypeDeserializerProvider,
      Provider<JsonDeserializer<LoginStatus>> loginStatusDeserializerProvider,
      Provider<JsonDeserializer<ExpenseType>> expenseTypeDeserializerProvider,
      Provider<JsonSerializer<ExpenseType>> expenseTypeSerializerProvider) {
    this.module = module;
    this.dateDeserializerProvider = dateDeserializerProvider;
    this.dateSerializerProvider = dateSerializerProvider;
    this.currencyDeserializerProvider = currencyDeserializerProvider;
    this.currencySerializerProvider = currencySerializerProvider;
    this.transferDirectionDeserializerProvider = transferDirectionDeserializerProvider;
    this.transferDirectionSerializerProvider = transferDirectionSerializerProvider;
    this.transactionTypeDeserializerProvider = transactionTypeDeserializerProvider;
    this.transactionTypeSerializerProvider = transactionTypeSerializerProvider;
    this.packDeserializerProvider = packDeserializerProvider;
    this.objDeserializerProvider = objDeserializerProvider;
    this.actionDeserializerProvider = actionDeserializerProvider;
    this.approvalStatusDeserializerProvider = approvalStatusDeserializerProvider;
    this.approvalStatusSerializerProvider = approvalStatusSerializerProvider;
    this.periodSerializerProvider = periodSerializerProvider;
    this.periodDeserializerProvider = periodDeserializerProvider;
    this.modelTypeSerializerProvider = modelTypeSerializerProvider;
    this.modelTypeDeserializerProvider = modelTypeDeserializerProvider;
    this.acknowledgementStateDeserializerProvider = acknowledgementStateDeserializerProvider;
    this.notificationTypeDeserializerProvider = notificationTypeDeserializerProvider;
    this.loginStatusDeserializerProvider = loginStatusDeserializerProvider;
    this.expenseTypeDeserializerProvider = expenseTypeDeserializerProvider;
    // All fields are final, so once this last assignment runs, the set of providers this factory
    // uses cannot change.
    this.expenseTypeSerializerProvider = expenseTypeSerializerProvider;
  }

  /**
   * Resolves every provider once per call and lets the module build the Gson. Nothing is cached
   * here, so each call to get() runs provideGson again and returns whatever the module returns for
   * that call.
   */
  @Override
  public Gson get() {
    // Java evaluates all twenty-two get() arguments left to right before provideGson runs, so an
    // exception from any provider stops the call before the module is reached. checkNotNull
    // returns the same reference when it is not null and otherwise throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideGson(
            dateDeserializerProvider.get(),
            dateSerializerProvider.get(),
            currencyDeserializerProvider.get(),
            currencySerializerProvider.get(),
            transferDirectionDeserializerProvider.get(),
            transferDirectionSerializerProvider.get(),
            transactionTypeDeserializerProvider.get(),
            transactionTypeSerializerProvider.get(),
            packDeserializerProvider.get(),
            objDeserializerProvider.get(),
            actionDeserializerProvider.get(),
            approvalStatusDeserializerProvider.get(),
            approvalStatusSerializerProvider.get(),
            periodSerializerProvider.get(),
            periodDeserializerProvider.get(),
            modelTypeSerializerProvider.get(),
            modelTypeDeserializerProvider.get(),
            acknowledgementStateDeserializerProvider.get(),
            notificationTypeDeserializerProvider.get(),
            loginStatusDeserializerProvider.get(),
            expenseTypeDeserializerProvider.get(),
            expenseTypeSerializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor: it takes the same twenty-three arguments in the same
   * order and performs no checks of its own.
   */
  public static NetworkModule_ProvideGsonFactory create(
      NetworkModule module,
      Provider<JsonDeserializer<Date>> dateDeserializerProvider,
      Provider<JsonSerializer<Date>> dateSerializerProvider,
      Provider<JsonDeserializer<Currency>> currencyDeserializerProvider,
      Provider<JsonSerializer<Currency>> currencySerializerProvider,
      Provider<JsonDeserializer<TransferDirection>> transferDirectionDeserializerProvider,
      Provider<JsonSerializer<TransferDirection>> transferDirectionSerializerProvider,
      Provider<JsonDeserializer<GTransaction.TransactionType>> transactionTypeDeserializerProvider,
      Provider<JsonSerializer<GTransaction.TransactionType>> transactionTypeSerializerProvider,
      Provider<JsonDeserializer<Pack>> packDeserializerProvider,
      Provider<JsonDeserializer<Obj>> objDeserializerProvider,
      Provider<JsonDeserializer<Action>> actionDeserializerProvider,
      Provider<JsonDeserializer<ApprovalStatus>> approvalStatusDeserializerProvider,
      Provider<JsonSerializer<ApprovalStatus>> approvalStatusSerializerProvider,
      Provider<JsonSerializer<Period>> periodSerializerProvider,
      Provider<JsonDeserializer<Period>> periodDeserializerProvider,
      Provider<JsonSerializer<ModelType>> modelTypeSerializerProvider,
      Provider<JsonDeserializer<ModelType>> modelTypeDeserializerProvider,
      Provider<JsonDeserializer<AcknowledgementState>>
          acknowledgementStateDeserializerProvider,
      Provider<JsonDeserializer<NotificationType>> notificationTypeDeserializerProvider,
      Provider<JsonDeserializer<LoginStatus>> loginStatusDeserializerProvider,
      Provider<JsonDeserializer<ExpenseType>> expenseTypeDeserializerProvider,
      Provider<JsonSerializer<ExpenseType>> expenseTypeSerializerProvider) {
    // Each call returns a new factory; two factories built from the same arguments share only
    // those providers and the module.
    return new NetworkModule_ProvideGsonFactory(
        module,
        dateDeserializerProvider,
        dateSerializerProvider,
        currencyDeserializerProvider,
        currencySerializerProvider,
        transferDirectionDeserializerProvider,
        transferDirectionSerializerProvider,
        transactionTypeDeserializerProvider,
        transactionTypeSerializerProvider,
        packDeserializerProvider,
        objDeserializerProvider,
        actionDeserializerProvider,
        approvalStatusDeserializerProvider,
        approvalStatusSerializerProvider,
        periodSerializerProvider,
        periodDeserializerProvider,
        modelTypeSerializerProvider,
        modelTypeDeserializerProvider,
        acknowledgementStateDeserializerProvider,
        notificationTypeDeserializerProvider,
        loginStatusDeserializerProvider,
        expenseTypeDeserializerProvider,
        expenseTypeSerializerProvider);
  }

  /**
   * Builds a Gson from adapters the caller already holds, bypassing the providers, and applies the
   * same non-null rule to the result as get().
   */
  public static Gson provideGson(
      NetworkModule instance,
      JsonDeserializer<Date> dateDeserializer,
      JsonSerializer<Date> dateSerializer,
      JsonDeserializer<Currency> currencyDeserializer,
      JsonSerializer<Currency> currencySerializer,
      JsonDeserializer<TransferDirection> transferDirectionDeserializer,
      JsonSerializer<TransferDirection> transferDirectionSerializer,
      JsonDeserializer<GTransaction.TransactionType> transactionTypeDeserializer,
      JsonSerializer<GTransaction.TransactionType> transactionTypeSerializer,
      JsonDeserializer<Pack> packDeserializer,
      JsonDeserializer<Obj> objDeserializer,
      JsonDeserializer<Action> actionDeserializer,
      JsonDeserializer<ApprovalStatus> approvalStatusDeserializer,
      JsonSerializer<ApprovalStatus> approvalStatusSerializer,
      JsonSerializer<Period> periodSerializer,
      JsonDeserializer<Period> periodDeserializer,
      JsonSerializer<ModelType> modelTypeSerializer,
      JsonDeserializer<ModelType> modelTypeDeserializer,
      JsonDeserializer<AcknowledgementState> acknowledgementStateDeserializer,
      JsonDeserializer<NotificationType> notificationTypeDeserializer,
      JsonDeserializer<LoginStatus> loginStatusDeserializer,
      JsonDeserializer<ExpenseType> expenseTypeDeserializer,
      JsonSerializer<ExpenseType> expenseTypeSerializer) {
    // Passes the adapters straight through in parameter order. If instance is null, the call on it
    // throws NullPointerException before the non-null check is reached.
    return Preconditions.checkNotNull(
        instance.provideGson(
            dateDeserializer,
            dateSerializer,
            currencyDeserializer,
            currencySerializer,
            transferDirectionDeserializer,
            transferDirectionSerializer,
            transactionTypeDeserializer,
            transactionTypeSerializer,
            packDeserializer,
            objDeserializer,
            actionDeserializer,
            approvalStatusDeserializer,
            approvalStatusSerializer,
            periodSerializer,
            periodDeserializer,
            modelTypeSerializer,
            modelTypeDeserializer,
            acknowledgementStateDeserializer,
            notificationTypeDeserializer,
            loginStatusDeserializer,
            expenseTypeDeserializer,
            expenseTypeSerializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
