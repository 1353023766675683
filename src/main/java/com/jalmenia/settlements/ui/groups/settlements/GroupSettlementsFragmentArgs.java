/*
 * Carries a screen's arguments, a required long groupId and an optional String groupSyncId, in a
 * map keyed by the Bundle key names. fromBundle reads an incoming Bundle and rejects one lacking
 * groupId. toBundle writes back only the keys present in the map. The Builder assembles a map and
 * copies it into a new instance, and equality and hashing use the same stored values.
 */
package com.jalmenia.settlements.ui.groups.settlements;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GroupSettlementsFragmentArgs implements NavArgs {
  /**
   * Every way of creating an instance stores groupId, so the unboxing casts in getGroupId never
   * meet a missing value.
   */
  private final HashMap arguments = new HashMap();

  private GroupSettlementsFragmentArgs() {
  }

  private GroupSettlementsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static GroupSettlementsFragmentArgs fromBundle(Bundle bundle) {
    GroupSettlementsFragmentArgs __result = new GroupSettlementsFragmentArgs();
    // Set before reading so the bundle unparcels with this class's loader.
    bundle.setClassLoader(GroupSettlementsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("groupId")) {
      long groupId;
      groupId = bundle.getLong("groupId");
      __result.arguments.put("groupId", groupId);
    } else {
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    // Without the key, groupSyncId stays out of the map and its getter returns null.
    if (bundle.containsKey("groupSyncId")) {
      String groupSyncId;
      groupSyncId = bundle.getString("groupSyncId");
      __result.arguments.put("groupSyncId", groupSyncId);
    }
    return __result;
  }

  public long getGroupId() {
    return (long) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  public String getGroupSyncId() {
    return (String) arguments.get("groupSyncId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("groupId")) {
      long groupId = (long) arguments.get("groupId");
      __result.putLong("groupId", groupId);
    }
    // A syncId set to null through the Builder still has its key, so a null string is written.
    if (arguments.containsKey("groupSyncId")) {
      String groupSyncId = (String) arguments.get("groupSyncId");
      __result.putString("groupSyncId", groupSyncId);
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
    GroupSettlementsFragmentArgs that = (GroupSettlementsFragmentArgs) object;
    // Key presence is compared before values, so an absent groupSyncId and one set to null are
    // unequal, though both hash the same.
    if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
      return false;
    }
    if (getGroupId() != that.getGroupId()) {
      return false;
    }
    if (arguments.containsKey("groupSyncId") != that.arguments.containsKey("groupSyncId")) {
      return false;
    }
    if (getGroupSyncId() != null ? !getGroupSyncId().equals(that.getGroupSyncId()) : that.getGroupSyncId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long into an int by XOR of its two halves; for groupId 5 and no syncId, 31 + 5 =
    // 36, then 31 * 36 + 0 = 1116.
    result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
    result = 31 * result + (getGroupSyncId() != null ? getGroupSyncId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupSettlementsFragmentArgs{"
        + "groupId=" + getGroupId()
        + ", groupSyncId=" + getGroupSyncId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(GroupSettlementsFragmentArgs original) {
      // Copies the map, so setters on this builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(long groupId) {
      this.arguments.put("groupId", groupId);
    }

    public GroupSettlementsFragmentArgs build() {
      // The constructor copies the map, so later builder changes don't alter the built instance.
      GroupSettlementsFragmentArgs result = new GroupSettlementsFragmentArgs(arguments);
      return result;
    }

    public Builder setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    public Builder setGroupSyncId(String groupSyncId) {
      this.arguments.put("groupSyncId", groupSyncId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public String getGroupSyncId() {
      return (String) arguments.get("groupSyncId");
    }
  }
}
