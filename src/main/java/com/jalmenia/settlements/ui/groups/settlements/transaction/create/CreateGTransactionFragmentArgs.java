/*
 * Carries the two required navigation arguments of the create-transaction screen,
 * transactionParams and transactionType, in a map keyed by argument name. fromBundle reads both
 * from an incoming Bundle and rejects any that is absent or null. toBundle writes back whatever is
 * present, choosing Parcelable or Serializable storage from each declared type. Builder fills the
 * same map, checks every value for null and hands the map to the private constructor on build.
 * Equality and hashing compare the two values, so args built from equal params and an equal type
 * are interchangeable.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;

import java.io.Serializable;
import java.util.HashMap;

public class CreateGTransactionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. fromBundle, both Builder constructors and the setters all
   * store both keys with non-null values, so the casting getters below return non-null on every
   * instance those paths produce.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CreateGTransactionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreateGTransactionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to a Builder's map do not alter args that were already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CreateGTransactionFragmentArgs fromBundle(Bundle bundle) {
    CreateGTransactionFragmentArgs __result = new CreateGTransactionFragmentArgs();
    // The class loader is set before any read so that custom Parcelable or Serializable values in
    // the bundle can be resolved to the app's classes when they are unmarshalled.
    bundle.setClassLoader(CreateGTransactionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("transactionParams")) {
      // The check looks at the declared class, not at the value, so it gives the same answer on
      // every call.
      if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || Serializable.class.isAssignableFrom(GTransactionParams.class)) {
        GTransactionParams transactionParams = (GTransactionParams) bundle.get("transactionParams");
        // A key that is present but mapped to null is rejected just like a missing key, so a
        // successful result always holds a non-null params.
        if (transactionParams == null) {
          throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("transactionParams", transactionParams);
      } else {
        throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default, so a bundle without this key fails here and transactionType is never
      // inspected.
      throw new IllegalArgumentException("Required argument \"transactionParams\" is missing and does not have an android:defaultValue");
    }
    // Same three outcomes for the type: missing key, null value or unsupported class each throw,
    // and otherwise the value is stored.
    if (bundle.containsKey("transactionType")) {
      if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
        GTransaction.TransactionType transactionType = (GTransaction.TransactionType) bundle.get("transactionType");
        if (transactionType == null) {
          throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("transactionType", transactionType);
      } else {
        throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GTransactionParams getTransactionParams() {
    return (GTransactionParams) arguments.get("transactionParams");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GTransaction.TransactionType getTransactionType() {
    return (GTransaction.TransactionType) arguments.get("transactionType");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("transactionParams")) {
      GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
      // A null value is routed to putParcelable because casting null succeeds for either
      // interface; the other branches pick storage from the declared class.
      if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
        __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
      } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
        __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
      } else {
        throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("transactionType")) {
      GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
      if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || transactionType == null) {
        __result.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
      } else if (Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
        __result.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
      } else {
        throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CreateGTransactionFragmentArgs that = (CreateGTransactionFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking the key never equals one
    // that holds it.
    if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
      return false;
    }
    // Null-safe comparison through equals; because both keys are always present, this check and
    // the type check decide the result.
    if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
      return false;
    }
    if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
      return false;
    }
    if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual multiplier of 31: params hashing to 5 and type hashing to 7 give
    // 31*(31*1+5)+7 = 31*36+7 = 1123.
    result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
    result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateGTransactionFragmentArgs{"
        + "transactionParams=" + getTransactionParams()
        + ", transactionType=" + getTransactionType()
        + "}";
  }

  /**
   * Mutable builder with its own map; build passes that map to the private constructor, which
   * copies it, so the builder can be changed and reused after build without touching earlier
   * results.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CreateGTransactionFragmentArgs original) {
      // Copies the original's entries, so editing this builder leaves the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull GTransactionParams transactionParams,
        @NonNull GTransaction.TransactionType transactionType) {
      // Params is checked and stored before type is checked; a null type still throws, so a
      // half-filled builder is never returned to the caller.
      if (transactionParams == null) {
        throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionParams", transactionParams);
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
    }

    @NonNull
    public CreateGTransactionFragmentArgs build() {
      CreateGTransactionFragmentArgs result = new CreateGTransactionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTransactionParams(@NonNull GTransactionParams transactionParams) {
      // The setters reject null, so build can never produce args holding a null value.
      if (transactionParams == null) {
        throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
      if (transactionType == null) {
        throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionType", transactionType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GTransactionParams getTransactionParams() {
      return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GTransaction.TransactionType getTransactionType() {
      return (GTransaction.TransactionType) arguments.get("transactionType");
    }
  }
}
