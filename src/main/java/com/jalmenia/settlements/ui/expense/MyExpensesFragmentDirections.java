/*
 * Builds the navigation actions the expenses screen can fire. Four static factories return nested
 * NavDirections classes that keep their arguments in a private map. The other factories forward to
 * MainGraphDirections and store nothing here. Each nested class records only the arguments
 * actually set, keyed by name. getArguments copies exactly those keys into a Bundle, and equals,
 * hashCode and toString read the same map plus the constant from getActionId. A caller gets an
 * action from a static method, chains setters for optional values, and hands it to the navigation
 * library, which reads getActionId and getArguments from the NavDirections interface.
 */
package com.jalmenia.settlements.ui.expense;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

public class MyExpensesFragmentDirections {
    /**
     * The constructor is private and the class has only static members, so it is never
     * instantiated.
     */
    private MyExpensesFragmentDirections() {
    }

    /**
     * Returns a ViewPerson with an empty map, so every argument stays unset until the caller
     * chains a setter for it.
     */
    @NonNull
    public static ViewPerson viewPerson() {
        return new ViewPerson();
    }

    /**
     * expenseId is the one required argument here, and it goes into the constructor, so the
     * returned action always carries it.
     */
    @NonNull
    public static ViewExpenseInfo viewExpenseInfo(long expenseId) {
        return new ViewExpenseInfo(expenseId);
    }

    /**
     * Takes no required argument, so the returned action may be navigated with an empty Bundle
     * unless setExpenseId is chained.
     */
    @NonNull
    public static ViewExpenseHistory viewExpenseHistory() {
        return new ViewExpenseHistory();
    }

    /**
     * expenseId and amount are both required. The optional transactionId and isChanging must be
     * chained afterwards.
     */
    @NonNull
    public static CreateExpenseTransaction createExpenseTransaction(long expenseId,
            float amount) {
        return new CreateExpenseTransaction(expenseId, amount);
    }

    /**
     * From here down, each factory returns whatever MainGraphDirections returns for the same
     * arguments. Nothing is stored in this class, so any change to those actions belongs there.
     */
    @NonNull
    public static MainGraphDirections.SyncPVUser syncPVUser(@Nullable String pvCode) {
        return MainGraphDirections.syncPVUser(pvCode);
    }

