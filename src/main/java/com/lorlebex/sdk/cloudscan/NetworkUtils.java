/*
 * Sends HTTP requests to the scanning service and turns the replies into stored settings and scan
 * results. Every request except queryURL and upload2Lorlebex uses the timeouts fixed at
 * construction, and every request except queryURL sends the API key from CloudUtil in the
 * X-TL-APIKEY header. checkSdkInfo drives the configuration path: once the stored expiry has
 * passed, it fetches the SDK info with getSdkInfo, saves it, updates the offline database and then
 * downloads the virus description JSON that loadDescMap later reads. postJsonQuery posts a batch
 * query with up to three attempts, matches each reply entry to local packages by an
 * eight-character md5 snippet, fills in clean results for the rest and caches them in the
 * database. The remaining methods post URL queries, upload a file as multipart form data and probe
 * whether the server is reachable.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lorlebex.sdk.Utility;
import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.VirusDesc;
import com.lorlebex.sdk.database.DBManager;
import com.lorlebex.sdk.ngsescan.FileUtils;
import com.lorlebex.sdk.urlscan.UrlInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provide get, post http command implementation to encapsulate the problem of
 * timeout. Provide the service check function with 3 times retries.
 *
 */
public class NetworkUtils {

    /**
     * Connection timeout in milliseconds, passed to setConnectTimeout by the GET, POST and
     * health-check requests; upload2Lorlebex sets no timeout.
     */
    int connectTimeout;

    /**
     * Read timeout in milliseconds, applied the same way as connectTimeout.
     */
    int readTimeout;
    /**
     * Used to fetch the API key and to reach DataUtils storage and the database while replies are
     * parsed.
     */
    Context context;

    /**
     * Timeouts are in milliseconds; a value of zero makes HttpURLConnection wait without limit.
     */
    public NetworkUtils(Context context, int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.context = context;

    }


    /**
     * Plain GET carrying the API key that returns the whole body or null; an IOException from
     * opening or reading propagates to the caller.
     */
    private String httpGet(String urlAddress, int connectTimeout, int readTimeout) throws IOException {
        URL url = new URL(urlAddress);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
        // Only status 200 reads a body; any other status returns null without reading the error
        // stream.
        if (urlConnection.getResponseCode() == 200) {
            InputStream inputStream = urlConnection.getInputStream();
            StringBuffer sb = new StringBuffer();
            if (inputStream == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops each line terminator, so every line is re-ended with \n: a body
                // of "a\r\nb" comes back as "a\nb\n".
                sb.append(line + "\n");
            }
            // An empty body returns null, the same as a non-200 status.
            if (sb.length() == 0) {
                inputStream.close();
                reader.close();
                return null;
            }
            String  result = sb.toString();
            inputStream.close();
            reader.close();
            return result;
        }
        return null;
    }

