/*
 * Carries one long argument, expenseId, between a navigation Bundle and typed code, keeping it in
 * a private map under the same key string the Bundle uses. Instances come either from fromBundle,
 * which always fills the key and falls back to -1, or from Builder.build, which copies whatever
 * the builder holds. toBundle writes the key back only when it is present. equals compares key
 * presence before the value, so an unset expenseId differs from every set value.
 */
package com.jalmenia.settlements.ui.expense.history;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExpenseHistoryFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ExpenseHistoryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ExpenseHistoryFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ExpenseHistoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExpenseHistoryFragmentArgs __result = new ExpenseHistoryFragmentArgs();
        // Set before the first key lookup, because that lookup is what makes the Bundle unpack its
        // contents, and it uses this class loader when it does.
        bundle.setClassLoader(ExpenseHistoryFragmentArgs.class.getClassLoader());
        // A missing key takes the graph's default, -1, instead of 0.
        if (bundle.containsKey("expenseId")) {
            long expenseId;
            expenseId = bundle.getLong("expenseId");
            __result.arguments.put("expenseId", expenseId);
        } else {
            __result.arguments.put("expenseId", -1L);
        }
        return __result;
    }

    public long getExpenseId() {
        // Unboxes the stored Long, so calling this before "expenseId" is set throws
        // NullPointerException.
        return (long) arguments.get("expenseId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only a present key is written, so an instance built from an empty Builder gives an empty
        // Bundle, and fromBundle reads that back as -1.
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
        ExpenseHistoryFragmentArgs that = (ExpenseHistoryFragmentArgs) object;
        if (arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
            return false;
        }
        return !arguments.containsKey("expenseId") || getExpenseId() == that.getExpenseId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the long the way Long.hashCode does. For -1 both 32-bit halves are all ones and
        // XOR to 0, giving 31, and for 5 it gives 36. A missing key also adds 0, so it hashes like
        // -1 while equals still tells them apart.
        result = 31 * result + (arguments.containsKey("expenseId") ? (int)(getExpenseId() ^ (getExpenseId() >>> 32)) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExpenseHistoryFragmentArgs{"
                + "expenseId=" + arguments.get("expenseId")
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ExpenseHistoryFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ExpenseHistoryFragmentArgs build() {
            // The new instance copies the builder's map, so later setExpenseId calls on the
            // builder leave args already built unchanged.
            ExpenseHistoryFragmentArgs result = new ExpenseHistoryFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setExpenseId(long expenseId) {
            this.arguments.put("expenseId", expenseId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getExpenseId() {
            return (long) arguments.get("expenseId");
        }
    }
}
