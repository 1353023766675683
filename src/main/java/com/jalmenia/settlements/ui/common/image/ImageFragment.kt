/*
 * Lets a screen take, pick, crop, view or remove one image, keeping the current image in an
 * ImageDelegate that the subclass supplies. promptImageOptions opens a bottom sheet. Taking a
 * photo or picking from the gallery prepares a temp file, tells the delegate, and starts an
 * activity. onActivityResult hands the received file to the delegate's onPhotoReceived. Each pair
 * the delegate emits on photoToCrop starts the crop activity, and the cropped file becomes
 * tmpPhotoFile and is submitted. Whatever actualImage holds is drawn into imageView with Glide.
 * tmpPhotoFile and tmpPhotoSubmitted are saved and restored so a pending photo survives
 * recreation.
 */
package com.jalmenia.settlements.ui.common.image

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalmenia.settlements.App
import com.jalmenia.settlements.CropImageNoThemeOverrideActivity
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.genFileUri
import com.jalmenia.settlements.loadImage
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.ui.base.BaseFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File

abstract class ImageFragment : BaseFragment() {

    private companion object {
        /**
         * Request codes let onActivityResult tell camera and gallery results apart; the crop
         * result uses the library's own constant.
         */
        const val RC_MAKE_PHOTO = 1448
        const val RC_GET_IMAGE = 1423
        /**
         * Bundle keys for the temp file path and whether that file was submitted as the image.
         */
        const val STATE_TMP_PHOTO_FILE = "tmp_photo_file"
        const val STATE_TMP_PHOTO_SUBMITTED = "tmp_photo_submitted"
    }

    /**
     * Holds the current image in actualImage and receives submitImage, onPhotoReceived and
     * onPhotoRequested calls from this class.
     */
    abstract val imageDelegate: ImageDelegate
    /**
     * When null, changes to actualImage are observed but not drawn anywhere.
     */
    abstract val imageView: ImageView?

    private val internalFileProvider: InternalFileProvider by lazy {
        App.appComponent.provideInternalFileProvider()
    }
    /**
     * Set before the camera or gallery is launched, then replaced by the crop output path; for the
     * camera it is also the EXTRA_OUTPUT target.
     */
    private var tmpPhotoFile: File? = null
    /**
     * True once tmpPhotoFile was submitted as the image; cleared on each new request and on delete
     * so a restart does not resubmit a stale file.
     */
    private var tmpPhotoSubmitted = false

