// Accessors in place of the kotlin-android-extensions synthetic properties of layout
// fragment_archive: each property looks its view up by id in the receiver view.
package kotlinx.android.synthetic.main.fragment_archive.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.CenteredTitleToolbar

val View.tb_actions: CenteredTitleToolbar
    get() = findViewById<CenteredTitleToolbar>(R.id.tb_actions)!!

val View.tl_tabs: TabLayout
    get() = findViewById<TabLayout>(R.id.tl_tabs)!!

val View.vp_pages: ViewPager
    get() = findViewById<ViewPager>(R.id.vp_pages)!!
