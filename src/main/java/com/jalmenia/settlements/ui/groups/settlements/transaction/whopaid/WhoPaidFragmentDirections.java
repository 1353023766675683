/*
 * Provides the navigation actions that the who-paid screen can trigger. navigateToDetails()
 * returns a NavigateToDetails action that collects optional arguments through chained setters and
 * hands them to the navigation library as a Bundle along with its action id. The remaining static
 * methods each delegate to the same-named method of MainGraphDirections, so this screen exposes
 * the graph's global actions without callers naming that class. NavigateToDetails keeps its
 * arguments in a HashMap keyed by argument name and tests key presence before reading, writing or
 * comparing a value.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class WhoPaidFragmentDirections {
    private WhoPaidFragmentDirections() {
    }

    @NonNull
    public static NavigateToDetails navigateToDetails() {
        return new NavigateToDetails();
    }

    public static class NavigateToDetails implements NavDirections {
        /**
         * Holds only the arguments that were explicitly set; a missing key means the argument is
         * left out of the Bundle entirely.
         */
        private final HashMap arguments = new HashMap();

        private NavigateToDetails() {
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            // The navigation library looks this id up in the graph to find the destination, and
            // pairs it with getArguments().
            return R.id.navigateToDetails;
        }

        @NonNull
        public NavigateToDetails setIsCreating(boolean z) {
            this.arguments.put("isCreating", Boolean.valueOf(z));
            return this;
        }

        @NonNull
        public NavigateToDetails setGroupId(long j) {
            this.arguments.put("groupId", Long.valueOf(j));
            return this;
        }

        @NonNull
        public NavigateToDetails setTransactionId(long j) {
            this.arguments.put("transactionId", Long.valueOf(j));
            return this;
        }

        @NonNull
        public NavigateToDetails setTransactionParams(@Nullable GTransactionParams gTransactionParams) {
            this.arguments.put("transactionParams", gTransactionParams);
            return this;
        }

        @NonNull
        public NavigateToDetails setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
            // Null is rejected before storing, so the only way to leave transactionType unset is
            // never to call this setter.
            if (transactionType != null) {
                this.arguments.put("transactionType", transactionType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call from the keys present. Example:
            // navigateToDetails().setGroupId(5).setIsCreating(true) yields a Bundle with exactly
            // groupId=5 and isCreating=true, and no transactionId, transactionParams or
            // transactionType entries.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isCreating")) {
                bundle.putBoolean("isCreating", ((Boolean) this.arguments.get("isCreating")).booleanValue());
            }
            if (this.arguments.containsKey("groupId")) {
                bundle.putLong("groupId", ((Long) this.arguments.get("groupId")).longValue());
            }
            if (this.arguments.containsKey("transactionId")) {
                bundle.putLong("transactionId", ((Long) this.arguments.get("transactionId")).longValue());
            }
            if (this.arguments.containsKey("transactionParams")) {
                GTransactionParams gTransactionParams = (GTransactionParams) this.arguments.get("transactionParams");
                // A null params value goes through putParcelable, since casting null never fails,
                // so the key is written with a null value rather than skipped.
                if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || gTransactionParams == null) {
                    bundle.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(gTransactionParams));
                } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                    bundle.putSerializable("transactionParams", (Serializable) Serializable.class.cast(gTransactionParams));
                } else {
                    throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("transactionType")) {
                GTransaction.TransactionType transactionType = (GTransaction.TransactionType) this.arguments.get("transactionType");
                if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || transactionType == null) {
                    bundle.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
                } else if (Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
                    bundle.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
                } else {
                    throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * Each primitive getter unboxes the map value and throws NullPointerException if its
         * setter was never called, because navigateToDetails() sets nothing.
         */
        public boolean getIsCreating() {
            return ((Boolean) this.arguments.get("isCreating")).booleanValue();
        }

        public long getGroupId() {
            return ((Long) this.arguments.get("groupId")).longValue();
        }

        public long getTransactionId() {
            return ((Long) this.arguments.get("transactionId")).longValue();
        }

        @Nullable
        public GTransactionParams getTransactionParams() {
            return (GTransactionParams) this.arguments.get("transactionParams");
        }

        @NonNull
        public GTransaction.TransactionType getTransactionType() {
            return (GTransaction.TransactionType) this.arguments.get("transactionType");
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NavigateToDetails navigateToDetails = (NavigateToDetails) obj;
            // Compares presence first, then value, for each of isCreating, groupId and
            // transactionId, and presence for transactionParams. As a result, an unset groupId
            // never equals groupId 0.
            if (this.arguments.containsKey("isCreating") != navigateToDetails.arguments.containsKey("isCreating") || (this.arguments.containsKey("isCreating") && getIsCreating() != navigateToDetails.getIsCreating()) || this.arguments.containsKey("groupId") != navigateToDetails.arguments.containsKey("groupId") || (this.arguments.containsKey("groupId") && getGroupId() != navigateToDetails.getGroupId()) || this.arguments.containsKey("transactionId") != navigateToDetails.arguments.containsKey("transactionId") || (this.arguments.containsKey("transactionId") && getTransactionId() != navigateToDetails.getTransactionId()) || this.arguments.containsKey("transactionParams") != navigateToDetails.arguments.containsKey("transactionParams")) {
                return false;
            }
            if (getTransactionParams() == null ? navigateToDetails.getTransactionParams() != null : !getTransactionParams().equals(navigateToDetails.getTransactionParams())) {
                return false;
            }
            if (this.arguments.containsKey("transactionType") != navigateToDetails.arguments.containsKey("transactionType")) {
                return false;
            }
            if (getTransactionType() == null ? navigateToDetails.getTransactionType() == null : getTransactionType().equals(navigateToDetails.getTransactionType())) {
                // The action id takes part too, after every argument has matched.
                return getActionId() == navigateToDetails.getActionId();
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds each argument into the running value with the factor 31 and adds the action id
            // at the end. isCreating contributes 1 only when it is present and true, so false and
            // unset both give 0. A long such as groupId 5 contributes 5 ^ (5 >>> 32) = 5.
            return (((((((((((this.arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0) + 31) * 31) + (this.arguments.containsKey("groupId") ? (int) (getGroupId() ^ (getGroupId() >>> 32)) : 0)) * 31) + (this.arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0)) * 31) + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0)) * 31) + (getTransactionType() != null ? getTransactionType().hashCode() : 0)) * 31) + getActionId();
        }

        @Override // java.lang.Object
        public String toString() {
            // Prints raw map values, so unset primitive arguments show as null instead of
            // triggering the unboxing in the getters.
            return "NavigateToDetails(actionId=" + getActionId() + "){isCreating=" + this.arguments.get("isCreating") + ", groupId=" + this.arguments.get("groupId") + ", transactionId=" + this.arguments.get("transactionId") + ", transactionParams=" + getTransactionParams() + ", transactionType=" + getTransactionType() + "}";
        }
    }

    /**
     * This and each following static method delegates straight to MainGraphDirections with its
     * arguments unchanged and returns that result as is.
     */
    @NonNull
    public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String str) {
        return MainGraphDirections.syncPVUser(str);
    }

    @NonNull
    public static MainGraphDirections.SyncGroup syncGroup(long j) {
        return MainGraphDirections.syncGroup(j);
    }

    @NonNull
    public static NavDirections signInGraph() {
        return MainGraphDirections.signInGraph();
    }

    @NonNull
    public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency currency) {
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
    public static MainGraphDirections.ViewGroup viewGroup(long j) {
        return MainGraphDirections.viewGroup(j);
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
}
