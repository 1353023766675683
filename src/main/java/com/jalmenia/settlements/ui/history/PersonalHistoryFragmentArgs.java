/*
 * Carries the personal history screen's single navigation argument, userId, between a Bundle and a
 * typed object. fromBundle always fills the map, using -1 when the key is missing. The Builder can
 * instead leave userId unset, and toBundle then writes nothing for it. equals, hashCode and
 * toString all look at whether userId is present and at its value.
 */
package com.jalmenia.settlements.ui.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PersonalHistoryFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed. A missing key means unset, which is kept apart
   * from every long value.
   */
  @SuppressWarnings("StringBufferMayBeStringBuilder")
  private final HashMap arguments = new HashMap();

  private PersonalHistoryFragmentArgs() {
  }

  @SuppressWarnings("CopyConstructorMissesField")
  private PersonalHistoryFragmentArgs(@NonNull HashMap argumentsMap) {
    // The map is copied, so changing the Builder afterwards leaves an already built object
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PersonalHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PersonalHistoryFragmentArgs __result = new PersonalHistoryFragmentArgs();
    // Set first so that any value the Bundle unparcels is loaded with this app's class loader.
    bundle.setClassLoader(PersonalHistoryFragmentArgs.class.getClassLoader());
    // When the key is absent, the map gets the graph's default, -1.
    if (bundle.containsKey("userId")) {
      long userId;
      userId = bundle.getLong("userId");
      __result.arguments.put("userId", userId);
    } else {
      __result.arguments.put("userId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getUserId() {
    // Requires userId to be set. Otherwise get returns null and unboxing it to long throws
    // NullPointerException.
    return (long) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Args from a Builder that never called setUserId give an empty Bundle, and passing that back
    // through fromBundle yields userId -1.
    if (arguments.containsKey("userId")) {
      long userId;
      userId = (long) arguments.get("userId");
      __result.putLong("userId", userId);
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
    PersonalHistoryFragmentArgs that = (PersonalHistoryFragmentArgs) object;
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    // getUserId is only reached when the key is present, which avoids its unboxing
    // NullPointerException.
    if (arguments.containsKey("userId") && getUserId() != that.getUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The long is folded into an int. For userId -1: 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF =
    // 0xFFFFFFFF00000000, whose low 32 bits are 0, so the result is 31. That equals the hash of an
    // unset userId, even though equals tells the two apart.
    result = 31 * result + (arguments.containsKey("userId") ? (int)(getUserId() ^ (getUserId() >>> 32)) : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows userId=null when the key is unset.
    return "PersonalHistoryFragmentArgs{"
        + "userId=" + arguments.get("userId")
        + "}";
  }

  /**
   * A new Builder starts with userId unset, unlike fromBundle, which fills in -1.
   */
  public static class Builder {
    @SuppressWarnings("StringBufferMayBeStringBuilder")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("CopyConstructorMissesField")
    public Builder(@NonNull PersonalHistoryFragmentArgs original) {
      // Copies the original's entries, so setUserId on this Builder doesn't alter the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PersonalHistoryFragmentArgs build() {
      PersonalHistoryFragmentArgs result = new PersonalHistoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      // Unboxing throws NullPointerException if setUserId was never called.
      return (long) arguments.get("userId");
    }
  }
}
