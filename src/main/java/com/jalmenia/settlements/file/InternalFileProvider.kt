/*
 * Gives locations for photo storage and a temporary photo file, resolves attachment paths, and
 * turns an Android Uri into a File.
 */
package com.jalmenia.settlements.file

import android.net.Uri

import java.io.File

interface InternalFileProvider {

    fun getPhotoCacheDir(): String

    fun getPhotosDir(): String

    fun getTmpPhotoFile(): File

    /**
     * Takes a nullable path and may return null.
     */
    fun getAttachmentPath(pathFromService: String?): String?

    fun getFileFromUri(uri: Uri): File
}
