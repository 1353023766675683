package com.jalmenia.settlements

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * Shared by the push and background-work tests: a user of the backend replacement reached over
 * plain HTTP with Basic credentials, as another person's device does (or, for the app's own user,
 * as the server side sees that user's data when it sends a push).
 */
class BackendUser(private val email: String, private val password: String = "Secret123") {

    companion object {
        /** Creates the account (POST /user) and returns it. */
        fun signUp(email: String, name: String): BackendUser {
            val user = BackendUser(email)
            user.call("POST", "user", mapOf("user" to mapOf("loginEmailAddress" to email, "password" to user.password,
                "name" to name, "defaultCurrency" to "USD")))
            return user
        }
    }

    /** Sends [body] as JSON; answers the JSON reply (JsonNull when empty); fails on a non-2xx status. */
    fun call(method: String, path: String, body: Any? = null): JsonElement {
        val connection = URL(System.getProperty("settlements.baseUrl") + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        val token = Base64.getEncoder().encodeToString("$email:$password".toByteArray())
        connection.setRequestProperty("Authorization", "Basic $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val code = connection.responseCode
        if (code !in 200..299) throw AssertionError("$method /$path answered $code")
        val text = connection.inputStream.use { String(it.readBytes()) }
        return if (text.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(text)
    }
}

/**
 * Ann (the app, signed up as [annEmail]) with her group "Trip" (USD), synced and then joined by
 * Bob's device through the group's code: the group screen's view model, the group's uuid, Ann's
 * member uuid and Bob.
 */
class SharedGroup(annEmail: String) {
    val settlements: GroupSettlementsViewModel
    val uuid: String
    val annMember: String
    val bob: BackendUser

    init {
        TestGroups.signUp(annEmail, name = "Ann")
        val groupId = TestGroups.createGroup("Trip", Currency.USD)
        settlements = App.appComponent.provideGroupSettlementsVMFactoryCreator().create(groupId, null)
            .create(GroupSettlementsViewModel::class.java)
        val syncCode = TestGroups.awaitValue("group synced", settlements.group) { it?.syncCode != null }!!.syncCode
        bob = BackendUser.signUp(annEmail.replace("ann", "bob"), "Bob")
        val joined = bob.call("POST", "group/sync/$syncCode").asJsonObject
        uuid = joined.get("uuid").asString
        annMember = joined.getAsJsonArray("gvirtualUsers")[0].asJsonObject.get("uuid").asString
    }

    /** Bob adds a member (not linked to anyone) and answers its uuid. */
    fun addMember(name: String, position: Int): String = bob.call("POST", "group/virtualUser", mapOf("groupFk" to uuid,
        "name" to name, "ratio" to 1.0, "position" to position, "archived" to false)).asJsonObject.get("uuid").asString
}
