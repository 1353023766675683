/*
 * Carries the three arguments of the who-paid screen (a transaction id, optional transaction
 * parameters and a required transaction type) between a Bundle and typed getters. fromBundle reads
 * a Bundle into a fresh instance, toBundle writes the present keys back, and the nested Builder
 * assembles an instance in code, starting from a transaction type or from an existing instance.
 * All paths share one layout: a HashMap keyed by argument name, where a key's presence is tracked
 * apart from its value, so equals, hashCode and toBundle all test containsKey before reading.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;

import java.io.Serializable;
import java.util.HashMap;

public class WhoPaidFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names used in the Bundle. transactionParams may be present with a null
     * value, and transactionId is absent in instances built without setTransactionId.
     */
    private final HashMap arguments = new HashMap();

    private WhoPaidFragmentArgs() {
    }

    /**
     * Copies the map rather than keeping it, so setters called on a Builder after build() do not
     * change an instance already returned.
     */
    private WhoPaidFragmentArgs(@NonNull HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * Reads transactionId (-1 when absent) and transactionParams if present. transactionType is
     * required: a missing key or a null value throws IllegalArgumentException.
     */
    @NonNull
    public static WhoPaidFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WhoPaidFragmentArgs whoPaidFragmentArgs = new WhoPaidFragmentArgs();
        // Setting the class loader before any get lets the Bundle unmarshal Parcelable or
        // Serializable values whose classes belong to this app rather than to the framework.
        bundle.setClassLoader(WhoPaidFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transactionId")) {
            long j = bundle.getLong("transactionId");
            whoPaidFragmentArgs.arguments.put("transactionId", Long.valueOf(j));
        } else {
            whoPaidFragmentArgs.arguments.put("transactionId", -1L);
        }
        if (bundle.containsKey("transactionParams")) {
            // The check is on the declared class, not on the stored value, so it gives the same
            // answer on every call. The cast below still fails with ClassCastException if the
            // Bundle holds some other type under this key.
            if (Parcelable.class.isAssignableFrom(GTransactionParams.class) || Serializable.class.isAssignableFrom(GTransactionParams.class)) {
                GTransactionParams gTransactionParams = (GTransactionParams) bundle.get("transactionParams");
                whoPaidFragmentArgs.arguments.put("transactionParams", gTransactionParams);
            } else {
                throw new UnsupportedOperationException(GTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (bundle.containsKey("transactionType")) {
            if (Parcelable.class.isAssignableFrom(GTransaction.TransactionType.class) || Serializable.class.isAssignableFrom(GTransaction.TransactionType.class)) {
                GTransaction.TransactionType transactionType = (GTransaction.TransactionType) bundle.get("transactionType");
                // A key that is present but mapped to null is rejected here just like a missing
                // key below, so an instance returned from this method always holds a non-null
                // type.
                if (transactionType == null) {
                    throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
                }
                whoPaidFragmentArgs.arguments.put("transactionType", transactionType);
                return whoPaidFragmentArgs;
            }
            throw new UnsupportedOperationException(GTransaction.TransactionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored Long, so it throws NullPointerException when the key was never set, as
     * after Builder(transactionType).build() with no setTransactionId. Instances from fromBundle
     * always have it, defaulting to -1.
     */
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

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are written. Example: Builder(type).build().toBundle() has
        // no transactionId entry, and fromBundle on that Bundle then fills in -1, so the round
        // trip adds the default.
        if (this.arguments.containsKey("transactionId")) {
            bundle.putLong("transactionId", ((Long) this.arguments.get("transactionId")).longValue());
        }
        if (this.arguments.containsKey("transactionParams")) {
            GTransactionParams gTransactionParams = (GTransactionParams) this.arguments.get("transactionParams");
            // A null value takes the putParcelable branch because casting null succeeds for any
            // class, so the key is still written and reads back as null.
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

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WhoPaidFragmentArgs whoPaidFragmentArgs = (WhoPaidFragmentArgs) obj;
        // Equality requires the same keys to be present, then equal values. An absent
        // transactionId and one set to -1 are not equal, even though fromBundle would treat them
        // alike.
        if (this.arguments.containsKey("transactionId") != whoPaidFragmentArgs.arguments.containsKey("transactionId") || (this.arguments.containsKey("transactionId") && getTransactionId() != whoPaidFragmentArgs.getTransactionId()) || this.arguments.containsKey("transactionParams") != whoPaidFragmentArgs.arguments.containsKey("transactionParams")) {
            return false;
        }
        if (getTransactionParams() == null ? whoPaidFragmentArgs.getTransactionParams() != null : !getTransactionParams().equals(whoPaidFragmentArgs.getTransactionParams())) {
            return false;
        }
        if (this.arguments.containsKey("transactionType") != whoPaidFragmentArgs.arguments.containsKey("transactionType")) {
            return false;
        }
        return getTransactionType() == null ? whoPaidFragmentArgs.getTransactionType() == null : getTransactionType().equals(whoPaidFragmentArgs.getTransactionType());
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the values with the factor 31, hashing the id as (int)(id ^ (id >>> 32)).
        // Example: id -1 gives 0xFFFFFFFF00000000 after the xor, whose low 32 bits are 0, so an id
        // of -1 and an absent id both add 0. With null params and type the result is (0 + 31) * 31
        // * 31 = 29791.
        return ((((((this.arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0) + 31) * 31) + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0)) * 31) + (getTransactionType() != null ? getTransactionType().hashCode() : 0));
    }

    @Override // java.lang.Object
    public String toString() {
        // Reads transactionId from the map directly instead of through getTransactionId, so an
        // absent id prints as null instead of throwing.
        return "WhoPaidFragmentArgs{transactionId=" + this.arguments.get("transactionId") + ", transactionParams=" + getTransactionParams() + ", transactionType=" + getTransactionType() + "}";
    }

    /**
     * Fluent builder over its own map. The constructor taking a type ensures the required key is
     * set, while transactionId stays absent until setTransactionId is called.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull GTransaction.TransactionType transactionType) {
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
        }

        public Builder(@NonNull WhoPaidFragmentArgs whoPaidFragmentArgs) {
            // Copies the source's entries, including which keys are absent, so the result of
            // build() compares equal to the source until a setter changes something.
            this.arguments.putAll(whoPaidFragmentArgs.arguments);
        }

        @NonNull
        public WhoPaidFragmentArgs build() {
            return new WhoPaidFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setTransactionId(long j) {
            this.arguments.put("transactionId", Long.valueOf(j));
            return this;
        }

        @NonNull
        public Builder setTransactionParams(@Nullable GTransactionParams gTransactionParams) {
            // Null is accepted and stored as a present key, which toBundle then writes as a null
            // entry.
            this.arguments.put("transactionParams", gTransactionParams);
            return this;
        }

        @NonNull
        public Builder setTransactionType(@NonNull GTransaction.TransactionType transactionType) {
            if (transactionType == null) {
                throw new IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionType", transactionType);
            return this;
        }

        /**
         * Same unboxing as the outer getter: NullPointerException if setTransactionId was never
         * called on this builder or on the instance it copied.
         */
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
    }
}
