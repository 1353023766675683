/*
 * Carries the one required navigation argument of the info screen, an Info.Item stored under the
 * key "infoItem". fromBundle() reads it from a Bundle and rejects a missing or null value,
 * toBundle() writes it back, and Builder makes or edits a copy. Every path that creates an
 * instance puts a non-null item in the map, so getInfoItem() returns non-null on those objects.
 */
package com.jalmenia.settlements.ui.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class InfoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The same "infoItem" string must be used in every method, or
   * reads return null.
   */
  private final HashMap arguments = new HashMap();

  private InfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InfoFragmentArgs __result = new InfoFragmentArgs();
    // The Bundle needs this class's loader to rebuild the Info.Item class when get() below
    // unparcels the value.
    bundle.setClassLoader(InfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("infoItem")) {
      // Info.Item is a fixed type, so this check has the same result on every call; it only
      // selects the branch that reads the value.
      if (Parcelable.class.isAssignableFrom(Info.Item.class) || Serializable.class.isAssignableFrom(Info.Item.class)) {
        Info.Item infoItem = (Info.Item) bundle.get("infoItem");
        if (infoItem == null) {
          throw new IllegalArgumentException("Argument \"infoItem\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("infoItem", infoItem);
      } else {
        throw new UnsupportedOperationException(Info.Item.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key fails here instead of leaving the map empty, because the argument has no
      // default.
      throw new IllegalArgumentException("Required argument \"infoItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Info.Item getInfoItem() {
    return (Info.Item) arguments.get("infoItem");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("infoItem")) {
      Info.Item infoItem = (Info.Item) arguments.get("infoItem");
      // Parcelable is tried first, so a type that implements both interfaces is written as
      // Parcelable. fromBundle() reads either form through the same bundle.get().
      if (Parcelable.class.isAssignableFrom(Info.Item.class) || infoItem == null) {
        __result.putParcelable("infoItem", (Parcelable) Parcelable.class.cast(infoItem));
      } else if (Serializable.class.isAssignableFrom(Info.Item.class)) {
        __result.putSerializable("infoItem", (Serializable) Serializable.class.cast(infoItem));
      } else {
        throw new UnsupportedOperationException(Info.Item.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    InfoFragmentArgs that = (InfoFragmentArgs) object;
    if (arguments.containsKey("infoItem") != that.arguments.containsKey("infoItem")) {
      return false;
    }
    // Compares the items in a null-aware way, after checking that both maps hold the key or both
    // lack it.
    if (getInfoItem() != null ? !getInfoItem().equals(that.getInfoItem()) : that.getInfoItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the item hash: an item with hash 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getInfoItem() != null ? getInfoItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoFragmentArgs{"
        + "infoItem=" + getInfoItem()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InfoFragmentArgs original) {
      // Copies the original's map, so edits made through the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Info.Item infoItem) {
      if (infoItem == null) {
        throw new IllegalArgumentException("Argument \"infoItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoItem", infoItem);
    }

    @NonNull
    public InfoFragmentArgs build() {
      InfoFragmentArgs result = new InfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInfoItem(@NonNull Info.Item infoItem) {
      if (infoItem == null) {
        throw new IllegalArgumentException("Argument \"infoItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoItem", infoItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Info.Item getInfoItem() {
      return (Info.Item) arguments.get("infoItem");
    }
  }
}
