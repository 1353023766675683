/*
 * Callback that answers a yes-or-no test on a pair of views.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.view.View;

public interface ViewRecognizer {

    boolean recognize(View item, View view);
}
