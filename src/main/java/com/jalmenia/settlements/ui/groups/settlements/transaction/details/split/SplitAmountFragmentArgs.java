/*
 * Carries the three required navigation arguments for the split-amount screen (a ForWhomList, a
 * SplitType and a Currency) in a map keyed by argument name. fromBundle reads and checks them from
 * an Android Bundle, toBundle writes them back under the same keys "forWhomList", "splitType" and
 * "currency", and Builder assembles an instance in code. Every path that creates an instance
 * either stores all three values or throws, so the getters never see a missing key. Equality,
 * hashing and toString all go through the three getters, so instances with the same values compare
 * equal however they were built.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ForWhomList;
import com.jalmenia.settlements.model.SplitType;

import java.io.Serializable;
import java.util.HashMap;

public class SplitAmountFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names, and each getter casts the stored value back to its type, so each
   * key must hold a value of the matching type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private SplitAmountFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SplitAmountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SplitAmountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SplitAmountFragmentArgs __result = new SplitAmountFragmentArgs();
    // The class loader must be set before any value is read, so the Bundle can unparcel the app's
    // own model classes rather than failing to find them.
    bundle.setClassLoader(SplitAmountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("forWhomList")) {
      // The test is on the class, not the stored value, so it gives the same answer on every call.
      // If the bundle holds some other type under this key, the cast below throws
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(ForWhomList.class) || Serializable.class.isAssignableFrom(ForWhomList.class)) {
        ForWhomList forWhomList;
        forWhomList = (ForWhomList) bundle.get("forWhomList");
        if (forWhomList == null) {
          throw new IllegalArgumentException("Argument \"forWhomList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("forWhomList", forWhomList);
      } else {
        throw new UnsupportedOperationException(ForWhomList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"forWhomList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("splitType")) {
      if (Parcelable.class.isAssignableFrom(SplitType.class) || Serializable.class.isAssignableFrom(SplitType.class)) {
        SplitType splitType;
        // Same checks as forWhomList, applied to the split type.
        splitType = (SplitType) bundle.get("splitType");
        if (splitType == null) {
          throw new IllegalArgumentException("Argument \"splitType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("splitType", splitType);
      } else {
        throw new UnsupportedOperationException(SplitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"splitType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("currency")) {
      if (Parcelable.class.isAssignableFrom(Currency.class) || Serializable.class.isAssignableFrom(Currency.class)) {
        Currency currency;
        // Same checks again, for the currency.
        currency = (Currency) bundle.get("currency");
        if (currency == null) {
          throw new IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("currency", currency);
      } else {
        throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public ForWhomList getForWhomList() {
    // Non-null in practice, since fromBundle and both Builder constructors guarantee that all
    // three keys are present.
    return (ForWhomList) arguments.get("forWhomList");
  }

  @NonNull
  public SplitType getSplitType() {
    return (SplitType) arguments.get("splitType");
  }

  @NonNull
  public Currency getCurrency() {
    return (Currency) arguments.get("currency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("forWhomList")) {
      ForWhomList forWhomList = (ForWhomList) arguments.get("forWhomList");
      if (Parcelable.class.isAssignableFrom(ForWhomList.class) || forWhomList == null) {
        __result.putParcelable("forWhomList", (Parcelable) Parcelable.class.cast(forWhomList));
      } else if (Serializable.class.isAssignableFrom(ForWhomList.class)) {
        __result.putSerializable("forWhomList", (Serializable) Serializable.class.cast(forWhomList));
      } else {
        throw new UnsupportedOperationException(ForWhomList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("splitType")) {
      SplitType splitType = (SplitType) arguments.get("splitType");
      if (Parcelable.class.isAssignableFrom(SplitType.class) || splitType == null) {
        __result.putParcelable("splitType", (Parcelable) Parcelable.class.cast(splitType));
      } else if (Serializable.class.isAssignableFrom(SplitType.class)) {
        __result.putSerializable("splitType", (Serializable) Serializable.class.cast(splitType));
      } else {
        throw new UnsupportedOperationException(SplitType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("currency")) {
      Currency currency = (Currency) arguments.get("currency");
      if (Parcelable.class.isAssignableFrom(Currency.class) || currency == null) {
        __result.putParcelable("currency", (Parcelable) Parcelable.class.cast(currency));
      } else if (Serializable.class.isAssignableFrom(Currency.class)) {
        __result.putSerializable("currency", (Serializable) Serializable.class.cast(currency));
      } else {
        throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SplitAmountFragmentArgs that = (SplitAmountFragmentArgs) object;
    if (arguments.containsKey("forWhomList") != that.arguments.containsKey("forWhomList")) {
      return false;
    }
    if (getForWhomList() != null ? !getForWhomList().equals(that.getForWhomList()) : that.getForWhomList() != null) {
      return false;
    }
    if (arguments.containsKey("splitType") != that.arguments.containsKey("splitType")) {
      return false;
    }
    if (getSplitType() != null ? !getSplitType().equals(that.getSplitType()) : that.getSplitType() != null) {
      return false;
    }
    if (arguments.containsKey("currency") != that.arguments.containsKey("currency")) {
      return false;
    }
    if (getCurrency() != null ? !getCurrency().equals(that.getCurrency()) : that.getCurrency() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getForWhomList() != null ? getForWhomList().hashCode() : 0);
    result = 31 * result + (getSplitType() != null ? getSplitType().hashCode() : 0);
    result = 31 * result + (getCurrency() != null ? getCurrency().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SplitAmountFragmentArgs{"
        + "forWhomList=" + getForWhomList()
        + ", splitType=" + getSplitType()
        + ", currency=" + getCurrency()
        + "}";
  }

  /**
   * Staging area for an argument set that can be edited before build() freezes it into an
   * instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Every required value must be given up front, so build() can never produce an instance that
     * is missing one. A null fails fast, naming the argument.
     */
    public Builder(@NonNull ForWhomList forWhomList, @NonNull SplitType splitType,
        @NonNull Currency currency) {
      if (forWhomList == null) {
        throw new IllegalArgumentException("Argument \"forWhomList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("forWhomList", forWhomList);
      if (splitType == null) {
        throw new IllegalArgumentException("Argument \"splitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("splitType", splitType);
      if (currency == null) {
        throw new IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currency", currency);
    }

    /**
     * Copies the original's map, so changing values here leaves the original untouched.
     */
    public Builder(@NonNull SplitAmountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SplitAmountFragmentArgs build() {
      // The private constructor copies this map, so the builder can keep being changed and reused
      // after build() without affecting results already returned.
      SplitAmountFragmentArgs result = new SplitAmountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setForWhomList(@NonNull ForWhomList forWhomList) {
      if (forWhomList == null) {
        throw new IllegalArgumentException("Argument \"forWhomList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("forWhomList", forWhomList);
      return this;
    }

    @NonNull
    public Builder setSplitType(@NonNull SplitType splitType) {
      if (splitType == null) {
        throw new IllegalArgumentException("Argument \"splitType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("splitType", splitType);
      return this;
    }

    @NonNull
    public Builder setCurrency(@NonNull Currency currency) {
      if (currency == null) {
        throw new IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currency", currency);
      return this;
    }

    @NonNull
    public ForWhomList getForWhomList() {
      return (ForWhomList) arguments.get("forWhomList");
    }

    @NonNull
    public SplitType getSplitType() {
      return (SplitType) arguments.get("splitType");
    }

    @NonNull
    public Currency getCurrency() {
      return (Currency) arguments.get("currency");
    }
  }
}
