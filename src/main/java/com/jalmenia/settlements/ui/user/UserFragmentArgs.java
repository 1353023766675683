/*
 * Holds the optional arguments of the user screen (personId, isFriend, groupId, categoryId) in a
 * map keyed by name, and converts them to and from an Android Bundle. A key is present only if it
 * was in the source Bundle or was set on the Builder; no defaults are filled in. fromBundle and
 * toBundle copy only the keys that are present, and equals and hashCode take presence into account
 * as well as value.
 */
package com.jalmenia.settlements.ui.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to a boxed Long or Boolean; an absent key means the argument was
   * never supplied.
   */
  private final HashMap arguments = new HashMap();

  private UserFragmentArgs() {
  }

  private UserFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static UserFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserFragmentArgs __result = new UserFragmentArgs();
    // Set before any value is read, so the bundle unparcels with this class's class loader.
    bundle.setClassLoader(UserFragmentArgs.class.getClassLoader());
    // Each key is copied only when present, so a bundle without personId yields args whose
    // getPersonId() throws.
    if (bundle.containsKey("personId")) {
      long personId;
      personId = bundle.getLong("personId");
      __result.arguments.put("personId", personId);
    }
    if (bundle.containsKey("isFriend")) {
      boolean isFriend;
      isFriend = bundle.getBoolean("isFriend");
      __result.arguments.put("isFriend", isFriend);
    }
    if (bundle.containsKey("groupId")) {
      long groupId;
      groupId = bundle.getLong("groupId");
      __result.arguments.put("groupId", groupId);
    }
    if (bundle.containsKey("categoryId")) {
      long categoryId;
      categoryId = bundle.getLong("categoryId");
      __result.arguments.put("categoryId", categoryId);
    }
    return __result;
  }

  public long getPersonId() {
    // A missing key returns null, and unboxing null throws NullPointerException, so callers must
    // know the argument was passed; the other getters behave the same way.
    return (long) arguments.get("personId");
  }

  public boolean getIsFriend() {
    return (boolean) arguments.get("isFriend");
  }

  public long getGroupId() {
    return (long) arguments.get("groupId");
  }

  public long getCategoryId() {
    return (long) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are left out of the bundle, so fromBundle(toBundle()) gives back the same keys
    // and values.
    if (arguments.containsKey("personId")) {
      long personId = (long) arguments.get("personId");
      __result.putLong("personId", personId);
    }
    if (arguments.containsKey("isFriend")) {
      boolean isFriend = (boolean) arguments.get("isFriend");
      __result.putBoolean("isFriend", isFriend);
    }
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.putLong("groupId", groupId);
    }
    if (arguments.containsKey("categoryId")) {
      long categoryId = (long) arguments.get("categoryId");
      __result.putLong("categoryId", categoryId);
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
    UserFragmentArgs that = (UserFragmentArgs) object;
    // Presence is compared before value, so args with no personId and args with personId 0 are
    // unequal.
    if (arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
      return false;
    }
    if (arguments.containsKey("personId") && getPersonId() != that.getPersonId()) {
      return false;
    }
    if (arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
      return false;
    }
    if (arguments.containsKey("isFriend") && getIsFriend() != that.getIsFriend()) {
      return false;
    }
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
      return false;
    }
    if (arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
      return false;
    }
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (arguments.containsKey("categoryId") && getCategoryId() != that.getCategoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long as Long.hashCode does. With only personId 5 present, result goes 36, then
    // 1116, 34596 and 1072476.
    result = 31 * result + (arguments.containsKey("personId") ? (int)(getPersonId() ^ (getPersonId() >>> 32)) : 0);
    // An absent isFriend and a false isFriend both add 0, so they share a hash even though equals
    // tells them apart.
    result = 31 * result + (arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
    result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
    result = 31 * result + (arguments.containsKey("categoryId") ? (int)(getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    // Absent arguments print as null through string concatenation.
    return "UserFragmentArgs{"
        + "personId=" + arguments.get("personId")
        + ", isFriend=" + arguments.get("isFriend")
        + ", groupId=" + arguments.get("groupId")
        + ", categoryId=" + arguments.get("categoryId")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the entries, so changing the Builder leaves the original args untouched.
     */
    public Builder(UserFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public UserFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not change args
      // that were already built.
      UserFragmentArgs result = new UserFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPersonId(long personId) {
      this.arguments.put("personId", personId);
      return this;
    }

    @NonNull
    public Builder setIsFriend(boolean isFriend) {
      this.arguments.put("isFriend", isFriend);
      return this;
    }

    @NonNull
    public Builder setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public Builder setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    /**
     * Reads what has been set so far; throws NullPointerException for a key that was not yet set
     * or copied in.
     */
    public long getPersonId() {
      return (long) arguments.get("personId");
    }

    public boolean getIsFriend() {
      return (boolean) arguments.get("isFriend");
    }

    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }
  }
}
