/*
 * Gathers the navigation actions available from the arrangement screen. Arrange is the only action
 * defined here. It holds two required arguments, rejects nulls in its constructor and setters, and
 * turns them into a Bundle in getArguments. Every other static method forwards its arguments
 * unchanged to MainGraphDirections and returns that result, so those targets and any checks on
 * their arguments are decided there. The private constructor leaves the class as a holder of
 * static methods only.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class ArrangementFragmentDirections {
    private ArrangementFragmentDirections() {
    }

    /**
     * Entry point for the arrange action. The Arrange constructor checks both arguments for null
     * and throws IllegalArgumentException on either.
     */
    @NonNull
    public static Arrange arrange(@NonNull GTransactionParams transactionParams,
            @NonNull GTransaction.TransactionType transactionType) {
        return new Arrange(transactionParams, transactionType);
    }

    /**
     * Shared graph actions are reachable through this class as well. Ids and objects pass straight
     * through with no checks at this level.
     */
    @NonNull
    public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String id) {
        return MainGraphDirections.syncPVUser(id);
    }

    @NonNull
    public static MainGraphDirections.SyncGroup syncGroup(long id) {
        return MainGraphDirections.syncGroup(id);
    }

    @NonNull
    public static NavDirections signInGraph() {
        return MainGraphDirections.signInGraph();
    }

    @NonNull
    public static MainGraphDirections.PickCurrency pickCurrency(
            @NonNull Currency selectedCurrency) {
        return MainGraphDirections.pickCurrency(selectedCurrency);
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
    public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List list) {
        return MainGraphDirections.viewInfoList(list);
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

    public static class Arrange implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private Arrange(@NonNull GTransactionParams transactionParams,
                @NonNull GTransaction.TransactionType transactionType) {
            // Each null check runs before its value is stored, so a rejected argument never enters
            // the map. This also covers callers that ignore the @NonNull annotation.
            if (transactionParams == null) {
                throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionParams", transactionParams);
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
        }

        /**
         * Returns this so calls can be chained. It replaces the stored value on this same Arrange
         * object rather than on a copy.
         */
        @NonNull
        public Arrange setTransactionParams(@NonNull GTransactionParams transactionParams) {
            if (transactionParams == null) {
                throw new IllegalArgumentException("Argument \"transactionParams\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        public Arrange setTransactionType(
                @NonNull GTransaction.TransactionType transactionType) {
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so adding or removing keys in the returned
            // Bundle does not change the arguments held here.
            Bundle __result = new Bundle();
            if (arguments.containsKey("transactionParams")) {
                GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
                // The branch is chosen by the declared class, not the runtime value. If
                // GTransactionParams implements Parcelable, the value goes through putParcelable.
                // Otherwise a Serializable class goes through putSerializable. A class that is
                // neither makes every call throw UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
                    __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
                } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                    __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
                } else {
                    throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("transactionType")) {
                GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
                // The type argument follows the same rule. Every Java enum implements
                // Serializable, so an enum that does not implement Parcelable is written with
                // putSerializable.
                if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || transactionType == null) {
                    __result.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
                } else if (Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
                    __result.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
                } else {
                    throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GTransactionParams getTransactionParams() {
            return (GTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GTransaction.TransactionType getTransactionType() {
            return (GTransaction.TransactionType) arguments.get("transactionType");
        }

        @Override
        public int getActionId() {
            // Identifies the arrange action in the navigation graph. equals and hashCode include
            // this id along with the two arguments.
            return R.id.arrange;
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
            Arrange that = (Arrange) object;
            // Two Arrange objects are equal only when they hold the same keys, equal values by
            // equals(), and the same action id.
            if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
                return false;
            }
            if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
                return false;
            }
            if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
                return false;
            }
            if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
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
            // Expanded, the hash is 29791 + 961*p + 31*t + id in int arithmetic with overflow.
            // Here p and t are the argument hash codes, or 0 for null. Because the weights differ,
            // swapping the two hashes usually changes the result.
            result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
            result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id followed by each argument's own toString output, so its detail
            // depends on how those classes print themselves.
            return "Arrange(actionId=" + getActionId() + "){"
                + "transactionParams=" + getTransactionParams()
                + ", transactionType=" + getTransactionType()
                + "}";
        }
    }
}
