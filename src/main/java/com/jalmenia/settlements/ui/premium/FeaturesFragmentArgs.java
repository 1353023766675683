/*
 * Carries the single boolean navigation argument needToRequestGift between a Bundle and typed
 * accessors. fromBundle always stores a value, while Builder stores one only after
 * setNeedToRequestGift is called, and toBundle writes the key only when the map holds it. equals
 * compares presence as well as value, so an instance with no entry differs from one holding false.
 * hashCode gives 31 for both of those cases and 32 for true.
 */
package com.jalmenia.settlements.ui.premium;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeaturesFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. Its values are boxed Booleans, and every read casts them
   * without a check.
   */
  private final HashMap arguments = new HashMap();

  private FeaturesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FeaturesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeaturesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeaturesFragmentArgs __result = new FeaturesFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its contents, before any key is
    // read.
    bundle.setClassLoader(FeaturesFragmentArgs.class.getClassLoader());
    // If the key is missing, the argument is defaulted to false.
    if (bundle.containsKey("needToRequestGift")) {
      boolean needToRequestGift;
      needToRequestGift = bundle.getBoolean("needToRequestGift");
      __result.arguments.put("needToRequestGift", needToRequestGift);
    } else {
      __result.arguments.put("needToRequestGift", false);
    }
    return __result;
  }

  public boolean getNeedToRequestGift() {
    // Unboxes the stored Boolean. Instances made by fromBundle always hold a value here.
    return (boolean) arguments.get("needToRequestGift");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent argument is left out of the Bundle, so fromBundle reads it back as false.
    if (arguments.containsKey("needToRequestGift")) {
      boolean needToRequestGift = (boolean) arguments.get("needToRequestGift");
      __result.putBoolean("needToRequestGift", needToRequestGift);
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
    FeaturesFragmentArgs that = (FeaturesFragmentArgs) object;
    // Presence is compared first, so values are unboxed only when both sides hold the key.
    if (arguments.containsKey("needToRequestGift") != that.arguments.containsKey("needToRequestGift")) {
      return false;
    }
    if (arguments.containsKey("needToRequestGift") && getNeedToRequestGift() != that.getNeedToRequestGift()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (arguments.containsKey("needToRequestGift") && getNeedToRequestGift() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeaturesFragmentArgs{"
        + "needToRequestGift=" + arguments.get("needToRequestGift")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FeaturesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FeaturesFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the builder do not
      // change an instance that was already built.
      FeaturesFragmentArgs result = new FeaturesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNeedToRequestGift(boolean needToRequestGift) {
      this.arguments.put("needToRequestGift", needToRequestGift);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getNeedToRequestGift() {
      return (boolean) arguments.get("needToRequestGift");
    }
  }
}
