/*
 * Builds the JSON and HTTP stack that Dagger injects: one serializer or deserializer per model
 * type, a single Gson that registers them all, an OkHttpClient with authentication and logging
 * interceptors, and two ApiService clients that share that client and Gson. A response passes
 * through the interceptors, then through Retrofit's Gson converter, which hands each field of a
 * registered type to the matching lambda below. Dagger supplies every lambda to provideGson, so
 * the only order that matters is the order of registration there. The date code shares only the
 * companion's formatter getters, and each read of those builds a new formatter.
 */
package com.jalmenia.settlements.di.modules

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.jalmenia.settlements.BuildConfig
import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.di.impl.api.Authenticator
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.PeriodType
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.api.LoginStatus
import com.jalmenia.settlements.model.gcm.AcknowledgementState
import com.jalmenia.settlements.model.gcm.Action
import com.jalmenia.settlements.model.gcm.NotificationType
import com.jalmenia.settlements.model.gcm.Obj
import com.jalmenia.settlements.model.gcm.Pack
import com.jalmenia.settlements.model.getModelTypeById
import com.jalmenia.settlements.repository.Preferences
import dagger.Module
import dagger.Provides
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * No provider here carries a scope annotation, so Dagger runs each one again for every injection.
 * For example, each ApiService request builds its own Gson and OkHttpClient.
 */
