/*
 * Derives item sizes for a four-column grid from either a RecyclerView's measured size or the
 * default display's pixel size, and derives heights for two top panels from the display height.
 * Both list methods use the same formula and return a ListCoin. A zero size or a missing window
 * service gives a 1×1×1×1 placeholder there, while the height methods throw instead. Each get()
 * call makes a new instance around the given context.
 */
package com.jalmenia.settlements;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Automatically calculate element sizes.
 **/
public final class SizeCalculator {

  /**
   * Used only to look up the window service.
   */
  private final Context mContext;

  public static SizeCalculator get(Context context) {
    return new SizeCalculator(context);
  }

  private SizeCalculator(Context context) {
    mContext = context;
  }

  /**
   * Before layout the measured size is zero, which takes the fallback branch below.
   */
  public SizeCalculator.ListCoin calculateForList(RecyclerView recyclerView) {
    int w = recyclerView.getMeasuredWidth();
    int h = recyclerView.getMeasuredHeight();
    if (w != 0 && h != 0) {
      float columnsF = 4;
      // The item width is a quarter of the width divided by 1.8, truncated; for example, w = 1080
      // gives 1080 / 4 / 1.8 = 150.
      int coinWidth = (int) ((float) w / columnsF / 1.8);
      int minCoin = Math.min(coinWidth, coinWidth);
      // Items are square, with one row fewer than columns: the example above gives 150, 150, 3, 4.
      // Height is only checked for being non-zero.
      return new SizeCalculator.ListCoin(minCoin, minCoin, (int) (columnsF - 1), (int) columnsF);
    } else {
      return new SizeCalculator.ListCoin(1, 1, 1, 1);
    }
  }

  public SizeCalculator.ListCoin calculateListCoin() {
    Context context = mContext;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (wm == null) {
      // With no window service, this returns the same 1×1 fallback as an unmeasured list.
      return new SizeCalculator.ListCoin(1, 1, 1, 1);
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      Display display = wm.getDefaultDisplay();
      display.getMetrics(metrics);
      int w = metrics.widthPixels;
      int h = metrics.heightPixels;
      if (w != 0 && h != 0) {
        float columnsF = 4;
        // Same formula as calculateForList, but on the full display width, so the result does not
        // depend on the list's own size.
        int coinWidth = (int) ((float) w / columnsF / 1.8);
        int minCoin = Math.min(coinWidth, coinWidth);
        return new SizeCalculator.ListCoin(minCoin, minCoin, (int) (columnsF - 1), (int) columnsF);
      } else {
        return new SizeCalculator.ListCoin(1, 1, 1, 1);
      }
    }
  }

  public int calculateGroupTopTongueHeight() {
    Context context = mContext;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (wm == null) {
      // Unlike the list methods, this method has no fallback and throws.
      throw new IllegalStateException("How do you live without WindowManager");
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      Display display = wm.getDefaultDisplay();
      display.getMetrics(metrics);
      // A display 1920 px tall gives 1920 / 3.1 ≈ 619.35, truncated to 619.
      return (int) (metrics.heightPixels / 3.1);
    }
  }

  public int calculatePersonalTopTongueHeight() {
    Context context = mContext;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (wm == null) {
      throw new IllegalStateException("How do you live without WindowManager");
    } else {
      DisplayMetrics metrics = new DisplayMetrics();
      Display display = wm.getDefaultDisplay();
      display.getMetrics(metrics);
      // The larger divisor makes this panel shorter than the group one: 1920 / 3.5 ≈ 548.57,
      // truncated to 548.
      return (int) (metrics.heightPixels / 3.5);
    }
  }

  /**
   * Immutable sizing result; its constructor is private, so only SizeCalculator creates instances.
   */
  public static class ListCoin {
    public final int coinWidth;
    public final int coinHeight;
    public final int rows;
    public final int columns;

    private ListCoin(int coinWidth, int coinHeight, int rows, int columns) {
      this.coinWidth = coinWidth;
      this.coinHeight = coinHeight;
      this.rows = rows;
      this.columns = columns;
    }
  }
}
