/*
 * Carries the arguments of the transaction details screen: a group id, a transaction id, optional
 * transaction params and a transaction type. fromBundle reads them from a Bundle and fills
 * defaults for absent keys, except the params. toBundle writes back only the keys present in the
 * map. Both the args object and its Builder keep values in a raw HashMap keyed by argument name,
 * and whether a key is present matters to toBundle, equals and hashCode. Getters cast map values
 * back to their types, and Builder.build copies its map into a new args object.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;

import java.io.Serializable;
import java.util.HashMap;

public class GTransactionDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names used in the Bundle. A key may be present with a null value (only
     * the params can be), and that differs from an absent key.
     */
    private final HashMap arguments = new HashMap();

    private GTransactionDetailsFragmentArgs() {
    }

    /**
     * Used only by Builder.build. putAll copies the entries, so the builder can keep changing its
     * own map afterwards.
     */
    private GTransactionDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static GTransactionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GTransactionDetailsFragmentArgs __result = new GTransactionDetailsFragmentArgs();
        // Set before any get so that parcelled or serialized params and type are unmarshalled with
        // this class's loader, which can find the app's model classes.
        bundle.setClassLoader(GTransactionDetailsFragmentArgs.class.getClassLoader());
        // Missing keys take the graph's defaults: -1 for the ids, null for the params, PAY for the
        // type.
        if (bundle.containsKey("groupId")) {
            long groupId;
            groupId = bundle.getLong("groupId");
            __result.arguments.put("groupId", groupId);
        } else {
            __result.arguments.put("groupId", -1L);
        }
        if (bundle.containsKey("transactionId")) {
            long transactionId;
            transactionId = bundle.getLong("transactionId");
            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", -1L);
        }
        // Params have no default. If the key is missing, nothing is stored, getTransactionParams
        // returns null, and toBundle writes no key.
        if (bundle.containsKey("transactionParams")) {
            // The type check runs on the class, not the value, so a null in the Bundle passes and
            // is kept as a present key with a null value.
            if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || 
                    Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                GTransactionParams transactionParams = (GTransactionParams) bundle.get("transactionParams");
                __result.arguments.put("transactionParams", transactionParams);
            } else {
                throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (bundle.containsKey("transactionType")) {
            if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || 
                    Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
                GTransaction.TransactionType transactionType = (GTransaction.TransactionType) bundle.get("transactionType");
                // An explicit null throws. An absent key takes the default below.
                if (transactionType == null) {
                    throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("transactionType", transactionType);
            } else {
                throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("transactionType", GTransaction.TransactionType.PAY);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
        // Unboxes the stored Long. On args from a Builder where setGroupId was never called, the
        // map has no entry, and the cast of null throws NullPointerException.
        return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    public long getTransactionId() {
        return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public GTransactionParams getTransactionParams() {
        return (GTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GTransaction.TransactionType getTransactionType() {
        return (GTransaction.TransactionType) arguments.get("transactionType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Absent keys are skipped, so an args object made by the Builder round-trips through
        // fromBundle, with defaults filling whatever it lacked.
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
            // A null value takes the Parcelable branch, because Class.cast(null) succeeds and
            // putParcelable stores the key with null. Otherwise the class decides between
            // Parcelable and Serializable.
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
            // Same branching as for the params. A present type is never null here, because
            // fromBundle and setTransactionType both reject null.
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

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GTransactionDetailsFragmentArgs that = (GTransactionDetailsFragmentArgs) object;
        // Presence is compared before value.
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
        // Params and type compare through their getters, which return null both for an absent key
        // and for a stored null. The presence check above is what tells those two cases apart.
        if (getTransactionParams() != null ? !getTransactionParams().equals(that.getTransactionParams()) : that.getTransactionParams() != null) {
            return false;
        }
        if (arguments.containsKey("transactionType") != that.arguments.containsKey("transactionType")) {
            return false;
        }
        if (getTransactionType() != null ? !getTransactionType().equals(that.getTransactionType()) : that.getTransactionType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds each 64-bit id into 32 bits by XOR of its high and low halves. For the default -1,
        // 0xFFFFFFFFFFFFFFFF XOR 0x00000000FFFFFFFF gives 0xFFFFFFFF00000000, whose low int is 0.
        result = 31 * result + (arguments.containsKey("groupId") ? (int)(getGroupId() ^ (getGroupId() >>> 32)) : 0);
        result = 31 * result + (arguments.containsKey("transactionId") ? (int)(getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
        // Unlike the ids, params and type add no presence term, so an absent key and a stored null
        // hash alike. equals still tells them apart, which keeps equal objects on equal hashes.
        result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
        result = 31 * result + (getTransactionType() != null ? getTransactionType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Ids are read from the map directly instead of through the getters, so a missing id
        // prints as null rather than throwing on unboxing.
        return "GTransactionDetailsFragmentArgs{"
                + "groupId=" + arguments.get("groupId")
                + ", transactionId=" + arguments.get("transactionId")
                + ", transactionParams=" + getTransactionParams()
                + ", transactionType=" + getTransactionType()
                + "}";
    }

    public static class Builder {
        /**
         * Starts empty. Unlike fromBundle, the builder applies no defaults, so any argument never
         * set stays absent in the built args.
         */
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(@NonNull GTransactionDetailsFragmentArgs original) {
            // Copies the entries into this builder's own map, so later setter calls do not change
            // the original args object.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public GTransactionDetailsFragmentArgs build() {
            GTransactionDetailsFragmentArgs result = new GTransactionDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        @NonNull
        public Builder setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        @NonNull
        public Builder setTransactionParams(@Nullable GTransactionParams transactionParams) {
            // Null is accepted and stored as a present key, which toBundle then writes as a null
            // parcelable entry.
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        @NonNull
        public Builder setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
            // The @NonNull annotation is not checked at run time, so this explicit test is what
            // keeps a null type out of the map.
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            // Throws NullPointerException if setGroupId has not been called, because the missing
            // entry unboxes as null.
            return (long) arguments.get("groupId");
        }

        @SuppressWarnings("unchecked")
        public long getTransactionId() {
            return (long) arguments.get("transactionId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public GTransactionParams getTransactionParams() {
            return (GTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GTransaction.TransactionType getTransactionType() {
            // Returns null until setTransactionType is called, because the builder holds no
            // default.
            return (GTransaction.TransactionType) arguments.get("transactionType");
        }
    }
}
