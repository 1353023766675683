/*
 * Carries the single required long argument "groupId" between a navigation Bundle and typed code.
 * fromBundle reads it from a Bundle, toBundle writes it back under the same key, and the Builder
 * creates instances or copies existing ones. All three paths share that one string key, so
 * renaming it in one place breaks the round trip. Every instance built through these entry points
 * holds groupId, and getGroupId, equals, hashCode and toString rely on that.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ArrangementFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();
    private ArrangementFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private ArrangementFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("CastCanBeRemovedNarrowingVariableType")
    public static ArrangementFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ArrangementFragmentArgs __result = new ArrangementFragmentArgs();
        bundle.setClassLoader(ArrangementFragmentArgs.class.getClassLoader());
        // A missing key is an error because groupId has no default. If the key exists but holds a
        // value that is not a long, Bundle.getLong returns 0 instead.
        if (bundle.containsKey("groupId")) {
            long groupId;
            groupId = bundle.getLong("groupId");
            __result.arguments.put("groupId", groupId);
        } else {
            throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
        return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("groupId")) {
            long groupId = (long) arguments.get("groupId");
            __result.putLong("groupId", groupId);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ArrangementFragmentArgs that = (ArrangementFragmentArgs) object;
        if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
            return false;
        }
        if (getGroupId() != that.getGroupId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its high and low halves. For groupId
        // 4294967297 (2^32 + 1), both halves are 1 and their XOR is 0, so the hash is 31.
        result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ArrangementFragmentArgs{"
            + "groupId=" + getGroupId()
            + "}";
    }

    public static class Builder {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        /**
         * Stores groupId at construction, so build never yields an instance without it.
         */
        public Builder(long groupId) {
            this.arguments.put("groupId", groupId);
        }

        public Builder(@NonNull ArrangementFragmentArgs original) {
            // Copies the entries into this builder's own map instead of sharing the map, so later
            // setGroupId calls leave the original instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ArrangementFragmentArgs build() {
            ArrangementFragmentArgs result = new ArrangementFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setGroupId(long groupId) {
            this.arguments.put("groupId", groupId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public long getGroupId() {
            return (long) arguments.get("groupId");
        }
    }
}
