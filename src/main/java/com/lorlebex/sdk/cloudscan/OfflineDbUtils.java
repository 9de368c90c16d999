package com.lorlebex.sdk.cloudscan;

import android.content.Context;

import com.lorlebex.sdk.database.DBManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the SDK's local result database in step with the server's sdk info.
 */
public class OfflineDbUtils {

    public OfflineDbUtils() {
    }

    /**
     * The cached verdicts carry names and texts from the virus descriptions. When the sdk info
     * names a description file, the descriptions are downloaded again, so the cached verdicts are
     * dropped and the next scans ask the server again.
     *
     * @param sdkInfo the sdk info json from the server
     */
    public void updateLocalDb(Context context, String sdkInfo) throws JSONException {
        JSONObject info = new JSONObject(sdkInfo);
        if (!info.isNull("desc")) {
            DBManager.getInstance(context).getDataSource().clearAppInfoCache();
        }
    }
}
