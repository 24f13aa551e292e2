/*
 * Checks that PushService marks the app registered in PrefManager only when a data message has
 * event "registration". Any other event, or a message with only a notification and no data, leaves
 * the status false.
 */
package com.fensavia.caffeinekick.services

import com.fensavia.caffeinekick.data.providers.PrefManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    /**
     * setupService creates the service and runs its onCreate, so it can be used as the Context for
     * PrefManager.
     */
    private val service = Robolectric.setupService(PushService::class.java)
    private val prefs = PrefManager(service)

    @Test
    fun registrationEventMarksAppRegistered() {
        service.onMessageReceived(RemoteMessage(mapOf("event" to "registration")))

        assertTrue(prefs.getStatus())
    }

    @Test
    fun otherEventOrNoneChangesNothing() {
        service.onMessageReceived(RemoteMessage(mapOf("event" to "promo")))
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification()))

        assertFalse(prefs.getStatus())
    }
}
