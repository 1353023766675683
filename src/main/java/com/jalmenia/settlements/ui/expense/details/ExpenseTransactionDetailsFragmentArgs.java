/*
 * Carries the navigation arguments for the expense transaction details screen: an optional
 * ExpenseTransactionParams and a long transaction id, both kept in a raw HashMap under their
 * argument names. fromBundle reads them out of a Bundle, and toBundle writes them back under the
 * same keys. Builder fills a map of its own, and build copies it into a new instance. When
 * fromBundle is used the id is always in the map, while the params key is there only if the bundle
 * had it. equals compares both key presence and values, so two instances match only when they were
 * filled the same way.
 */
package com.jalmenia.settlements.ui.expense.details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.ExpenseTransactionParams;

import java.io.Serializable;
import java.util.HashMap;

public class ExpenseTransactionDetailsFragmentArgs implements NavArgs {
    /**
     * Holds every argument under its string key. The map is raw, so each getter casts what it
     * reads, and the keys must match the ones fromBundle and toBundle use.
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private ExpenseTransactionDetailsFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private ExpenseTransactionDetailsFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later changes to the builder don't reach this instance.
        // The values themselves are shared references, not clones.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ExpenseTransactionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExpenseTransactionDetailsFragmentArgs __result = new ExpenseTransactionDetailsFragmentArgs();
        // Setting the class loader first lets the bundle rebuild a parcelled or serialized
        // ExpenseTransactionParams with a loader that knows this package's classes.
        bundle.setClassLoader(ExpenseTransactionDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transactionParams")) {
            // The type check depends only on the class, not on the stored value. A null stored
            // under the key goes through bundle.get and the cast as null.
            if (Parcelable.class.isAssignableFrom(ExpenseTransactionParams.class) || Serializable.class.isAssignableFrom(ExpenseTransactionParams.class)) {
                ExpenseTransactionParams transactionParams = (ExpenseTransactionParams) bundle.get("transactionParams");
                __result.arguments.put("transactionParams", transactionParams);
            } else {
                throw new UnsupportedOperationException(ExpenseTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (bundle.containsKey("transactionId")) {
            // Read only when the key exists; an absent id takes the graph's default, -1, rather
            // than 0.
            long transactionId = bundle.getLong("transactionId");
            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", -1L);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @SuppressLint("GetterOnBuild")
    @Nullable
    public ExpenseTransactionParams getTransactionParams() {
        // Returns null both when the key was never set and when it was set to null.
        return (ExpenseTransactionParams) arguments.get("transactionParams");
    }

    @SuppressWarnings("unused")
    @SuppressLint("GetterOnBuild")
    public long getTransactionId() {
        // Unboxes the stored Long. Instances made by fromBundle always hold one, and it is -1 when
        // the bundle lacked the id.
        return (long) arguments.get("transactionId");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("transactionParams")) {
            ExpenseTransactionParams transactionParams = (ExpenseTransactionParams) arguments.get("transactionParams");
            // A null value takes the Parcelable branch, so a null params entry is written as a
            // null parcelable rather than dropped, and fromBundle reads it back as null.
            if (Parcelable.class.isAssignableFrom(ExpenseTransactionParams.class) || transactionParams == null) {
                __result.putParcelable("transactionParams", (Parcelable) Parcelable.class.cast(transactionParams));
            } else if (Serializable.class.isAssignableFrom(ExpenseTransactionParams.class)) {
                __result.putSerializable("transactionParams", (Serializable) Serializable.class.cast(transactionParams));
            } else {
                throw new UnsupportedOperationException(ExpenseTransactionParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Only keys present in the map are written. Because fromBundle always stores the id, a
        // round trip through fromBundle and then toBundle always writes transactionId.
        if (arguments.containsKey("transactionId")) {
            long transactionId = (long) arguments.get("transactionId");
            __result.putLong("transactionId", transactionId);
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ExpenseTransactionDetailsFragmentArgs that = (ExpenseTransactionDetailsFragmentArgs) object;
        // Presence is compared before the values because a missing params key and a params key
        // mapped to null read the same through the getter.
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
        return true;
    }

    @SuppressWarnings("unused")
    @SuppressLint("RestrictedApi")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTransactionParams() != null ? getTransactionParams().hashCode() : 0);
        // Folds the 64-bit id into 32 bits as Long.hashCode does. For -1, the value XOR its upper
        // half shifted down is 0xFFFFFFFF00000000, whose low 32 bits give 0.
        result = 31 * result + (arguments.containsKey("transactionId") ? (int) (getTransactionId() ^ (getTransactionId() >>> 32)) : 0);
        return result;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public String toString() {
        // Reads the id straight from the map, so an entry that is absent prints as null instead of
        // going through the unboxing getter.
        return "ExpenseTransactionDetailsFragmentArgs{"
                + "transactionParams=" + getTransactionParams()
                + ", transactionId=" + arguments.get("transactionId")
                + "}";
    }

    /**
     * Fills a separate map that build copies, so reusing a builder after build leaves instances
     * already built unchanged.
     */
    public static class Builder {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull ExpenseTransactionDetailsFragmentArgs original) {
            // Starts from a copy of an existing instance's entries, so one argument can be changed
            // while the other keeps its value and its presence.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ExpenseTransactionDetailsFragmentArgs build() {
            ExpenseTransactionDetailsFragmentArgs result = new ExpenseTransactionDetailsFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setTransactionParams(@Nullable ExpenseTransactionParams transactionParams) {
            // Storing null still adds the key, so equals treats the params as present and toBundle
            // writes them.
            this.arguments.put("transactionParams", transactionParams);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setTransactionId(long transactionId) {
            this.arguments.put("transactionId", transactionId);
            return this;
        }

        @SuppressWarnings({"unused", "GetterOnBuild"})
        @Nullable
        public ExpenseTransactionParams getTransactionParams() {
            return (ExpenseTransactionParams) arguments.get("transactionParams");
        }

        @SuppressWarnings({"unused", "GetterOnBuild"})
        public long getTransactionId() {
            return (long) arguments.get("transactionId");
        }
    }
}
