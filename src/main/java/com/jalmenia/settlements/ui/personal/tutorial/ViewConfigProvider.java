/*
 * Maps each tutorial view type, an int constant from 0 to 4 checked at compile time through
 * ViewType, to the ViewConfig that places that view.
 */
package com.jalmenia.settlements.ui.personal.tutorial;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ViewConfigProvider {

    @IntDef({FAB, COIN, MAIN_COIN, ADD_TAB, SKIP})
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {}
    int FAB = 0;
    int COIN = 1;
    int MAIN_COIN = 2;
    int ADD_TAB = 3;
    int SKIP = 4;

    ViewConfig provide(@ViewType int viewType);
}
