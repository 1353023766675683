/*
 * Builds the navigation actions that leave the main graph, each pairing a fixed action id with the
 * arguments the destination reads. The static factories take every required argument up front and
 * return either an ActionOnlyNavDirections, for actions with no arguments, or a nested
 * NavDirections class. Each nested class keeps its arguments in a private HashMap keyed by
 * argument name, and chainable setters add the optional ones. getArguments copies only the keys
 * that were set into a Bundle for a NavController, and equals and hashCode compare the same key
 * presence and values plus the action id.
 */
package com.jalmenia.settlements;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.GTransaction.TransactionType;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.model.PTransactionParams;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below keeps it from being instantiated, so
 * callers always start from one of these methods.
 */
public class MainGraphDirections {
    private MainGraphDirections() {
    }

    /**
     * The sync code is required, so it goes through the constructor, which throws
     * IllegalArgumentException on null before any object exists.
     */
    public static SyncPVUser syncPVUser(@NonNull String syncCode) {
        return new SyncPVUser(syncCode);
    }

    /**
     * groupId is required here; groupSyncId stays optional and can be added afterwards with
     * setGroupSyncId.
     */
    public static SyncGroup syncGroup(long groupId) {
        return new SyncGroup(groupId);
    }

    /**
     * Carries no arguments, so ActionOnlyNavDirections is enough; its Bundle is empty and it
     * compares by action id alone.
     */
    public static NavDirections signInGraph() {
        return new ActionOnlyNavDirections(R.id.signInGraph);
    }

    /**
     * The currency is stored under the key "selected_currency", not under the Java parameter name,
     * so the receiving side must read that key.
     */
    public static PickCurrency pickCurrency(@NonNull Currency selectedCurrency) {
        return new PickCurrency(selectedCurrency);
    }

    /**
     * Starts with no arguments; needToRequestGift is only present in the Bundle if
     * setNeedToRequestGift is called on the result.
     */
    public static BuyPremium buyPremium() {
        return new BuyPremium();
    }

    public static NavDirections showIntro() {
        return new ActionOnlyNavDirections(R.id.showIntro);
    }

    public static NavDirections moveToMySettlements() {
        return new ActionOnlyNavDirections(R.id.moveToMySettlements);
    }

    /**
     * Both arguments of this action are optional, so the object starts empty and callers chain
     * setTransactionParams and setTransactionId as needed.
     */
    public static ViewPTransaction viewPTransaction() {
        return new ViewPTransaction();
    }

    public static ViewGTransaction viewGTransaction() {
        return new ViewGTransaction();
    }

    /**
     * Passing groupId here puts it into the map at construction, which is what lets ViewGroup's
     * equals, hashCode and toString call getGroupId without checking the key first.
     */
    public static ViewGroup viewGroup(long groupId) {
        return new ViewGroup(groupId);
    }

    /**
     * infoList is mandatory and is checked for null in the constructor, so a null list fails here
     * with IllegalArgumentException rather than at navigation time.
     */
    public static ViewInfoList viewInfoList(@NonNull Info.List infoList) {
        return new ViewInfoList(infoList);
    }

    public static NavDirections pickParticipant() {
        return new ActionOnlyNavDirections(R.id.pickParticipant);
    }

    /**
     * All four MoveToPUser arguments are optional; a destination reading a key the caller never
     * set gets nothing for it from the Bundle.
     */
    public static MoveToPUser moveToPUser() {
        return new MoveToPUser();
    }

