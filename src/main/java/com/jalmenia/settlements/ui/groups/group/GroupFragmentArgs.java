/*
 * Reads and writes the single required navigation argument of the group screen, a long stored
 * under the key group_id. fromBundle parses an incoming Bundle, toBundle writes the same key back,
 * and Builder creates or copies an instance before build. Each path stores group_id, so getGroupId
 * can unbox it without a presence check.
 */
package com.jalmenia.settlements.ui.groups.group;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only fromBundle uses it, and fromBundle fills group_id or throws before
   * returning.
   */
  private GroupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GroupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GroupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GroupFragmentArgs __result = new GroupFragmentArgs();
    // Sets the class loader before any value is read, so values unparcelled from the bundle
    // resolve against this app's classes.
    bundle.setClassLoader(GroupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("group_id")) {
      long groupId;
      groupId = bundle.getLong("group_id");
      __result.arguments.put("group_id", groupId);
    } else {
      // No default exists, so a missing key fails here instead of as a null unboxing later in
      // getGroupId.
      throw new IllegalArgumentException("Required argument \"group_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getGroupId() {
    return (long) arguments.get("group_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("group_id")) {
      long groupId = (Long) arguments.get("group_id");
      __result.putLong("group_id", groupId);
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
    GroupFragmentArgs that = (GroupFragmentArgs) object;
    if (arguments.containsKey("group_id") != that.arguments.containsKey("group_id")) {
      return false;
    }
    if (getGroupId() != that.getGroupId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GroupFragmentArgs{"
        + "groupId=" + getGroupId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(GroupFragmentArgs original) {
      // Copies the original's entries, so changes made through this Builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long groupId) {
      this.arguments.put("group_id", groupId);
    }

    @NonNull
    public GroupFragmentArgs build() {
      // The constructor copies the map with putAll, so later setGroupId calls on this Builder do
      // not change args already built.
      GroupFragmentArgs result = new GroupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGroupId(long groupId) {
      this.arguments.put("group_id", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("group_id");
    }
  }
}
