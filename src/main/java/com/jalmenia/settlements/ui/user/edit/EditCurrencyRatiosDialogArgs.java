/*
 * Carries the three arguments of the currency-ratios edit dialog between a navigation Bundle and
 * typed getters: a user id, a target Currency and a group id. fromBundle checks each key and fills
 * the arguments map, and toBundle writes that map back out. The nested Builder fills the same kind
 * of map from plain values, and build copies it into a new instance. equals, hashCode and toString
 * read through the getters, so they expect all three keys to be present, which fromBundle and the
 * value-taking Builder constructor both ensure.
 */
package com.jalmenia.settlements.ui.user.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.jalmenia.settlements.model.Currency;

import java.io.Serializable;
import java.util.HashMap;

public class EditCurrencyRatiosDialogArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, holding boxed Longs for the ids and the Currency itself. The
     * getters cast straight from it, so an absent id key makes the unboxing throw
     * NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    private EditCurrencyRatiosDialogArgs() {
    }

    private EditCurrencyRatiosDialogArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    public static EditCurrencyRatiosDialogArgs fromBundle(Bundle bundle) {
        EditCurrencyRatiosDialogArgs dialogArgs = new EditCurrencyRatiosDialogArgs();
        // Lets the Bundle unmarshal the stored Currency with the app's own classes when it is read
        // below.
        bundle.setClassLoader(EditCurrencyRatiosDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        dialogArgs.arguments.put("userId", Long.valueOf(bundle.getLong("userId")));
        if (!bundle.containsKey("targetCurrency")) {
            throw new IllegalArgumentException("Required argument \"targetCurrency\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Currency.class) || Serializable.class.isAssignableFrom(Currency.class)) {
            Currency currency = (Currency) bundle.get("targetCurrency");
            if (currency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            dialogArgs.arguments.put("targetCurrency", currency);
            // groupId is checked only after targetCurrency passes. For example, a bundle holding
            // only userId reports the missing targetCurrency, not the missing groupId.
            if (!bundle.containsKey("groupId")) {
                throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
            }
            dialogArgs.arguments.put("groupId", Long.valueOf(bundle.getLong("groupId")));
            return dialogArgs;
        } else {
            throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public long getUserId() {
        return ((Long) this.arguments.get("userId")).longValue();
    }

    public Currency getTargetCurrency() {
        return (Currency) this.arguments.get("targetCurrency");
    }

    public long getGroupId() {
        return ((Long) this.arguments.get("groupId")).longValue();
    }

    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // Each key is written only if present. Instances from fromBundle or the value-taking
        // Builder hold all three, so their bundles always carry all three.
        if (this.arguments.containsKey("userId")) {
            __outBundle.putLong("userId", ((Long) this.arguments.get("userId")).longValue());
        }
        if (this.arguments.containsKey("targetCurrency")) {
            Currency currency = (Currency) this.arguments.get("targetCurrency");
            // A null currency also takes the putParcelable path, because Class.cast returns null
            // for null. When Currency is Parcelable, it is never written with putSerializable.
            if (Parcelable.class.isAssignableFrom(Currency.class) || currency == null) {
                __outBundle.putParcelable("targetCurrency", (Parcelable) Parcelable.class.cast(currency));
            } else if (Serializable.class.isAssignableFrom(Currency.class)) {
                __outBundle.putSerializable("targetCurrency", (Serializable) Serializable.class.cast(currency));
            } else {
                throw new UnsupportedOperationException(Currency.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("groupId")) {
            __outBundle.putLong("groupId", ((Long) this.arguments.get("groupId")).longValue());
        }
        return __outBundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditCurrencyRatiosDialogArgs that = (EditCurrencyRatiosDialogArgs) object;
        // Two instances are equal only when each key is either present in both or absent in both
        // and the values match. The currency is compared with Currency.equals, allowing for null.
        if (this.arguments.containsKey("userId") != that.arguments.containsKey("userId") || getUserId() != that.getUserId() || this.arguments.containsKey("targetCurrency") != that.arguments.containsKey("targetCurrency")) {
            return false;
        }
        if (getTargetCurrency() == null ? that.getTargetCurrency() != null : !getTargetCurrency().equals(that.getTargetCurrency())) {
            return false;
        }
        if (this.arguments.containsKey("groupId") != that.arguments.containsKey("groupId") || getGroupId() != that.getGroupId()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each long is folded to an int by XOR-ing its high and low halves, then the three parts
        // are combined with multiplier 31. For example, userId 1, null currency and groupId 2 give
        // (1+31)*31 = 992, then 992*31 + 2 = 30754.
        return ((((int) (getUserId() ^ (getUserId() >>> 32))) + 31) * 31 + (getTargetCurrency() != null ? getTargetCurrency().hashCode() : 0)) * 31 + ((int) (getGroupId() ^ (getGroupId() >>> 32)));
    }

    public String toString() {
        return "EditCurrencyRatiosDialogArgs{userId=" + getUserId() + ", targetCurrency=" + getTargetCurrency() + ", groupId=" + getGroupId() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Needs all three values and rejects a null currency, so build() from this constructor
         * yields a fully populated instance.
         */
        public Builder(long userId, Currency targetCurrency, long groupId) {
            this.arguments.put("userId", Long.valueOf(userId));
            if (targetCurrency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("targetCurrency", targetCurrency);
            this.arguments.put("groupId", Long.valueOf(groupId));
        }

        /**
         * Starts from an existing instance's entries so single values can be changed through the
         * setters.
         */
        public Builder(EditCurrencyRatiosDialogArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * The private constructor copies this map, so later setter calls do not change instances
         * already built.
         */
        public EditCurrencyRatiosDialogArgs build() {
            return new EditCurrencyRatiosDialogArgs(this.arguments);
        }

        public Builder setUserId(long userId) {
            this.arguments.put("userId", Long.valueOf(userId));
            return this;
        }

        /**
         * Keeps the same non-null rule as the constructor.
         */
        public Builder setTargetCurrency(Currency targetCurrency) {
            if (targetCurrency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("targetCurrency", targetCurrency);
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.arguments.put("groupId", Long.valueOf(groupId));
            return this;
        }

        /**
         * Unboxes like the outer getters, with the same reliance on the key being present.
         */
        public long getUserId() {
            return ((Long) this.arguments.get("userId")).longValue();
        }

        public Currency getTargetCurrency() {
            return (Currency) this.arguments.get("targetCurrency");
        }

        public long getGroupId() {
            return ((Long) this.arguments.get("groupId")).longValue();
        }
    }
}