    /**
     * Like the other ActionOnlyNavDirections factories, this returns a fresh object holding only
     * the action id, with no arguments to set.
     */
    public static NavDirections actionGlobalGiftPremiumDialogFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_giftPremiumDialogFragment);
    }

    /**
     * Navigation to the action R.id.moveToPUser, where every argument is optional and only the
     * setters decide which keys reach the Bundle.
     */
    public static class MoveToPUser implements NavDirections {
        /**
         * Raw map from argument name to boxed value; whether a key is present, not just its value,
         * decides what getArguments, equals and hashCode see.
         */
        private final HashMap arguments = new HashMap();

        private MoveToPUser() {
        }

        /**
         * Returns this so calls can be chained; calling a setter twice simply overwrites the
         * earlier value under the same key.
         */
        public MoveToPUser setPersonId(long personId) {
            this.arguments.put("personId", personId);
            return this;
        }

        public MoveToPUser setIsFriend(boolean isFriend) {
            this.arguments.put("isFriend", isFriend);
            return this;
        }

        public MoveToPUser setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        public MoveToPUser setCategoryId(long categoryId) {
            this.arguments.put("categoryId", categoryId);
            return this;
        }

        /**
         * Builds a new Bundle on each call from the current map, so setters called later are
         * reflected in the next Bundle but not in ones already returned.
         */
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Each key is copied only if its setter ran; unset arguments are absent from the
            // Bundle rather than written as zero or false.
            if (this.arguments.containsKey("personId")) {
                __outBundle.putLong("personId", (Long) this.arguments.get("personId"));
            }

            if (this.arguments.containsKey("isFriend")) {
                __outBundle.putBoolean("isFriend", (Boolean) this.arguments.get("isFriend"));
            }

            if (this.arguments.containsKey("groupId")) {
                __outBundle.putLong("groupId", (Long) this.arguments.get("groupId"));
            }

            if (this.arguments.containsKey("categoryId")) {
                __outBundle.putLong("categoryId", (Long) this.arguments.get("categoryId"));
            }

            return __outBundle;
        }

        /**
         * Unboxes the stored Long, so this throws NullPointerException unless setPersonId was
         * called; the same holds for the three getters that follow.
         */
        public long getPersonId() {
            return (Long) this.arguments.get("personId");
        }

        public boolean getIsFriend() {
            return (Boolean) this.arguments.get("isFriend");
        }

        public long getGroupId() {
            return (Long) this.arguments.get("groupId");
        }

        public long getCategoryId() {
            return (Long) this.arguments.get("categoryId");
        }

        /**
         * Two directions are equal only if each argument is either unset on both or set on both
         * with the same value, and the action ids match.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MoveToPUser that = (MoveToPUser) object;
                // Key presence is compared first so that the getter on the next check is only
                // reached when the key exists on both sides, which avoids an unboxing
                // NullPointerException.
                if (this.arguments.containsKey("personId") != that.arguments.containsKey("personId")) {
                    return false;
                } else if (this.arguments.containsKey("personId") && this.getPersonId() != that.getPersonId()) {
                    return false;
                } else if (this.arguments.containsKey("isFriend") != that.arguments.containsKey("isFriend")) {
                    return false;
                } else if (this.arguments.containsKey("isFriend") && this.getIsFriend() != that.getIsFriend()) {
                    return false;
                } else if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                    return false;
                } else if (this.arguments.containsKey("groupId") && this.getGroupId() != that.getGroupId()) {
                    return false;
                } else if (this.arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
                    return false;
                } else if (this.arguments.containsKey("categoryId") && this.getCategoryId() != that.getCategoryId()) {
                    return false;
                } else {
                    // Both objects are the same class and that class always returns the same
                    // action id, so this final check only confirms what the class test already
                    // implied.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Combines the four arguments and the action id with the usual 31-multiplier scheme,
         * treating an unset argument as 0 so equal objects hash equally.
         */
        public int hashCode() {
            int result = 1;
            // Since >>> binds tighter than ^, this is v ^ (v >>> 32) folded to an int. Example:
            // personId 5 gives 5; 4294967296 gives 4294967297, whose low 32 bits are 1.
            result = 31 * result + (this.arguments.containsKey("personId") ? (int) (this.getPersonId() ^ this.getPersonId() >>> 32) : 0);
            // An unset isFriend and a false one both contribute 0; equals still tells them apart,
            // which is allowed because unequal objects may share a hash.
            result = 31 * result + (this.arguments.containsKey("isFriend") && this.getIsFriend() ? 1 : 0);
            result = 31 * result + (this.arguments.containsKey("groupId") ? (int) (this.getGroupId() ^ this.getGroupId() >>> 32) : 0);
            result = 31 * result + (this.arguments.containsKey("categoryId") ? (int) (this.getCategoryId() ^ this.getCategoryId() >>> 32) : 0);
            // Example: with only personId = 5 set, result goes 31 + 5 = 36, then 1116, 34596 and
            // 1072476 through the three zero terms, and this line adds the action id to 31 *
            // 1072476.
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Reads the map directly instead of the getters so unset arguments print as null
            // rather than throwing on unboxing.
            return "MoveToPUser(actionId=" + this.getActionId() + "){personId=" + this.arguments.get("personId") + ", isFriend=" + this.arguments.get("isFriend") + ", groupId=" + this.arguments.get("groupId") + ", categoryId=" + this.arguments.get("categoryId") + "}";
        }

        public int getActionId() {
            return R.id.moveToPUser;
        }
    }

    /**
     * Navigation to R.id.viewInfoList with one required Info.List argument that is always present
     * once the object exists.
     */
    public static class ViewInfoList implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Rejects null before storing, so every ViewInfoList holds a non-null infoList from
         * construction onward.
         */
        private ViewInfoList(@NonNull Info.List infoList) {
            if (infoList == null) {
                throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("infoList", infoList);
            }
        }

        /**
         * Applies the same null check as the constructor, keeping the non-null rule for infoList
         * after replacement.
         */
        public ViewInfoList setInfoList(@NonNull Info.List infoList) {
            if (infoList == null) {
                throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("infoList", infoList);
                return this;
            }
        }

        /**
         * Picks the Bundle method from the declared class of the argument, not from the runtime
         * object.
         */
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("infoList")) {
                Info.List infoList = (Info.List) this.arguments.get("infoList");
                // If Info.List implements Parcelable, the value goes in as a Parcelable; a null
                // value also takes this branch, since there is no instance to serialize.
                if (Parcelable.class.isAssignableFrom(Info.List.class) || infoList == null) {
                    __outBundle.putParcelable("infoList", (Parcelable) Parcelable.class.cast(infoList));
                } else {
                    // Otherwise the class must be Serializable; if it is neither, getArguments
                    // throws UnsupportedOperationException at navigation time rather than at
                    // construction.
                    if (!Serializable.class.isAssignableFrom(Info.List.class)) {
                        throw new UnsupportedOperationException(Info.List.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("infoList", (Serializable) Serializable.class.cast(infoList));
                }
            }

            return __outBundle;
        }

        @NonNull
        public Info.List getInfoList() {
            // Returns whatever is stored; because both writers reject null, this is non-null for
            // any instance built through the factory.
            return (Info.List) this.arguments.get("infoList");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ViewInfoList that = (ViewInfoList) object;
                // The constructor always adds the key, so both sides normally agree here and the
                // real comparison is the equals call below.
                if (this.arguments.containsKey("infoList") != that.arguments.containsKey("infoList")) {
                    return false;
                } else {
                    // Null-safe comparison: a null on this side matches only a null on the other,
                    // and otherwise Info.List.equals decides.
                    if (this.getInfoList() != null) {
                        if (!this.getInfoList().equals(that.getInfoList())) {
                            return false;
                        }
                    } else if (that.getInfoList() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Uses the list's own hashCode, so two lists that are equal by Info.List.equals give
            // the same directions hash.
            result = 31 * result + (this.getInfoList() != null ? this.getInfoList().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ViewInfoList(actionId=" + this.getActionId() + "){infoList=" + this.getInfoList() + "}";
        }

        public int getActionId() {
            return R.id.viewInfoList;
        }
    }

    /**
     * Navigation to R.id.viewGroup carrying a required groupId and an optional groupSyncId string.
     */
    public static class ViewGroup implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Storing groupId at construction guarantees the key exists, so the unguarded getGroupId
         * calls in equals, hashCode and toString cannot hit a missing value.
         */
        private ViewGroup(long groupId) {
            this.arguments.put("groupId", groupId);
        }

        public ViewGroup setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        /**
         * Stores the string as given; unlike the mandatory arguments in this file, there is no
         * null check here.
         */
        public ViewGroup setGroupSyncId(@NonNull String groupSyncId) {
            this.arguments.put("groupSyncId", groupSyncId);
            return this;
        }

        /**
         * groupId is always copied because the constructor set it; groupSyncId appears in the
         * Bundle only if setGroupSyncId was called.
         */
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("groupId")) {
                __outBundle.putLong("groupId", (Long) this.arguments.get("groupId"));
            }

            if (this.arguments.containsKey("groupSyncId")) {
                __outBundle.putString("groupSyncId", (String) this.arguments.get("groupSyncId"));
            }

            return __outBundle;
        }

        /**
         * Safe to unbox here because the constructor always puts a Long under "groupId".
         */
        public long getGroupId() {
            return (Long) this.arguments.get("groupId");
        }

        public String getGroupSyncId() {
            return (String) this.arguments.get("groupSyncId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ViewGroup that = (ViewGroup) object;
                // Both sides always hold groupId, so this check passes and the value comparison on
                // the next branch decides.
                if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                    return false;
                } else if (this.getGroupId() != that.getGroupId()) {
                    return false;
                } else if (this.arguments.containsKey("groupSyncId") != that.arguments.containsKey("groupSyncId")) {
                    return false;
                } else {
                    if (this.getGroupSyncId() != null) {
                        if (!this.getGroupSyncId().equals(that.getGroupSyncId())) {
                            return false;
                        }
                    } else if (that.getGroupSyncId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Folds the 64-bit id into 32 bits as v ^ (v >>> 32); for example, groupId 3
            // contributes 3 before the next multiply by 31.
            result = 31 * result + (int) (this.getGroupId() ^ this.getGroupId() >>> 32);
            result = 31 * result + (this.getGroupSyncId() != null ? this.getGroupSyncId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ViewGroup(actionId=" + this.getActionId() + "){groupId=" + this.getGroupId() + ", groupSyncId=" + this.getGroupSyncId() + "}";
        }

        public int getActionId() {
            return R.id.viewGroup;
        }
    }

    /**
     * Navigation to R.id.viewGTransaction with four optional arguments: two ids, a params object
     * and a transaction type.
     */
    public static class ViewGTransaction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewGTransaction() {
        }

        /**
         * Returns this for chaining; the id stays out of the Bundle until this is called.
         */
        public ViewGTransaction setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        public ViewGTransaction setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        /**
         * Accepts null; storing a null still adds the key, so the Bundle gets a
         * "transactionParams" entry with a null Parcelable.
         */
        public ViewGTransaction setTransactionParams(GTransactionParams transactionParams) {
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        /**
         * Unlike setTransactionParams, this setter refuses null, so a present "transactionType"
         * key always holds a value.
         */
        public ViewGTransaction setTransactionType(@NonNull TransactionType transactionType) {
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("transactionType", transactionType);
                return this;
            }
        }

        /**
         * Longs are copied directly, while the two object arguments go through the Parcelable or
         * Serializable choice below.
         */
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("groupId")) {
                __outBundle.putLong("groupId", (Long) this.arguments.get("groupId"));
            }

            if (this.arguments.containsKey("transactionId")) {
                __outBundle.putLong("transactionId", (Long) this.arguments.get("transactionId"));
            }

            if (this.arguments.containsKey("transactionParams")) {
                GTransactionParams transactionParams = (GTransactionParams) this.arguments.get("transactionParams");
                // A null params value goes through putParcelable even when GTransactionParams is
                // only Serializable, because there is nothing to serialize.
                if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || transactionParams == null) {
                    __outBundle.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
                } else {
                    if (!Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                        throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
                }
            }

            if (this.arguments.containsKey("transactionType")) {
                TransactionType transactionType = (TransactionType) this.arguments.get("transactionType");
                // An enum is Serializable, so if TransactionType is an enum that does not
                // implement Parcelable, the putSerializable branch below is the one taken.
                if (Parcelable.class.isAssignableFrom(TransactionType.class) || transactionType == null) {
                    __outBundle.putParcelable("transactionType", (Parcelable) Parcelable.class.cast(transactionType));
                } else {
                    if (!Serializable.class.isAssignableFrom(TransactionType.class)) {
                        throw new UnsupportedOperationException(TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("transactionType", (Serializable) Serializable.class.cast(transactionType));
                }
            }

            return __outBundle;
        }

        /**
         * Like the transaction id getter below, this unboxes and throws NullPointerException if
         * the matching setter was never called.
         */
        public long getGroupId() {
            return (Long) this.arguments.get("groupId");
        }

        public long getTransactionId() {
            return (Long) this.arguments.get("transactionId");
        }

        public GTransactionParams getTransactionParams() {
            return (GTransactionParams) this.arguments.get("transactionParams");
        }

        @NonNull
        public TransactionType getTransactionType() {
            return (TransactionType) this.arguments.get("transactionType");
        }

        /**
         * Compares the four arguments in declaration order, each by presence first and then by
         * value, and finally the action id.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ViewGTransaction that = (ViewGTransaction) object;
                if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                    return false;
                } else if (this.arguments.containsKey("groupId") && this.getGroupId() != that.getGroupId()) {
                    return false;
                } else if (this.arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                    return false;
                } else if (this.arguments.containsKey("transactionId") && this.getTransactionId() != that.getTransactionId()) {
                    return false;
                } else if (this.arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
                    return false;
                } else {
                    // Equal presence was checked just above, so this only compares values; a key
                    // set to null on both sides counts as equal.
                    if (this.getTransactionParams() != null) {
                        if (!this.getTransactionParams().equals(that.getTransactionParams())) {
                            return false;
                        }
                    } else if (that.getTransactionParams() != null) {
                        return false;
                    }

                    // transactionType is checked the same way, although its setter rejects null so
                    // a present key is never null here.
                    if (this.arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
                        return false;
                    } else {
                        if (this.getTransactionType() != null) {
                            if (!this.getTransactionType().equals(that.getTransactionType())) {
                                return false;
                            }
                        } else if (that.getTransactionType() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // The two object arguments may be unset, and they hash to 0.
            result = 31 * result + (this.arguments.containsKey("groupId") ? (int) (this.getGroupId() ^ this.getGroupId() >>> 32) : 0);
            result = 31 * result + (this.arguments.containsKey("transactionId") ? (int) (this.getTransactionId() ^ this.getTransactionId() >>> 32) : 0);
            // Only null decides this term, so a params key that is unset and one set to null both
            // contribute 0, just as equals treats them.
            result = 31 * result + (this.getTransactionParams() != null ? this.getTransactionParams().hashCode() : 0);
            result = 31 * result + (this.getTransactionType() != null ? this.getTransactionType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // The long ids come straight from the map so unset ones print null, while the getters
            // used for the objects already return null without throwing.
            return "ViewGTransaction(actionId=" + this.getActionId() + "){groupId=" + this.arguments.get("groupId") + ", transactionId=" + this.arguments.get("transactionId") + ", transactionParams=" + this.getTransactionParams() + ", transactionType=" + this.getTransactionType() + "}";
        }

        public int getActionId() {
            return R.id.viewGTransaction;
        }
    }

    /**
     * Navigation to R.id.viewPTransaction with an optional params object and an optional
     * transaction id.
     */
    public static class ViewPTransaction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ViewPTransaction() {
        }

        /**
         * Accepts null, as with the group variant; the key is still added and later written to the
         * Bundle.
         */
        public ViewPTransaction setTransactionParams(PTransactionParams transactionParams) {
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        public ViewPTransaction setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        /**
         * Writes transactionParams before transactionId; the order has no effect because Bundle
         * entries are read by key.
         */
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("transactionParams")) {
                PTransactionParams transactionParams = (PTransactionParams) this.arguments.get("transactionParams");
                // Chooses Parcelable when PTransactionParams implements it or the value is null,
                // and otherwise requires Serializable or throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(PTransactionParams.class) || transactionParams == null) {
                    __outBundle.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
                } else {
                    if (!Serializable.class.isAssignableFrom(PTransactionParams.class)) {
                        throw new UnsupportedOperationException(PTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
                }
            }

            if (this.arguments.containsKey("transactionId")) {
                __outBundle.putLong("transactionId", (Long) this.arguments.get("transactionId"));
            }

            return __outBundle;
        }

        public PTransactionParams getTransactionParams() {
            return (PTransactionParams) this.arguments.get("transactionParams");
        }

        public long getTransactionId() {
            // Throws NullPointerException if setTransactionId was never called.
            return (Long) this.arguments.get("transactionId");
        }

        /**
         * Argument checks run in declaration order and any mismatch returns false at once; only if
         * all match does the action id decide.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ViewPTransaction that = (ViewPTransaction) object;
                // Presence first, so an unset params key and one set to null differ here even
                // though both getters would return null.
                if (this.arguments.containsKey("transactionParams") != that.arguments.containsKey("transactionParams")) {
                    return false;
                } else {
                    if (this.getTransactionParams() != null) {
                        if (!this.getTransactionParams().equals(that.getTransactionParams())) {
                            return false;
                        }
                    } else if (that.getTransactionParams() != null) {
                        return false;
                    }

                    // The presence guard on the next branch keeps getTransactionId from being
                    // unboxed when neither side set it.
                    if (this.arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                        return false;
                    } else if (this.arguments.containsKey("transactionId") && this.getTransactionId() != that.getTransactionId()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getTransactionParams() != null ? this.getTransactionParams().hashCode() : 0);
            // An unset id contributes 0; a set id of 0 also contributes 0, which is fine because
            // equals still tells them apart.
            result = 31 * result + (this.arguments.containsKey("transactionId") ? (int) (this.getTransactionId() ^ this.getTransactionId() >>> 32) : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Reads the id from the map so an unset id prints as null instead of throwing.
            return "ViewPTransaction(actionId=" + this.getActionId() + "){transactionParams=" + this.getTransactionParams() + ", transactionId=" + this.arguments.get("transactionId") + "}";
        }

        public int getActionId() {
            return R.id.viewPTransaction;
        }
    }

    /**
     * Navigation to R.id.buyPremium with a single optional boolean.
     */
    public static class BuyPremium implements NavDirections {
        private final HashMap arguments = new HashMap();

        private BuyPremium() {
        }

        /**
         * Stores the boxed boolean; it reaches the Bundle only after this call, so a destination
         * reading it otherwise gets nothing for the key.
         */
        public BuyPremium setNeedToRequestGift(boolean needToRequestGift) {
            this.arguments.put("needToRequestGift", needToRequestGift);
            return this;
        }

        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The presence check keeps an unset flag out of the Bundle instead of writing false.
            if (this.arguments.containsKey("needToRequestGift")) {
                __outBundle.putBoolean("needToRequestGift", (Boolean) this.arguments.get("needToRequestGift"));
            }

            return __outBundle;
        }

        /**
         * Unboxes, so it throws if setNeedToRequestGift was never called.
         */
        public boolean getNeedToRequestGift() {
            return (Boolean) this.arguments.get("needToRequestGift");
        }

        /**
         * Equal when the flag is unset on both sides, or set on both with the same value.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                BuyPremium that = (BuyPremium) object;
                if (this.arguments.containsKey("needToRequestGift") != that.arguments.containsKey("needToRequestGift")) {
                    return false;
                } else if (this.arguments.containsKey("needToRequestGift") && this.getNeedToRequestGift() != that.getNeedToRequestGift()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: set to true gives 31 * 1 + 1 = 32 before the action id term; unset or false
            // gives 31.
            result = 31 * result + (this.arguments.containsKey("needToRequestGift") && this.getNeedToRequestGift() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Prints null when the flag was never set, since the map is read directly.
            return "BuyPremium(actionId=" + this.getActionId() + "){needToRequestGift=" + this.arguments.get("needToRequestGift") + "}";
        }

        public int getActionId() {
            return R.id.buyPremium;
        }
    }

    /**
     * Navigation to R.id.pickCurrency carrying the currently selected Currency, which is
     * mandatory.
     */
    public static class PickCurrency implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException on null, so the "selected_currency" key always holds a
         * non-null value.
         */
        private PickCurrency(@NonNull Currency selectedCurrency) {
            if (selectedCurrency == null) {
                throw new IllegalArgumentException("Argument \"selected_currency\" is marked as non-null but was passed a null value.");
            } else {
                // The map key uses an underscore form that differs from the Java name, and
                // getArguments writes the Bundle under that same key.
                this.arguments.put("selected_currency", selectedCurrency);
            }
        }

        public PickCurrency setSelectedCurrency(@NonNull Currency selectedCurrency) {
            if (selectedCurrency == null) {
                throw new IllegalArgumentException("Argument \"selected_currency\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("selected_currency", selectedCurrency);
                return this;
            }
        }

        /**
         * Writes the currency as Parcelable when Currency implements it, otherwise as
         * Serializable, and throws UnsupportedOperationException if it is neither.
         */
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("selected_currency")) {
                Currency selectedCurrency = (Currency) this.arguments.get("selected_currency");
                // Because null is rejected earlier, the null part of this test never applies to
                // instances built through the factory.
                if (Parcelable.class.isAssignableFrom(Currency.class) || selectedCurrency == null) {
                    __outBundle.putParcelable("selected_currency", (Parcelable) Parcelable.class.cast(selectedCurrency));
                } else {
                    if (!Serializable.class.isAssignableFrom(Currency.class)) {
                        throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("selected_currency", (Serializable) Serializable.class.cast(selectedCurrency));
                }
            }

            return __outBundle;
        }

        @NonNull
        public Currency getSelectedCurrency() {
            // Non-null for any instance from pickCurrency, because both the constructor and the
            // setter refuse null.
            return (Currency) this.arguments.get("selected_currency");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                PickCurrency that = (PickCurrency) object;
                // The key is always present on both sides, so this check always passes and
                // Currency.equals makes the real decision.
                if (this.arguments.containsKey("selected_currency") != that.arguments.containsKey("selected_currency")) {
                    return false;
                } else {
                    if (this.getSelectedCurrency() != null) {
                        if (!this.getSelectedCurrency().equals(that.getSelectedCurrency())) {
                            return false;
                        }
                    } else if (that.getSelectedCurrency() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Relies on Currency.hashCode agreeing with Currency.equals for directions that
            // compare equal to hash equally.
            result = 31 * result + (this.getSelectedCurrency() != null ? this.getSelectedCurrency().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "PickCurrency(actionId=" + this.getActionId() + "){selectedCurrency=" + this.getSelectedCurrency() + "}";
        }

        public int getActionId() {
            return R.id.pickCurrency;
        }
    }

    /**
     * Navigation to R.id.syncGroup, with the same arguments and rules as ViewGroup but a different
     * action id.
     */
    public static class SyncGroup implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * groupId is set at construction, so the key is always present and its getter never
         * throws.
         */
        private SyncGroup(long groupId) {
            this.arguments.put("groupId", groupId);
        }

        public SyncGroup setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        /**
         * Stores the string without a null check; a null value still makes the key present for
         * equals and for the Bundle.
         */
        public SyncGroup setGroupSyncId(@NonNull String groupSyncId) {
            this.arguments.put("groupSyncId", groupSyncId);
            return this;
        }

        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("groupId")) {
                __outBundle.putLong("groupId", (Long) this.arguments.get("groupId"));
            }

            if (this.arguments.containsKey("groupSyncId")) {
                __outBundle.putString("groupSyncId", (String) this.arguments.get("groupSyncId"));
            }

            return __outBundle;
        }

        /**
         * Unguarded unboxing is valid because the constructor always stores a Long under
         * "groupId".
         */
        public long getGroupId() {
            return (Long) this.arguments.get("groupId");
        }

        public String getGroupSyncId() {
            return (String) this.arguments.get("groupSyncId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SyncGroup that = (SyncGroup) object;
                // Never differs for objects built through the factory, since both always hold
                // groupId.
                if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
                    return false;
                } else if (this.getGroupId() != that.getGroupId()) {
                    return false;
                } else if (this.arguments.containsKey("groupSyncId") != that.arguments.containsKey("groupSyncId")) {
                    return false;
                } else {
                    if (this.getGroupSyncId() != null) {
                        if (!this.getGroupSyncId().equals(that.getGroupSyncId())) {
                            return false;
                        }
                    } else if (that.getGroupSyncId() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: groupId 3 gives 31 * 1 + 3 = 34 here, then groupSyncId's hash or 0 is added
            // after multiplying by 31.
            result = 31 * result + (int) (this.getGroupId() ^ this.getGroupId() >>> 32);
            result = 31 * result + (this.getGroupSyncId() != null ? this.getGroupSyncId().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "SyncGroup(actionId=" + this.getActionId() + "){groupId=" + this.getGroupId() + ", groupSyncId=" + this.getGroupSyncId() + "}";
        }

        public int getActionId() {
            return R.id.syncGroup;
        }
    }

    /**
     * Navigation to R.id.syncPVUser carrying a required sync code string stored under "sync_code".
     */
    public static class SyncPVUser implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Null is rejected here and in setSyncCode, so the "sync_code" entry is never null for a
         * factory-built instance.
         */
        private SyncPVUser(@NonNull String syncCode) {
            if (syncCode == null) {
                throw new IllegalArgumentException("Argument \"sync_code\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sync_code", syncCode);
            }
        }

        /**
         * Replaces the code under the same key and returns this for chaining, keeping the non-null
         * rule.
         */
        public SyncPVUser setSyncCode(@NonNull String syncCode) {
            if (syncCode == null) {
                throw new IllegalArgumentException("Argument \"sync_code\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sync_code", syncCode);
                return this;
            }
        }

        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Written with putString, so the destination reads it as a String under "sync_code",
            // not under the Java name.
            if (this.arguments.containsKey("sync_code")) {
                __outBundle.putString("sync_code", (String) this.arguments.get("sync_code"));
            }

            return __outBundle;
        }

        @NonNull
        public String getSyncCode() {
            return (String) this.arguments.get("sync_code");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SyncPVUser that = (SyncPVUser) object;
                // Both sides always hold the key, so the outcome depends on String.equals below
                // and then the action id.
                if (this.arguments.containsKey("sync_code") != that.arguments.containsKey("sync_code")) {
                    return false;
                } else {
                    if (this.getSyncCode() != null) {
                        if (!this.getSyncCode().equals(that.getSyncCode())) {
                            return false;
                        }
                    } else if (that.getSyncCode() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Uses String.hashCode, which matches String.equals, so equal sync codes give equal
            // hashes.
            result = 31 * result + (this.getSyncCode() != null ? this.getSyncCode().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Calls the getter directly, which cannot throw because it returns the String without
            // unboxing.
            return "SyncPVUser(actionId=" + this.getActionId() + "){syncCode=" + this.getSyncCode() + "}";
        }

        public int getActionId() {
            return R.id.syncPVUser;
        }
    }
}
