/*
 * Carries the one required argument of the currency screen, a Currency stored under the key
 * "selected_currency", and converts it between a Bundle and a typed object. fromBundle rejects a
 * missing key or a null value with IllegalArgumentException. toBundle writes the value as
 * Parcelable when Currency implements it and as Serializable otherwise. Builder is the way to make
 * an instance in code. Every path that stores the value refuses null, so getSelectedCurrency
 * returns a non-null Currency on instances made through fromBundle or Builder.
 */
package com.jalmenia.settlements.ui.currency;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.Currency;

import java.io.Serializable;
import java.util.HashMap;

public class CurrenciesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "selected_currency" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private CurrenciesFragmentArgs() {
  }

  /**
   * Copies the entries, so later setter calls on the Builder that produced the map leave this
   * instance unchanged.
   */
  private CurrenciesFragmentArgs(@NonNull HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CurrenciesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CurrenciesFragmentArgs __result = new CurrenciesFragmentArgs();
    // Set before reading so the Bundle can unmarshal Currency with the app's class loader.
    bundle.setClassLoader(CurrenciesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selected_currency")) {
      // Tests the declared type Currency, not the value, so the result is the same on every call;
      // an enum would pass because every enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(Currency.class) && !Serializable.class.isAssignableFrom(Currency.class)) {
        throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type stored under this key makes the cast throw ClassCastException.
      Currency selectedCurrency = (Currency) bundle.get("selected_currency");
      if (selectedCurrency == null) {
        throw new IllegalArgumentException("Argument \"selected_currency\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selected_currency", selectedCurrency);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_currency\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Currency getSelectedCurrency() {
    return (Currency) arguments.get("selected_currency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selected_currency")) {
      Currency selectedCurrency = (Currency) arguments.get("selected_currency");
      if (Parcelable.class.isAssignableFrom(Currency.class) || selectedCurrency == null) {
        __result.putParcelable("selected_currency", (Parcelable) Parcelable.class.cast(selectedCurrency));
      } else if (Serializable.class.isAssignableFrom(Currency.class)) {
        __result.putSerializable("selected_currency", (Serializable) Serializable.class.cast(selectedCurrency));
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
    CurrenciesFragmentArgs that = (CurrenciesFragmentArgs) object;
    // Compares key presence first, then the values with equals, so two instances match only when
    // both hold equal currencies.
    if (arguments.containsKey("selected_currency") != that.arguments.containsKey("selected_currency")) {
      return false;
    }
    if (getSelectedCurrency() != null ? !getSelectedCurrency().equals(that.getSelectedCurrency()) : that.getSelectedCurrency() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single field the hash is 31 plus the currency's hash; for example, a currency hash of
    // 5 gives 36.
    result = 31 * result + (getSelectedCurrency() != null ? getSelectedCurrency().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CurrenciesFragmentArgs{"
        + "selectedCurrency=" + getSelectedCurrency()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Currency selectedCurrency) {
      if (selectedCurrency == null) {
        throw new IllegalArgumentException("Argument \"selected_currency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_currency", selectedCurrency);
    }

    public Builder(@NonNull CurrenciesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CurrenciesFragmentArgs build() {
      // The new args copy the builder's map, so one Builder can produce several independent
      // instances.
      CurrenciesFragmentArgs result = new CurrenciesFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSelectedCurrency(@NonNull Currency selectedCurrency) {
      if (selectedCurrency == null) {
        throw new IllegalArgumentException("Argument \"selected_currency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selected_currency", selectedCurrency);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Currency getSelectedCurrency() {
      return (Currency) arguments.get("selected_currency");
    }
  }
}
