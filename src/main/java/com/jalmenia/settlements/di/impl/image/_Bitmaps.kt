/*
 * Loads an image file as a Bitmap and turns it upright by its EXIF orientation tag: decode reads
 * the pixels on the IO dispatcher, then passes the 90, 180 and 270 degree cases to rotate, which
 * builds the turned copy on the Default dispatcher.
 */
package com.jalmenia.settlements.di.impl.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decode(filepath: String): Bitmap? {
    // A decoding failure of any kind yields null before the EXIF data is read.
    val bitmap = withContext(Dispatchers.IO) {
        try {
            BitmapFactory.decodeFile(filepath)
        } catch (e: Throwable) {
            null
        }
    } ?: return null
    val ei = ExifInterface(filepath)
    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
        else -> bitmap // не вращаем
    }
}

suspend fun rotate(original: Bitmap, angle: Float, recycleOnSuccess: Boolean = true): Bitmap = withContext(Dispatchers.Default) {
    val matrix = Matrix()
    matrix.postRotate(angle)
    val rotated = Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    // createBitmap can hand back the source object itself, so the source is recycled only when a
    // distinct copy came back.
    if (recycleOnSuccess && original != rotated) original.recycle()
    return@withContext rotated
}
