/*
 * Carries the one required "receipt" string argument of a navigation destination and converts it
 * to and from a Bundle. fromBundle reads and checks the key, toBundle writes it back, and Builder
 * creates a new instance or copies and edits an existing one. Every path stores the value in an
 * untyped HashMap under the key "receipt", and equals, hashCode and toString read only that entry.
 */
package com.jalmenia.settlements.ui.personal.transaction.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReceiptFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. "receipt" is the only key ever written, and every way of
   * building an instance puts a non-null String there.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ReceiptFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ReceiptFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReceiptFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReceiptFragmentArgs __result = new ReceiptFragmentArgs();
    bundle.setClassLoader(ReceiptFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so a returned
    // instance always has a non-null receipt.
    if (bundle.containsKey("receipt")) {
      String receipt;
      receipt = bundle.getString("receipt");
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receipt", receipt);
    } else {
      throw new IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReceipt() {
    return (String) arguments.get("receipt");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only if present, which it always is for instances built here.
    // fromBundle(args.toBundle()) therefore gives an object equal to args.
    if (arguments.containsKey("receipt")) {
      String receipt = (String) arguments.get("receipt");
      __result.putString("receipt", receipt);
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
    ReceiptFragmentArgs that = (ReceiptFragmentArgs) object;
    // Compares key presence first, then the values with a null-safe equals, so two instances are
    // equal exactly when their receipt strings are equal.
    if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
      return false;
    }
    if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For receipt "a", "a".hashCode() is 97, so the result is 31 * 1 + 97 = 128. Equal receipts
    // always give equal hashes, which keeps this consistent with equals.
    result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReceiptFragmentArgs{"
        + "receipt=" + getReceipt()
        + "}";
  }

  /**
   * Builds instances either from a receipt string or from an existing ReceiptFragmentArgs to be
   * modified. Each build() hands a copy of the map to the new instance.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ReceiptFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String receipt) {
      // The @NonNull annotation does not stop a null at run time, so the check is made explicitly,
      // with the same message fromBundle uses.
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receipt", receipt);
    }

    @NonNull
    public ReceiptFragmentArgs build() {
      ReceiptFragmentArgs result = new ReceiptFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReceipt(@NonNull String receipt) {
      if (receipt == null) {
        throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receipt", receipt);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceipt() {
      return (String) arguments.get("receipt");
    }
  }
}
