/*
 * Runs jobs queued by the messaging service. Starting calls setReload(true) on a UserFunctions
 * instance and stopping calls setReload(false). Both return false, so a job counts as finished on
 * return and is not retried.
 */
package com.valretra.meetlebanese;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import library.UserFunctions;

public class MyJobService extends JobService {


    private static final String TAG = "MyJobService";
    UserFunctions userFunctions = new UserFunctions();

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e(TAG, "Performing long running task in scheduled job");
        Log.e("job", params.getTag());
        userFunctions.setReload(true);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        userFunctions.setReload(false);

        return false;
    }
}
