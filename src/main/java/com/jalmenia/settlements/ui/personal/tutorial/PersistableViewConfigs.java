/*
 * Holds a fixed map from tutorial view type to that view's position and size, filled once through
 * Builder and read through provide. Types that were never added fall back to an all-unspecified
 * config, so lookups never return null. The whole HashMap crosses Parcel boundaries through Java
 * serialization, which is why ViewConfig is Serializable.
 */
package com.jalmenia.settlements.ui.personal.tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class PersistableViewConfigs implements ViewConfigProvider, Parcelable {

    private final HashMap<Integer, ViewConfig> configs;

    private PersistableViewConfigs(HashMap<Integer, ViewConfig> configs) {
        this.configs = configs;
    }

    /**
     * Restores the map that writeToParcel wrote. The cast is unchecked, so the parcel must have
     * been written by this class.
     */
    protected PersistableViewConfigs(Parcel in) {
        configs = (HashMap<Integer, ViewConfig>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(configs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ViewConfig provide(int viewType) {
        // Example: with only FAB and COIN added, provide(SKIP) finds no entry and returns a config
        // whose x, y, width and height are all -1.
        ViewConfig config = configs.get(viewType);
        if (config != null) {
            return config;
        } else {
            return ViewConfig.unspecified();
        }
    }

    public static final Creator<PersistableViewConfigs> CREATOR = new Creator<PersistableViewConfigs>() {
        @Override
        public PersistableViewConfigs createFromParcel(Parcel in) {
            return new PersistableViewConfigs(in);
        }

        @Override
        public PersistableViewConfigs[] newArray(int size) {
            return new PersistableViewConfigs[size];
        }
    };

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final HashMap<Integer, ViewConfig> configs;

        private Builder() {
            configs = new HashMap<>(4);
        }

        public Builder add(@ViewConfigProvider.ViewType int viewType, ViewConfig config) {
            configs.put(viewType, config);

            return this;
        }

        /**
         * Hands over the builder's own map rather than a copy, so entries added later through the
         * same builder also show up in the built instance.
         */
        public PersistableViewConfigs build() {
            return new PersistableViewConfigs(configs);
        }
    }
}
