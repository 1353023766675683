package com.jalmenia.settlements

import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Shared by the group and receipt tests: reads what the backend replacement holds for a user, with
 * the Basic credentials the app sends for that user (TestGroups.signUp's password).
 */
object TestHttp {

    /** GET [path] as [email]; returns the status code and the body. */
    fun get(email: String, path: String, password: String = "Secret123"): Pair<Int, String> {
        val connection = URL(URL(System.getProperty("settlements.baseUrl")), path).openConnection() as HttpURLConnection
        val credentials = Base64.getEncoder().encodeToString("$email:$password".toByteArray())
        connection.setRequestProperty("Authorization", "Basic $credentials")
        val code = connection.responseCode
        val body = (if (code < 400) connection.inputStream else connection.errorStream)
            ?.bufferedReader()?.use { it.readText() } ?: ""
        return code to body
    }
}