@Module
class NetworkModule {
    @Provides
    fun provideDateDeserializer(): JsonDeserializer<Date?> {
        // The string's length picks the pattern: a full timestamp is 19 characters and goes to
        // DATE_FORMATTER, while a date-only string of exactly 10 goes to the short one.
        // SimpleDateFormat.parse(String) may stop before the end of the text, so a suffix such as
        // fractional seconds after the seconds field is ignored.
        return JsonDeserializer<Date?> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else if (json.asString.length > 10) {
                    return@JsonDeserializer DATE_FORMATTER.parse(json.asString)
                } else {
                    return@JsonDeserializer DATE_SHORT_FORMATTER.parse(json.asString)
                }
            } catch (e: Exception) {
                // Not a formatted date: fall back to epoch milliseconds
                try {
                    // Catches numeric values that failed both patterns. A 13-digit millisecond
                    // value is longer than 10 characters, fails the full pattern and lands here.
                    // The value 1000 takes the short path, fails it, and becomes Date(1000).
                    return@JsonDeserializer Date(json.asLong)
                } catch (e: Exception) {
                }
            }
            // Reached only when the pattern parse and the numeric read both threw.
            return@JsonDeserializer null
        }
    }

    @Provides
    fun provideDateSerializer(): JsonSerializer<Date?> {
        // Every date is written with the full pattern. A value first read from a date-only string
        // therefore goes back out with a midnight time part.
        return JsonSerializer<Date?> { src, _, _ ->
            JsonPrimitive(
                DATE_FORMATTER.format(src)
            )
        }
    }

    @Provides
    fun provideCurrencyDeserializer(): JsonDeserializer<Currency?> {
        // Every failure, whether from reading the string or from Currency.ofCode, is swallowed and
        // the field becomes null.
        return JsonDeserializer<Currency?> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    return@JsonDeserializer Currency.ofCode(json.asString)
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideCurrencySerializer(): JsonSerializer<Currency?> {
        // The wire form is the currency's code, which is the same string the deserializer passes
        // to Currency.ofCode.
        return JsonSerializer<Currency?> { src, _, _ -> JsonPrimitive(src!!.code) }
    }

    @Provides
    fun provideTransferDirectionDeserializer(): JsonDeserializer<TransferDirection> {
        return JsonDeserializer<TransferDirection> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    // The wire value is an ordinal index: 0 gives the first constant. An index out
                    // of range or a non-numeric value throws, and the catch turns it into null.
                    return@JsonDeserializer TransferDirection.values()[json.asInt]
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideTransferDirectionSerializer(): JsonSerializer<TransferDirection?> {
        // This writes the ordinal, so reordering TransferDirection's constants changes the meaning
        // of stored and sent values in both directions.
        return JsonSerializer<TransferDirection?> { src, _, _ ->
            val index: Int? = src?.ordinal
            return@JsonSerializer if (index != null) JsonPrimitive(index) else JsonNull.INSTANCE
        }
    }

    @Provides
    fun provideTransactionTypeDeserializer(): JsonDeserializer<GTransaction.TransactionType> {
        return JsonDeserializer<GTransaction.TransactionType> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    // Same ordinal scheme as TransferDirection: a bad index or non-numeric value
                    // ends as null.
                    return@JsonDeserializer GTransaction.TransactionType.values()[json.asInt]
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideTransactionTypeSerializer(): JsonSerializer<GTransaction.TransactionType> {
        // indexOf equals the ordinal for a non-null value. A null src gives -1, and the
        // deserializer above turns that back into null through its caught exception.
        return JsonSerializer { src: GTransaction.TransactionType?, _, _ -> JsonPrimitive(GTransaction.TransactionType.values().indexOf(src)) }
    }

    @Provides
    fun providePackDeserializer(): JsonDeserializer<Pack> {
        // Uppercasing with Locale.ROOT lets lowercase wire names such as "abc" match a constant
        // ABC no matter what the device language is. An unknown name makes valueOf throw, and the
        // catch yields null. The Obj and Action deserializers below follow the same rule.
        return JsonDeserializer<Pack> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    return@JsonDeserializer Pack.valueOf(json.asString.uppercase(Locale.ROOT))
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideObjDeserializer(): JsonDeserializer<Obj> {
        return JsonDeserializer<Obj> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    return@JsonDeserializer Obj.valueOf(json.asString.uppercase(Locale.ROOT))
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideActionDeserializer(): JsonDeserializer<Action> {
        return JsonDeserializer<Action> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    return@JsonDeserializer Action.valueOf(json.asString.uppercase(Locale.ROOT))
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideApprovalStatusDeserializer(): JsonDeserializer<ApprovalStatus> {
        return JsonDeserializer<ApprovalStatus> { json, _, _ ->
            try {
                if (json!!.isJsonNull) {
                    return@JsonDeserializer null
                } else {
                    // Unlike Pack, Obj and Action, the text is not uppercased here, so it has to
                    // match the constant name's case exactly. Anything else becomes null.
                    return@JsonDeserializer ApprovalStatus.valueOf(json.asString)
                }
            } catch (e: Exception) {
            }

            null
        }
    }

    @Provides
    fun provideApprovalStatusSerializer(): JsonSerializer<ApprovalStatus?> {
        return JsonSerializer<ApprovalStatus?> { src, _, _ ->
            val str = src?.name
            // Writes the constant name, which is the exact form the deserializer above expects
            // back.
            return@JsonSerializer if (str != null) JsonPrimitive(str) else JsonNull.INSTANCE
        }
    }

    @Provides
    fun providePeriodSerializer(): JsonSerializer<Period?> {
        return JsonSerializer<Period?> { src, _, _ ->
            // Encoded as "<count> <type ordinal>"
            val str = if (src == null) null else "${src.count} ${src.type.ordinal}"
            // For example, a count of 3 with a type at ordinal 2 is written as "3 2". Reordering
            // PeriodType therefore changes the meaning of stored periods.
            return@JsonSerializer if (str != null) JsonPrimitive(str) else JsonNull.INSTANCE
        }
    }

    @Provides
    fun providePeriodDeserializer(): JsonDeserializer<Period?> {
        return JsonDeserializer<Period?> { json, _, _ ->
            if (json != null && !json.isJsonNull) {
                // Splits on a single space. A missing second part, an extra space or a non-number
                // throws, and nothing here catches it, so the exception leaves the whole Gson
                // parse.
                val split = json.asString.split(" ")
                Period(split[0].toInt(), PeriodType.values()[split[1].toInt()])
            } else {
                null
            }
        }
    }

    @Provides
    fun provideAcknowledgementStateDeserializer(): JsonDeserializer<AcknowledgementState> {
        return JsonDeserializer<AcknowledgementState> { json, _, _ ->
            when (json.asInt) {
                AcknowledgementState.ACKNOWLEDGED.state -> AcknowledgementState.ACKNOWLEDGED
                AcknowledgementState.NOT_ACKNOWLEDGED.state -> AcknowledgementState.NOT_ACKNOWLEDGED
                else -> throw IllegalArgumentException("unknown acknowledgementState type = ${json.asInt}")
            }
        }
    }

    @Provides
    fun provideNotificationTypeDeserializer(): JsonDeserializer<NotificationType> {
        return JsonDeserializer<NotificationType> { json, _, _ ->
            when (json.asInt) {
                NotificationType.SUBSCRIPTION_RECOVERED.type -> NotificationType.SUBSCRIPTION_RECOVERED
                NotificationType.SUBSCRIPTION_RENEWED.type -> NotificationType.SUBSCRIPTION_RENEWED
                NotificationType.SUBSCRIPTION_CANCELED.type -> NotificationType.SUBSCRIPTION_CANCELED
                NotificationType.SUBSCRIPTION_PURCHASED.type -> NotificationType.SUBSCRIPTION_PURCHASED
                NotificationType.SUBSCRIPTION_ON_HOLD.type -> NotificationType.SUBSCRIPTION_ON_HOLD
                NotificationType.SUBSCRIPTION_IN_GRACE_PERIOD.type -> NotificationType.SUBSCRIPTION_IN_GRACE_PERIOD
                NotificationType.SUBSCRIPTION_RESTARTED.type -> NotificationType.SUBSCRIPTION_RESTARTED
                NotificationType.SUBSCRIPTION_PRICE_CHANGE_CONFIRMED.type -> NotificationType.SUBSCRIPTION_PRICE_CHANGE_CONFIRMED
                NotificationType.SUBSCRIPTION_DEFERRED.type -> NotificationType.SUBSCRIPTION_DEFERRED
                NotificationType.SUBSCRIPTION_PAUSED.type -> NotificationType.SUBSCRIPTION_PAUSED
                NotificationType.SUBSCRIPTION_PAUSE_SCHEDULE_CHANGED.type -> NotificationType.SUBSCRIPTION_PAUSE_SCHEDULE_CHANGED
                NotificationType.SUBSCRIPTION_REVOKED.type -> NotificationType.SUBSCRIPTION_REVOKED
                NotificationType.SUBSCRIPTION_EXPIRED.type -> NotificationType.SUBSCRIPTION_EXPIRED
                else -> throw IllegalArgumentException("unknown notificationType = ${json.asInt}")
            }
        }
    }

    @Provides
    fun provideModelTypeSerializer(): JsonSerializer<ModelType?> {
        return JsonSerializer<ModelType?> { src, _, _ ->
            val id = src?.typeId
            // The wire value is the type's typeId, the same number the deserializer below passes
            // to getModelTypeById.
            return@JsonSerializer if (id != null) JsonPrimitive(id) else JsonNull.INSTANCE
        }
    }

    @Provides
    fun provideModelTypeDeserializer(): JsonDeserializer<ModelType?> {
        return JsonDeserializer<ModelType?> { json, _, _ ->
            if (json != null && !json.isJsonNull) {
                getModelTypeById(json.asLong)
            } else {
                null
            }
        }
    }

    @Provides
    fun provideLoginStatusDeserializer(): JsonDeserializer<LoginStatus> {
        // There is no null check and no catch. A JsonNull, or a name that does not match a
        // constant exactly, makes the parse fail.
        return JsonDeserializer { json, _, _ -> LoginStatus.valueOf(json.asString) }
    }

    @Provides
    fun provideExpenseTypeDeserializer(): JsonDeserializer<ExpenseType?> {
        return JsonDeserializer<ExpenseType?> { json, _, _ ->
            if (json != null && !json.isJsonNull) {
                // A JsonNull becomes null, but an unknown name is not caught here, unlike the
                // ApprovalStatus deserializer, so it fails the parse.
                ExpenseType.valueOf(json.asString)
            } else {
                null
            }
        }
    }

    @Provides
    fun provideExpenseTypeSerializer(): JsonSerializer<ExpenseType?> {
        return JsonSerializer<ExpenseType?> { src, _, _ ->
            val str = src?.name
            return@JsonSerializer if (str != null) JsonPrimitive(str) else JsonNull.INSTANCE
        }
    }

    @Provides
    fun provideGson(
        dateDeserializer: JsonDeserializer<Date?>,
        dateSerializer: JsonSerializer<Date?>,
        currencyDeserializer: JsonDeserializer<Currency?>,
        currencySerializer: JsonSerializer<Currency?>,
        transferDirectionDeserializer: JsonDeserializer<TransferDirection>,
        transferDirectionSerializer: JsonSerializer<TransferDirection?>,
        transactionTypeDeserializer: JsonDeserializer<GTransaction.TransactionType>,
        transactionTypeSerializer: JsonSerializer<GTransaction.TransactionType>,
        packDeserializer: JsonDeserializer<Pack>,
        objDeserializer: JsonDeserializer<Obj>,
        actionDeserializer: JsonDeserializer<Action>,
        approvalStatusDeserializer: JsonDeserializer<ApprovalStatus>,
        approvalStatusSerializer: JsonSerializer<ApprovalStatus?>,
        periodSerializer: JsonSerializer<Period?>,
        periodDeserializer: JsonDeserializer<Period?>,
        modelTypeSerializer: JsonSerializer<ModelType?>,
        modelTypeDeserializer: JsonDeserializer<ModelType?>,
        acknowledgementStateDeserializer: JsonDeserializer<AcknowledgementState>,
        notificationTypeDeserializer: JsonDeserializer<NotificationType>,
        loginStatusDeserializer: JsonDeserializer<LoginStatus>,
        expenseTypeDeserializer: JsonDeserializer<ExpenseType?>,
        expenseTypeSerializer: JsonSerializer<ExpenseType?>
    ): Gson {
        // setLenient lets the reader accept relaxed JSON such as unquoted names.
        // registerTypeAdapter binds each lambda to the exact class given, not to its subclasses.
        // For a class registered twice, Gson keeps both registrations and uses the serializer from
        // one and the deserializer from the other. Pack, Obj, Action, NotificationType,
        // AcknowledgementState and LoginStatus get no serializer here, so Gson's default enum
        // handling writes them.
        return GsonBuilder()
            .setLenient()
            .registerTypeAdapter(Date::class.java, dateSerializer)
            .registerTypeAdapter(Date::class.java, dateDeserializer)
            .registerTypeAdapter(Period::class.java, periodSerializer)
            .registerTypeAdapter(Period::class.java, periodDeserializer)
            .registerTypeAdapter(Currency::class.java, currencySerializer)
            .registerTypeAdapter(Currency::class.java, currencyDeserializer)
            .registerTypeAdapter(TransferDirection::class.java, transferDirectionSerializer)
            .registerTypeAdapter(TransferDirection::class.java, transferDirectionDeserializer)
            .registerTypeAdapter(Pack::class.java, packDeserializer)
            .registerTypeAdapter(Obj::class.java, objDeserializer)
            .registerTypeAdapter(Action::class.java, actionDeserializer)
            .registerTypeAdapter(
                GTransaction.TransactionType::class.java,
                transactionTypeDeserializer
            )
            .registerTypeAdapter(
                GTransaction.TransactionType::class.java,
                transactionTypeSerializer
            )
            .registerTypeAdapter(ApprovalStatus::class.java, approvalStatusDeserializer)
            .registerTypeAdapter(ApprovalStatus::class.java, approvalStatusSerializer)
            .registerTypeAdapter(ModelType::class.java, modelTypeSerializer)
            .registerTypeAdapter(ModelType::class.java, modelTypeDeserializer)
            .registerTypeAdapter(NotificationType::class.java, notificationTypeDeserializer)
            .registerTypeAdapter(AcknowledgementState::class.java, acknowledgementStateDeserializer)
            .registerTypeAdapter(LoginStatus::class.java, loginStatusDeserializer)
            .registerTypeAdapter(ExpenseType::class.java, expenseTypeDeserializer)
            .registerTypeAdapter(ExpenseType::class.java, expenseTypeSerializer)
            .create()
    }

    @Provides
    fun provideHttpClient(preferences: Preferences, context: Context): OkHttpClient {
        // Debugging is decided from the installed app's FLAG_DEBUGGABLE at runtime, not from a
        // build constant.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // BODY logs full request and response headers and bodies. NONE turns logging off.
        val loggingLevel = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Application interceptors run in the order they are added. Authenticator sees each
        // request first and passes it on to the logger, so the log shows the request as
        // Authenticator forwarded it. Responses reach the logger before they reach Authenticator.
        return OkHttpClient.Builder()
            .addInterceptor(Authenticator(preferences, context))
            .addInterceptor(HttpLoggingInterceptor().setLevel(loggingLevel))
            .build()
    }

    /**
     * Shares the injected client and Gson with the "purchases" service. The two differ only in
     * base URL. Retrofit rejects a base URL whose path does not end in a slash.
     */
    @Provides
    @Named("main")
    fun provideMainApi(client: OkHttpClient, gson: Gson): ApiService =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BuildConfig.BASE_URL).build()
            .create(ApiService::class.java)

    @Provides
    @Named("purchases")
    fun providePurchasesApi(client: OkHttpClient, gson: Gson): ApiService =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BuildConfig.PURCHASES_BASE_URL).build()
            .create(ApiService::class.java)

    companion object {
        // Neither pattern carries a zone, so parsing and formatting use the device's default time
        // zone. The short pattern's 10-character length is what the deserializer's length check
        // relies on. Each read gives a new formatter, since SimpleDateFormat is not thread-safe and
        // responses are parsed on several threads.
        val DATE_FORMATTER: SimpleDateFormat
            get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val DATE_SHORT_FORMATTER: SimpleDateFormat
            get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
