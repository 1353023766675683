/*
 * Builds the typed navigation actions that leave the expense history screen. ViewPTransaction,
 * ViewGTransaction and ViewExpenseTransaction each start empty from a static factory and gather
 * optional arguments through chained setters into a private map. getArguments turns that map into
 * a Bundle when navigation asks for it, paired with a fixed action id from R.id. The other static
 * methods hand straight off to MainGraphDirections, so this screen offers those graph-wide actions
 * under the same names. Equality, hashing and toString all read the same map, so an argument that
 * was never set differs from one set to any value.
 */
package com.jalmenia.settlements.ui.expense.history;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ExpenseTransactionParams;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.PTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static-only holder; the private constructor keeps it from being instantiated.
 */
public class ExpenseHistoryFragmentDirections {
    private ExpenseHistoryFragmentDirections() {
    }

    /**
     * Returns a fresh action with nothing set; callers chain setters before navigating, and any
     * argument left unset is simply absent from the Bundle.
     */
    @NonNull
    public static ViewPTransaction viewPTransaction() {
        return new ViewPTransaction();
    }

    @NonNull
    public static ViewGTransaction viewGTransaction() {
        return new ViewGTransaction();
    }

    @NonNull
    public static ViewExpenseTransaction viewExpenseTransaction() {
        return new ViewExpenseTransaction();
    }

    /**
     * This method and every static method after it, through actionGlobalGiftPremiumDialogFragment,
     * return the result of the MainGraphDirections method of the same name with any argument
     * passed through unchanged.
     */
    @NonNull
    public static MainGraphDirections.SyncPVUser syncPVUser(@NonNull String spvuid) {
        return MainGraphDirections.syncPVUser(spvuid);
    }

    @NonNull
    public static MainGraphDirections.SyncGroup syncGroup(long guid) {
        return MainGraphDirections.syncGroup(guid);
    }

    @NonNull
    public static NavDirections signInGraph() {
        return MainGraphDirections.signInGraph();
    }