    /**
     * Open so subclasses can change the request; a 200 ms cross-fade is used, and the error
     * drawable is null, so a failed load has no fallback picture.
     */
    protected open fun makeGlideRequest(image: ImagePath?): RequestBuilder<Drawable> = Glide
            .with(this)
            .loadImage(image)
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .error(null as Drawable?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is restored only if the file still exists on disk; if it was removed,
        // tmpPhotoFile stays null and nothing is resubmitted even when the flag is true.
        savedInstanceState?.takeIf { it.containsKey(STATE_TMP_PHOTO_FILE) }
                ?.getString(STATE_TMP_PHOTO_FILE)
                ?.let(::File)
                ?.takeIf { it.exists() }
                ?.let { tmpPhotoFile = it }
        tmpPhotoSubmitted = savedInstanceState?.getBoolean(STATE_TMP_PHOTO_SUBMITTED) ?: false

        // A restored file that was the submitted image is submitted again so the delegate shows
        // the photo that was pending before the restart.
        tmpPhotoFile?.takeIf { tmpPhotoSubmitted }?.let { imageDelegate.submitImage(ImagePath(it.absolutePath)) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers use viewLifecycleOwner, so they are bound to the current view and
        // registered again each time the view is recreated.
        imageDelegate.actualImage.observe(viewLifecycleOwner) { imagePath ->
            imageView?.let { view -> makeGlideRequest(imagePath).into(view) }
        }

        // The pair's first part is turned into a uri for the cropper and the second is the receipt
        // flag that picks the crop shape.
        imageDelegate.photoToCrop.observeSafe(viewLifecycleOwner) {
            startCropActivity(requireContext().genFileUri(it.first), it.second)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The path is written only when a file exists, matching the containsKey check in onCreate.
        tmpPhotoFile?.let { outState.putString(STATE_TMP_PHOTO_FILE, it.absolutePath) }
        outState.putBoolean(STATE_TMP_PHOTO_SUBMITTED, tmpPhotoSubmitted)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored entirely, leaving tmpPhotoFile and the flag
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The camera wrote into tmpPhotoFile through EXTRA_OUTPUT, so the file itself is
                // the result and the intent data is not read.
                RC_MAKE_PHOTO -> {
                    if (resultCode == Activity.RESULT_OK) {
                        tmpPhotoFile?.let {
                            imageDelegate.onPhotoReceived(it)
                        }
                    }
                }
                RC_GET_IMAGE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // The gallery returns a uri that internalFileProvider turns into a file; a
                        // missing uri or a null file leaves the delegate untouched.
                        val uri = data?.data
                        val file = uri
                                ?.let(internalFileProvider::getFileFromUri)
                        file?.let {
                            imageDelegate.onPhotoReceived(it)
                        }
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    // The crop result is read from the intent before the result code check, and
                    // its uri path names the cropped file.
                    val result = CropImage.getActivityResult(data)
                    if (resultCode == Activity.RESULT_OK) {
                        // The previous temp file is deleted before tmpPhotoFile is pointed at the
                        // crop output.
                        tmpPhotoFile?.delete()
                        tmpPhotoFile = File(result.uri.path)
                        tmpPhotoFile?.let { onPhotoMade(it) }
                    }
                }
            }
        }
    }

    /**
     * Marking the file as submitted first lets onSaveInstanceState record it, so onCreate can
     * submit it again after recreation.
     */
    private fun onPhotoMade(file: File) {
        tmpPhotoSubmitted = true
        imageDelegate.submitImage(ImagePath(file.absolutePath))
    }

    /**
     * The order is: create the temp file, clear the flag, notify the delegate with the receipt
     * flag, then launch the camera with the new file's uri as output.
     */
    private fun makePhoto(isReceipt: Boolean) {
        tmpPhotoFile = internalFileProvider.getTmpPhotoFile()
        tmpPhotoSubmitted = false
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, requireContext().genFileUri(tmpPhotoFile!!))
        }
        imageDelegate.onPhotoRequested(isReceipt = isReceipt)
        startActivityForResult(takePhotoIntent, RC_MAKE_PHOTO)
    }

    private fun getImageFromGallery(isReceipt: Boolean = false) {
        tmpPhotoFile = internalFileProvider.getTmpPhotoFile()
        tmpPhotoSubmitted = false
        val getPhotoIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        imageDelegate.onPhotoRequested(isReceipt = isReceipt)
        startActivityForResult(getPhotoIntent, RC_GET_IMAGE)
    }

    /**
     * A null uri does nothing. A receipt gets a free rectangle, and anything else gets an oval
     * locked to a 1:1 ratio. The crop runs in CropImageNoThemeOverrideActivity.
     */
    private fun startCropActivity(uri: Uri? = null, isReceipt: Boolean = false) {
        uri?.let {
            CropImage.activity(it)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(if (isReceipt) CropImageView.CropShape.RECTANGLE else CropImageView.CropShape.OVAL)
                    .run {
                        if (!isReceipt)
                            setAspectRatio(1, 1)
                                    .setFixAspectRatio(true)
                        else this
                    }
                    .getIntent(requireContext(), CropImageNoThemeOverrideActivity::class.java)
                    .also { startActivityForResult(it, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) }
        }
    }

    /**
     * hasImage reads the current actualImage value. View needs both the caller's flag and an
     * image, delete needs an image, and take and upload are always offered.
     */
    fun promptImageOptions(viewAvailaible: Boolean = false, isReceipt: Boolean = false) {
        val hasImage = imageDelegate.actualImage.value != null
        showImageOptions(
            options = ImageOptions(
                viewOptionAvailable = viewAvailaible && hasImage,
                takePhotoOptionAvailable = true,
                uploadFromGalleryOptionAvailable = true,
                deleteOptionAvailable = hasImage
            ),
            onViewOptionSelected = {
                imageDelegate.actualImage.value
                        ?.let(::viewImage)
            },
            onTakePhotoOptionSelected = {
                makePhoto(isReceipt = isReceipt)
            },
            onUploadFromGalleryOptionSelected = {
                getImageFromGallery(isReceipt = isReceipt)
            },
            onDeleteOptionSelected = {
                tmpPhotoSubmitted = false
                imageDelegate.submitImage(null)
            }
        )
    }

    /**
     * A button whose option is off is set to GONE and gets no listener; each listener dismisses
     * the sheet before running its callback, and ids missing from the layout are skipped.
     */
    private fun showImageOptions(
        options: ImageOptions,
        onViewOptionSelected: () -> Unit,
        onTakePhotoOptionSelected: () -> Unit,
        onUploadFromGalleryOptionSelected: () -> Unit,
        onDeleteOptionSelected: () -> Unit
    ) {
        BottomSheetDialog(requireContext()).apply {
            setContentView(R.layout.dialog_photo_options_menu)
            findViewById<View>(R.id.btn_view_photo)?.apply {
                visibility = if (options.viewOptionAvailable) View.VISIBLE else View.GONE
                if (options.viewOptionAvailable) setOnClickListener {
                    dismiss()
                    onViewOptionSelected()
                }
            }
            findViewById<View>(R.id.btn_take_photo)?.apply {
                visibility = if (options.takePhotoOptionAvailable) View.VISIBLE else View.GONE
                if (options.takePhotoOptionAvailable) setOnClickListener {
                    dismiss()
                    onTakePhotoOptionSelected()
                }
            }
            findViewById<View>(R.id.btn_upload_from_gallery)?.apply {
                visibility = if (options.uploadFromGalleryOptionAvailable) View.VISIBLE else View.GONE
                if (options.uploadFromGalleryOptionAvailable) setOnClickListener {
                    dismiss()
                    onUploadFromGalleryOptionSelected()
                }
            }
            findViewById<View>(R.id.btn_remove_photo)?.apply {
                visibility = if (options.deleteOptionAvailable) View.VISIBLE else View.GONE
                if (options.deleteOptionAvailable) setOnClickListener {
                    dismiss()
                    onDeleteOptionSelected()
                }
            }
        }.show()
    }

    /**
     * Opens a dialog showing the image at ten elevenths of the screen width, using integer math:
     * 1080 px gives 1080 / 11 = 98, then × 10 = 980 px.
     */
    protected fun viewImage(image: ImagePath) {
        Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_image_viewer)
            window?.setLayout(
                resources.displayMetrics.widthPixels / 11 * 10,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val imageView = findViewById<ImageView>(R.id.imv_image)
            Glide.with(imageView)
                .loadImage(image)
                .into(imageView)
            // The close view only dismisses the dialog; nothing is sent back to the delegate.
            findViewById<View>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
        }.show()

    }
}
