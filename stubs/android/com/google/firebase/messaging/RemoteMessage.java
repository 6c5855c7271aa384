// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a data
// message, made from its data map, with no notification part.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Data messages carry no notification part. */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {

        private Notification() {
        }
    }
}
