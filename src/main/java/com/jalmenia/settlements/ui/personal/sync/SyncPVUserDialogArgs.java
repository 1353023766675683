/*
 * Carries the single String sync code argument for a sync dialog and converts it between an
 * Android Bundle and a typed object. fromBundle, both Builder constructors and setSyncCode reject
 * a null code, and fromBundle also rejects a missing key. The value is kept in one private map
 * under the key "sync_code".
 */
package com.jalmenia.settlements.ui.personal.sync;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SyncPVUserDialogArgs implements NavArgs {
  /**
   * Raw map from argument key to value; getters cast the stored Object back to String.
   */
  private final HashMap arguments = new HashMap();

  private SyncPVUserDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private SyncPVUserDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SyncPVUserDialogArgs fromBundle(Bundle bundle) {
    SyncPVUserDialogArgs __result = new SyncPVUserDialogArgs();
    // Sets the class loader before any read so the bundle unpacks its contents with this class's
    // loader.
    bundle.setClassLoader(SyncPVUserDialogArgs.class.getClassLoader());
    if (bundle.containsKey("sync_code")) {
      String syncCode;
      syncCode = bundle.getString("sync_code");
      // A key that is present but maps to null is rejected as well as a missing key, so a stored
      // code is never null.
      if (syncCode == null) {
        throw new IllegalArgumentException("Argument \"sync_code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sync_code", syncCode);
    } else {
      // There is no default value, so an absent key throws instead of leaving the map empty.
      throw new IllegalArgumentException("Required argument \"sync_code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getSyncCode() {
    return (String) arguments.get("sync_code");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present in the map.
    if (arguments.containsKey("sync_code")) {
      String syncCode = (String) arguments.get("sync_code");
      __result.putString("sync_code", syncCode);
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
    SyncPVUserDialogArgs that = (SyncPVUserDialogArgs) object;
    if (arguments.containsKey("sync_code") != that.arguments.containsKey("sync_code")) {
      return false;
    }
    // Compares the codes with equals and handles a null on either side, so equal text counts as
    // equal even in different String objects.
    if (getSyncCode() != null ? !getSyncCode().equals(that.getSyncCode()) : that.getSyncCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null code would add 0; for the code "a", whose hashCode is 97, the result is 31 * 1 + 97 =
    // 128.
    result = 31 * result + (getSyncCode() != null ? getSyncCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SyncPVUserDialogArgs{"
        + "syncCode=" + getSyncCode()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so later setters change only the builder's map.
     */
    public Builder(SyncPVUserDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String syncCode) {
      // Checked at run time as well, because the annotation alone does not stop a null argument.
      if (syncCode == null) {
        throw new IllegalArgumentException("Argument \"sync_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sync_code", syncCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SyncPVUserDialogArgs build() {
      // The constructor copies this map, so changes made after build() do not reach the built
      // instance.
      SyncPVUserDialogArgs result = new SyncPVUserDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSyncCode(@NonNull String syncCode) {
      if (syncCode == null) {
        throw new IllegalArgumentException("Argument \"sync_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sync_code", syncCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSyncCode() {
      return (String) arguments.get("sync_code");
    }
  }
}
