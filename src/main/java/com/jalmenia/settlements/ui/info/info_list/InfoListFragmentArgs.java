/*
 * Holds the Info.List argument of the info list screen under the key "infoList" and moves it
 * between Bundle and object form. fromBundle() demands the key and a non-null value. toBundle()
 * writes the list as Parcelable or Serializable depending on which interface Info.List implements,
 * and Builder copies or replaces it. InfoListFragmentDirections.ViewInfoList.getArguments() writes
 * the same key string, so a Bundle produced there is accepted here.
 */
package com.jalmenia.settlements.ui.info.info_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class InfoListFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; entries are cast back to Info.List when read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle(), which fills the map before returning.
   */
  private InfoListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InfoListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InfoListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InfoListFragmentArgs __result = new InfoListFragmentArgs();
    // Sets the loader the Bundle uses to resolve Info.List when reading the stored value.
    bundle.setClassLoader(InfoListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("infoList")) {
      if (Parcelable.class.isAssignableFrom(Info.List.class) || Serializable.class.isAssignableFrom(Info.List.class)) {
        // bundle.get() returns Object, and this cast fails with ClassCastException if the key
        // holds some other type.
        Info.List infoList = (Info.List) bundle.get("infoList");
        if (infoList == null) {
          throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("infoList", infoList);
      } else {
        throw new UnsupportedOperationException(Info.List.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"infoList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Info.List getInfoList() {
    // Non-null in practice, because every instance is filled by fromBundle() or Builder, and both
    // reject null.
    return (Info.List) arguments.get("infoList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("infoList")) {
      Info.List infoList = (Info.List) arguments.get("infoList");
      // Checked before Serializable, so a list type that implements both is stored as Parcelable.
      if (Parcelable.class.isAssignableFrom(Info.List.class) || infoList == null) {
        __result.putParcelable("infoList", (Parcelable) Parcelable.class.cast(infoList));
      } else if (Serializable.class.isAssignableFrom(Info.List.class)) {
        __result.putSerializable("infoList", (Serializable) Serializable.class.cast(infoList));
      } else {
        throw new UnsupportedOperationException(Info.List.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    InfoListFragmentArgs that = (InfoListFragmentArgs) object;
    // Two args objects differ if only one of them holds the key, before the values are even
    // compared.
    if (arguments.containsKey("infoList") != that.arguments.containsKey("infoList")) {
      return false;
    }
    if (getInfoList() != null ? !getInfoList().equals(that.getInfoList()) : that.getInfoList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a list whose hashCode() is 7, this gives 31 * 1 + 7 = 38.
    result = 31 * result + (getInfoList() != null ? getInfoList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InfoListFragmentArgs{"
        + "infoList=" + getInfoList()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull InfoListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Info.List infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
    }

    @NonNull
    public InfoListFragmentArgs build() {
      // build() can be called repeatedly; each call copies the current map into a new, independent
      // instance.
      InfoListFragmentArgs result = new InfoListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setInfoList(@NonNull Info.List infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Info.List getInfoList() {
      return (Info.List) arguments.get("infoList");
    }
  }
}
