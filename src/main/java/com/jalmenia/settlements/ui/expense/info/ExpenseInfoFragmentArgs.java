/*
 * Holds the expense info screen's single long argument, expenseId, and converts it to and from an
 * Android Bundle. fromBundle and the Builder are the only public ways to get an instance, and each
 * stores expenseId, so every instance has it; getExpenseId, equals, hashCode and toString read it
 * without checking.
 */
package com.jalmenia.settlements.ui.expense.info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExpenseInfoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ExpenseInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ExpenseInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ExpenseInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExpenseInfoFragmentArgs __result = new ExpenseInfoFragmentArgs();
    // Sets the class loader the Bundle uses for unparcelling before any key is read.
    bundle.setClassLoader(ExpenseInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("expenseId")) {
      long expenseId;
      expenseId = bundle.getLong("expenseId");
      __result.arguments.put("expenseId", expenseId);
    } else {
      // A missing key fails here, when parsing, rather than later as a NullPointerException when
      // getExpenseId unboxes an absent value.
      throw new IllegalArgumentException("Required argument \"expenseId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getExpenseId() {
    return (long) arguments.get("expenseId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("expenseId")) {
      long expenseId = (long) arguments.get("expenseId");
      __result.putLong("expenseId", expenseId);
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
    ExpenseInfoFragmentArgs that = (ExpenseInfoFragmentArgs) object;
    if (arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
      return false;
    }
    if (getExpenseId() != that.getExpenseId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its halves: for expenseId 5 this gives 5 and a
    // result of 36, and for 4294967296 the halves give 1 and a result of 32.
    result = 31 * result + (int)(getExpenseId() ^ (getExpenseId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ExpenseInfoFragmentArgs{"
        + "expenseId=" + getExpenseId()
        + "}";
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long expenseId) {
      this.arguments.put("expenseId", expenseId);
    }

    public Builder(@NonNull ExpenseInfoFragmentArgs original) {
      // Copies the original's entries, so later setters on this Builder leave the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ExpenseInfoFragmentArgs build() {
      // The private constructor copies the map, so changing this Builder after build does not
      // alter the built args.
      ExpenseInfoFragmentArgs result = new ExpenseInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setExpenseId(long expenseId) {
      this.arguments.put("expenseId", expenseId);
      return this;
    }

    public long getExpenseId() {
      return (long) arguments.get("expenseId");
    }
  }
}
