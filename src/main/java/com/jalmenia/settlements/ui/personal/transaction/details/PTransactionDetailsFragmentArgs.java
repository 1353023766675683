/*
 * Carries the details screen's arguments between a navigation Bundle and typed getters. fromBundle
 * reads an optional PTransactionParams and a transactionId that defaults to -1. toBundle writes
 * back only the keys present in the map, and Builder fills the same kind of map, either empty or
 * copied from an existing instance. Whether a key is present is tracked apart from its value, so
 * equals treats an absent transactionParams differently from one set to null.
 */
package com.jalmenia.settlements.ui.personal.transaction.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.PTransactionParams;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class PTransactionDetailsFragmentArgs implements NavArgs {
  /**
   * Maps argument name to boxed value. Its only keys are the two strings used below, and a missing
   * key is how an unset argument is represented.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PTransactionDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PTransactionDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later setter calls on the same
    // Builder do not change arguments already built; the value objects themselves are shared, not
    // copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PTransactionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PTransactionDetailsFragmentArgs __result = new PTransactionDetailsFragmentArgs();
    // Sets the class loader before any read, so a Parcelable PTransactionParams inside the bundle
    // can be unmarshalled with the app's classes.
    bundle.setClassLoader(PTransactionDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("transactionParams")) {
      // Both class checks have a fixed result for PTransactionParams, so either the cast below
      // always runs or this method always throws whenever the key is present.
      if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || Serializable.class.isAssignableFrom(PTransactionParams.class)) {
        PTransactionParams transactionParams = (PTransactionParams) bundle.get("transactionParams");
        __result.arguments.put("transactionParams", transactionParams);
      } else {
        throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // A missing transactionId takes the graph's default, -1.
    if (bundle.containsKey("transactionId")) {
      long transactionId;
      transactionId = bundle.getLong("transactionId");
      __result.arguments.put("transactionId", transactionId);
    } else {
      __result.arguments.put("transactionId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public PTransactionParams getTransactionParams() {
    // Null here means either that the key is absent or that it was stored as null; equals tells
    // the two apart by checking containsKey first.
    return (PTransactionParams) arguments.get("transactionParams");
  }

  /**
   * Requires transactionId to be present: unboxing a missing entry throws NullPointerException.
   * equals and hashCode call this getter only when the id is present.
   */
  @SuppressWarnings("unchecked")
  public long getTransactionId() {
    return (long) arguments.get("transactionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("transactionParams")) {
      PTransactionParams transactionParams = (PTransactionParams) arguments.get("transactionParams");
      // A null value takes the Parcelable branch and stores null under the key, so the receiving
      // side still sees the key as present.
      if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
        __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
      } else if (Serializable.class.isAssignableFrom(PTransactionParams.class)) {
        __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
      } else {
        throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // An instance built by fromBundle always has transactionId, so the -1 default is written back.
    // One built without setTransactionId leaves the key out, and a later fromBundle then fills in
    // -1.
    if (arguments.containsKey("transactionId")) {
      long transactionId = (long) arguments.get("transactionId");
      __result.putLong("transactionId", transactionId);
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
    PTransactionDetailsFragmentArgs that = (PTransactionDetailsFragmentArgs) object;
    if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
      return false;
    }
    if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
      return false;
    }
    if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
      return false;
    }
    if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
    // Folds the long as Long.hashCode does. For the default -1, 0xFFFFFFFFFFFFFFFF ^
    // 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low 32 bits are 0, so an id of -1 and an
    // absent id hash the same and only equals separates them.
    result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads transactionId from the map instead of through the getter, so an absent id prints as
    // null instead of throwing.
    return "PTransactionDetailsFragmentArgs{"
        + "transactionParams=" + getTransactionParams()
        + ", transactionId=" + arguments.get("transactionId")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PTransactionDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PTransactionDetailsFragmentArgs build() {
      PTransactionDetailsFragmentArgs result = new PTransactionDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTransactionParams(@Nullable PTransactionParams transactionParams) {
      this.arguments.put("transactionParams", transactionParams);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTransactionId(long transactionId) {
      this.arguments.put("transactionId", transactionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PTransactionParams getTransactionParams() {
      return (PTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
      // Like the outer getter, this throws NullPointerException until setTransactionId has run or
      // a copied instance has supplied the id.
      return (long) arguments.get("transactionId");
    }
  }
}
