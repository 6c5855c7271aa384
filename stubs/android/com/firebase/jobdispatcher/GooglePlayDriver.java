// Stand-in for Firebase JobDispatcher's GooglePlayDriver (com.firebase.jobdispatcher): it only
// keeps the context that FirebaseJobDispatcher starts job services from.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {

    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }
}
