/*
 * Carries the single long categoryId argument for a category options dialog and converts it
 * between an Android Bundle and a typed object. fromBundle reads and checks the bundle, toBundle
 * writes it back, and Builder creates or copies an instance. Each path stores the value in one
 * private map under the key "categoryId". Every instance these paths produce holds that key.
 */
package com.jalmenia.settlements.ui.personal.category.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CategoryOptionsMenuDialogArgs implements NavArgs {
  /**
   * Raw map from argument key to boxed value; the long is stored as a Long and unboxed by each
   * getter's cast.
   */
  private final HashMap arguments = new HashMap();

  private CategoryOptionsMenuDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private CategoryOptionsMenuDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CategoryOptionsMenuDialogArgs fromBundle(Bundle bundle) {
    CategoryOptionsMenuDialogArgs __result = new CategoryOptionsMenuDialogArgs();
    // Sets the class loader first so the bundle unpacks its contents with this class's loader.
    bundle.setClassLoader(CategoryOptionsMenuDialogArgs.class.getClassLoader());
    // A missing key throws, because the argument has no default value to fall back on.
    if (bundle.containsKey("categoryId")) {
      long categoryId;
      categoryId = bundle.getLong("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getCategoryId() {
    return (long) arguments.get("categoryId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present in the map.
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
    CategoryOptionsMenuDialogArgs that = (CategoryOptionsMenuDialogArgs) object;
    // Presence is compared first and then the value, so two instances are equal only when both
    // hold the same id.
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR of its high and low halves; for id 5 the high half is
    // 0, so the result is 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getCategoryId() ^ (getCategoryId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CategoryOptionsMenuDialogArgs{"
        + "categoryId=" + getCategoryId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so later setters change only the builder's map.
     */
    public Builder(CategoryOptionsMenuDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(long categoryId) {
      this.arguments.put("categoryId", categoryId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CategoryOptionsMenuDialogArgs build() {
      // The constructor copies this map, so builder changes made after build() do not reach the
      // built instance.
      CategoryOptionsMenuDialogArgs result = new CategoryOptionsMenuDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCategoryId(long categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getCategoryId() {
      return (long) arguments.get("categoryId");
    }
  }
}
