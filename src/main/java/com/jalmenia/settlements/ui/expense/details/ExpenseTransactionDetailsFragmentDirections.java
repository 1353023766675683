/*
 * Builds the navigation actions that can leave the expense transaction details screen. Two of
 * them, Change and ShowReceipt, are defined here; the other static methods forward to
 * MainGraphDirections for actions shared across the graph. Each local action keeps its arguments
 * in a raw HashMap, offers typed setters and getters over it, and copies the map into a new Bundle
 * in getArguments, writing only the keys that were set. Change starts with expenseId and amount
 * and can gain transactionId and isChanging through setters. ShowReceipt requires a non-null
 * receipt string. equals and hashCode cover the arguments and the action id.
 */
package com.jalmenia.settlements.ui.expense.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class ExpenseTransactionDetailsFragmentDirections {
    /**
     * Private, so the class is used only through its static methods.
     */
    private ExpenseTransactionDetailsFragmentDirections() {
    }

    /**
     * Takes only the two arguments that Change stores at construction. transactionId and
     * isChanging stay unset until their setters are called, so getArguments leaves them out of the
     * bundle.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static Change change(long expenseId, float amount) {
        return new Change(expenseId, amount);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ShowReceipt showReceipt(@NonNull String receipt) {
        return new ShowReceipt(receipt);
    }

    /**
     * Forwards to MainGraphDirections, so graph-wide actions can be reached through this class.
     * The returned objects and their action ids come from there unchanged.
     */
    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.SyncPVUser syncPVUser(String userId) {
        return MainGraphDirections.syncPVUser(userId);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.SyncGroup syncGroup(long syncGroupId) {
        return MainGraphDirections.syncGroup(syncGroupId);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections signInGraph() {
        return MainGraphDirections.signInGraph();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.PickCurrency pickCurrency(@Nullable Currency oldCurrency) {
        // oldCurrency may be null and is passed through as given.
        return MainGraphDirections.pickCurrency(oldCurrency);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.BuyPremium buyPremium() {
        return MainGraphDirections.buyPremium();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections showIntro() {
        return MainGraphDirections.showIntro();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections moveToMySettlements() {
        return MainGraphDirections.moveToMySettlements();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.ViewPTransaction viewPTransaction() {
        return MainGraphDirections.viewPTransaction();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.ViewGTransaction viewGTransaction() {
        return MainGraphDirections.viewGTransaction();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
        return MainGraphDirections.viewGroup(groupId);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List listInfoType) {
        return MainGraphDirections.viewInfoList(listInfoType);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections pickParticipant() {
        return MainGraphDirections.pickParticipant();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MainGraphDirections.MoveToPUser moveToPUser() {
        return MainGraphDirections.moveToPUser();
    }

    @SuppressWarnings("unused")
    @NonNull
    public static NavDirections actionGlobalGiftPremiumDialogFragment() {
        return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
    }

    /**
     * Action identified by R.id.change. It always carries an expense id and an amount, and
     * optionally a transaction id and a changing flag.
     */
    public static class Change implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both required arguments are stored here, and no setter removes a key, so getExpenseId
         * and getAmount always find a value to unbox.
         */
        private Change(long expenseId, float amount) {
            this.arguments.put("expenseId", expenseId);
            this.arguments.put("amount", amount);
        }

        @SuppressWarnings("unused")
        @NonNull
        public Change setExpenseId(long expenseId) {
            this.arguments.put("expenseId", expenseId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Change setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Change setIsChanging(boolean isChanging) {
            this.arguments.put("isChanging", isChanging);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Change setAmount(float amount) {
            this.arguments.put("amount", amount);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call. For change(5L, 12.5f) alone it holds expenseId 5
            // and amount 12.5, with no transactionId or isChanging key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("expenseId")) {
                long expenseId = (long) arguments.get("expenseId");
                __result.putLong("expenseId", expenseId);
            }
            if (arguments.containsKey("transactionId")) {
                long transactionId = (long) arguments.get("transactionId");
                __result.putLong("transactionId", transactionId);
            }
            if (arguments.containsKey("isChanging")) {
                boolean isChanging = (boolean) arguments.get("isChanging");
                __result.putBoolean("isChanging", isChanging);
            }
            if (arguments.containsKey("amount")) {
                float amount = (float) arguments.get("amount");
                __result.putFloat("amount", amount);
            }
            return __result;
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
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            Change that = (Change) object;
            if (arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
                return false;
            }
            // expenseId is compared without a presence guard because the constructor always stores
            // it.
            if (getExpenseId() != that.getExpenseId()) {
                return false;
            }
            if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                return false;
            }
            // Values are compared only when both actions set transactionId; the presence check
            // above already rules out the case where only one of them set it.
            if (arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
                return false;
            }
            if (arguments.containsKey("isChanging") != that.arguments.containsKey("isChanging")) {
                return false;
            }
            // An unset flag on both sides counts as equal, whatever value either might later be
            // given.
            if (arguments.containsKey("isChanging") && getIsChanging() != that.getIsChanging()) {
                return false;
            }
            if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
            // matches the floatToIntBits used in hashCode, so equal actions hash alike.
            if (Float.compare(that.getAmount(), getAmount()) != 0) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unused")
        @Override
        public int hashCode() {
            int result = 1;
            // Hashes expenseId as Long.hashCode would. For example, 5 contributes 5, since its
            // upper 32 bits are zero.
            result = 31 * result + (int) (getExpenseId() ^ (getExpenseId() >>> 32));
            result = 31 * result + (arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            // An unset flag and false both contribute 0. Unequal actions may share a hash, so this
            // only costs distribution.
            result = 31 * result + (arguments.containsKey("isChanging") && getIsChanging() ? 1 : 0);
            // Uses the raw float bits, e.g. 1.0f contributes 0x3F800000.
            result = 31 * result + Float.floatToIntBits(getAmount());
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unused")
        @Override
        public String toString() {
            // Optional keys are read straight from the map, so an argument that was never set
            // prints as null.
            return "Change(actionId=" + getActionId() + "){"
                    + "expenseId=" + getExpenseId()
                    + ", transactionId=" + arguments.get("transactionId")
                    + ", isChanging=" + arguments.get("isChanging")
                    + ", amount=" + getAmount()
                    + "}";
        }

        @SuppressWarnings("unused")
        @Override
        public int getActionId() {
            // Resource id of the navigation action. equals and hashCode both include it.
            return R.id.change;
        }
    }

    /**
     * Action identified by R.id.showReceipt, carrying one receipt string that is never null.
     */
    public static class ShowReceipt implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowReceipt(@NonNull String receipt) {
            // Checked at runtime because the @NonNull annotation does not stop a Java caller from
            // passing null.
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receipt", receipt);
        }

        @SuppressWarnings("unused")
        @NonNull
        public ShowReceipt setReceipt(@NonNull String receipt) {
            // The same check in the setter keeps a null receipt out of the map after construction
            // as well.
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receipt", receipt);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true here, since both the constructor and the setter store the key.
            if (arguments.containsKey("receipt")) {
                String receipt = (String) arguments.get("receipt");
                __result.putString("receipt", receipt);
            }
            return __result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getReceipt() {
            return (String) arguments.get("receipt");
        }

        @SuppressWarnings("unused")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowReceipt that = (ShowReceipt) object;
            if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
                return false;
            }
            if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unused")
        @Override
        public int hashCode() {
            int result = 1;
            // Combines the receipt's String hash with the action id using the same 31-multiplier
            // scheme as Change.
            result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unused")
        @Override
        public String toString() {
            return "ShowReceipt(actionId=" + getActionId() + "){"
                    + "receipt=" + getReceipt()
                    + "}";
        }

        @SuppressWarnings("unused")
        @Override
        public int getActionId() {
            return R.id.showReceipt;
        }
    }
}
