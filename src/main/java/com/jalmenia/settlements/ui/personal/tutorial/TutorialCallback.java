/*
 * Receives tutorial events: coin drags in either direction, add-category and add-user clicks, and
 * skip.
 */
package com.jalmenia.settlements.ui.personal.tutorial;

public interface TutorialCallback {
    void onUserDraggedToMainCoin();
    void onMainCoinDraggedToUser();
    void onAddCategoryClicked();
    void onAddUserClicked();
    void onSkipClicked();
}
