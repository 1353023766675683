package com.jalmenia.settlements;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Takes screenshots of views.
 **/
public final class Snapshots {

  private Snapshots() {
  }


  public static Bitmap make(Activity activity) {
    // getRootView climbs from the content view to the window's top view, so the snapshot covers
    // the whole window.
    View root = activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
    return root == null ? null : make(root);
  }

  /**
   * Make screenshot.
   *
   * @param view view to take screenshot of.
   * @return bitmap of screenshot.
   */
  public static Bitmap make(View view) {
    // The cache is copied with createBitmap before it is disabled, since disabling it can discard
    // the cached bitmap.
    view.setDrawingCacheEnabled(true);
    Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
    view.setDrawingCacheEnabled(false);
    return bitmap;
  }
}
