/*
 * Builds navigation requests for the user screen. Each static factory returns a NavDirections
 * object whose action id is a fixed R.id constant and whose arguments sit in a private HashMap
 * keyed by argument name. Required arguments are passed to the factory and stored by a private
 * constructor; optional ones are added afterwards through chained setters that return the same
 * object. getArguments copies only the keys that are present into a new Bundle, choosing putLong,
 * putBoolean, putString, putParcelable or putSerializable by type. The remaining factories return
 * objects from MainGraphDirections unchanged.
 */
package com.jalmenia.settlements.ui.user;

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
import com.jalmenia.settlements.model.PTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Static entry point for every direction that leaves the user screen; it keeps no state of its
 * own, and the private constructor below keeps it from being instantiated.
 */
public class UserFragmentDirections {

    private UserFragmentDirections() {
    }

    /**
     * Takes all three EditCurrencyRatios arguments up front; a null targetCurrency makes the
     * constructor throw IllegalArgumentException, so no object is returned in that case.
     */
    public static EditCurrencyRatios editCurrencyRatios(
            long userId,
            @NonNull Currency targetCurrency,
            long groupId
    ) {
        return new EditCurrencyRatios(
                userId,
                targetCurrency,
                groupId
        );
    }

    /**
     * No argument is preset. setUserId must run before getUserId, because it unboxes userId.
     */
    @NonNull
    public static ShowHistory showHistory() {
        return new ShowHistory();
    }

    /**
     * Both ids are required, so the returned ViewFullHistory already holds userId and groupId, and
     * its getters can unbox them without a prior setter call.
     */
    @NonNull
    public static ViewFullHistory viewFullHistory(
            long userId,
            long groupId
    ) {
        return new ViewFullHistory(
                userId,
                groupId
        );
    }

    /**
     * Only groupId is preset; groupSyncId stays absent until setGroupSyncId is called, and until
     * then getGroupSyncId returns null.
     */
    @NonNull
    public static ViewGroup viewGroup(
            long groupId
    ) {
        return new ViewGroup(
                groupId
        );
    }

    /**
     * Returns an Edit with an empty map: getEdit, getView and getTransactionId unbox and so throw
     * NullPointerException until their setters run, while getTransactionParams just returns null.
     */
    @NonNull
    public static Edit edit() {
        return new Edit();
    }

    /**
     * Returns a ViewTransaction with an empty map; no argument has a default, so each primitive
     * getter needs its setter first.
     */
    @NonNull
    public static ViewTransaction viewTransaction() {
        return new ViewTransaction();
    }

    /**
     * Returns a ViewGroups without pvUserId, whose getArguments then yields an empty Bundle.
     */
    @NonNull
    public static ViewGroups viewGroups() {
        return new ViewGroups();
    }

    /**
     * This factory and every one after it forward to MainGraphDirections unchanged, so the objects
     * they return and their action ids are defined there, not here.
     */
    public static MainGraphDirections.SyncPVUser syncPVUser(
            String pvUserId
    ) {
        return MainGraphDirections.syncPVUser(
                pvUserId
        );
    }

    public static MainGraphDirections.SyncGroup syncGroup(
            long groupId
    ) {
        return MainGraphDirections.syncGroup(
                groupId
        );
    }

    /**
     * The declared return type is plain NavDirections, so a caller gets no argument setters
     * through it.
     */
    public static NavDirections signInGraph() {
        return MainGraphDirections.signInGraph();
    }

    public static MainGraphDirections.PickCurrency pickCurrency(
            @NonNull Currency defaultPick
    ) {
        return MainGraphDirections.pickCurrency(
                defaultPick
        );
    }

    public static MainGraphDirections.BuyPremium buyPremium() {
        return MainGraphDirections.buyPremium();
    }

    public static NavDirections showIntro() {
        return MainGraphDirections.showIntro();
    }

    public static NavDirections moveToMySettlements() {
        return MainGraphDirections.moveToMySettlements();
    }

    public static MainGraphDirections.ViewPTransaction viewPTransaction() {
        return MainGraphDirections.viewPTransaction();
    }

    public static MainGraphDirections.ViewGTransaction viewGTransaction() {
        return MainGraphDirections.viewGTransaction();
    }

    public static MainGraphDirections.ViewInfoList viewInfoList(
            Info.List list
    ) {
        return MainGraphDirections.viewInfoList(
                list
        );
    }

    public static NavDirections pickParticipant() {
        return MainGraphDirections.pickParticipant();
    }

    public static MainGraphDirections.MoveToPUser moveToPUser() {
        return MainGraphDirections.moveToPUser();
    }