    @NonNull
    public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency
                                                                        currency) {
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
    public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
        return MainGraphDirections.viewGroup(groupId);
    }

    @NonNull
    public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List type) {
        return MainGraphDirections.viewInfoList(type);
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

    /**
     * Action with id R.id.viewExpenseTransaction that carries up to two arguments,
     * transactionParams and transactionId, each either absent or set.
     */
    public static class ViewExpenseTransaction implements NavDirections {
        /**
         * Raw map from argument name to boxed value. A key's presence records whether its setter
         * was called, and getArguments, equals and hashCode all rely on that.
         */
        private final HashMap arguments = new HashMap();

        private ViewExpenseTransaction() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewExpenseTransaction setTransactionParams(
                @NonNull ExpenseTransactionParams transactionParams) {
            // Stores the reference as given; a second call replaces the earlier value under the
            // same key.
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewExpenseTransaction setTransactionId(long transactionId) {
            // The long is boxed on put, and getTransactionId unboxes it again.
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        /**
         * Builds a new Bundle on each call and copies only the keys present in the map, so an
         * unset argument is missing from the Bundle rather than written with a default.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("transactionParams")) {
                ExpenseTransactionParams transactionParams = (ExpenseTransactionParams) arguments.get("transactionParams");
                // Picks the Bundle method from the declared type. A Parcelable type, or a null
                // value, goes through putParcelable; otherwise a Serializable type, which includes
                // any enum, goes through putSerializable.
                if (Parcelable.class.isAssignableFrom(ExpenseTransactionParams.class) || transactionParams == null) {
                    __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
                } else if (Serializable.class.isAssignableFrom(ExpenseTransactionParams.class)) {
                    __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
                } else {
                    // Reached only for a non-null value whose declared type is neither Parcelable
                    // nor Serializable. The test is on the class, so every such value fails the
                    // same way.
                    throw new UnsupportedOperationException(ExpenseTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("transactionId")) {
                long transactionId = (long) arguments.get("transactionId");
                __result.putLong("transactionId", transactionId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ExpenseTransactionParams getTransactionParams() {
            // Unlike the long getter, this returns null instead of throwing when the argument was
            // never set.
            return (ExpenseTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unchecked")
        public long getTransactionId() {
            // Unboxes, so this throws NullPointerException when setTransactionId was never called.
            return (long) arguments.get("transactionId");
        }

        @Override
        public int getActionId() {
            // Fixed id that, with the Bundle from getArguments, tells the navigation controller
            // which action to run.
            return R.id.viewExpenseTransaction;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewExpenseTransaction that = (ViewExpenseTransaction) object;
            // Each key is compared by presence first and value second. Two actions with no
            // transactionId match on that key, while one with transactionId 0 and one without do
            // not.
            if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
                return false;
            }
            // Null-aware comparison: both null counts as a match, and otherwise the params type's
            // own equals decides.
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
            result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
            // A long adds its two 32-bit halves XORed, the same value Long.hashCode gives, so
            // transactionId 42 adds 42. An unset id adds 0, the same as id 0, and equals keeps
            // those two apart.
            result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the raw map for transactionId so an unset value prints as null instead of
            // throwing through the unboxing getter.
            return "ViewExpenseTransaction(actionId=" + getActionId() + "){"
                    + "transactionParams=" + getTransactionParams()
                    + ", transactionId=" + arguments.get("transactionId")
                    + "}";
        }
    }

    /**
     * Action with id R.id.viewGTransaction and up to four arguments: two longs, a params object
     * and a transaction type, each set or absent on its own.
     */
    public static class ViewGTransaction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewGTransaction() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewGTransaction setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewGTransaction setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewGTransaction setTransactionParams(@NonNull GTransactionParams transactionParams) {
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewGTransaction setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
            // Rejects null at once with IllegalArgumentException, so this setter only ever stores
            // a non-null type.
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
            // Each of the four keys goes into the Bundle only when its setter was called. The two
            // object arguments take the same Parcelable-or-Serializable choice described for the
            // other actions.
            Bundle __result = new Bundle();
            if (arguments.containsKey("groupId")) {
                long groupId = (long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            if (arguments.containsKey("transactionId")) {
                long transactionId = (long) arguments.get("transactionId");
                __result.putLong("transactionId", transactionId);
            }
            if (arguments.containsKey("transactionParams")) {
                GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
                if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
                    __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
                } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                    __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
                } else {
                    throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("transactionType")) {
                GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
                // setTransactionType never stores null, so a present value here is non-null and
                // the branch depends only on the type's class. An enum that does not implement
                // Parcelable would take putSerializable.
                if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || transactionType == null) {
                    __result.putParcelable("transactionType", Parcelable.class.cast(transactionType));
                } else if (Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
                    __result.putSerializable("transactionType", Serializable.class.cast(transactionType));
                } else {
                    throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            // Unboxes, so it throws NullPointerException when setGroupId was never called. Set the
            // id before reading it.
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("unchecked")
        public long getTransactionId() {
            // Same unboxing rule as getGroupId, for the transactionId key.
            return (long) arguments.get("transactionId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public GTransactionParams getTransactionParams() {
            return (GTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public GTransaction.TransactionType getTransactionType() {
            // Returns null exactly when setTransactionType was never called, since the setter
            // refuses null.
            return (GTransaction.TransactionType) arguments.get("transactionType");
        }

        @Override
        public int getActionId() {
            return R.id.viewGTransaction;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewGTransaction that = (ViewGTransaction) object;
            // Keys are checked in declaration order, presence first and then value, and the first
            // mismatch returns false.
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            // The value is compared only when both sides have the key, which the line above
            // already ensures are the same.
            if (arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
                return false;
            }
            if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                return false;
            }
            if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
                return false;
            }
            if (arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
                return false;
            }
            if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
                return false;
            }
            if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
                return false;
            }
            // Because the setter rejects null, both sides null here means neither set a
            // transaction type.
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
            // Each key adds one term, and the running value is multiplied by 31 between terms.
            // With only groupId 1 set, it goes 1, then 32, then 992, 30752 and 953312 as the three
            // empty terms add 0, and ends at 29552672 plus the action id, wrapping silently on int
            // overflow.
            result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
            result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
            result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Longs print from the raw map so unset ones show as null; the two objects print
            // through their getters, which also give null when unset.
            return "ViewGTransaction(actionId=" + getActionId() + "){"
                    + "groupId=" + arguments.get("groupId")
                    + ", transactionId=" + arguments.get("transactionId")
                    + ", transactionParams=" + getTransactionParams()
                    + ", transactionType=" + getTransactionType()
                    + "}";
        }
    }

    /**
     * Action with id R.id.viewPTransaction carrying two boolean flags, edit and view, plus
     * transactionParams and transactionId, each set or absent.
     */
    public static class ViewPTransaction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewPTransaction() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewPTransaction setEdit(boolean edit) {
            // Stores the flag boxed; once set, even false is a present key.
            this.arguments.put("edit", edit);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewPTransaction setView(boolean view) {
            this.arguments.put("view", view);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewPTransaction setTransactionParams(@NonNull PTransactionParams transactionParams) {
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ViewPTransaction setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("edit")) {
                // A flag set to false is still written, so the receiver can tell false from absent
                // by checking the key.
                boolean edit = (boolean) arguments.get("edit");
                __result.putBoolean("edit", edit);
            }
            if (arguments.containsKey("view")) {
                boolean view = (boolean) arguments.get("view");
                __result.putBoolean("view", view);
            }
            if (arguments.containsKey("transactionParams")) {
                PTransactionParams transactionParams = (PTransactionParams) arguments.get("transactionParams");
                if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
                    __result.putParcelable("transactionParams", Parcelable.class.cast(transactionParams));
                } else if (Serializable.class.isAssignableFrom(PTransactionParams.class)) {
                    __result.putSerializable("transactionParams", Serializable.class.cast(transactionParams));
                } else {
                    throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("transactionId")) {
                long transactionId = (long) arguments.get("transactionId");
                __result.putLong("transactionId", transactionId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getEdit() {
            // Unboxes the stored Boolean, so this throws NullPointerException when setEdit was
            // never called.
            return (boolean) arguments.get("edit");
        }

        @SuppressWarnings("unchecked")
        public boolean getView() {
            // Same unboxing as getEdit: throws NullPointerException if setView was never called.
            return (boolean) arguments.get("view");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public PTransactionParams getTransactionParams() {
            return (PTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unchecked")
        public long getTransactionId() {
            return (long) arguments.get("transactionId");
        }

        @Override
        public int getActionId() {
            return R.id.viewPTransaction;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewPTransaction that = (ViewPTransaction) object;
            if (arguments.containsKey("edit") != that.arguments.containsKey("edit")) {
                return false;
            }
            // Booleans compare by value after the presence check, so edit=false and edit unset are
            // unequal even though hashCode gives them the same term.
            if (arguments.containsKey("edit") && getEdit() != that.getEdit()) {
                return false;
            }
            if (arguments.containsKey("view") != that.arguments.containsKey("view")) {
                return false;
            }
            if (arguments.containsKey("view") && getView() != that.getView()) {
                return false;
            }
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
            // An unset flag and a flag set to false both add 0 and true adds 1. Equal objects
            // still hash alike, and equals separates the first two cases.
            result = 31 * result + (arguments.containsKey("edit") && getEdit() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("view") && getView() ? 1 : 0);
            // Uses the params object's own hashCode, so it must agree with that type's equals for
            // equal actions to hash alike.
            result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
            result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unset flags print as null, which keeps them distinct from an explicit false.
            return "ViewPTransaction(actionId=" + getActionId() + "){"
                    + "edit=" + arguments.get("edit")
                    + ", view=" + arguments.get("view")
                    + ", transactionParams=" + getTransactionParams()
                    + ", transactionId=" + arguments.get("transactionId")
                    + "}";
        }
    }
}
