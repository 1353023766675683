/*
 * Copies an image from a given path into the app's private storage as a downscaled JPEG. `copy`
 * decodes the source on the IO dispatcher, scales it on the Default dispatcher, then writes it
 * under `filesDir/photos` with a clock-based name and returns that file's absolute path. A null
 * path or a null decode result yields null. Each bitmap is recycled once it has been replaced or
 * written, so callers inside the class must not reuse a bitmap after handing it on.
 */
package com.jalmenia.settlements.di.impl.image

import android.content.Context
import android.graphics.Bitmap
import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.min
import com.jalmenia.settlements.model.ImagePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class ImageCopierImpl(private val context: Context, private val clock: Clock) : ImageCopier {
    private companion object {
        const val TARGET_PIXEL_COUNT: Int = 480000
        const val TARGET_WIDTH: Int = 600
        const val TARGET_HEIGHT: Int = 800
    }

    private fun generateFilename(): String {
        // Calls that see the same clock value get the same name, so the later write replaces the
        // earlier file.
        return "${clock.now()}.jpg"
    }

    private suspend fun scaleBitmap(original: Bitmap, recycleOriginOnSuccess: Boolean = true): Bitmap =
        withContext(Dispatchers.Default) {
            val originalWidth = original.width
            val originalHeight = original.height

            // Fit into the target box, never upscale
            val widthRatio = TARGET_WIDTH.toFloat() / originalWidth
            // For example, a 1200x1000 image gives width and height ratios of 0.5 and 0.8.
            val heightRatio = TARGET_HEIGHT.toFloat() / originalHeight
            val ratio = min(widthRatio, heightRatio, 1.0f)

            val newWidth = (originalWidth * ratio).toInt()
            val newHeight = (originalHeight * ratio).toInt()

            var result = Bitmap.createScaledBitmap(original, newWidth, newHeight, true)
            // `createScaledBitmap` can return the same object when the size is unchanged, so
            // recycling in that case would destroy the result.
            if (result != original && recycleOriginOnSuccess) {
                original.recycle()
            }
            result
        }

    private fun determineCompressQuality(bmp: Bitmap): Int {
        return 100
    }

    private suspend fun compressBitmap(
        bmp: Bitmap,
        filename: String,
        recycleOnSuccess: Boolean = true,
    ): String =
        withContext(Dispatchers.IO) {
            val outputFile = getOutputFile(filename)
            val stream = FileOutputStream(outputFile)
            val ext = outputFile.extension
            // Only png, jpg and jpeg are handled; any other extension leaves the created file
            // empty.
            stream.use { when (ext) {
                "png" -> bmp.compress(
                    Bitmap.CompressFormat.PNG,
                    0,
                    stream
                )

                "jpg", "jpeg" -> {
                    val quality = determineCompressQuality(bmp)
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                }
            } }
            // Recycling happens after `use` has closed the stream.
            if (recycleOnSuccess) {
                bmp.recycle()
            }
            outputFile.absolutePath
        }

    private suspend fun fetchBitmap(image: ImagePath) =
        withContext(Dispatchers.IO) {
            val sourcePath = image.path
            decode(sourcePath)
        }

    private suspend fun getOutputFile(filename: String) =
        withContext(Dispatchers.IO) {
            val outputDir = File(context.filesDir, "photos")
            outputDir.mkdirs()
            val outputFile = File(outputDir, filename)
            // The return value is ignored because an existing file is simply overwritten by the
            // stream.
            outputFile.createNewFile()
            outputFile
        }

    override suspend fun copy(image: ImagePath?): String? {
        if (image == null) return null
        val origin = fetchBitmap(image) ?: return null
        val scaled = scaleBitmap(origin)
        val filename = generateFilename()
        return compressBitmap(scaled, filename, true)
    }
}
