package com.jalmenia.settlements.file

import android.net.Uri

import java.io.File

interface InternalFileProvider {

    val photoCacheDir: String

    /**
     * composeFilepath appends "/filename", so keep this without a trailing slash.
     */
    val photosDir: String

    val tmpPhotoFile: File

    fun getAttachmentPath(pathFromService: String): String

    fun getFileFromUri(uri: Uri): File
}
