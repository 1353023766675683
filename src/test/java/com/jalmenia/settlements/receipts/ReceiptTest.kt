package com.jalmenia.settlements.receipts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.CropImageNoThemeOverrideActivity
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.signUp
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PTransactionParams
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.personal.TransactionSharedViewModel
import com.jalmenia.settlements.ui.personal.tutorial.TutorialActivity
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsFragmentArgs
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsFragmentDirections
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsViewModel
import com.jalmenia.settlements.ui.user.UserFragmentArgs
import com.theartofdev.edmodo.cropper.CropImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder

/**
 * On a personal transaction's details, the receipt button picks an image from the gallery (a
 * PNG the test serves), crops it and saves it: the receipt is stored with the transaction and
 * uploaded to the backend replacement, opens full screen, and once removed is gone locally and on
 * the backend. Picking nothing changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private lateinit var activity: MainActivity
    private lateinit var navController: NavController
    private val email = "receipt-${System.nanoTime()}@test.example"

    private fun shown(destinationId: Int): Fragment = TestGroups.shown(activity, destinationId)

    private fun details(args: PTransactionDetailsFragmentArgs): Fragment {
        navController.navigate(R.id.viewPTransaction, args.toBundle())
        return shown(R.id.pTransactionDetailsFragment)
    }

    private fun Fragment.viewModel() = ViewModelProvider(this).get(PTransactionDetailsViewModel::class.java)

    /** Taps the receipt button and then [option] in the image options sheet it opens. */
    private fun receiptOption(screen: Fragment, option: Int) {
        screen.requireView().findViewById<View>(R.id.btn_save_receipt).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val button = sheet.findViewById<View>(option)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The activities started for a result since the last call that [accept] picks. The tutorial
     * that My settlements opens is closed first (the user backs out of it), since fragments get
     * their results in launch order.
     */
    private fun startedForResult(accept: (Intent) -> Boolean = { true }): List<ShadowActivity.IntentForResult> {
        val (tutorials, others) = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
            .partition { it.intent.component?.className == TutorialActivity::class.java.name }
        tutorials.forEach { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_CANCELED, null) }
        ShadowLooper.idleMainLooper()
        return others.filter { accept(it.intent) }
    }

    private fun attachments(): String = TestHttp.get(email, "/attachment/list").second

    private fun findButton(view: View, text: String): Button? = when {
        view is Button && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findButton(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun png(): ByteArray {
        val image = java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 30) image.setRGB(x, y, if (x < 20) 0xCC3300 else 0x0033CC)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Signs up, makes a person Lena and a transaction of mine to her on its details screen (as
     * after the amount screen), and opens that transaction's details.
     */
    private fun signedUpWithTransaction(): PTransactionDetailsFragmentArgs {
        activity = TestPersons.startPastIntro()
        navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        signUp(email)
        val lena = TestPersons.createPerson("Lena", Currency.USD).user.id
        // My own id, from the drawer header's title (it opens my page)
        activity.findViewById<NavigationView>(R.id.nv_main_navigation).getHeaderView(0).findViewById<View>(R.id.tv_nav_title).performClick()
        val me = UserFragmentArgs.fromBundle(shown(R.id.userFragment).requireArguments()).personId
        var transactionId: Long? = null
        ViewModelProvider(activity).get(TransactionSharedViewModel::class.java).transactionCreatedEvent.observeForever { transactionId = it }
        val screen = details(PTransactionDetailsFragmentArgs.Builder().setTransactionParams(PTransactionParams(me, lena, 12.5, Currency.USD)).build())
        awaitValue("receiver", screen.viewModel().receiver) { it != null }
        screen.requireView().findViewById<View>(R.id.btn_done).performClick()
        waitUntil("transaction saved") { transactionId != null }
        return PTransactionDetailsFragmentArgs.Builder().setTransactionId(transactionId!!).build()
    }

    @Test
    fun pickCropSaveViewAndDeleteReceipt() {
        val byId = signedUpWithTransaction()
        // Picking nothing in the gallery leaves the transaction as it was
        var screen = details(byId)
        awaitValue("transaction loaded", screen.viewModel().receiver) { it != null }
        receiptOption(screen, R.id.btn_upload_from_gallery)
        val cancelled = startedForResult { it.action == Intent.ACTION_GET_CONTENT }.single()
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), startedForResult())
        assertNull(screen.viewModel().actualImage.value)
        assertEquals("[]", attachments())

        // Gallery: a PNG; then the cropper (rectangle for receipts) and OK
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity.contentResolver).registerInputStream(picture, ByteArrayInputStream(png()))
        receiptOption(screen, R.id.btn_upload_from_gallery)
        val gallery = startedForResult { it.action == Intent.ACTION_GET_CONTENT }.single()
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picture))
        ShadowLooper.idleMainLooper()
        val crop = startedForResult().single()
        assertEquals(CropImageNoThemeOverrideActivity::class.java.name, crop.intent.component!!.className)
        // Robolectric on Java 17 cannot close a provider's file descriptor (java.io is not opened to
        // it), so the cropper is served the shared file's bytes as the FileProvider would serve them.
        val source = crop.intent.getParcelableExtra<Uri>("CROP_IMAGE_EXTRA_SOURCE")!!
        val shared = File(File(activity.cacheDir, "photos_tmp"), source.lastPathSegment!!)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(source) { shared.inputStream() }
        val cropper = Robolectric.buildActivity(CropImageNoThemeOverrideActivity::class.java, crop.intent).setup().get()
        findButton(cropper.window.decorView, cropper.getString(android.R.string.ok))!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        ShadowLooper.idleMainLooper()
        val cropped = File(CropImage.getActivityResult(shadowOf(cropper).resultIntent).uri.path!!)
        assertEquals(cropped.absolutePath, screen.viewModel().actualImage.value!!.path)
        val receiptView = screen.requireView().findViewById<ImageView>(R.id.imv_receipt)
        waitUntil("cropped receipt shown") { receiptView.drawable != null }
        // Back from another page, with the screen's view made again, the cropper does not open again
        navController.navigate(PTransactionDetailsFragmentDirections.showReceipt(cropped.absolutePath))
        shown(R.id.receiptFragment)
        navController.popBackStack()
        shown(R.id.pTransactionDetailsFragment)
        assertEquals(emptyList<Any>(), startedForResult())
        screen.requireView().findViewById<View>(R.id.btn_done).performClick()

        // Stored with the transaction and uploaded
        waitUntil("receipt uploaded", 15_000) { attachments() != "[]" }
        screen = details(byId)
        val receipt = awaitValue("stored receipt", screen.viewModel().actualImage) { it != null }.path
        val stored = File(receipt)
        assertTrue(stored.exists())
        assertEquals("[\"${stored.name}\"]", attachments())
        val uploaded = TestHttp.get(email, "/attachment?path=" + URLEncoder.encode(receipt, "UTF-8"))
        assertEquals(200, uploaded.first)
        val shownReceipt = screen.requireView().findViewById<ImageView>(R.id.imv_receipt)
        waitUntil("stored receipt shown") { shownReceipt.drawable != null }

        // Opened full screen: the image viewer from the receipt button, and the receipt page
        receiptOption(screen, R.id.btn_view_photo)
        val viewer = ShadowDialog.getLatestDialog()
        val big = viewer.findViewById<ImageView>(R.id.imv_image)
        waitUntil("receipt in the viewer") { big.drawable != null }
        viewer.findViewById<View>(R.id.iv_close).performClick()
        navController.navigate(PTransactionDetailsFragmentDirections.showReceipt(receipt))
        val page = shown(R.id.receiptFragment).requireView().findViewById<ImageView>(R.id.receipt_iv)
        waitUntil("receipt page") { page.drawable != null }
        navController.popBackStack()

        // Removed: gone from the transaction, the device and the backend
        screen = shown(R.id.pTransactionDetailsFragment)
        receiptOption(screen, R.id.btn_remove_photo)
        assertNull(screen.viewModel().actualImage.value)
        screen.requireView().findViewById<View>(R.id.btn_done).performClick()
        waitUntil("receipt deleted on the backend", 15_000) { attachments() == "[]" }
        waitUntil("local file removed") { !stored.exists() }
        screen = details(byId)
        awaitValue("transaction reloaded", screen.viewModel().receiver) { it != null }
        ShadowLooper.idleMainLooper()
        assertNull(screen.viewModel().actualImage.value)
        assertFalse(stored.exists())
    }

    /** Licence rule: once premium has run out, the receipt button asks for premium instead of offering images. */
    @Test
    fun withoutPremiumTheReceiptButtonAsksForPremium() {
        val byId = signedUpWithTransaction()
        runBlocking { App.appComponent.providePreferences().setPremiumExpiredTime(0L, true) }
        val screen = details(byId)
        awaitValue("feature locked", screen.viewModel().paycheckButtonLocked) { it }
        screen.requireView().findViewById<View>(R.id.btn_save_receipt).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(PremiumRequiredActivity::class.java.name), startedForResult().map { it.intent.component?.className })
        assertFalse(ShadowDialog.getLatestDialog() is BottomSheetDialog)
        assertNull(screen.viewModel().actualImage.value)
    }
}