    /**
     * Fetches the SDK info and, when a Cache-Control header contains "=", saves the next expiry in
     * epoch seconds under sdk_info_expire. A 200 reply returns the body with lines ended by \n, or
     * null when it is empty or cannot be read. Any other status throws HttpRequestException.
     */
    private String getSdkInfo(String urlAddress,
                              int connectTimeout, int readTimeout) throws IOException, HttpRequestException {
        URL url = new URL(urlAddress);
        HttpURLConnection urlConnection = null;
        String returnValue = null;
        int httpCode = 0;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
            // httpCode changes from 0 only once a status has arrived, and the finally block relies
            // on this.
            httpCode = urlConnection.getResponseCode();
            if (httpCode == 200) {
                String cacheControl = urlConnection.getHeaderField("Cache-Control");
                if (cacheControl != null && cacheControl.contains("=")) {
                    String delim = "=";
                    String[] tokens = cacheControl.split(delim);
                    // For "max-age=3600" tokens[1] is "3600", so the expiry is now plus 3600
                    // seconds. Text after a comma is ignored. If the rest is not a plain integer,
                    // no expiry is saved and the body is still read.
                    try {
                        int maxAge = Integer.valueOf(tokens[1].split(",")[0].trim());
                        long nowTimestamp = System.currentTimeMillis() / 1000;
                        Long expire = Long.valueOf(nowTimestamp) + Long.valueOf(maxAge);
                        DataUtils.saveLongValue(context, "sdk_info_expire", expire);
                    } catch (NumberFormatException e) {
                        Log.w("TL", "getSdkInfo Cache-Control not parsed: " + cacheControl);
                    }
                }
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer sb = new StringBuffer();
                if (inputStream != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    if (sb.length() == 0) {
                        returnValue = null;
                    } else {
                        returnValue = sb.toString();
                    }
                    inputStream.close();
                    reader.close();
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // Throwing from finally makes every non-200 status reach checkSdkInfo as
            // HttpRequestException(httpCode). This includes a connection failure that left
            // httpCode at 0.
            if (httpCode != 200) {
                Log.e("TL", "getSdkInfo throw HttpRequestException " + httpCode);
                throw new HttpRequestException(httpCode);
            }
        }
        return returnValue;
    }


    /**
     * Matches packages by an md5 snippet built from characters 0-2, 15-16 and 29-31, eight
     * characters in all. For "0123456789abcdef0123456789abcdef" the snippet is "012f0def",
     * compared ignoring case. Each cached md5 needs at least 32 characters, or substring throws.
     * Several packages can share a snippet, so every match is returned; no match gives an empty
     * list.
     */
    public static List<PkgInfo> getPkgInfo(String md5Snippet,
                                           List<PkgInfo> cachedPkgInfoFromBatchScanResult) {
        List<PkgInfo> ret = new ArrayList<>();
        for (PkgInfo info : cachedPkgInfoFromBatchScanResult) {
            String md5 = info.getMd5();
            if ((md5.substring(0, 3) + md5.substring(15, 17)
                    + md5.substring(29, 32)).equalsIgnoreCase(md5Snippet)) {

                info.toString();
                ret.add(info);
            }
        }
        return ret;
    }

    /**
     * check if network is available
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean ret = false;

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result is true only when an active network exists, reports isConnected and is in
        // state CONNECTED. A missing ConnectivityManager or no active network gives false.
        if (connectivity != null) {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    ret = true;
                } else {
                    ret = false;
                }
            }
        } else {
            ret = false;
        }

        return ret;
    }

    /**
     * Load the virus descriptions from the stored desc content, falling back to
     * the bundled default file.
     */
    private Map<String, VirusDesc> loadDescMap(Context context) {
        Map<String, VirusDesc> descMap = new HashMap<>();
        String storedContent = DataUtils.getStringValue(context, "desc_content", "");
        // An empty stored value means no description download has been saved yet, so the file read
        // by FileUtils.getJson("0.json") is parsed instead.
        String descContent = storedContent.equals("") ? FileUtils.getJson(context, "0.json") : storedContent;
        try {
            JSONObject descObject = new JSONObject(descContent).optJSONObject("desc");
            Iterator<String> keys = descObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Entries that are not JSON objects, or whose name is null, are skipped.
                if (descObject.get(key) instanceof JSONObject) {
                    JSONObject item = (JSONObject) descObject.get(key);
                    if (!item.isNull("name")) {
                        String name = item.isNull("name") ? "Unknown" : item.getString("name");
                        VirusDesc desc = new VirusDesc(name);
                        // A null or absent score becomes -1.
                        desc.setScore(item.isNull("score") ? -1 : item.getInt("score"));
                        // desc and cat must both be objects holding zh and en strings. A missing
                        // one throws JSONException, which ends the whole loop, so the map keeps
                        // only the entries parsed before it.
                        JSONObject descText = item.getJSONObject("desc");
                        desc.setDescZh(descText.getString("zh"));
                        desc.setDescEn(descText.getString("en"));
                        JSONObject categoryText = item.getJSONObject("cat");
                        desc.setCategoryZh(categoryText.getString("zh"));
                        desc.setCategoryEn(categoryText.getString("en"));
                        descMap.put(key, desc);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("TL", "loadDescMap JSONException: " + e.getMessage());
        }
        return descMap;
    }


    /**
     * post json request to lorlebex server
     *
     * @param urlStr url
     * @param paras  para
     * @return return value
     * @throws IOException
     */
    List<AppInfo> postJsonQuery(String urlStr, String paras, List<PkgInfo> cachedPkgInfoFromBatchScanResult)
            throws IOException, JSONException, HttpRequestException {
        // The result holds one AppInfo per matched or unmatched local package when the reply is
        // 200 with a body. A 200 reply with an empty body returns this empty list.
        List<AppInfo> resultList = new ArrayList<>();
        HttpURLConnection conn = null;
        String ret = null;

        int connectTimeout = this.connectTimeout;
        int readTimeout = this.readTimeout;

        // Up to three attempts are made. needRetry turns false only after a 200 reply whose stream
        // was read, so a non-200 status or an IOException starts the next attempt at once, with no
        // pause.
        boolean needRetry = true;
        int maxRetry = 3;

        URL url = new URL(urlStr);
        int httpStatusCode = 0;
        // Set by an IOException in any attempt, timeout or not, and never reset for the rest of
        // the call.
        boolean isSocketTimeout = false;
        while (needRetry && (maxRetry > 0)) {
            maxRetry--;
            OutputStream outStream = null;
            try {
                // Each attempt opens a new connection and reassigns conn; the connection left in
                // conn is disconnected after the loop.
                conn = (HttpURLConnection) url.openConnection();
                /**
                 * output: need to add output stream, when there is no output
                 * stream, the default HTTP request will be GET.
                 */
                conn.setDoOutput(true); // add output stream

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);

                outStream = conn.getOutputStream(); // for output
                OutputStreamWriter output = new OutputStreamWriter(outStream,
                        "UTF-8");

                BufferedWriter writer = new BufferedWriter(output);
                writer.write(paras);
                // Closing the writer flushes the UTF-8 body and closes the request stream, which
                // must happen before the status is read.
                writer.close();
                httpStatusCode = conn.getResponseCode();
                conn.getResponseMessage();
                // any other status code or a missing body is retried
                if (httpStatusCode == 200) {
                    InputStream inStream = conn.getInputStream();
                    StringBuffer sb = new StringBuffer();
                    if (inStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(
                                inStream));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        if (sb.length() == 0) {
                            ret = null;
                        } else {
                            ret = sb.toString();
                        }
                        inStream.close();
                        reader.close();
                        needRetry = false;
                    }

                }

            } catch (IOException e) {
                e.getMessage();
                isSocketTimeout = true;
            }
        }
        if (conn != null) {
            conn.disconnect();
        }

        // The status checked here is the last one received. If any attempt threw IOException, the
        // failure is reported as 502: a timeout followed by two 500 replies throws
        // HttpRequestException(502), and three failures with no status leave 0, which also becomes
        // 502.
        if (httpStatusCode != HttpURLConnection.HTTP_OK) {
            if (isSocketTimeout) {
                Log.e("TL", "_postJson2LorleBex timeout " + httpStatusCode);
                httpStatusCode = 502;
            }
            Log.e("TL", "_postJson2LorleBex throw HttpRequestException " + httpStatusCode);
            throw new HttpRequestException(httpStatusCode);
        } else if (ret != null) {
            Map<String, VirusDesc> descMap = loadDescMap(context);
            resultList = new ArrayList<>();
            List<AppInfo> cacheList = new ArrayList<>();

            JSONObject jObj = new JSONObject(ret);
            // cc equal to 1 clears the stored app info cache before any new rows are written. A
            // missing cc reads as 0 and keeps the cache.
            int cc = jObj.optInt("cc");
            if(cc == 1){
                DBManager.getInstance(context).getDataSource().clearAppInfoCache();
            }
            JSONArray jArray = jObj.optJSONArray("pks");
            // Each pks entry carries an md5 snippet rather than a full md5, so one entry can yield
            // results for several local packages.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject instance = jArray.getJSONObject(i);
                String md5 = instance.getString("md5");
                List<PkgInfo> pkgInfoList =
                        getPkgInfo(md5, cachedPkgInfoFromBatchScanResult);

                if (pkgInfoList != null) {
                    for (PkgInfo info : pkgInfoList) {
                        try {
                            String pkgName = info.getPkgName();
                            String apkPath = info.getPkgPath();

                            AppInfo appInfo = new AppInfo(pkgName, info.getMd5());
                            appInfo.setApkPath(apkPath);
                            appInfo.setSizeInBytes(info.getPkgSize());
                            appInfo.setSystemApp(info.isSystemApp());
                            appInfo.setCertSha1(info.getCertSha1());

                            appInfo.setAppName(info.getAppName());

                            int vid = instance.isNull("vid") ? -1 : instance.getInt("vid");

                            String[] category = new String[2];
                            String[] summary = new String[2];
                            // Descriptions are keyed by the vid as a string, with -1 when vid is
                            // absent. A vid that is not in descMap is reported as "Unknown" with
                            // score -1 and not cached. With vid absent and no "-1" entry,
                            // desc.getName() throws, the catch below logs it, and the package
                            // falls through to the clean fill-in further down.
                            VirusDesc desc = descMap.get(Integer.toString(vid));
                            boolean descKnown = desc != null;
                            if (!descKnown && vid != -1) {
                                desc = new VirusDesc("Unknown");
                                desc.setScore(-1);
                            }

                            jArray.length();
                            info.getPkgPath();
                            desc.getName();


                            appInfo.setScore(desc.getScore());
                            appInfo.setVirusName(desc.getName());
                            summary[0] = desc.getDescZh();
                            summary[1] = desc.getDescEn();
                            appInfo.setSummary(summary);

                            category[0] = desc.getCategoryZh();
                            category[1] = desc.getCategoryEn();
                            appInfo.setCategory(category);

                            List<String> paymentRisks = new ArrayList<>();
                            if (!instance.isNull("paymentrisk")) {
                                JSONArray paymentRisk = instance.optJSONArray("paymentrisk");
                                if (paymentRisk != null) {
                                    for (int j = 0; j < paymentRisk.length(); j++) {
                                        paymentRisks.add(paymentRisk.get(j).toString());
                                    }
                                }
                            }

                            // up and dp are read as booleans and stored as 1 or 0, with absent or
                            // null meaning 0. A non-boolean value throws and sends this package
                            // into the catch below.
                            int upload = !instance.isNull("up") ? (instance.getBoolean("up") ? 1 : 0) : 0;
                            appInfo.setUpload(upload);

                            int deepScan = !instance.isNull("dp") ? (instance.getBoolean("dp") ? 1 : 0) : 0;
                            appInfo.setDeepScan(deepScan);

                            //cache result for query clean result, if return mi, not cache it.
                            if (descKnown && instance.isNull("mi")) {
                                cacheList.add(appInfo);
                            }
                            resultList.add(appInfo);
                        } catch (Exception e) {
                            Log.e("TL", "parseQueryResult exception for " + md5 + " ", e);
                        }
                    }

                } else {
                    Log.e("TL", "package name not found by md5 =" + md5);
                }
            }
            //populate the clean result for previous query result cache
            for (PkgInfo info : cachedPkgInfoFromBatchScanResult) {
                if (info.isCache()) {
                    AppInfo appInfo = info.toAppInfo();
                    appInfo.setScore(1);
                    appInfo.setVirusNameCategorySummaryByScore(1);
                    resultList.add(appInfo);
                }
            }

            // Any local package whose full md5, compared ignoring case, matches no result so far
            // is reported clean with score 1 and queued for caching. A package that failed in the
            // parsing loop above therefore ends up here as well.
            for (PkgInfo info : cachedPkgInfoFromBatchScanResult) {

                String md5 = info.getMd5();
                boolean flag = false;
                for (AppInfo appInfo : resultList) {
                    if (appInfo.getMd5().equalsIgnoreCase(md5)) {
                        flag = true;
                        break; // for loop
                    }
                }
                if (!flag) {
                    AppInfo appInfo = info.toAppInfo();
                    appInfo.setScore(1);
                    appInfo.setVirusNameCategorySummaryByScore(1);
                    resultList.add(appInfo);
                    cacheList.add(appInfo);
                }

            }
            // Caching is best effort: a database failure is only logged, and the results are still
            // returned.
            try {
                if (!cacheList.isEmpty()) {
                    cacheList.size();
                    DBManager.getInstance(context).getDataSource().batchInsertCloudScanResult(cacheList);
                }
            } catch (Exception e) {
                Log.w("TL", "batchUpdateCloudScanResult exception:" + e.getMessage());
            }

        }
        return resultList;
    }


