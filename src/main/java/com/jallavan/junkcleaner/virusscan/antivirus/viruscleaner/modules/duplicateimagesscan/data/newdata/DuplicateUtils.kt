/*
 * Scans the device's MediaStore images and groups visually similar ones. Each image gets a 64-bit
 * average hash built from an 8x8 grayscale thumbnail. getCameraImages and getImages split the
 * library by the Camera bucket. Their lists feed findDuplicateCameraImages or findDuplicateImages,
 * which first call calculateFingerPrint to fill each image's finger and isValid, then compare
 * pairs with hammingDist. Progress goes to a ProgressBar and text view through runOnUiThread,
 * using the shared processesImages counter. The object also keeps process-wide lists of groups and
 * selections, formats byte sizes, and reports exceptions in an AlertDialog.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.model.DuplicateGroupCleaner
import java.text.StringCharacterIterator
import kotlin.math.abs
import kotlin.math.roundToInt

@SuppressLint("StaticFieldLeak")
object DuplicateUtils {


    /**
     * Shared singleton state that lives as long as the process. setDuplicateGroups refills this
     * list in place, so anyone holding this reference sees the new contents.
     */
    val duplicateGroupCleaners = ArrayList<DuplicateGroupCleaner>()
    val selectedImages = ArrayList<DuplicateImageCleaner>()
    val selectedGroups = ArrayList<DuplicateGroupCleaner>()

    var updateList = true

    /**
     * Running count of fingerprinted images; calculateFingerPrint divides it by totalCount to get
     * the displayed percentage.
     */
    private var processesImages = 0
    var fromClick = false
    var selectAll = false
    var firstTimeSelection = false
    /**
     * Two hashes count as similar when fewer than this many of their 64 bits differ, that is at
     * most 4.
     */
    private const val SIMILARITY_CONDITION_DEFAULT = 5
    const val IS_DUPLICATE_ACTIVE = "IS_DUPLICATE_ACTIVE"
    val refresh = MutableLiveData<Boolean>()
    /**
     * Column order matters: the cursor reads in getCameraImages and getImages use positions 0 to 6
     * in exactly this order.
     */
    private val STORE_IMAGES = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.ImageColumns.DISPLAY_NAME,
        MediaStore.Images.ImageColumns.MIME_TYPE,
        MediaStore.Images.ImageColumns.SIZE,
        MediaStore.Images.ImageColumns.DATE_MODIFIED,
        MediaStore.Images.ImageColumns.DATE_TAKEN

    )



    /**
     * Sums the byte sizes of every selected image and formats the total with the platform
     * formatter; an empty selection formats zero bytes.
     */
    fun getSelectedImagesSize(context: Context): String {
        var size: Long = 0
        for (duplicateImageCleaner in selectedImages) {
            size += duplicateImageCleaner.size
        }

        return android.text.format.Formatter.formatFileSize(context, size)
    }

    fun setDuplicateGroups(duplicateGroupCleaners: ArrayList<DuplicateGroupCleaner>) {
        DuplicateUtils.duplicateGroupCleaners.clear()
        DuplicateUtils.duplicateGroupCleaners.addAll(duplicateGroupCleaners)
    }

    /**
     * Each loop step shifts the magnitude right by 10 bits and advances the iterator to the next
     * unit letter. The sign is then restored, and a final division by 1024 gives one decimal
     * place. Values below 1024 are returned raw, so 500 gives "500 B". Long.MIN_VALUE is mapped to
     * MAX_VALUE because its absolute value would overflow.
     */
    fun humanReadableByteCountBin(bytes: Long): String {
        val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
        if (absB < 1024) {
            return "$bytes B"
        }
        var value = absB
        val ci = StringCharacterIterator("KMGTPE")
        var i = 40
        while (i >= 0 && absB > 1152865209611504844L shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        value *= java.lang.Long.signum(bytes).toLong()
        return String.format("%.1f %cB", value / 1024.0, ci.current())
    }

    /**
     * Loads images from the bucket named Camera, newest DATE_TAKEN first. A null cursor yields an
     * empty list. A query failure is shown through excMsg, and whatever was collected before it is
     * returned.
     */
    fun getCameraImages(context: Context): List<DuplicateImageCleaner> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        val images: MutableList<DuplicateImageCleaner> = ArrayList<DuplicateImageCleaner>()
        val selectionArgs = arrayOf("Camera")
        try {
            contentResolver.query(
                uri,
                STORE_IMAGES,
                "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?",
                selectionArgs,
                "${MediaStore.Images.Media.DATE_TAKEN} desc"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val image = DuplicateImageCleaner().apply {
                        id = cursor.getLong(0)
                        path = cursor.getString(1)
                        name = cursor.getString(2)
                        mimetype = cursor.getString(3)
                        size = cursor.getLong(4)
                        // MediaStore stores DATE_MODIFIED in seconds, so it is multiplied to
                        // milliseconds to match DATE_TAKEN.
                        dateModified = cursor.getLong(5) * 1000
                        dateTaken = cursor.getLong(6)
                    }
                    images.add(image)
                }
            }
        } catch (e: Exception) {
            excMsg(context, "Error getting images", e)
        }
        return images
    }

    /**
     * Mirror of getCameraImages with the same columns and ordering, but it selects every bucket
     * except Camera.
     */
    fun getImages(context: Context): List<DuplicateImageCleaner> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.contentResolver
        val images: MutableList<DuplicateImageCleaner> = ArrayList<DuplicateImageCleaner>()
        val selectionArgs = arrayOf("Camera")
        try {
            contentResolver.query(
                uri,
                STORE_IMAGES,
                "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} != ?",
                selectionArgs,
                "${MediaStore.Images.Media.DATE_TAKEN} desc"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val image = DuplicateImageCleaner().apply {
                        id = cursor.getLong(0)
                        path = cursor.getString(1)
                        name = cursor.getString(2)
                        mimetype = cursor.getString(3)
                        size = cursor.getLong(4)
                        dateModified = cursor.getLong(5) * 1000
                        dateTaken = cursor.getLong(6)
                    }
                    images.add(image)
                }
            }
        } catch (e: Exception) {
            excMsg(context, "Error getting images", e)
        }
        return images
    }


    fun findDuplicateCameraImages(
        activity: Activity,
        images: List<DuplicateImageCleaner>,
        progressBar: ProgressBar?,
        actvPercentage: AppCompatTextView,
        totalCount: Int
    ): List<DuplicateGroupCleaner> {
        // Resetting the counter restarts the progress percentage for this scan.
        processesImages = 0
        calculateFingerPrint(activity, images, progressBar, actvPercentage, totalCount)
        val duplicates = ArrayList<DuplicateGroupCleaner>()
        // Grouping is greedy. Each valid image not yet claimed seeds a group. Every later
        // unclaimed image within the Hamming threshold joins that group and is marked isSimilar,
        // so it never seeds or joins another. A seed with no matches still becomes a one-element
        // group.
        for (i in images.indices) {
            val item = images[i]
            if(item.isValid && !item.isSimilar) {
                val simiImages = ArrayList<DuplicateImageCleaner>()
                simiImages.add(item)
                for (j in i + 1 until images.size) {
                    val item1 = images[j]
                    if (item1.isValid && !item1.isSimilar) {
                        val ham = hammingDist(item.finger, item1.finger)
                        if (ham < SIMILARITY_CONDITION_DEFAULT) {
                            simiImages.add(item1)
                            item1.isSimilar = true
                        }
                    }
                }
                // Drops any member already placed in an earlier group, so no image appears in two
                // groups.
                for (group in duplicates) {
                    for (groupItem in group.duplicateImageCleaners) {
                        if (simiImages.contains(groupItem)) {
                            simiImages.remove(groupItem)
                        }
                    }
                }
                duplicates.add(DuplicateGroupCleaner(true, simiImages))
            }
        }

        return duplicates
    }

    fun findDuplicateImages(
        activity: Activity,
        images: List<DuplicateImageCleaner>,
        progressBar: ProgressBar?,
        actvPercentage: AppCompatTextView,
        totalCount: Int
    ): List<DuplicateGroupCleaner> {
        // processesImages is not reset here, so the percentage continues from whatever count an
        // earlier scan left.
        calculateFingerPrint(activity, images, progressBar, actvPercentage, totalCount)
        val duplicates = ArrayList<DuplicateGroupCleaner>()
        for (i in images.indices) {
            val item = images[i]
            if (item.isValid && !item.isSimilar) {
                val simiImages = ArrayList<DuplicateImageCleaner>()
                simiImages.add(item)
                for (j in i + 1 until images.size) {
                    val item1 = images[j]
                    if (item1.isValid && !item1.isSimilar) {
                        val ham = hammingDist(item.finger, item1.finger)
                        val itemData = item.dateTaken
                        val itemDataElement = item1.dateTaken

                        val itemSize = item.size
                        val itemDataElementSize = item1.size

                        val dataCompare = itemData - itemDataElement
                        val sizeCompare = itemSize - itemDataElementSize

                        val name01 = item.name ?: ""
                        val name02 = item1.name ?: ""

                        // A close fingerprint is not enough on its own here. The two images must
                        // also be taken less than 5000 ms apart or have identical byte sizes, and
                        // neither name may contain screenshot in any letter case. Example: 3
                        // differing bits and 2000 ms apart joins the group. 3 bits, 10000 ms apart
                        // and sizes 1200 versus 1300 does not.
                        if (ham < SIMILARITY_CONDITION_DEFAULT && ((abs(dataCompare) < 5000) || abs(sizeCompare) == 0L) && !name01.contains(
                                "screenshot",
                                ignoreCase = true
                            ) && !name02.contains("screenshot", ignoreCase = true)
                        ) {
                            // Guards against adding the same image twice when the images list
                            // holds it more than once.
                            if (!simiImages.contains(item1)) {
                                simiImages.add(item1)
                                item1.isSimilar = true
                            }
                        }
                    }
                }
                for (group in duplicates) {
                    for (groupItem in group.duplicateImageCleaners) {
                        if (simiImages.contains(groupItem)) {
                            simiImages.remove(groupItem)
                        }
                    }
                }
                duplicates.add(DuplicateGroupCleaner(true, simiImages))
            }
        }
        return duplicates
    }

    /**
     * Fills finger and isValid on each image. UI changes are posted through runOnUiThread, so the
     * loop itself can run off the main thread. Every failure inside is swallowed, leaving that
     * image's fields as they were.
     */
    private fun calculateFingerPrint(
        activity: Activity,
        images: List<DuplicateImageCleaner>,
        progressBar: ProgressBar?,
        actvPercentage: AppCompatTextView,
        totalCount: Int,
    ) {
        progressBar?.let {
            activity.runOnUiThread {
                progressBar.isIndeterminate = false
                progressBar.visibility = View.VISIBLE
                actvPercentage.visibility = View.VISIBLE
            }
        }

        try {

            images.forEach {
                // The text refreshes only on every tenth image: 30 processed of 120 total shows
                // 25%.
                processesImages++
                if (progressBar != null && (processesImages % 10 == 0)) {

                    activity.runOnUiThread {
                        val percent = (processesImages.toFloat() / totalCount * 100).roundToInt()
                        progressBar.progress = percent

                        actvPercentage.text = "$percent%"

                    }

                }
                var thump: Bitmap?
                try {
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.id)
                    val cs = CancellationSignal()

                    // Q and later ask the resolver for an 80x80 thumbnail. Older versions decode
                    // the full image and scale it to 80x80. Any failure leaves thump null, which
                    // marks the image invalid so both grouping loops skip it.
                    thump = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.contentResolver.loadThumbnail(uri, Size(80, 80), cs)
                    } else {
                        val ims = activity.contentResolver.openInputStream(uri)
                        val bm = BitmapFactory.decodeStream(ims)
                        ims?.close()
                        Bitmap.createScaledBitmap(bm!!, 80, 80, false)
                    }
                } catch (e: Exception) {
                    thump = null
                }

                try {
                    if (thump == null) {
                        it.isValid = false
                    } else {
                        // The scale factors shrink whatever size the thumbnail has down to the 8x8
                        // grid that getGrayPixels reads.
                        val new_w = 8f
                        val new_h = 8f

                        val wScale = new_w / thump.width
                        val hScale = new_h / thump.height

                        val scaleMatrix = Matrix()
                        scaleMatrix.postScale(wScale, hScale)
                        val scaledBm =
                            Bitmap.createBitmap(thump, 0, 0, thump.width, thump.height, scaleMatrix, false)
                        it.finger = getFingerPrint(scaledBm!!)
                        // Both bitmaps are recycled once the hash is taken, freeing their pixel
                        // memory during long scans.
                        thump.recycle()
                        scaledBm.recycle()
                    }
                } catch (ignored: Exception) {

                }
            }

        } catch (ignored: Exception) {
        }
    }

    /**
     * Average hash: read gray pixels, take their mean, then set one bit per pixel against that
     * mean.
     */
    private fun getFingerPrint(bitmap: Bitmap): Long {
        val px = getGrayPixels(bitmap)
        val avg = getGrayAvg(px)
        return getFingerPrint(px, avg)
    }

    /**
     * Each gray value is truncated to Int before summing, so 64 pixels of 100.6 sum to 6400 and
     * give a mean of 100.0.
     */
    private fun getGrayAvg(pix: Array<DoubleArray>): Double {
        val w = pix[0].size
        val h = pix.size
        var total = 0
        for (x in 0 until w) {
            for (y in 0 until h) {
                total += pix[x][y].toInt()
            }
        }
        return total.toDouble() / (w * h)
    }

    private fun getGrayPixels(bitmap: Bitmap): Array<DoubleArray> {
        val w = 8
        val h = 8
        // Indexed gray[x][y], so the outer array is columns; with the fixed 8x8 size the width and
        // height lookups elsewhere agree.
        val gray = Array(w) { DoubleArray(h) }
        for (x in 0 until w) {
            for (y in 0 until h) {
                val pixel = bitmap.getPixel(x, y)
                gray[x][y] = computeGrayValue(pixel)
            }
        }
        return gray
    }

    /**
     * Weighted luminance whose weights sum to 1, so opaque white gives 255.0 and black gives 0.0.
     * The alpha byte is masked off.
     */
    private fun computeGrayValue(pixel: Int): Double {
        val red = pixel shr 16 and 0xFF
        val green = pixel shr 8 and 0xFF
        val blue = pixel and 0xFF
        return 0.30 * red + 0.59 * green + 0.11 * blue
    }

    private fun getFingerPrint(px: Array<DoubleArray>, avg: Double): Long {
        val w = px[0].size
        val h = px.size
        // bits[x * h + y] is 1 when the pixel is at least the mean, so a perfectly uniform image
        // sets every bit.
        val bits: ByteArray = ByteArray(w * h)
        for (x in 0 until w) {
            for (y in 0 until h) {
                if (px[x][y] >= avg) {
                    bits[x * h + y] = 0x01
                } else {
                    bits[x * h + y] = 0x00
                }
            }
        }

        // reverse since we iterate in reverse
        var fp1: Long = 0
        var fp2: Long = 0
        // bits are read from index 63 downward. bits[63] becomes the lowest bit of fp1 and
        // bits[32] becomes bit 31. The other 32 bits go into fp2, which is then shifted above fp1.
        for (i in 0..63) {
            if (i < 32) {
                fp1 += (bits[63 - i].toLong() shl i)
            } else {
                fp2 += (bits[63 - i].toLong() shl (i - 31))
            }
        }
        return (fp2 shl 32) + fp1
    }

    /**
     * Counts the bits that differ between the two hashes. For example, 0b1011 xor 0b0001 is
     * 0b1010, which clears in two rounds, giving a distance of 2.
     */
    private fun hammingDist(finger1: Long, finger2: Long): Int {
        var dist = 0
        var x = finger1 xor finger2
        // count the differing bits, clearing the lowest set bit each round
        while (x != 0L) {
            dist++
            x = x and (x - 1)
        }
        return dist
    }

    /**
     * Shows a dialog with a single OK button that cancels it. Any Throwable from building or
     * showing the dialog is logged under getContextTag instead of reaching the caller.
     */
    private fun alert(
        context: Context,
        title: String,
        msg: String
    ) {
        try {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getText(R.string.okay)) { dialog, _ -> // just close the dialog
                    dialog.cancel()
                }.create().show()
        } catch (e: Throwable) {

            val contextTag = getContextTag(context)
            Log.e(
                contextTag,
                """
                Error using ${title}AlertDialog
                $e
                ${e.message}
                """.trimIndent()
            )
        }
    }

    /**
     * Builds the text from msg, the localized exception label, the throwable's toString and its
     * message, then shows it under that label as the title.
     */
    fun excMsg(context: Context, msg: String, t: Throwable) {
        val m = msg + """
             
             ${context.getText(R.string.exception)}: $t
             ${t.message}
             """.trimIndent()
        alert(context, context.getText(R.string.exception).toString(), m)
    }

    /**
     * A null context gives a placeholder tag; otherwise the tag names the context's class.
     */
    private fun getContextTag(context: Context?): String {
        return if (context == null) "<???>: " else "Utils: " + context.javaClass.simpleName + ": "
    }

    /**
     * Same dialog path as excMsg, titled with the localized information label.
     */
    fun infoMsg(context: Context, msg: String) {
        alert(context, context.getText(R.string.information).toString(), msg)
    }


    const val PERMISSIONS_REQUEST_CODE = 123


}
