package com.lorlebex.sdk

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import android.os.Looper
import android.util.Base64
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region
import com.lorlebex.sdk.database.SimplifiedAppDBManager
import com.lorlebex.sdk.ngsescan.FileUtils
import com.lorlebex.sdk.stub.CloudServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CloudScanClientTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The Downloads folder on Robolectric's emulated external storage.
     */
    private val download = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)

    /**
     * Each callback is logged as a short word, with the error code appended for errors. Error,
     * finish and cancel end the wait. An interrupt is neither logged nor ends the wait.
     */
    private class Recorder : CloudScanListener() {
        val events = mutableListOf<String>()
        // @Volatile makes a write from a callback thread visible to the polling test thread.
        @Volatile var done = false
        override fun onScanStarted() { events.add("started") }
        override fun onScanProgress(curr: Int, total: Int, result: AppInfo) { events.add("progress") }
        override fun onScanError(errCode: Int, message: String) { events.add("error $errCode"); done = true }
        override fun onScanFinished(results: List<AppInfo>) { events.add("finished"); done = true }
        override fun onScanCanceled() { events.add("canceled"); done = true }
        override fun onScanInterrupt() {}
    }

    @Test
    fun quickScan_overInstalledPackagesAndDownload_endsAtRefusedKeyCheck() {
        val base = installTestPackage()
        download.mkdirs()
        File(download, "note.txt").writeText("hello")
        // Two thousand zero bytes with an .apk name, so the scan meets a file by that extension in
        // Downloads.
        File(download, "game.apk").writeBytes(ByteArray(2000))

        // use closes the server even when an assertion inside fails.
        CloudServerStandIn.start().use { server ->
            System.setProperty("lorlebex.host_url", server.getHostUrl())
            val recorder = Recorder()
            // Both timeouts are 30000 milliseconds.
            CloudScanClient.Builder(app).setRegion(Region.INTL).setConnectionTimeout(30000)
                .setSocketTimeout(30000).build().startQuickScan(recorder)
            waitFor(recorder)
            System.clearProperty("lorlebex.host_url")

            // Exactly these two events: no progress and no finish, so the scan stopped at the key
            // check.
            assertEquals(listOf("started", "error 8"), recorder.events)
            val verify = server.getRequests().filter { it.path == "/verify" }
            assertTrue(verify.isNotEmpty())
            // The first /verify body is JSON whose host_pkg_name must be the running app's
            // package.
            assertEquals(app.packageName, JSONObject(verify[0].body).getString("host_pkg_name"))
            assertTrue(server.getRequests().none { it.path.contains("virus/scan") })
        }
        // The package's APKs were read before the key check: MD5 and package data are cached.
        val cached = JSONObject(SimplifiedAppDBManager.getInstance(app).dataSource.getPkgInfoFromDB(base.path))
        assertEquals("com.test.one", cached.getString("packageName"))
        // The cached md5 must equal FileUtils.MD5 of the same file with an 8192-byte buffer.
        assertEquals(FileUtils.MD5(base, 8192), cached.getString("md5"))
    }

    @Test
    fun splitApks_densityAndLanguageSplitsAreSkipped() {
        val base = installTestPackage()
        val dir = base.parentFile!!
        CloudServerStandIn.start().use { server ->
            System.setProperty("lorlebex.host_url", server.getHostUrl())
            val recorder = Recorder()
            // No timeouts are set here. Only the cache is checked afterwards, not the listener's
            // events.
            CloudScanClient.Builder(app).setRegion(Region.INTL).build().startQuickScan(recorder)
            waitFor(recorder)
            System.clearProperty("lorlebex.host_url")
        }
        val dao = SimplifiedAppDBManager.getInstance(app).dataSource
        // The feature split is cached, while the density and language config splits get no entry.
        assertTrue(dao.getPkgInfoFromDB(File(dir, "split_feature.apk").path) != null)
        assertNull(dao.getPkgInfoFromDB(File(dir, "split_config.xxhdpi.apk").path))
        assertNull(dao.getPkgInfoFromDB(File(dir, "split_config.en.apk").path))
    }

    @Test
    fun simpleScanning_collectsApksAndSmallFiles_recursively() {
        download.mkdirs()
        File(download, "game.apk").writeBytes(ByteArray(2000))
        File(download, "note.txt").writeText("hello")
        File(download, "sub").mkdirs()
        File(download, "sub/tiny.bin").writeBytes(ByteArray(10))
        File(download, "sub/big.bin").writeBytes(ByteArray(600))

        val apks = mutableListOf<String>()
        val suspicious = mutableListOf<String>()
        // Files ending in .apk go to the first list. Other small files go to the second.
        ScanUtils.simpleScanning(download, apks, suspicious)
        assertEquals(listOf(File(download, "game.apk").path), apks)
        // The 5-byte and 10-byte files are listed and the 600-byte one is not, so some size limit
        // lies between 10 and 600 bytes. The order of the list is not checked, since it is
        // compared as a set.
        assertEquals(setOf(File(download, "note.txt").path, File(download, "sub/tiny.bin").path), suspicious.toSet())

        // A single file is taken as well.
        val single = mutableListOf<String>()
        // A plain file passed instead of a directory is sorted the same way.
        ScanUtils.simpleScanning(File(download, "game.apk"), single, mutableListOf())
        assertEquals(listOf(File(download, "game.apk").path), single)
    }

    @Test
    fun md5_ofAFile_isUppercaseHex() {
        val file = File(app.filesDir, "hello.txt")
        file.writeText("hello")
        // The uppercase hex MD5 of the five bytes of "hello".
        assertEquals("5D41402ABC4B2A76B9719D911017C592", FileUtils.MD5(file, 8192))
    }

    private fun installTestPackage(): File {
        // The package's files live under the app's own files directory. The split files are only
        // written next to base.apk, and the PackageInfo names base.apk alone.
        val dir = File(app.filesDir, "apps/com.test.one")
        dir.mkdirs()
        val base = File(dir, "base.apk")
        base.writeBytes(byteArrayOf(1, 2, 3, 4, 5))
        File(dir, "split_config.xxhdpi.apk").writeBytes(byteArrayOf(9))
        File(dir, "split_config.en.apk").writeBytes(byteArrayOf(8))
        File(dir, "split_feature.apk").writeBytes(byteArrayOf(7, 7))
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.test.one"
            versionCode = 3
            versionName = "1.2"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.test.one"
                publicSourceDir = base.path
                sourceDir = base.path
            }
            // The package is given one signature, built from the decoded certificate bytes.
            signatures = arrayOf(Signature(Base64.decode(TEST_CERT, Base64.DEFAULT)))
        })
        return base
    }

    private fun waitFor(recorder: Recorder) {
        var i = 0
        // At most 600 rounds of 50 ms, about 30 seconds. Each round runs the callbacks queued on
        // the main looper. The loop does not fail on a timeout: the assertions that follow catch a
        // scan that never ended.
        while (i < 600 && !recorder.done) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            i++
        }
        // A last idle runs anything posted after done was set.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /** A self-signed test certificate (DER, base64), the signature of the installed test package. */
        const val TEST_CERT = "MIICwjCCAaqgAwIBAgIJAJ9VqPiGjxSzMA0GCSqGSIb3DQEBCwUAMA8xDTALBgNVBAMTBHRlc3QwHhcNMjYxMjEyMTgwNzA2WhcNMjYxMjIyMTgwNzA2WjAPMQ0wCwYDVQQDEwR0ZXN0MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmsqg+bMSSX5vFbQLKx3VgroFiHcHVBW/MqNOi6EaVjVu65wJj7ywkcAnhkZ/V0iXd2kT1mraFNvReClTE9Fjx6OjZZUic+UKvTrv5H0vjRk0rsMuz2GpCyNFG0bQo92V8cG2qPixONCScS92oTvwqoda4HVYv0s3HHBunfqW+7SCAfogLf/s9aAmXsbeecf9diEreYTCqseny0TFtGeMq+JpBk5zFf8buN1Skxlml1ERRW2H2jCLrrH6lsmdXV23p9gqP3i9SkX6Cd/11kLdt7X4v/vsAan51YcbiVVTSZveZjUpnZrA8a9kcwJjuhNTupb5u9BfmKH73gb0+b8gKQIDAQABoyEwHzAdBgNVHQ4EFgQUOX7VmGxUsvNG/UzyVsZqDM2NwtowDQYJKoZIhvcNAQELBQADggEBAEVAUvRNWRloTvt/+CKPlJvlUBKkhJ1/J/Q4gP2kfUvqB+ASaZEbsQxNmqOFxB1TQsqp1O/U38bNVAMGyP+0CMzUSa+jGrcaRAW9WKLC5RMA1wtj6Qiko/bDCcasbhdCZHrXBzUnO4oxGb0I+U4lK/CfDu/UrGH6INSjhXq0OVYU9uXHsI3atuvQo270euGJ3ADU8fMCWxlDFsotYRmepqhGfKlrEZn2cpcG23sApj2FUhBT7KU62c165/B/BW50s0t+MJcm2DhkCMI0QKiBKpU7a/W84dO3BWHVgKSoM2cwxaq2sfkHSdi+ShgJ9+XOrlecOaDetjafrSvnJVnuMPM="
    }
}
