/*
 * Holds the two required long arguments of the group history screen, userId and groupId, and
 * converts them to and from an Android Bundle for the Navigation component. fromBundle reads a
 * received Bundle, Builder assembles the values in code, and toBundle writes them back, all with
 * the same string keys. Values live in an untyped HashMap, so the getters unbox on read. equals,
 * hashCode and toString rely on both keys being present, which fromBundle and every Builder path
 * ensure.
 */
package com.jalmenia.settlements.ui.groups.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupHistoryFragmentArgs implements NavArgs {
  /**
   * Keys are userId and groupId and values are boxed Long; the raw map type is why unchecked
   * warnings are suppressed.
   */
  private final HashMap arguments = new HashMap();

  private GroupHistoryFragmentArgs() {
  }

  private GroupHistoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks userId first, so a Bundle missing both keys reports userId. A missing key throws
   * IllegalArgumentException rather than falling back to a default, because neither argument has
   * one.
   */
  @SuppressWarnings("unchecked")
  public static GroupHistoryFragmentArgs fromBundle(Bundle bundle) {
    GroupHistoryFragmentArgs __result = new GroupHistoryFragmentArgs();
    // Bundle.setClassLoader sets the loader used when the Bundle's contents are unmarshalled,
    // before any key is read.
    bundle.setClassLoader(GroupHistoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      long userId;
      userId = bundle.getLong("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("groupId")) {
      long groupId;
      groupId = bundle.getLong("groupId");
      __result.arguments.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getUserId() {
    return (long) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  public long getGroupId() {
    return (long) arguments.get("groupId");
  }

  /**
   * Writes only keys that are present, so passing the result back through fromBundle restores the
   * same two values.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userId")) {
      long userId = (long) arguments.get("userId");
      __result.putLong("userId", userId);
    }
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.putLong("groupId", groupId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GroupHistoryFragmentArgs that = (GroupHistoryFragmentArgs) object;
    // Presence is compared before values; since both keys are always present, the value checks
    // decide the result.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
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
    // Folds each 64-bit id into 32 bits by XOR with its upper half. For userId 1 and groupId 2
    // this gives 31*1+1 = 32, then 31*32+2 = 994.
    result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "GroupHistoryFragmentArgs{"
        + "userId=" + getUserId()
        + ", groupId=" + getGroupId()
        + "}";
  }

  /**
   * Both constructors leave the map holding both keys, so build never yields an object whose
   * getters would fail.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long userId, long groupId) {
      this.arguments.put("userId", userId);
      this.arguments.put("groupId", groupId);
    }

    /**
     * Copies the original's map, so later setter calls on this Builder leave the original
     * unchanged.
     */
    public Builder(GroupHistoryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public GroupHistoryFragmentArgs build() {
      GroupHistoryFragmentArgs result = new GroupHistoryFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      return (long) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }
  }
}
