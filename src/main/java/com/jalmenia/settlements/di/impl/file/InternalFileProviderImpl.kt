/*
 * Gives app-private places for photos: a cache folder for temporary captures and a files folder
 * for attachments. Each directory getter creates its folder if needed before returning its
 * absolute path, so callers can write into it at once.
 */
package com.jalmenia.settlements.di.impl.file

import android.content.Context
import android.net.Uri
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.getNameFromPath
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo

class InternalFileProviderImpl(private val context: Context) : InternalFileProvider {

    /**
     * The file is named after the current time in milliseconds and is not created here.
     */
    override fun getTmpPhotoFile() = File(getPhotoCacheDir(), "${System.currentTimeMillis()}.jpg")

    override fun getPhotoCacheDir(): String {
        val dir = File(context.cacheDir, "photos_tmp")
        dir.mkdirs()
        return dir.absolutePath
    }

    override fun getPhotosDir(): String {
        val dir = File(context.filesDir, "photos")
        dir.mkdirs()
        return dir.absolutePath
    }

    override fun getAttachmentPath(pathFromService: String?): String? {
        // Null stays null; otherwise only the name part of the service path is kept and placed
        // under the photos directory.
        return pathFromService?.let { "${getPhotosDir()}/${getNameFromPath(it)}" }
    }

    // Copies the content behind the uri into a new temporary photo file.
    override fun getFileFromUri(uri: Uri) : File {
        val file = getTmpPhotoFile()
        // If the resolver returns no stream, the file is still created, left empty and returned.
        FileOutputStream(file).use { output ->
            context.contentResolver.openInputStream(uri)?.use { it.copyTo(output) }
        }
        return file
    }
}
