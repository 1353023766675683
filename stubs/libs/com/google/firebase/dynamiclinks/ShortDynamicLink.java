/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): no Firebase and
 * no link service here. Building a short link gives a long-form link made locally from the given
 * parameters (<domainUriPrefix>/?link=<deep link>&apn=...). Reading an intent gives its deep link:
 * the "link" query parameter of the intent data if present, else the data Uri, else null.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
