// In place of kotlin-android-extensions' LayoutContainer: a holder that exposes the view its
// synthetic accessors look views up in.
package kotlinx.android.extensions

import android.view.View

interface LayoutContainer {
    val containerView: View?
}
