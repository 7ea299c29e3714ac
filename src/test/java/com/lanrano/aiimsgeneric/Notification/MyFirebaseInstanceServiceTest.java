/*
 * Checks that a new push token makes MyFirebaseInstanceService subscribe to the topic "all". The
 * test builds an ACTION_NEW_TOKEN intent carrying a token extra, runs the service through onCreate
 * and one start command, then reads the subscribed topics back from FirebaseMessaging.
 */
package com.lanrano.aiimsgeneric.Notification;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: on a new push token the app subscribes to the topic "all". */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceServiceTest {

    @Test
    public void newTokenSubscribesToTopicAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseInstanceService.class)
                .setAction(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra("token", "token-1");
        // create() must come before startCommand() so that onCreate has run; startCommand passes
        // flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseInstanceService.class, intent).create().startCommand(0, 1);

        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("all"));
    }
}
