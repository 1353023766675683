/*
 * Feeds Firebase data messages to FCMService and checks what the app stores and which
 * notifications it posts. push packs pack, object, action, uuid and extras into one JSON string
 * under the "data" key. Each test first makes the change on the backend as another user, then
 * pushes a message naming the changed object's uuid. handled steps the main looper clock until a
 * condition over observed view models and posted notifications holds. tap hands a notification's
 * saved intent to FCMNotificationsHandlerService, and a new FCMService is set up before each test.
 */
package com.jalmenia.settlements.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalmenia.settlements.App
import com.jalmenia.settlements.BackendUser
import com.jalmenia.settlements.SharedGroup
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.groups.GroupsViewModel
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsViewModel
import com.jalmenia.settlements.ui.history.PersonalHistoryViewModel
import com.jalmenia.settlements.ui.user.PVUserViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Data messages delivered to FCMService as Firebase delivers them. Each handled kind fetches
 * what it names from the backend replacement (changed there by a second user), stores it and
 * shows its local notification; a new token goes to the backend; kinds the app does not handle,
 * its own echoes and switched-off notifications show nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private lateinit var fcm: FCMService

    @Before
    fun startService() {
        // A new service per test, so no test reuses another's instance.
        fcm = Robolectric.setupService(FCMService::class.java)
    }

    private fun push(pack: String, obj: String, action: String, uuid: String?, vararg extra: Pair<String, Any>) {
        // For example, push("GROUP", "USER", "CREATE", cid) gives pack GROUP, object USER and
        // action CREATE, and adds uuid cid; extras are added as further keys.
        val data = mapOf("pack" to pack, "object" to obj, "action" to action, "uuid" to uuid) + extra
        fcm.onMessageReceived(RemoteMessage.Builder("app").addData("data", Gson().toJson(data)).build())
    }

    /** Runs the main looper a second of its clock at a time (a message waits 5 s there) until [condition] holds. */
    private fun handled(what: String, condition: () -> Boolean) {
        // The limit is in wall-clock time, while the looper's clock moves one second per pass, so
        // a delayed handling is reached after that many passes.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; shown: ${shown()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The short sleep gives background work real time between looper steps; on timeout,
            // the error lists what was shown.
            Thread.sleep(20)
        }
    }

    private fun notifications(): List<Notification> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The shadow of the notification manager returns every notification that is still posted.
        return shadowOf(manager).allNotifications
    }

    /**
     * Formats a notification as "title: text", for example "Trip: New member: Cid".
     */
    private fun Notification.shownAs() =
        "${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}"

    /** The posted notifications as "title: text". */
    private fun shown() = notifications().map { it.shownAs() }

    /**
     * first throws when no notification matches.
     */
    private fun notification(shownAs: String) = notifications().first { it.shownAs() == shownAs }

    private fun <T> LiveData<T>.observed(): () -> T? {
        var last: T? = null
        // observeForever keeps the LiveData active without a lifecycle; the observer stays for the
        // rest of the test.
        observeForever { last = it }
        // The returned function gives the latest value and null until the first one arrives.
        return { last }
    }

    /**
     * Fails when the key is absent, because get returns null.
     */
    private fun JsonObject.str(key: String): String = get(key).asString

    /**
     * Null stays null, so a comparison with a map is false while the members are still loading.
     */
    private fun balances(members: List<GVUserWithBalanceAndCurrency>?) = members?.associate { it.user.name to it.balance }

    /** Hands a notification's intent to FCMNotificationsHandlerService, as tapping it does. */
    private fun tap(intent: android.app.PendingIntent) {
        // The saved intent is delivered through create and startCommand, as the system would start
        // the service.
        Robolectric.buildService(FCMNotificationsHandlerService::class.java, shadowOf(intent).savedIntent).create().startCommand(0, 1)
    }

    @Test
    fun groupChangesByAnotherMemberArriveAsNotificationsAndRefreshTheGroup() {
        val shared = SharedGroup("push-ann-${System.nanoTime()}@test.example")
        // Observers are registered before any push, so later changes are captured.
        val group = shared.settlements.group.observed()
        val members = shared.settlements.usersWithBalances.observed()
        val bob = shared.bob
        val groupUuid = shared.uuid
        val ann = shared.annMember
        // Ann's second group, which nobody else changes, and the history marks of both groups
        val home = App.appComponent.provideGroupSettlementsVMFactoryCreator().create(TestGroups.createGroup("Home", Currency.USD), null)
            .create(GroupSettlementsViewModel::class.java).hasNews.observed()
        val tripNews = shared.settlements.hasNews.observed()

        // Bob's device adds Cid
        val cid = shared.addMember("Cid", 1)
        push("GROUP", "USER", "CREATE", cid)
        handled("Cid added") { members()?.any { it.user.name == "Cid" } == true && "Trip: New member: Cid" in shown() }
        val channel = notification("Trip: New member: Cid").channelId
        assertEquals("Group settlements", RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            .getNotificationChannel(channel).name)

        // Cid paid 30 for Ann; then the amount is changed to 40
        fun payment(amount: Double, uuid: String? = null) = mapOf("uuid" to uuid, "groupFk" to groupUuid,
            "transactionName" to "Taxi", "date" to "2024-05-01T10:00:00", "transactionType" to 0, "creatorGVUserId" to cid,
            "gtransfers" to listOf(
                mapOf("groupVirtualUserFk" to cid, "amount" to amount, "currency" to "USD", "rate" to 1.0, "transferDirection" to 0),
                mapOf("groupVirtualUserFk" to ann, "amount" to amount, "currency" to "USD", "rate" to 1.0, "transferDirection" to 1)))
        // A POST without a uuid creates the payment; its uuid comes back in the response.
        val taxi = bob.call("POST", "group/transaction", payment(30.0)).asJsonObject.str("uuid")
        push("GROUP", "TRANSACTION", "CREATE", taxi)
        handled("payment stored") { balances(members()) == mapOf("Ann" to -30.0, "Cid" to 30.0) && "Trip: New transaction: Taxi" in shown() }
        handled("Trip's history marked as new") { tripNews() == true }
        // Tapping it opens the app on that transaction
        tap(notification("Trip: New transaction: Taxi").contentIntent)
        TestGroups.waitUntil("transaction opened") {
            // peek leaves the started MainActivity intent queued, so it can be seen on every
            // retry.
            shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
        }
        // Posting again with the same uuid changes that payment to 40, so the balances become -40
        // and +40.
        bob.call("POST", "group/transaction", payment(40.0, taxi))
        push("GROUP", "TRANSACTION", "UPDATE", taxi)
        handled("payment changed") { balances(members()) == mapOf("Ann" to -40.0, "Cid" to 40.0) && "Trip: Transaction changed: Taxi" in shown() }
        // Only the changed group is marked as having news.
        assertEquals(false, home())

        // The group is renamed
        bob.call("PUT", "group", mapOf("uuid" to groupUuid, "groupName" to "Rome", "currency" to "USD",
            "description" to "", "archived" to false, "position" to 0))
        push("GROUP", "GROUP", "UPDATE", groupUuid)
        // The notification's title now uses the new name.
        handled("group renamed") { group()?.name == "Rome" && shown().any { it.startsWith("Rome: ") && it.endsWith("changed the group") } }

        // The payment and then Cid are deleted
        bob.call("DELETE", "group/transaction/$taxi")
        push("GROUP", "TRANSACTION", "DELETE", taxi)
        // With the only payment gone, every balance is back to zero.
        handled("payment deleted") { members()?.all { it.balance == 0.0 } == true && "Rome: Transaction deleted: Taxi" in shown() }
        bob.call("DELETE", "group/virtualUser/$cid")
        push("GROUP", "USER", "DELETE", cid)
        handled("Cid removed") { members()?.map { it.user.name } == listOf("Ann") && "Rome: Member removed: Cid" in shown() }
    }

    @Test
    fun aLinkedFriendsTransactionsArriveAndAreApprovedFromTheNotification() {
        // One id for both addresses, so Ann's address can be built again at the later backend
        // calls.
        val id = System.nanoTime()
        TestGroups.signUp("push-ann-$id@test.example", name = "Ann")
        val created = TestPersons.createPerson("Bob").user
        val person = App.appComponent.providePersonVMFactoryCreator().create(created.id, true, created.categoryId!!)
            .create(PVUserViewModel::class.java).pvUser.observed()
        fun bobPerson() = person()!!.user
        // The person must have a sync code before Bob can link to it.
        TestGroups.waitUntil("Bob synced") { person()?.user?.syncCode != null }

        // Bob accepts the person Ann shared: they are linked
        val bob = BackendUser.signUp("push-bob-$id@test.example", "Bob")
        // Bob links with the code of Ann's person; the response holds the uuid of Bob's own record
        // for Ann.
        val annOfBob = bob.call("POST", "personal/virtualUser/syncPrivateUser?synchronizationCode=${bobPerson().syncCode}" +
            "&isTransactionsConfirm=true").asJsonObject.getAsJsonObject("pvirtualUser").str("uuid")
        push("PERSONAL", "PVUSER", "SYNCHRONIZED", bobPerson().uuid)
        handled("Bob linked") { bobPerson().isBound }

        // Bob lends Ann 12 and asks her to confirm it; the server keeps Ann's copy of it
        fun lunch(amount: Double, uuid: String? = null) = mapOf("uuid" to uuid, "pvirtualUserFk" to annOfBob, "direction" to 1,
            "amount" to amount, "currency" to "USD", "date" to "2024-05-01T10:00:00", "description" to "Lunch", "name" to "",
            "rate" to 1.0, "creatorMe" to true, "approvalStatus" to "WAITING")
        val lent = bob.call("POST", "personal/transaction", lunch(12.0)).asJsonObject.str("uuid")
        // Ann's copy is found through her full profile: over every category, the person with Bob's
        // uuid, and that person's first transaction, which is the only one at this point.
        val annsCopy = BackendUser("push-ann-$id@test.example").call("GET", "user/full").asJsonObject
            .getAsJsonArray("pvirtualCategories").flatMap { it.asJsonObject.getAsJsonArray("pvirtualUsers") }
            .first { it.asJsonObject.str("uuid") == bobPerson().uuid }.asJsonObject.getAsJsonArray("transactions")[0].asJsonObject.str("uuid")
        val history = App.appComponent.provideHistoryViewModelFactoryCreator().create(bobPerson().id)
            .create(PersonalHistoryViewModel::class.java).transactionHistory.observed()
        // The askConfirmation extra is what gives the notification its Approve and Decline
        // actions.
        push("PERSONAL", "TRANSACTION", "CREATE", annsCopy, "askConfirmation" to true)
        handled("lunch stored") { history()?.singleOrNull()?.pTransaction?.amount == 12.0 && "Bob added a transaction: 12 USD, Lunch" in shown() }

        // Approve, from the notification's first action
        val asked = notification("Bob added a transaction: 12 USD, Lunch")
        assertEquals(listOf("Approve", "Decline"), asked.actions.map { it.title.toString() })
        // Taps Approve, the first action.
        tap(asked.actions[0].actionIntent)
        TestGroups.waitUntil("approved") { bob.call("GET", "personal/transaction/$lent").asJsonObject.str("approvalStatus") == "APPROVED" }
        // Once approved on the device, the confirmation notification is no longer shown.
        TestGroups.waitUntil("approved here") { history()?.single()?.pTransaction?.approvalStatus == ApprovalStatus.APPROVED && shown().isEmpty() }

        // Bob changes the amount, then deletes it, then unlinks
        bob.call("PUT", "personal/transaction", lunch(15.0, lent))
        push("PERSONAL", "TRANSACTION", "UPDATE", annsCopy)
        handled("lunch changed") { history()?.single()?.pTransaction?.amount == 15.0 && "Bob changed a transaction: 15 USD, Lunch" in shown() }
        bob.call("DELETE", "personal/transaction/$lent")
        push("PERSONAL", "TRANSACTION", "DELETE", annsCopy)
        handled("lunch deleted") { history()?.isEmpty() == true && "Bob deleted a transaction: 15 USD, Lunch" in shown() }
        bob.call("DELETE", "personal/virtualUser/$annOfBob/removeSync")
        push("PERSONAL", "PVUSER", "UNSYNCHRONIZED", bobPerson().uuid)
        handled("Bob unlinked") { !bobPerson().isBound }
    }

    @Test
    fun beingAddedToAGroupStoresTheWholeGroup() {
        val id = System.nanoTime()
        TestGroups.signUp("push-ann-$id@test.example", name = "Ann")
        val groups = App.appComponent.provideGroupsViewModelFactoryCreator().create(-1L).create(GroupsViewModel::class.java).groups.observed()

        // Bob's group "Flat" with Bob, Cid and a payment; the server then adds Ann (here: by its code)
        val bob = BackendUser.signUp("push-bob-$id@test.example", "Bob")
        // Two random uuids for Bob's members, used again in the payment's transfers.
        val (bobMember, cidMember) = List(2) { java.util.UUID.randomUUID().toString() }
        // Bob paid 500 with direction 0 and Cid has direction 1, so the balances are Bob +500 and
        // Cid -500.
        val flat = bob.call("POST", "group", mapOf("groupName" to "Flat", "currency" to "EUR", "description" to "", "archived" to false,
            "position" to 0, "gvirtualUsers" to listOf(
                mapOf("uuid" to bobMember, "name" to "Bob", "ratio" to 1.0, "position" to 0, "archived" to false),
                mapOf("uuid" to cidMember, "name" to "Cid", "ratio" to 1.0, "position" to 1, "archived" to false)),
            "gtransactions" to listOf(mapOf("transactionName" to "Rent", "date" to "2024-05-01T10:00:00", "transactionType" to 0,
                "creatorGVUserId" to bobMember, "gtransfers" to listOf(
                    mapOf("groupVirtualUserFk" to bobMember, "amount" to 500.0, "currency" to "EUR", "rate" to 1.0, "transferDirection" to 0),
                    mapOf("groupVirtualUserFk" to cidMember, "amount" to 500.0, "currency" to "EUR", "rate" to 1.0, "transferDirection" to 1))))))
            .asJsonObject
        // Ann joins through the sync code from the create response.
        BackendUser("push-ann-$id@test.example").call("POST", "group/sync/${flat.str("synchronizationCode")}")
        push("GROUP", "GROUP", "SYNCHRONIZED", flat.str("uuid"))

        handled("Flat stored") { groups()?.singleOrNull()?.group?.name == "Flat" && shown().any { it.startsWith("Flat: ") && it.endsWith("added you to the group") } }
        // The group's local id is read from the stored group to open its settlements.
        val settlements = App.appComponent.provideGroupSettlementsVMFactoryCreator().create(groups()!!.single().group.id, null)
            .create(GroupSettlementsViewModel::class.java)
        val members = TestGroups.awaitValue("Flat's members", settlements.usersWithBalances) { it.size == 2 }
        assertEquals(mapOf("Bob" to 500.0, "Cid" to -500.0), balances(members))
    }

    @Test
    fun aNewTokenIsSentToTheBackend() {
        val email = "push-token-${System.nanoTime()}@test.example"
        TestGroups.signUp(email, name = "Ann")
        // The token is handed straight to the service, as Firebase does when it issues a new one.
        fcm.onNewToken("token-2")
        // Polled because the token reaches the backend asynchronously.
        handled("token stored") { BackendUser(email).call("GET", "user/full").asJsonObject.str("firebaseNotificationId") == "token-2" }
    }

    @Test
    fun messagesTheAppDoesNotHandleItsOwnEchoesAndSwitchedOffNotificationsShowNothing() {
        val shared = SharedGroup("push-ann-${System.nanoTime()}@test.example")
        val members = shared.settlements.usersWithBalances.observed()
        val cid = shared.addMember("Cid", 1)

        // A message without a "data" entry.
        fcm.onMessageReceived(RemoteMessage.Builder("app").addData("other", "{}").build())
        // An object type under GROUP for which the test expects nothing to be shown.
        push("GROUP", "PVUSER", "CREATE", cid)
        push("GROUP", "COMMENT", "CREATE", cid)
        push("SUBSCRIPTION", "PURCHASE", "UPDATE", "p1", "purchaseBriefInfo" to mapOf("purchaseToken" to "t1", "subscriptionId" to "premium",
            "expiryTimeMillis" to "2030-01-01T00:00:00", "acknowledgementState" to 1, "notificationType" to 2))
        // The echo of a change this device made itself (its own instance id) is dropped
        push("GROUP", "USER", "CREATE", cid, "firebaseNotificationId" to "local-token")
        push("GROUP", "USER", "CREATE", cid)
        // Waits for exactly one Cid, so the echo did not add the member twice.
        handled("Cid added") { members()?.count { it.user.name == "Cid" } == 1 && shown().isNotEmpty() }
        // Of all these pushes, only the last one shows a notification.
        assertEquals(listOf("Trip: New member: Cid"), shown())

        // With group notifications off, a change is still stored but not shown
        App.appComponent.providePreferences().setShowGroupSettlementsNotifications(false)
        val dan = shared.addMember("Dan", 2)
        push("GROUP", "USER", "CREATE", dan)
        handled("Dan added") { members()?.any { it.user.name == "Dan" } == true }
        // Dan is stored, yet the notification list is unchanged.
        assertEquals(listOf("Trip: New member: Cid"), shown())
    }
}