    public boolean checkSdkInfo(String url) throws HttpRequestException {

        // The expiry is in epoch seconds, written by getSdkInfo from Cache-Control max-age. The
        // default 0 forces a fetch on the first call; until the expiry passes, the method returns
        // true without any request.
        long expire = DataUtils.getLongValue(context, "sdk_info_expire", 0L);
        long nowTimestamp = System.currentTimeMillis() / 1000;
        if (nowTimestamp >= expire) {
            try {

                // HttpRequestException from getSdkInfo is not caught and reaches the caller.
                String resultFromServer = getSdkInfo(url, this.connectTimeout, this.readTimeout);
                if (resultFromServer != null) {
                    // saveSdkInfo parses the reply first, so a JSONException there leaves the
                    // offline database and descriptions untouched and returns false. Because
                    // getSdkInfo has already saved the expiry, no new fetch happens until that
                    // expiry passes.
                    saveSdkInfo(resultFromServer);
                    OfflineDbUtils offlineDbUtils = new OfflineDbUtils();
                    offlineDbUtils.updateLocalDb(context, resultFromServer);
                    // downloadDesc runs last. It ignores its own download IOException, so a failed
                    // description download still returns true.
                    downloadDesc(resultFromServer);
                    return true;
                } else {
                    return false;
                }
            } catch (JSONException e) {
                Log.e("TL", "checkSdkInfo JSONException: " + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TL", "checkSdkInfo IOException: " + e.getMessage());
            }
        } else {
            return true;
        }
        return false;
    }


    public boolean checkServerHealth(String urlString) {

        // Three GET probes run back to back. An exception or a non-200 status counts as a failed
        // try, and the first 200 returns true.
        int maxTry = 3;
        while (maxTry > 0) {
            try {
                int httpStatus = getHttpStatus(urlString, this.connectTimeout,
                        this.readTimeout);
                if (HttpURLConnection.HTTP_OK == httpStatus) {
                    return true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            maxTry--;
        }
        return false;
    }

    /**
     * Get request Parameters
     */
    public StringBuffer getRequestData(Map<String, Object> args,
                                       String strEncoding) throws UnsupportedEncodingException {
        // raise UnsupportedEncodingException
        StringBuffer strBuffer = new StringBuffer();
        // Keys are appended unchanged and only values pass through URLEncoder: {"q": "a b&c"} with
        // UTF-8 gives "q=a+b%26c". Order follows the map's iteration order. args must hold at
        // least one entry, because an empty map leaves length 0 and deleteCharAt(-1) throws
        // StringIndexOutOfBoundsException.
        for (Map.Entry<String, Object> e : args.entrySet()) {
            strBuffer.append(e.getKey()).append("=");
            strBuffer.append(URLEncoder.encode(e.getValue().toString(),
                    strEncoding));
            strBuffer.append("&");
        }
        // remove the last &
        strBuffer.deleteCharAt(strBuffer.length() - 1);
        return strBuffer;
    }

    /**
     * @return true if the url is reachable otherwise, false
     */
    public boolean missing(String urlStr) throws IOException {
        // True only for status 200; an IOException from the GET propagates.
        return HttpURLConnection.HTTP_OK == getHttpStatus(urlStr,
                this.connectTimeout, this.readTimeout);
    }

    /**
     * get http status code for the give url http get method
     *
     * @return http status code
     */
    private int getHttpStatus(String urlAddress,
                              int connectTimeout, int readTimeout) throws IOException {
        // Issues a GET with the API key and reads only the status code, never the body. The
        // connection is disconnected in finally whether or not getResponseCode throws.
        URL url = new URL(urlAddress);
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            urlConnection.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));

            int httpStatus = urlConnection.getResponseCode();
            return httpStatus;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }


    public List<UrlInfo> queryURL(String urlStr, byte[] postData) throws IOException, JSONException, QueryException, MissingMsgIdException, ServerException, ResponseException, ParseException {
        HttpURLConnection conn = null;
        String ret = null;

        int connectTimeout = this.connectTimeout;
        int readTimeout = this.readTimeout;

        List<UrlInfo> urlInfoList = null;


        URL url = new URL(urlStr);
        OutputStream outStream = null;

        // A single POST with no retry and no API key header is sent.
        conn = (HttpURLConnection) url.openConnection();
        /**
         * output: need to add output stream, when there is no output
         * stream, the default HTTP request will be GET.
         */
        conn.setDoOutput(true); // add output stream

        conn.setRequestMethod("POST");

        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        conn.setRequestProperty("Accept", "application/json");
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);

        outStream = conn.getOutputStream(); // for output
        // postData is written unchanged, so it must already match the form-encoded UTF-8 content
        // type declared above.
        outStream.write(postData);
        outStream.flush();
        outStream.close();

        int statusCode = conn.getResponseCode();
        conn.getResponseMessage();

        // A non-200 status or an empty body leaves ret null, and the method then returns null
        // rather than an empty list.
        if (statusCode == 200) {
            InputStream inStream = conn.getInputStream();
            StringBuffer sb = new StringBuffer();
            if (inStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        inStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                if (sb.length() == 0) {
                    ret = null;
                } else {
                    ret = sb.toString();
                }
                inStream.close();
                reader.close();
            }
        }
        if (ret != null) {
            Log.w("TL", "return \n" + ret);
            urlInfoList = new ArrayList<>();

            JSONObject jObj = new JSONObject(ret);
            // getString throws JSONException when msgid is absent. Only msg_200, compared ignoring
            // case, fills the list; any other msgid returns an empty list.
            String msgId = jObj.getString("msgid");
            if (msgId == null) {
                throw new MissingMsgIdException();
            } else if (msgId.equalsIgnoreCase("msg_200")) {
                JSONArray jArray = jObj.optJSONArray("results");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject instance = jArray.getJSONObject(i);
                    // Each result needs url, id and desc. A missing field throws JSONException,
                    // and the partly built list is not returned.
                    String urlReturned = instance.getString("url");
                    String id = instance.getString("id");
                    String desc = instance.getString("desc");

                    UrlInfo urlInfo = new UrlInfo(urlReturned, id, desc);
                    urlInfoList.add(urlInfo);
                }
            }
        }

