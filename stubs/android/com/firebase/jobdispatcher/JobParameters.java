// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher): the job's tag.
package com.firebase.jobdispatcher;

public final class JobParameters {

    private final String tag;

    JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