    public static NavDirections actionGlobalGiftPremiumDialogFragment() {
        return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
    }

    /**
     * Direction to the viewGroups action with one optional argument, pvUserId, held in the map as
     * a boxed Long.
     */
    public static class ViewGroups implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the shown code only adds or replaces keys and
         * never removes them, so a key that has been set stays present for the object's life.
         */
        private final HashMap arguments = new HashMap();

        private ViewGroups() {
        }

        @NonNull
        public ViewGroups setPvUserId(long pvUserId) {
            // Autoboxes to Long; a second call replaces the earlier value under the same key.
            arguments.put("pvUserId", pvUserId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so keys a caller adds to it never reach this
            // object's map.
            Bundle __result = new Bundle();
            // An absent key is left out of the Bundle instead of being written as a default such
            // as 0.
            if (arguments.containsKey("pvUserId")) {
                // The cast to Long and the unboxing cannot meet null here, because setPvUserId
                // only ever stores a boxed primitive.
                long pvUserId = (Long) arguments.get("pvUserId");
                __result.putLong("pvUserId", pvUserId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.viewGroups;
        }

        @SuppressWarnings("unchecked")
        public long getPvUserId() {
            // Unboxes the stored Long; if pvUserId was never set, get returns null and unboxing
            // throws NullPointerException, so setPvUserId must run first.
            return (long) arguments.get("pvUserId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass equality instead of instanceof, so only another ViewGroups can compare
            // equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewGroups that = (ViewGroups) object;
            // Presence is compared first: an object with pvUserId set to 0 is not equal to one
            // that never set it.
            if (arguments.containsKey("pvUserId") != that.arguments.containsKey("pvUserId")) {
                return false;
            }
            // The value is read only when the key is present, which keeps getPvUserId from
            // unboxing null.
            if (arguments.containsKey("pvUserId") && getPvUserId() != that.getPvUserId()) {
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
            // Folds the 64-bit id into an int by XORing its high half into its low half, e.g.
            // 0x100000005 gives 1 ^ 5 = 4. An absent key adds 0, the same as a present 0; that is
            // only a hash collision, because equals still tells the two apart.
            result = 31 * result + (arguments.containsKey("pvUserId") ? (int)(getPvUserId() ^ (getPvUserId() >>> 32)) : 0);
            // The action id is folded in last, matching the final check in equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the map directly instead of calling the getter, so an absent pvUserId prints
            // as null instead of throwing.
            return "ViewGroups(actionId=" + getActionId() + "){"
                + "pvUserId=" + arguments.get("pvUserId")
                + "}";
        }
    }

    /**
     * Direction to viewTransaction with five optional arguments: a creation flag, two ids, a
     * GTransactionParams and a GTransaction.TransactionType.
     */
    public static class ViewTransaction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewTransaction() {
        }

        @NonNull
        public ViewTransaction setIsCreating(boolean isCreating) {
            arguments.put("isCreating", isCreating);
            return this;
        }

        @NonNull
        public ViewTransaction setGroupId(long groupId) {
            // Ids are stored as given; there is no range check, so zero or negative values pass
            // through to the Bundle.
            arguments.put("groupId", groupId);
            return this;
        }

        @NonNull
        public ViewTransaction setTransactionId(long transactionId) {
            arguments.put("transactionId", transactionId);
            return this;
        }

        @NonNull
        public ViewTransaction setTransactionParams(GTransactionParams transactionParams) {
            // null is accepted and stored as a present key with a null value, which getArguments
            // then writes as a null Parcelable entry.
            arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        public ViewTransaction setTransactionType(GTransaction.TransactionType transactionType) {
            // Unlike the params setter, this one refuses null, so a transactionType that is
            // present in the map is never null.
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("transactionType", transactionType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Flags are copied only when set, so the receiving side sees an absent key instead of
            // false.
            if (arguments.containsKey("isCreating")) {
                boolean isCreating = (Boolean) arguments.get("isCreating");
                __result.putBoolean("isCreating", isCreating);
            }
            if (arguments.containsKey("groupId")) {
                long groupId = (Long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            if (arguments.containsKey("transactionId")) {
                long transactionId = (Long) arguments.get("transactionId");
                __result.putLong("transactionId", transactionId);
            }
            if (arguments.containsKey("transactionParams")) {
                GTransactionParams transactionParams = (GTransactionParams) arguments.get("transactionParams");
                // The branch is chosen by the declared class, not the runtime value. If
                // GTransactionParams implements Parcelable, or the value is null, putParcelable is
                // used, and casting null through Parcelable.class.cast succeeds, so a stored null
                // reaches the Bundle as a null entry.
                if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
                    __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
                } else if (Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                    __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
                } else {
                    // Reached only when the class is neither Parcelable nor Serializable, and then
                    // on every call that carries this key.
                    throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("transactionType")) {
                GTransaction.TransactionType transactionType = (GTransaction.TransactionType) arguments.get("transactionType");
                // Same selection as for transactionParams; the null test cannot hold here, because
                // setTransactionType rejects null.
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

        /**
         * The action id is fixed per class; no setter changes it.
         */
        @Override
        public int getActionId() {
            return R.id.viewTransaction;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsCreating() {
            // Unboxes, so it throws NullPointerException until setIsCreating has run; getGroupId
            // and getTransactionId below behave the same way for their setters.
            return (boolean) arguments.get("isCreating");
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("unchecked")
        public long getTransactionId() {
            return (long) arguments.get("transactionId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public GTransactionParams getTransactionParams() {
            // Returns null both when the key is absent and when null was stored; only the
            // containsKey checks in equals tell these two cases apart.
            return (GTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GTransaction.TransactionType getTransactionType() {
            // Returns null if setTransactionType was never called, since no default is put in the
            // map.
            return (GTransaction.TransactionType) arguments.get("transactionType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewTransaction that = (ViewTransaction) object;
            // Each argument is checked in two steps, first presence and then value, in declaration
            // order; the first mismatch returns false.
            if (arguments.containsKey("isCreating") != that.arguments.containsKey("isCreating")) {
                return false;
            }
            if (arguments.containsKey("isCreating") && getIsCreating() != that.getIsCreating()) {
                return false;
            }
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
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
            // A null-safe comparison is enough here, because a present-versus-absent mismatch has
            // already returned false, so both sides either hold the key or both lack it.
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
            // A boolean adds 1 only when it is present and true, so absent and false both add 0;
            // equals still separates them through its presence checks.
            result = 31 * result + (arguments.containsKey("isCreating") && getIsCreating() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
            result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            // Uses the params object's own hashCode, consistent with the equals call on it above.
            result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
            result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Primitive keys are read from the map so an absent one prints null; the two object
            // getters already return null without throwing.
            return "ViewTransaction(actionId=" + getActionId() + "){"
                + "isCreating=" + arguments.get("isCreating")
                + ", groupId=" + arguments.get("groupId")
                + ", transactionId=" + arguments.get("transactionId")
                + ", transactionParams=" + getTransactionParams()
                + ", transactionType=" + getTransactionType()
                + "}";
        }
    }

    /**
     * Direction to the edit action carrying two independent flags, edit and view, plus a
     * PTransactionParams and a transactionId, all optional.
     */
    public static class Edit implements NavDirections {
        private final HashMap arguments = new HashMap();

        private Edit() {
        }

        @NonNull
        public Edit setEdit(boolean edit) {
            arguments.put("edit", edit);
            return this;
        }

        @NonNull
        public Edit setView(boolean view) {
            arguments.put("view", view);
            return this;
        }

        @NonNull
        public Edit setTransactionParams(PTransactionParams transactionParams) {
            // null is stored as a present key, just as in ViewTransaction.setTransactionParams.
            arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        public Edit setTransactionId(long transactionId) {
            arguments.put("transactionId", transactionId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("edit")) {
                boolean edit = (Boolean) arguments.get("edit");
                __result.putBoolean("edit", edit);
            }
            if (arguments.containsKey("view")) {
                boolean view = (Boolean) arguments.get("view");
                __result.putBoolean("view", view);
            }
            if (arguments.containsKey("transactionParams")) {
                PTransactionParams transactionParams = (PTransactionParams) arguments.get("transactionParams");
                // Same Parcelable-then-Serializable selection as in ViewTransaction, here decided
                // by whether PTransactionParams implements either interface.
                if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
                    __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
                } else if (Serializable.class.isAssignableFrom(PTransactionParams.class)) {
                    __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
                } else {
                    throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("transactionId")) {
                long transactionId = (Long) arguments.get("transactionId");
                __result.putLong("transactionId", transactionId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.edit;
        }

        @SuppressWarnings("unchecked")
        public boolean getEdit() {
            // Unboxes, so it throws NullPointerException until setEdit has run; getView behaves
            // the same way for setView.
            return (boolean) arguments.get("edit");
        }

        @SuppressWarnings("unchecked")
        public boolean getView() {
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
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            Edit that = (Edit) object;
            // Presence is checked before the value for each flag, so an unset edit differs from
            // edit set to false.
            if (arguments.containsKey("edit") != that.arguments.containsKey("edit")) {
                return false;
            }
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
            // Terms follow the order of equals. For example, with edit true and nothing else set,
            // the result goes 31*1+1 = 32, then 31*32+0 = 992, and continues through the remaining
            // terms.
            result = 31 * result + (arguments.containsKey("edit") && getEdit() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("view") && getView() ? 1 : 0);
            result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
            result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "Edit(actionId=" + getActionId() + "){"
                + "edit=" + arguments.get("edit")
                + ", view=" + arguments.get("view")
                + ", transactionParams=" + getTransactionParams()
                + ", transactionId=" + arguments.get("transactionId")
                + "}";
        }
    }

    /**
     * Direction to viewGroup with a required groupId, stored by the constructor, and an optional
     * groupSyncId string.
     */
    public static class ViewGroup implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewGroup(long groupId) {
            // Storing groupId here means getGroupId always has a value to unbox.
            arguments.put("groupId", groupId);
        }

        @NonNull
        public ViewGroup setGroupId(long groupId) {
            // Replaces the constructor's value; the shown code offers no way to remove it.
            arguments.put("groupId", groupId);
            return this;
        }

        @NonNull
        public ViewGroup setGroupSyncId(String groupSyncId) {
            // Accepts null, which then counts as present and is written to the Bundle with
            // putString.
            arguments.put("groupSyncId", groupSyncId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("groupId")) {
                long groupId = (Long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            if (arguments.containsKey("groupSyncId")) {
                String groupSyncId = (String) arguments.get("groupSyncId");
                __result.putString("groupSyncId", groupSyncId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.viewGroup;
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getGroupSyncId() {
            return (String) arguments.get("groupSyncId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewGroup that = (ViewGroup) object;
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            // No presence guard is needed before getGroupId, because the constructor always sets
            // groupId.
            if (getGroupId() != that.getGroupId()) {
                return false;
            }
            if (arguments.containsKey("groupSyncId") != that.arguments.containsKey("groupSyncId")) {
                return false;
            }
            // Null-safe string comparison, since groupSyncId may be absent or explicitly null.
            if (getGroupSyncId() != null ? !getGroupSyncId().equals(that.getGroupSyncId()) : that.getGroupSyncId() != null) {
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
            // groupId enters the hash unconditionally for the same reason it needs no guard in
            // equals.
            result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
            result = 31 * result + (getGroupSyncId() != null ? getGroupSyncId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Calls the getters directly; neither throws, because groupId is preset and
            // getGroupSyncId returns null when absent.
            return "ViewGroup(actionId=" + getActionId() + "){"
                + "groupId=" + getGroupId()
                + ", groupSyncId=" + getGroupSyncId()
                + "}";
        }
    }

    /**
     * Direction to viewFullHistory with two required ids, both stored by the constructor and
     * replaceable through the setters.
     */
    public static class ViewFullHistory implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both keys are set here, so every getter, and the equals, hashCode and toString that call
         * them, can unbox without a presence check.
         */
        private ViewFullHistory(long userId, long groupId) {
            arguments.put("userId", userId);
            arguments.put("groupId", groupId);
        }

        @NonNull
        public ViewFullHistory setUserId(long userId) {
            arguments.put("userId", userId);
            return this;
        }

        @NonNull
        public ViewFullHistory setGroupId(long groupId) {
            arguments.put("groupId", groupId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("userId")) {
                long userId = (Long) arguments.get("userId");
                __result.putLong("userId", userId);
            }
            if (arguments.containsKey("groupId")) {
                long groupId = (Long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.viewFullHistory;
        }

        @SuppressWarnings("unchecked")
        public long getUserId() {
            return (long) arguments.get("userId");
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ViewFullHistory that = (ViewFullHistory) object;
            // The presence checks cannot fail between two instances, because the constructor
            // always sets both keys; the value checks do the real work.
            if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
                return false;
            }
            if (getUserId() != that.getUserId()) {
                return false;
            }
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            if (getGroupId() != that.getGroupId()) {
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
            // For userId 7 and groupId 3 the result goes 31*1+7 = 38, then 31*38+3 = 1181, then
            // 31*1181 = 36611 plus the action id.
            result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
            result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ViewFullHistory(actionId=" + getActionId() + "){"
                + "userId=" + getUserId()
                + ", groupId=" + getGroupId()
                + "}";
        }
    }

    /**
     * Direction to showHistory with a single optional userId.
     */
    public static class ShowHistory implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ShowHistory() {
        }

        @NonNull
        public ShowHistory setUserId(long userId) {
            arguments.put("userId", userId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // userId reaches the Bundle only after setUserId, so a receiver must allow for the key
            // being missing.
            if (arguments.containsKey("userId")) {
                long userId = (Long) arguments.get("userId");
                __result.putLong("userId", userId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.showHistory;
        }

        @SuppressWarnings("unchecked")
        public long getUserId() {
            return (long) arguments.get("userId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowHistory that = (ShowHistory) object;
            if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
                return false;
            }
            // Guarded as in ViewGroups, because userId may be absent here.
            if (arguments.containsKey("userId") && getUserId() != that.getUserId()) {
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
            // An absent userId and a userId of 0 both contribute 0 to the hash.
            result = 31 * result + (arguments.containsKey("userId") ? (int)(getUserId() ^ (getUserId() >>> 32)) : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reading the map directly keeps toString from throwing when userId was never set.
            return "ShowHistory(actionId=" + getActionId() + "){"
                + "userId=" + arguments.get("userId")
                + "}";
        }
    }

    /**
     * Direction to editCurrencyRatios with three required arguments; targetCurrency is the only
     * object among them and is guarded against null in both the constructor and its setter.
     */
    public static class EditCurrencyRatios implements NavDirections {
        private final HashMap arguments = new HashMap();

        private EditCurrencyRatios(
                long userId,
                @NonNull Currency targetCurrency,
                long groupId
        ) {
            // userId is stored before the null check below, but when that check throws, the partly
            // filled object is never returned to the caller.
            arguments.put("userId", userId);
            if (targetCurrency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            arguments.put("targetCurrency", targetCurrency);
            arguments.put("groupId", groupId);
        }

        @NonNull
        public EditCurrencyRatios setUserId(long userId) {
            arguments.put("userId", userId);
            return this;
        }

        @NonNull
        public EditCurrencyRatios setTargetCurrency(@NonNull Currency targetCurrency) {
            // Same guard as the constructor, so the stored targetCurrency can never become null
            // after creation.
            if (targetCurrency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            arguments.put("targetCurrency", targetCurrency);
            return this;
        }

        @NonNull
        public EditCurrencyRatios setGroupId(long groupId) {
            arguments.put("groupId", groupId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("userId")) {
                long userId = (Long) arguments.get("userId");
                __result.putLong("userId", userId);
            }
            if (arguments.containsKey("targetCurrency")) {
                Currency targetCurrency = (Currency) arguments.get("targetCurrency");
                // Currency goes through the same Parcelable-then-Serializable selection; the null
                // test cannot hold, given the two guards.
                if (Parcelable.class.isAssignableFrom(Currency.class) || targetCurrency == null) {
                    __result.putParcelable("targetCurrency", (Parcelable) Parcelable.class.cast(targetCurrency));
                } else if (Serializable.class.isAssignableFrom(Currency.class)) {
                    __result.putSerializable("targetCurrency", (Serializable) Serializable.class.cast(targetCurrency));
                } else {
                    throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("groupId")) {
                long groupId = (Long) arguments.get("groupId");
                __result.putLong("groupId", groupId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.editCurrencyRatios;
        }

        @SuppressWarnings("unchecked")
        public long getUserId() {
            return (long) arguments.get("userId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Currency getTargetCurrency() {
            return (Currency) arguments.get("targetCurrency");
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            EditCurrencyRatios that = (EditCurrencyRatios) object;
            if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
                return false;
            }
            // userId and groupId are always present, so they are compared without a presence
            // guard.
            if (getUserId() != that.getUserId()) {
                return false;
            }
            if (arguments.containsKey("targetCurrency") != that.arguments.containsKey("targetCurrency")) {
                return false;
            }
            // Delegates to Currency.equals; the null branch never fires, given the setter and
            // constructor guards.
            if (getTargetCurrency() != null ? !getTargetCurrency().equals(that.getTargetCurrency()) : that.getTargetCurrency() != null) {
                return false;
            }
            if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                return false;
            }
            if (getGroupId() != that.getGroupId()) {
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
            result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
            // Uses Currency.hashCode, consistent with the Currency.equals call in equals.
            result = 31 * result + (getTargetCurrency() != null ? getTargetCurrency().hashCode() : 0);
            result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Every getter is safe to call here, because all three keys are set at construction.
            return "EditCurrencyRatios(actionId=" + getActionId() + "){"
                + "userId=" + getUserId()
                + ", targetCurrency=" + getTargetCurrency()
                + ", groupId=" + getGroupId()
                + "}";
        }
    }
}