    @NonNull
    public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
        return MainGraphDirections.syncGroup(groupId);
    }

    /**
     * The declared return type is plain NavDirections, so the result offers no argument setters.
     */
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
    public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
        return MainGraphDirections.viewGroup(groupId);
    }

    @NonNull
    public static MainGraphDirections.ViewInfoList viewInfoList(@Nullable Info.List type) {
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
     * Every argument is optional here. A getter for a key that was never set unboxes null and
     * throws NullPointerException.
     */
    public static class ViewPerson implements NavDirections {
        /**
         * Raw map from argument name to boxed value (Long or Boolean). Whether a key is present is
         * what marks an argument as set, and getArguments, equals and hashCode all test that
         * presence before reading.
         */
        private final HashMap arguments = new HashMap();

        private ViewPerson() {
        }

        @NonNull
        public ViewPerson setPersonId(long personId) {
            // The long is autoboxed to Long. Calling the setter again overwrites the earlier
            // value, and returning this lets setters chain.
            this.arguments.put("personId", personId);
            return this;
        }

        @NonNull
        public ViewPerson setIsFriend(boolean isFriend) {
            this.arguments.put("isFriend", isFriend);
            return this;
        }

        @NonNull
        public ViewPerson setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        @NonNull
        public ViewPerson setCategoryId(long categoryId) {
            this.arguments.put("categoryId", categoryId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, and absent keys are left out entirely, so the
            // receiving side finds no entry rather than 0 or false.
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("personId")) {
                // The cast unboxes the stored Long. It cannot fail on type, because setPersonId is
                // the only writer of this key and always stores a Long.
                long personId = (long) this.arguments.get("personId");
                __outArguments.putLong("personId", personId);
            }
            if (this.arguments.containsKey("isFriend")) {
                boolean isFriend = (boolean) this.arguments.get("isFriend");
                __outArguments.putBoolean("isFriend", isFriend);
            }
            if (this.arguments.containsKey("groupId")) {
                long groupId = (long) this.arguments.get("groupId");
                __outArguments.putLong("groupId", groupId);
            }
            if (this.arguments.containsKey("categoryId")) {
                long categoryId = (long) this.arguments.get("categoryId");
                __outArguments.putLong("categoryId", categoryId);
            }
            return __outArguments;
        }

        public long getPersonId() {
            return (long) this.arguments.get("personId");
        }

        public boolean getIsFriend() {
            return (boolean) this.arguments.get("isFriend");
        }

        public long getGroupId() {
            return (long) this.arguments.get("groupId");
        }

        public long getCategoryId() {
            return (long) this.arguments.get("categoryId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewPerson that = (ViewPerson) object;
            // A key that is set on one side and unset on the other makes the actions unequal
            // without unboxing anything. If both sides lack the key, the getter comparison that
            // follows is skipped.
            if (this.arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
                return false;
            }
            if (this.arguments.containsKey("personId") && getPersonId() != that.getPersonId()) {
                return false;
            }
            if (this.arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
                return false;
            }
            if (this.arguments.containsKey("isFriend") && getIsFriend() != that.getIsFriend()) {
                return false;
            }
            if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            if (this.arguments.containsKey("groupId") && getGroupId() != that.getGroupId()) {
                return false;
            }
            if (this.arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                return false;
            }
            if (this.arguments.containsKey("categoryId") && getCategoryId() != that.getCategoryId()) {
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
            // A long is folded to an int by XORing its high and low 32 bits. For personId 5: 5 >>>
            // 32 is 0, so it adds 5, and with only personId set the running result goes 36, 1116,
            // 34596, 1072476 before the action id is added. For personId -1 the two halves cancel
            // to 0, the same as an unset key.
            result = 31 * result + (this.arguments.containsKey("personId") ? (int)(getPersonId() ^ (getPersonId() >>> 32)) : 0);
            // An unset isFriend and isFriend false both add 0. equals still tells them apart,
            // which the hash contract allows.
            result = 31 * result + (this.arguments.containsKey("isFriend") && getIsFriend() ? 1 : 0);
            result = 31 * result + (this.arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
            result = 31 * result + (this.arguments.containsKey("categoryId") ? (int)(getCategoryId() ^ (getCategoryId() >>> 32)) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Values are read straight from the map rather than through the getters, so unset
            // arguments print as null instead of throwing.
            return "ViewPerson(actionId=" + getActionId() + "){"
                    + "personId=" + this.arguments.get("personId")
                    + ", isFriend=" + this.arguments.get("isFriend")
                    + ", groupId=" + this.arguments.get("groupId")
                    + ", categoryId=" + this.arguments.get("categoryId")
                    + "}";
        }

        @Override
        public int getActionId() {
            // The resource id constant for this action. It is the same for every instance, so the
            // equality check on it in equals always passes once the classes match.
            return R.id.viewPerson;
        }
    }

    /**
     * expenseId is put into the map by the constructor, and no method removes a key, so every
     * instance has it and getExpenseId cannot unbox null.
     */
    public static class ViewExpenseInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Reachable only through viewExpenseInfo, which is what guarantees the expenseId key
         * exists.
         */
        private ViewExpenseInfo(long expenseId) {
            this.arguments.put("expenseId", expenseId);
        }

        @NonNull
        public ViewExpenseInfo setExpenseId(long expenseId) {
            this.arguments.put("expenseId", expenseId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("expenseId")) {
                long expenseId = (long) this.arguments.get("expenseId");
                __outArguments.putLong("expenseId", expenseId);
            }
            return __outArguments;
        }

        public long getExpenseId() {
            return (long) this.arguments.get("expenseId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewExpenseInfo that = (ViewExpenseInfo) object;
            if (this.arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
                return false;
            }
            // Compared without a containsKey guard, because the constructor always sets the key.
            // If that ever changed, this line would throw on an unset side.
            if (getExpenseId() != that.getExpenseId()) {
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
            // No presence check is needed for the same reason: the value is always there. For
            // expenseId 42 this adds 42, giving 31 + 42 = 73 before the action id term.
            result = 31 * result + ((int)(getExpenseId() ^ (getExpenseId() >>> 32)));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Calls the getter directly, unlike the other classes, which is valid only because
            // expenseId is always set.
            return "ViewExpenseInfo(actionId=" + getActionId() + "){"
                    + "expenseId=" + getExpenseId()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.viewExpenseInfo;
        }
    }

    /**
     * No argument is set at construction. Until setExpenseId is called, getArguments returns an
     * empty Bundle, while getExpenseId throws NullPointerException.
     */
    public static class ViewExpenseHistory implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewExpenseHistory() {
        }

        @NonNull
        public ViewExpenseHistory setExpenseId(long expenseId) {
            // Both sides of equals and hashCode switch on whether this key is present, so an
            // action with expenseId set never equals one without it.
            this.arguments.put("expenseId", expenseId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // With no setExpenseId call, this branch is skipped and an empty Bundle is returned.
            if (this.arguments.containsKey("expenseId")) {
                long expenseId = (long) this.arguments.get("expenseId");
                __outArguments.putLong("expenseId", expenseId);
            }
            return __outArguments;
        }

        public long getExpenseId() {
            return (long) this.arguments.get("expenseId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewExpenseHistory that = (ViewExpenseHistory) object;
            if (this.arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
                return false;
            }
            // The containsKey guard is required here because the getter would throw on an unset
            // key. The preceding presence check has already ensured that both sides agree.
            if (this.arguments.containsKey("expenseId") && getExpenseId() != that.getExpenseId()) {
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
            // An unset expenseId and an expenseId of 0 both contribute 0, so they collide in hash
            // while equals keeps them distinct.
            result = 31 * result + (this.arguments.containsKey("expenseId") ? (int)(getExpenseId() ^ (getExpenseId() >>> 32)) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the map, so an unset expenseId prints as null.
            return "ViewExpenseHistory(actionId=" + getActionId() + "){"
                    + "expenseId=" + this.arguments.get("expenseId")
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.viewExpenseHistory;
        }
    }

    /**
     * expenseId and amount are fixed at construction. transactionId and isChanging stay unset
     * until their setters run, and while either is unset, its getter throws.
     */
    public static class CreateExpenseTransaction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * expenseId and amount are stored before any setter can run, so their getters are safe
         * from construction on.
         */
        private CreateExpenseTransaction(long expenseId, float amount) {
            this.arguments.put("expenseId", expenseId);
            this.arguments.put("amount", amount);
        }

        @NonNull
        public CreateExpenseTransaction setExpenseId(long expenseId) {
            this.arguments.put("expenseId", expenseId);
            return this;
        }

        @NonNull
        public CreateExpenseTransaction setTransactionId(long transactionId) {
            // transactionId is optional. Until this runs, getArguments omits it and
            // getTransactionId throws.
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        @NonNull
        public CreateExpenseTransaction setIsChanging(boolean isChanging) {
            this.arguments.put("isChanging", isChanging);
            return this;
        }

        @NonNull
        public CreateExpenseTransaction setAmount(float amount) {
            // Stored as a boxed Float, which the (float) cast in getArguments and getAmount
            // unboxes.
            this.arguments.put("amount", amount);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("expenseId")) {
                long expenseId = (long) this.arguments.get("expenseId");
                __outArguments.putLong("expenseId", expenseId);
            }
            if (this.arguments.containsKey("transactionId")) {
                long transactionId = (long) this.arguments.get("transactionId");
                __outArguments.putLong("transactionId", transactionId);
            }
            if (this.arguments.containsKey("isChanging")) {
                boolean isChanging = (boolean) this.arguments.get("isChanging");
                __outArguments.putBoolean("isChanging", isChanging);
            }
            if (this.arguments.containsKey("amount")) {
                // putFloat keeps single precision, so the receiver reads back the same float that
                // was set.
                float amount = (float) this.arguments.get("amount");
                __outArguments.putFloat("amount", amount);
            }
            return __outArguments;
        }

        public long getExpenseId() {
            return (long) this.arguments.get("expenseId");
        }

        public long getTransactionId() {
            return (long) this.arguments.get("transactionId");
        }

        public boolean getIsChanging() {
            return (boolean) this.arguments.get("isChanging");
        }

        public float getAmount() {
            return (float) this.arguments.get("amount");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CreateExpenseTransaction that = (CreateExpenseTransaction) object;
            if (this.arguments.containsKey("expenseId") != that.arguments.containsKey("expenseId")) {
                return false;
            }
            // Unguarded, because expenseId is always present from the constructor onward.
            if (getExpenseId() != that.getExpenseId()) {
                return false;
            }
            if (this.arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                return false;
            }
            // These two keys may be unset, so each is compared only when present and after both
            // sides have agreed on presence.
            if (this.arguments.containsKey("transactionId") && getTransactionId() != that.getTransactionId()) {
                return false;
            }
            if (this.arguments.containsKey("isChanging") != that.arguments.containsKey("isChanging")) {
                return false;
            }
            if (this.arguments.containsKey("isChanging") && getIsChanging() != that.getIsChanging()) {
                return false;
            }
            if (this.arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
                return false;
            }
            // Float.compare is used instead of != so the result agrees with floatToIntBits in
            // hashCode. Two NaN amounts compare equal here, while 0.0f and -0.0f compare unequal.
            if (Float.compare(that.getAmount(), getAmount()) != 0) {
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
            result = 31 * result + ((int)(getExpenseId() ^ (getExpenseId() >>> 32)));
            result = 31 * result + (this.arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            result = 31 * result + (this.arguments.containsKey("isChanging") && getIsChanging() ? 1 : 0);
            // floatToIntBits gives each float its raw bit pattern. For example, 1.0f adds
            // 1065353216, 0.0f adds 0, and -0.0f adds -2147483648, matching how equals separates
            // those two zeros.
            result = 31 * result + Float.floatToIntBits(getAmount());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Mixes access styles: the always-present expenseId and amount go through the getters,
            // while the optional keys are read from the map so unset ones print as null.
            return "CreateExpenseTransaction(actionId=" + getActionId() + "){"
                    + "expenseId=" + getExpenseId()
                    + ", transactionId=" + this.arguments.get("transactionId")
                    + ", isChanging=" + this.arguments.get("isChanging")
                    + ", amount=" + getAmount()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.createExpenseTransaction;
        }
    }
}
