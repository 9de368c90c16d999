package com.example.batterymodule.managers.storage;

import com.example.batterymodule.models.BatterySample;

import java.util.List;

import io.realm.Realm;
import io.realm.Sort;

/**
 * Stores the battery samples in the default Realm and reads back those of an interval.
 * The Realm is opened by getDefaultInstance (or by the first read or write) and closed by close;
 * both may be called again.
 */
public class GreenHubDb {

    private Realm mRealm;

    public GreenHubDb() {
    }

    public Realm getDefaultInstance() {
        // A closed instance is replaced rather than returned, since a closed Realm cannot be read
        // or written.
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    public void close() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        mRealm = null;
    }

    public void saveSample(final BatterySample sample) {
        // executeTransaction commits when the block returns and cancels the transaction if it
        // throws.
        getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(sample));
    }

    /**
     * The samples taken at or after since (ms since the epoch), oldest first.
     */
    public List<BatterySample> getSamples(long since) {
        // The results are live and tied to mRealm; they cannot be read after close.
        return getDefaultInstance().where(BatterySample.class)
                .greaterThanOrEqualTo("timestamp", since)
                .sort("timestamp", Sort.ASCENDING)
                .findAll();
    }
}
