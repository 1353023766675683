/*
 * Measures how long a named step takes using System.nanoTime and logs it with Log.d in
 * microseconds, milliseconds or seconds. begin hands out a Trace from a small static pool, reusing
 * a recycled one when present. The caller must call recycle or logAndRecycle so the instance can
 * be reused. With DEBUG on, the pool is capped at POOL_LIMIT and logging a recycled Trace throws.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.Queue;

final class Trace {

    private static final boolean DEBUG = true;

    private static final int POOL_LIMIT = 10;
    private static final Queue<Trace> sPool = new LinkedList<>();
    private static final DecimalFormat sDF = new DecimalFormat("#.##");

    private String mName;
    private long mStartTime;
    private boolean mIsRecycled = true;

    /**
     * Linear scan for a free instance; if none is free and the pool already holds POOL_LIMIT
     * traces, more than ten unrecycled traces at once make begin throw.
     */
    private static Trace obtain() {
        Trace result = null;
        for (Trace t : sPool) {
            if (t.mIsRecycled) {
                result = t;
                break;
            }
        }
        if (result == null) {
            if (DEBUG) {
                if (sPool.size() == POOL_LIMIT) {
                    throw new IllegalStateException("Pool limit reached: " + POOL_LIMIT);
                }
            }
            result = new Trace();
            sPool.add(result);
        }
        return result;
    }

    static Trace begin(String name) {
        Trace t = obtain();
        t.init(name, System.nanoTime());
        return t;
    }

    private Trace() {
        if (DEBUG) {
            mIsRecycled = true;
        }
    }

    private void init(String name, long startTime) {
        if (DEBUG) {
            mIsRecycled = false;
        }
        mName = name;
        mStartTime = startTime;
    }

    private void checkNotRecycled() {
        if (mIsRecycled) {
            throw new IllegalStateException("Trace is recycled");
        }
    }

    boolean isRecycled() {
        return mIsRecycled;
    }

    long getTimeSpan() {
        return System.nanoTime() - mStartTime;
    }

    void log(String tag) {
        checkNotRecycled();
        long time = System.nanoTime() - mStartTime;
        // Example: 2,500,000 ns is at least 1,000,000, so it takes the millisecond branch and logs
        // "2.5 milliseconds"; the "#.##" format keeps at most two decimals.
        if (time < 1000_000L) {
            // < 1,000 microseconds ( 1 ms )
            double v = time / 1000.;
            Log.d(tag, mName + " took " + sDF.format(v) + " microseconds");
        } else if (time < 1000_000_000L) {
            // < 1,000 milliseconds ( 1 s )
            double v = time / 1000_000.;
            Log.d(tag, mName + " took " + sDF.format(v) + " milliseconds");
        } else {
            // >= 1 s
            double v = time / 1000_000_000.;
            Log.d(tag, mName + " took " + sDF.format(v) + " seconds");
        }
    }

    /**
     * Marks the instance free so obtain can hand it out again, and clears its name and start time.
     */
    void recycle() {
        if (DEBUG) {
            mIsRecycled = true;
        }
        mName = null;
        mStartTime = 0;
    }

    void logAndRecycle(String tag) {
        log(tag);
        recycle();
    }
}
