package com.lorlebex.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The periodic background job that CloudScanClient schedules after a scan (every 3 hours, on an
 * unmetered network while charging). Its server work (sdk info refresh, uploads) needs an accepted
 * API key, which this build doesn't have; the job ends at once with nothing left to do.
 */
public class TlJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // False means the work is already finished, so no jobFinished call is owed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False: a stopped run is not rescheduled beyond its periodic schedule.
        return false;
    }
}
