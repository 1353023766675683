/*
 * Carries the single required groupId argument for the add-member screen, converting it between an
 * Android Bundle and a typed object. fromBundle reads the argument and toBundle writes it back,
 * while the nested Builder creates or copies instances. Every path that makes an instance stores
 * groupId, so getGroupId, equals, hashCode and toString can read it without first checking that it
 * is present.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddMemberFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; here it only ever holds the key "groupId" with a
   * Long.
   */
  private final HashMap arguments = new HashMap();

  private AddMemberFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddMemberFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddMemberFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddMemberFragmentArgs __result = new AddMemberFragmentArgs();
    // Sets the loader that the Bundle uses to unparcel values of app classes; groupId itself is a
    // primitive long read with getLong.
    bundle.setClassLoader(AddMemberFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("groupId")) {
      long groupId;
      groupId = bundle.getLong("groupId");
      __result.arguments.put("groupId", groupId);
    } else {
      // No default value exists, so a Bundle without groupId is rejected here instead of producing
      // an object whose getter would unbox null.
      throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getGroupId() {
    // The cast unboxes the stored Long, which is safe to do only because every constructor path
    // puts groupId.
    return (long) arguments.get("groupId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    AddMemberFragmentArgs that = (AddMemberFragmentArgs) object;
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
    // Folds the 64-bit id into an int in the same way as Long.hashCode. For groupId 5 the result
    // is 31*1 + 5 = 36. For groupId 2^32, (int)(2^32 ^ 1) is 1, so the result is 32.
    result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "AddMemberFragmentArgs{"
        + "groupId=" + getGroupId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so that later setGroupId calls on the builder leave the original
     * arguments unchanged.
     */
    public Builder(AddMemberFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(long groupId) {
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public AddMemberFragmentArgs build() {
      AddMemberFragmentArgs result = new AddMemberFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }
  }
}
