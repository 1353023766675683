package com.jalmenia.settlements.sync

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.jalmenia.settlements.App
import com.jalmenia.settlements.BackendUser
import com.jalmenia.settlements.SharedGroup
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestDatabase
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorker
import com.jalmenia.settlements.di.impl.sync.FullSyncWorker
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.ui.groups.GroupsViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlinx.coroutines.runBlocking
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The workers as the app's WorkManager configuration (WorkerModule.CommonWorkerFactory)
 * creates and runs them, and the sync App starts when the network comes back.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Creates [workerClass] with the WorkerFactory App configures WorkManager with, and runs it on a background thread. */
    private fun runWorker(workerClass: Class<out Worker>): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val done = ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        val noForeground = ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), factory, done, noForeground)
        val worker = factory.createWorkerWithDefaultFallback(app, workerClass.name, params) as Worker
        val result = executor.submit(Callable { worker.doWork() })
        TestGroups.waitUntil("${workerClass.simpleName} done", 30_000) { result.isDone }
        return result.get()
    }

    /** Runs the main looper a second of its clock at a time (the full sync waits 5 s there) until [condition] holds. */
    private fun handled(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    private fun <T> LiveData<T>.observed(): () -> T? {
        var last: T? = null
        observeForever { last = it }
        return { last }
    }

    @Test
    fun fullSyncWorkerBringsWhatAnotherMemberChanged() {
        val shared = SharedGroup("background-ann-${System.nanoTime()}@test.example")
        val members = shared.settlements.usersWithBalances.observed()

        // Bob adds Cid, who paid 20 for himself and Ann
        val cid = shared.addMember("Cid", 1)
        val ann = shared.annMember
        shared.bob.call("POST", "group/transaction", mapOf("groupFk" to shared.uuid, "transactionName" to "Taxi",
            "date" to "2024-05-01T10:00:00", "transactionType" to 0, "creatorGVUserId" to cid, "gtransfers" to listOf(
                mapOf("groupVirtualUserFk" to cid, "amount" to 20.0, "currency" to "USD", "rate" to 1.0, "transferDirection" to 0),
                mapOf("groupVirtualUserFk" to ann, "amount" to 10.0, "currency" to "USD", "rate" to 1.0, "transferDirection" to 1),
                mapOf("groupVirtualUserFk" to cid, "amount" to 10.0, "currency" to "USD", "rate" to 1.0, "transferDirection" to 1))))

        assertEquals(ListenableWorker.Result.success(), runWorker(FullSyncWorker::class.java))
        TestGroups.waitUntil("Cid and the payment here") {
            members()?.associate { it.user.name to it.balance } == mapOf("Ann" to -10.0, "Cid" to 10.0)
        }
    }

    @Test
    fun groupDeletedOfflineIsSentWhenTheNetworkComesBack() {
        // The app's network watch learns of the connection (nobody is signed in yet, so nothing syncs)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val watch = shadowOf(connectivity).networkCallbacks.single { it.javaClass.name.startsWith(App::class.java.name) }
        watch.onAvailable(network)
        ShadowLooper.idleMainLooper()
        val email = "background-ann-${System.nanoTime()}@test.example"
        val shared = SharedGroup(email)
        val groupsScreen = App.appComponent.provideGroupsViewModelFactoryCreator().create(-1L).create(GroupsViewModel::class.java)
        val groups = groupsScreen.groups.observed()
        TestGroups.waitUntil("Trip listed") { groups()?.size == 1 }

        // The connection drops; Ann deletes the group meanwhile, and Bob adds Dan to it
        watch.onLost(network)
        TestBackend.setReachable(false)
        try {
            groupsScreen.deleteGroups(groups()!!)
            TestGroups.waitUntil("Trip deleted here") { groups()?.isEmpty() == true }
            val pending = TestDatabase.appDatabase().pendingDeletionDao()
            TestGroups.waitUntil("deletion kept for later") { runBlocking { pending.getAll() }.isNotEmpty() }
        } finally {
            TestBackend.setReachable(true)
        }
        shared.addMember("Dan", 1)
        val ann = BackendUser(email)
        assertEquals(1, ann.call("GET", "group/list").asJsonArray.size())

        // Back online: the app syncs, the deletion reaches the backend, and the import does not bring the group back
        val importedBefore = App.appComponent.providePreferences().getLastDataImportDate()
        watch.onAvailable(network)
        handled("sync and import") {
            App.appComponent.providePreferences().getLastDataImportDate() > importedBefore
        }
        assertEquals(0, ann.call("GET", "group/list").asJsonArray.size())
        assertEquals(emptyList<Any>(), groups())
    }

    /**
     * The sync clears only the deletions that it sent: one that the user makes while the request
     * is out, and an expense deletion that the expense export sends, stay queued.
     */
    @Test
    fun deletionsTheSyncDidNotSendStayQueued() = runBlocking {
        val pending = TestDatabase.appDatabase().pendingDeletionDao()
        val sent = PendingDeletion("group-sent", ModelType.GROUP)
        val expense = PendingDeletion("expense-offline", ModelType.EXPENSE)
        val late = PendingDeletion("group-during-sync", ModelType.GROUP)
        pending.insert(listOf(sent, expense))
        TestDatabase.globalRepository().proceedSync({ request ->
            pending.insert(late)
            request
        }, needToSyncMyself = false)
        assertEquals(setOf(expense, late), pending.getAll().toSet())
    }

    @Test
    fun freePremiumReminderIsPostedWhenDueAndNotAgainWithinThreeDays() {
        // A fresh install: not signed in, premium never used, no reminder yet
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        fun shown() = shadowOf(manager).allNotifications.map {
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }
        assertEquals(ListenableWorker.Result.success(), runWorker(FreePremiumNotificationWorker::class.java))
        assertEquals(listOf("We have a gift for you: Sign up to get free premium days"), shown())
        assertEquals(ListenableWorker.Result.success(), runWorker(FreePremiumNotificationWorker::class.java))
        assertEquals(1, shown().size)
    }
}
