/*
 * Carries a single navigation argument, a long pvUserId, between a Bundle and typed access for the
 * groups screen. fromBundle always stores a value, falling back to -1 when the key is absent, and
 * toBundle writes it back under the same key, so a round trip keeps the value. The Builder fills
 * or copies the same HashMap-backed store that the args class reads. equals and hashCode look only
 * at whether that key is present and at its value.
 */
package com.jalmenia.settlements.ui.groups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GroupsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GroupsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GroupsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GroupsFragmentArgs __result = new GroupsFragmentArgs();
    // The class loader is set before any get, so that unparceling a Bundle from another process
    // can resolve app classes.
    bundle.setClassLoader(GroupsFragmentArgs.class.getClassLoader());
    // An absent key takes the graph's default, -1, not 0, so it stays distinguishable from a zero
    // id.
    if (bundle.containsKey("pvUserId")) {
      long pvUserId;
      pvUserId = bundle.getLong("pvUserId");
      __result.arguments.put("pvUserId", pvUserId);
    } else {
      __result.arguments.put("pvUserId", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getPvUserId() {
    // This unboxes the stored Long. Args from fromBundle always hold the key, but args built from
    // an empty Builder do not, and then this throws NullPointerException.
    return (long) arguments.get("pvUserId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pvUserId")) {
      long pvUserId = (long) arguments.get("pvUserId");
      __result.putLong("pvUserId", pvUserId);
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
    GroupsFragmentArgs that = (GroupsFragmentArgs) object;
    if (arguments.containsKey("pvUserId") != that.arguments.containsKey("pvUserId")) {
      return false;
    }
    if (arguments.containsKey("pvUserId") && getPvUserId() != that.getPvUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits as Long.hashCode does. For -1 the two halves cancel to 0,
    // so the result is 31; for 5 the result is 36.
    result = 31 * result + (arguments.containsKey("pvUserId") ? (int) (getPvUserId() ^ (getPvUserId() >>> 32)) : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupsFragmentArgs{"
        + "pvUserId=" + arguments.get("pvUserId")
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(GroupsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public GroupsFragmentArgs build() {
      GroupsFragmentArgs result = new GroupsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPvUserId(long pvUserId) {
      this.arguments.put("pvUserId", pvUserId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getPvUserId() {
      return (long) arguments.get("pvUserId");
    }
  }
}
