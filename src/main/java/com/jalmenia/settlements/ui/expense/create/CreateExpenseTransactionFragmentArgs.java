/*
 * Holds the navigation arguments of the create-expense-transaction screen in a map from argument
 * name to boxed value. fromBundle reads them out of a Bundle, toBundle writes them back, and
 * Builder assembles them in code. expenseId and amount are required: fromBundle throws without
 * them and Builder's first constructor takes both. As a result, instances made by fromBundle or
 * that constructor always hold both keys, so getters, hashCode and toString read them without
 * checking. transactionId and isChanging may be absent, so equals, hashCode and toBundle check
 * their presence first.
 */
package com.jalmenia.settlements.ui.expense.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

    @SuppressWarnings("unused")
    public class CreateExpenseTransactionFragmentArgs implements NavArgs {
      /**
       * Values are stored boxed (Long, Boolean, Float) and unboxed by the getters' casts, so
       * reading a key that is absent unboxes null and throws NullPointerException.
       */
      private final HashMap arguments = new HashMap();

      /**
       * Used only by fromBundle, which then fills the map one key at a time.
       */
      @SuppressWarnings("unused")
      private CreateExpenseTransactionFragmentArgs() {
      }

      /**
       * Used by Builder.build; putAll copies the entries, so later setter calls on the builder
       * leave this instance unchanged.
       */
      private CreateExpenseTransactionFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
      }

      @NonNull
      @SuppressWarnings("unused")
      public static CreateExpenseTransactionFragmentArgs fromBundle(@NonNull Bundle _bundle) {
        CreateExpenseTransactionFragmentArgs _args = new CreateExpenseTransactionFragmentArgs();
        // The loader is set before any value is read, so the bundle unparcels with this app's
        // class loader.
        _bundle.setClassLoader(CreateExpenseTransactionFragmentArgs.class.getClassLoader());
        if (_bundle.containsKey("expenseId")) {
           // Bundle.getLong returns 0 rather than throwing when the key holds a value of another
           // type, so only a missing key is rejected.
           long expenseId = _bundle.getLong("expenseId");
          _args.arguments.put("expenseId", expenseId);
        } else {
          throw new IllegalArgumentException("Required argument \"expenseId\" is missing and does not have an android:defaultValue");
        }
        // transactionId and isChanging are optional: when missing from the bundle, they take the
        // graph's defaults, -1 and false.
        if (_bundle.containsKey("transactionId")) {
          long transactionId;
          transactionId = _bundle.getLong("transactionId");
          _args.arguments.put("transactionId", transactionId);
        } else {
          _args.arguments.put("transactionId", -1L);
        }
        if (_bundle.containsKey("isChanging")) {
          boolean isChanging;
          isChanging = _bundle.getBoolean("isChanging");
          _args.arguments.put("isChanging", isChanging);
        } else {
          _args.arguments.put("isChanging", false);
        }
        // Checked after the optional keys, so a bundle lacking both required keys reports
        // expenseId, not amount.
        if (_bundle.containsKey("amount")) {
          float amount;
          amount = _bundle.getFloat("amount");
          _args.arguments.put("amount", amount);
        } else {
          throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
        }
        return _args;
      }

      @SuppressWarnings("unused")
      public long getExpenseId() {
        return (long) arguments.get("expenseId");
      }

      @SuppressWarnings("unused")
      public long getTransactionId() {
        return (long) arguments.get("transactionId");
      }

      @SuppressWarnings("unused")
      public boolean getIsChanging() {
        return (boolean) arguments.get("isChanging");
      }

      @SuppressWarnings("unused")
      public float getAmount() {
        return (float) arguments.get("amount");
      }

      @SuppressWarnings("unused")
      @NonNull
      public Bundle toBundle() {
        // Only keys present in the map are written; fromBundle gives the absent optional ones
        // their defaults.
        Bundle __outBundle = new Bundle();
        // Round trip: args built from {expenseId=5, amount=2.5f} write only those two keys, and
        // reading that bundle back puts transactionId=-1 and isChanging=false into the new map.
        if (arguments.containsKey("expenseId")) {
          long expenseId = (long) arguments.get("expenseId");
          __outBundle.putLong("expenseId", expenseId);
        }
        if (arguments.containsKey("transactionId")) {
          long transactionId = (long) arguments.get("transactionId");
          __outBundle.putLong("transactionId", transactionId);
        }
        if (arguments.containsKey("isChanging")) {
          boolean isChanging = (boolean) arguments.get("isChanging");
          __outBundle.putBoolean("isChanging", isChanging);
        }
        if (arguments.containsKey("amount")) {
          float amount = (float) arguments.get("amount");
          __outBundle.putFloat("amount", amount);
        }
        return __outBundle;
      }

      @Override
      public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CreateExpenseTransactionFragmentArgs that = (CreateExpenseTransactionFragmentArgs) object;
        // Presence is compared before value, so an instance without transactionId differs from one
        // holding -1 even though fromBundle would later give both the same value.
        if (arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
          return false;
        }
        if (getExpenseId() != that.getExpenseId()) {
          return false;
        }
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
          return false;
        }
        // The presence check just above guarantees both sides hold the key here, so the unboxing
        // getters cannot hit null.
        if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
          return false;
        }
        if (arguments.containsKey("isChanging") != that.arguments.containsKey("isChanging")) {
          return false;
        }
        if (arguments.containsKey("isChanging") && getIsChanging() != that.getIsChanging()) {
          return false;
        }
        if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
          return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // floatToIntBits in hashCode, so equal instances hash alike.
        if (Float.compare(that.getAmount(), getAmount()) != 0) {
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        int result = 1;
        // Worked example for expenseId=5, transactionId=-1, isChanging=false, amount=0f:
        // 31*1+5=36, then 36*31+0=1116, then 1116*31+0=34596, then 34596*31+0=1072476.
        result = 31 * result + (int)(getExpenseId() ^ (getExpenseId() >>> 32));
        // An absent key adds 0, and so does -1L, because its high and low 32-bit halves are equal
        // and cancel in the XOR.
        result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
        result = 31 * result + (arguments.containsKey("isChanging") && getIsChanging() ? 1 : 0);
        result = 31 * result + Float.floatToIntBits(getAmount());
        return result;
      }

      @Override
      public String toString() {
        // Optional keys are printed straight from the map, so an absent one shows as null instead
        // of throwing.
        return "CreateExpenseTransactionFragmentArgs{"
            + "expenseId=" + getExpenseId()
            + ", transactionId=" + arguments.get("transactionId")
            + ", isChanging=" + arguments.get("isChanging")
            + ", amount=" + getAmount()
            + "}";
      }

      /**
       * Mutable counterpart of the args. Its map becomes the args' map through build(), which
       * copies it.
       */
      public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(long expenseId, float amount) {
          this.arguments.put("expenseId", expenseId);
          this.arguments.put("amount", amount);
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull CreateExpenseTransactionFragmentArgs original) {
          this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings({"ConstantConditions", "unused"})
        public CreateExpenseTransactionFragmentArgs build() {
          CreateExpenseTransactionFragmentArgs result = new CreateExpenseTransactionFragmentArgs(arguments);
          return result;
        }

        @NonNull
        @SuppressWarnings("UnusedReturnValue")
        public Builder setExpenseId(long expenseId) {
          this.arguments.put("expenseId", expenseId);
          return this;
        }

        @NonNull
        @SuppressWarnings("UnusedReturnValue")
        public Builder setTransactionId(long transactionId) {
          this.arguments.put("transactionId", transactionId);
          return this;
        }

        @NonNull
        @SuppressWarnings("UnusedReturnValue")
        public Builder setIsChanging(boolean isChanging) {
          this.arguments.put("isChanging", isChanging);
          return this;
        }

        @NonNull
        @SuppressWarnings("UnusedReturnValue")
        public Builder setAmount(float amount) {
          this.arguments.put("amount", amount);
          return this;
        }

        /**
         * These getters unbox just as the args' getters do, so reading an optional key before its
         * setter has run throws NullPointerException.
         */
        @SuppressWarnings("unused")
        public long getExpenseId() {
          return (long) arguments.get("expenseId");
        }

        @SuppressWarnings("unused")
        public long getTransactionId() {
          return (long) arguments.get("transactionId");
        }

        @SuppressWarnings("unused")
        public boolean getIsChanging() {
          return (boolean) arguments.get("isChanging");
        }

        @SuppressWarnings("unused")
        public float getAmount() {
          return (float) arguments.get("amount");
        }
      }
    }
