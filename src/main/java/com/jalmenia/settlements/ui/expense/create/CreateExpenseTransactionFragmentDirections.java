/*
 * Builds the navigation directions available from the create-expense-transaction screen. One
 * action, AddDetails, belongs to this screen. Its optional arguments are collected in a map
 * through chained setters and turned into a Bundle by getArguments. Every other static method
 * hands its arguments to the MainGraphDirections method of the same name and returns that result,
 * so graph-wide destinations are reachable from here too.
 */
package com.jalmenia.settlements.ui.expense.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ExpenseTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

    @SuppressWarnings("unused")
    public class CreateExpenseTransactionFragmentDirections {
      /**
       * The class only groups static methods, so no instance is ever needed.
       */
      private CreateExpenseTransactionFragmentDirections() {
      }

      /**
       * Returns an action with an empty argument map; callers add values with the setters before
       * navigating.
       */
      @NonNull
      @SuppressWarnings("unused")
      public static AddDetails addDetails() {
        return new AddDetails();
      }

      /**
       * This method and the ones after it up to AddDetails pass their arguments to
       * MainGraphDirections unchanged.
       */
      @NonNull
      public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String phone) {
        return MainGraphDirections.syncPVUser(phone);
      }

      @NonNull
      public static MainGraphDirections.SyncGroup syncGroup(long cloudId) {
        return MainGraphDirections.syncGroup(cloudId);
      }

      @NonNull
      public static NavDirections signInGraph() {
        return MainGraphDirections.signInGraph();
      }

      @NonNull
      public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency currency) {
        return MainGraphDirections.pickCurrency(currency);
      }

      @NonNull
      public static MainGraphDirections.BuyPremium buyPremium() {
        return MainGraphDirections.buyPremium();
      }

      @NonNull
      public static NavDirections showIntro() {
        return MainGraphDirections.showIntro();
      }

      @NonNull
      public static NavDirections moveToMySettlements() {
        return MainGraphDirections.moveToMySettlements();
      }

      @NonNull
      public static MainGraphDirections.ViewPTransaction viewPTransaction() {
        return MainGraphDirections.viewPTransaction();
      }

      @NonNull
      public static MainGraphDirections.ViewGTransaction viewGTransaction() {
        return MainGraphDirections.viewGTransaction();
      }

      @NonNull
      public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
        return MainGraphDirections.viewGroup(groupId);
      }

      @NonNull
      public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List infoType) {
        return MainGraphDirections.viewInfoList(infoType);
      }

      @NonNull
      public static NavDirections pickParticipant() {
        return MainGraphDirections.pickParticipant();
      }

      @NonNull
      public static MainGraphDirections.MoveToPUser moveToPUser() {
        return MainGraphDirections.moveToPUser();
      }

      @NonNull
      public static NavDirections actionGlobalGiftPremiumDialogFragment() {
        return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
      }

      @SuppressWarnings("unused")
      public static class AddDetails implements NavDirections {
        /**
         * Holds only the arguments whose setters have run; getArguments, equals and hashCode treat
         * an absent key differently from a stored value.
         */
        private final HashMap arguments = new HashMap();

        private AddDetails() {
        }

        @NonNull
        @SuppressWarnings("UnusedReturnValue")
        public AddDetails setTransactionParams(@NonNull ExpenseTransactionParams transactionParams) {
          this.arguments.put("transactionParams", transactionParams);
          return this;
        }

        @NonNull
        @SuppressWarnings("UnusedReturnValue")
        public AddDetails setTransactionId(long transactionId) {
          this.arguments.put("transactionId", transactionId);
          return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
          // A fresh Bundle is built on each call, holding only the keys present in the map.
          Bundle __outBundle = new Bundle();
          if (arguments.containsKey("transactionParams")) {
            ExpenseTransactionParams transactionParams = (ExpenseTransactionParams) arguments.get("transactionParams");
            // The choice rests on the declared type of ExpenseTransactionParams, not on the stored
            // value. A null value is written with putParcelable whatever that type is.
            if (Parcelable.class.isAssignableFrom(ExpenseTransactionParams.class) || transactionParams == null) {
              __outBundle.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
            } else if (Serializable.class.isAssignableFrom(ExpenseTransactionParams.class)) {
              __outBundle.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
            } else {
              // Reached only when ExpenseTransactionParams implements neither interface; then
              // every call that stored transactionParams throws here.
              throw new UnsupportedOperationException(ExpenseTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
          }
          if (arguments.containsKey("transactionId")) {
            // The key was present, so the value is a non-null Long and unboxing succeeds.
            long transactionId = (long) arguments.get("transactionId");
            __outBundle.putLong("transactionId", transactionId);
          }
          return __outBundle;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ExpenseTransactionParams getTransactionParams() {
          // Returns the value stored by setTransactionParams, or null when that setter never ran.
          return (ExpenseTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unused")
        public long getTransactionId() {
          // Unboxes the stored Long, so calling this before setTransactionId throws
          // NullPointerException.
          return (long) arguments.get("transactionId");
        }

        @Override
        public int getActionId() {
          return R.id.addDetails;
        }

        @Override
        public boolean equals(Object object) {
          if (this == object) {
              return true;
          }
          if (object == null || getClass() != object.getClass()) {
              return false;
          }
          AddDetails that = (AddDetails) object;
          // transactionParams is compared by presence and then with its own equals, so both sides
          // must agree on whether the key is set and on its value.
          if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
            return false;
          }
          if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
            return false;
          }
          if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
          }
          if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
            return false;
          }
          if (getActionId() != that.getActionId()) {
            return false;
          }
          return true;
        }

        @Override
        public int hashCode() {
          int result = 1;
          // Worked example with no arguments set: 31*1+0=31, then 31*31+0=961, then 961*31 plus
          // the action id.
          result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
          result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
          result = 31 * result + getActionId();
          return result;
        }

        @Override
        public String toString() {
          // transactionId is read straight from the map, so an unset value prints as null instead
          // of throwing.
          return "AddDetails(actionId=" + getActionId() + "){"
              + "transactionParams=" + getTransactionParams()
              + ", transactionId=" + arguments.get("transactionId")
              + "}";
        }
      }
    }
