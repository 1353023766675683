/*
 * Builds a path by joining the photos directory and the filename with a slash, so a directory of
 * /a and x.jpg give /a/x.jpg.
 */
package com.jalmenia.settlements.file

fun InternalFileProvider.composeFilepath(filename: String): String = "${getPhotosDir()}/$filename"
