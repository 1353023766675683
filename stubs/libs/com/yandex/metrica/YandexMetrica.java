/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib): no analytics service here;
 * nothing is tracked or sent.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