        return urlInfoList;
    }

    public int upload2Lorlebex(Map<String, String> addationalData, String md5, File file, String uploadUrl) throws IOException {

        // The body holds one form part per entry of addationalData, then a part named file with
        // the raw file bytes, then a closing delimiter. Each delimiter line is two hyphens plus
        // BOUNDARY, and the closing one adds two more hyphens.
        String BOUNDARY = "----WebKitFormBoundaryT1HoybnYeFOGFlBR";
        String filename = md5;
        // The uploaded filename is md5, or the file's own name when md5 is null or blank.
        if (md5 == null || md5.trim().equals("")) {
            filename = file.getName();
        }

        StringBuilder sb = new StringBuilder();
        for (String key : addationalData.keySet()) {
            sb.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
            sb.append("\r\n");
            sb.append(addationalData.get(key) + "\r\n");
        }
        sb.append("------WebKitFormBoundaryT1HoybnYeFOGFlBR\r\n");
        sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"" +
                filename + "\"\r\n");
        sb.append("Content-Type: application/json\r\n\r\n");

        System.out.println(sb.toString());

        // The header text is measured in UTF-8 bytes, so non-ASCII field values are counted
        // correctly in the declared length.
        byte[] before = sb.toString().getBytes("UTF-8");


        byte[] after = "\r\n------WebKitFormBoundaryT1HoybnYeFOGFlBR--\r\n".getBytes("UTF-8");


        URL url = new URL(uploadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Fixed-length mode streams the body without buffering it and requires exactly
        // before.length + file.length() + after.length bytes to be written. With 150 header bytes
        // and 46 trailer bytes, a 1000-byte file gives 1196. A file that changes size during the
        // upload makes the stream fail.
        conn.setFixedLengthStreamingMode(before.length + file.length() + after.length);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + BOUNDARY);
        conn.setRequestProperty("Content-Length",
                String.valueOf(before.length + file.length() + after.length));
        conn.setRequestProperty("X-TL-APIKEY", CloudUtil.getLorlebexApiKey(context));
        conn.setDoOutput(true);

        OutputStream out = conn.getOutputStream();
        InputStream is = new FileInputStream(file);

        out.write(before);


        byte[] buf = new byte[1024];
        int len = 0;
        // The file is copied in 1024-byte chunks straight to the request stream.
        while ((len = is.read(buf)) != -1) {
            out.write(buf, 0, len);
        }

        out.write(after);
        is.close();
        out.close();
        // The raw status code is returned; the response body is not read, and a non-200 code is
        // not turned into an exception.
        int res = conn.getResponseCode();
        return res;
    }

    /**
     * Save desc result in local storage.
     *
     * @param resultFromServer desc json content from sever
     */
    private void saveDescResult(String resultFromServer) {
        // The version from ver and the full text are stored only when the text parses as JSON.
        // Invalid text keeps the previously saved descriptions that loadDescMap reads, and a
        // missing ver is stored as an empty string.
        if (!Utility.isNullOrEmpty(resultFromServer)) {
            try {
                JSONObject jsonObject = new JSONObject(resultFromServer);
                String version = jsonObject.optString("ver");
                DataUtils.saveStringValue(context, "desc_version", version);
                DataUtils.saveStringValue(context, "desc_content", resultFromServer);
            } catch (JSONException e) {
                Log.e("TL", "saveDescResult JSONException: " + e.getMessage());
            }

        }
    }

    private void downloadDesc(String sdkInfoContent) throws JSONException {
        JSONObject jsonObject = new JSONObject(sdkInfoContent);
        // With no desc object in the SDK info there is nothing to download, and the stored
        // descriptions stay as they are.
        if (jsonObject.isNull("desc")) {
            return;
        }
        JSONObject descObject = jsonObject.getJSONObject("desc");
        if (descObject != null) {
            // desc.url must be present, or getString throws JSONException back to checkSdkInfo.
            String descUrl = descObject.getString("url");
            try {
                // httpGet returns null for a non-200 or empty reply, and that null is handed to
                // saveDescResult. An IOException is ignored, so a failed download leaves the
                // stored descriptions unchanged.
                String descJsonContent = httpGet(descUrl, this.connectTimeout, this.readTimeout);
                saveDescResult(descJsonContent);
            } catch (IOException e) {
            }
        }
    }


    private void saveSdkInfo(String resultFromServer) throws JSONException {
        JSONObject jsonObject = new JSONObject(resultFromServer);
        // optString stores an empty string when api_version is absent.
        String apiVersion = jsonObject.optString("api_version");
        DataUtils.saveStringValue(context, "sdk_info_api_version", apiVersion);

        JSONArray statArray = new JSONArray();
        if (!jsonObject.isNull("stat")) {
            statArray = jsonObject.optJSONArray("stat");
        }

        StringBuilder sb = new StringBuilder();
        // Items are joined with a trailing comma, so ["a","b"] is saved as "a,b,". A missing or
        // null stat saves an empty string.
        for (int i = 0; i < statArray.length(); i++) {
            sb.append(statArray.get(i)).append(",");
        }
        DataUtils.saveStringValue(context, "extra_info_field", sb.toString());
        // Saving new SDK info resets extra_info_sent to false alongside the newly written
        // extra_info_field.
        DataUtils.saveBooleanValue(context, "extra_info_sent", false);
    }

}
