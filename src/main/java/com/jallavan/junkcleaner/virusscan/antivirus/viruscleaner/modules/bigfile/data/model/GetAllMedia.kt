/*
 * Reads image and video rows from the external MediaStore collections and turns them into content
 * URIs or BigFileModel entries. Further helpers parse BigFileModel.path as a URI to look up a
 * name, path or size, and format byte totals. getAllMedia runs the image scan and then the video
 * scan, each sorted by size descending, and joins the results. Null string columns become the
 * localized unknown text. In those two scans any exception ends the scan and returns the rows
 * gathered so far.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

object GetAllMedia {
    /**
     * Returns one content URI per row of the external images collection, in the provider's default
     * order. The list is empty when the query itself returns null, and use closes the cursor even
     * if a read throws.
     */
    fun getAllImages(context: Context): ArrayList<Uri> {
        val images: ArrayList<Uri> = ArrayList()

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE
        )

        context.contentResolver.query(collection,
            projection,
            null,
            null,
            null)?.use { cursor ->

            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // A missing SIZE column throws here. This method has no catch, so the exception
            // reaches the caller.
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

            while (cursor.moveToNext()) {

                val id = cursor.getLong(idColumn)
                val size = cursor.getLong(sizeColumn)

                // The row id is appended to the collection URI, so id 42 gives the collection URI
                // followed by /42.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                images.add(contentUri)
            }
        }
        return images
    }

    /**
     * Performs the same scan as getAllImages over the external video collection, returning one
     * content URI per video row.
     */
    fun getAllVideos(context: Context): ArrayList<Uri> {
        val videos: ArrayList<Uri> = ArrayList()

        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
        )

        context.contentResolver.query(collection,
            projection,
            null,
            null,
            null)?.use { cursor ->

            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

            while (cursor.moveToNext()) {

                val id = cursor.getLong(idColumn)
                val size = cursor.getLong(sizeColumn)

                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                videos.add(contentUri)
            }
        }
        return videos
    }


    /**
     * Builds one unchecked BigFileModel per external video, largest first. Column 0 (DATA) becomes
     * the path, column 1 becomes the name and the SIZE column becomes the byte count.
     */
    @SuppressLint("Range")

    fun findVideos(activity: Activity): ArrayList<BigFileModel> {
        val vidList = ArrayList<BigFileModel>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // Reads below use fixed positions in this array (0 to 4, 8 and 9), so reordering or
        // removing entries changes which column each value comes from.
        val projection = arrayOf(
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.ALBUM,
            MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_TAKEN,
        )
        try {
            val cursor: Cursor? = activity.contentResolver.query(
                uri, projection, null, null, "${MediaStore.Video.Media.SIZE} DESC"
            )
            // A null cursor fails the !! and a missing DATA column throws. Both land in the catch,
            // and the method returns an empty list.
            cursor!!.getColumnIndexOrThrow(projection[0])
            val videoData = cursor.getColumnIndexOrThrow(projection[3])
            val videoSize = cursor.getColumnIndexOrThrow(projection[8])
            while (cursor.moveToNext()) {
                var videoPath = cursor.getString(0)
                var videoDataPath = cursor.getString(videoData)
                // Position 1 is BUCKET_DISPLAY_NAME, so the model's name is the video's bucket
                // name rather than its title.
                var videoName = cursor.getString(1)
                var videoId = cursor.getString(2)
                var videoDataCopy = cursor.getString(3)
                var videoAlbum = cursor.getString(4)
                var videoSizeText = cursor.getString(videoSize)
                cursor.getLong(cursor.getColumnIndexOrThrow(projection[9]))
                // Each null string column is swapped for the localized unknown text. Path and name
                // are therefore never null, but they may hold that text instead of real values.
                if (videoPath == null) {
                    videoPath = activity.getResources().getString(R.string.unknown)
                }
                if (videoDataPath == null) {
                    videoDataPath = activity.getResources().getString(R.string.unknown)
                }
                if (videoName == null) {
                    videoName = activity.getResources().getString(R.string.unknown)
                }
                if (videoId == null) {
                    videoId = activity.getResources().getString(R.string.unknown)
                }
                if (videoDataCopy == null) {
                    videoDataCopy = activity.getResources().getString(R.string.unknown)
                }
                if (videoAlbum == null) {
                    videoAlbum = activity.getResources().getString(R.string.unknown)
                }
                if (videoSizeText == null) {
                    videoSizeText = activity.getResources().getString(R.string.unknown)
                }
                // A null size becomes the unknown string, which counts as 0 bytes.
                val vid = BigFileModel(
                    videoName,
                    videoPath,
                    videoSizeText.toLongOrNull() ?: 0L,
                    false
                )

                vidList.add(vid)
            }
            cursor.close()
        } catch (_: Exception) {

        }



        // If a read throws partway through, the rows added before it are still returned.
        return vidList
    }

    /**
     * Scans external images the same way as findVideos: path from DATA, name from TITLE, size from
     * SIZE, sorted largest first, every row unchecked.
     */
    private fun findImages(activity: Activity): ArrayList<BigFileModel> {
        val photoList = ArrayList<BigFileModel>()
        val imgProjection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_TAKEN

        )
        try {
            val imgSortOrder = "${MediaStore.Images.Media.SIZE} DESC"
            // A null cursor throws at the !! and is swallowed by the catch, giving an empty list.
            val imageQuery: Cursor = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgProjection, null, null, imgSortOrder
            )!!

            val iSize = imageQuery.getColumnIndexOrThrow(imgProjection[2])
            while (imageQuery.moveToNext()) {
                var photoData = imageQuery.getString(0)
                if (photoData == null) {
                    photoData = activity.getResources().getString(R.string.unknown)
                }
                var photoName = imageQuery.getString(1)
                if (photoName == null) {
                    photoName = activity.getResources().getString(R.string.unknown)
                }
                var photoSize = imageQuery.getString(iSize)
                if (photoSize == null) {
                    photoSize = activity.getResources().getString(R.string.unknown)
                }
                var photoDate = imageQuery.getLong(imageQuery.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN));
                // A size that is not a number, including the unknown text, becomes 0 bytes.
                val imageModel = BigFileModel(photoName, photoData, photoSize.toLongOrNull() ?: 0L, false)
                photoList.add(imageModel)

            }
            imageQuery.close()
        }catch (e:Exception){

        }


        // Rows read before any exception are kept.
        return photoList
    }

    fun getAllMedia(activity: Activity):ArrayList<BigFileModel>{
        val mediaList:ArrayList<BigFileModel> = ArrayList()
        mediaList.clear()
        // Images come first and videos after. Each part is sorted by size, but the joined list is
        // not, so a 10 MB image appears before a 500 MB video.
        mediaList.addAll(findImages(activity))
        mediaList.addAll(findVideos(activity))
        return mediaList
    }



    /**
     * Parses the stored path as a URI and returns the DISPLAY_NAME of the first row it resolves
     * to. Returns null when the query returns null or finds no row.
     */
    fun getFileNameFromUri(context: Context, bigFileModel: BigFileModel): String? {
        val uri = Uri.parse(bigFileModel.path)
        val projection = arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME)

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                // If the provider's result lacks DISPLAY_NAME, this throws instead of returning
                // null.
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
            } else {
                null
            }
        }

        return null
    }

    /**
     * Performs the same lookup as getFileNameFromUri but returns the DATA column of the first row.
     */
    fun getFilePathFromUri(context: Context, bigFileModel: BigFileModel): String? {
        val uri = Uri.parse(bigFileModel.path)
        val projection = arrayOf(MediaStore.Files.FileColumns.DATA)

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
            } else {
                null
            }
        }

        return null
    }


    /**
     * Queries every column and reads the first row's size; returns 0 when the query itself
     * returns null or finds no row.
     */
    @SuppressLint("Range")
    fun getFileSizeFromUri(context: Context, yourModel: BigFileModel): Long {
        val uri = Uri.parse(yourModel.path)
        // A null projection asks the provider for all columns, and the size column is then found
        // by name.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            // An empty cursor has no current row, so its size is reported as 0.
            if (!cursor.moveToFirst()) return 0
            return cursor.getLong(sizeIndex)
        }
        return 0 // Default size if the query fails
    }

    /**
     * Sums the sizes and picks the largest binary unit not above the total, printing two decimals
     * in the default locale. An empty array sums to 0 and prints as 0 B.
     */
    fun getTotalSizeAsString( fileSizeList: Array<Long> ):String {

        val totalSize = fileSizeList.sum()

        return when {
        // For example, a total of 512 prints as 512 B, while [1000, 1048] sums to 2048 and prints
        // as 2.00 KB.
        totalSize < 1024 -> "$totalSize B"
        totalSize < 1024 * 1024 -> String.format("%.2f KB", totalSize.toFloat() / 1024)
        // 1024 * 1024 * 1024 is 1073741824, which still fits in Int, so the comparison with the
        // Long total is exact.
        totalSize < 1024 * 1024 * 1024 -> String.format("%.2f MB", totalSize.toFloat() / (1024 * 1024))
        else -> String.format("%.2f GB", totalSize.toFloat() / (1024 * 1024 * 1024))
        }
        }



    /**
     * Formats the same way as the array version, with the total taken from each model's size. For
     * example, sizes 2147483648 and 1073741824 sum to 3221225472 and print as 3.00 GB.
     */
    fun getTotalSizeAsString(fileList: ArrayList<BigFileModel>): String {
        val totalSizeInBytes=fileList.sumByLong { it.size }
        return when {
            totalSizeInBytes < 1024 -> "$totalSizeInBytes B"
            totalSizeInBytes < 1024 * 1024 -> String.format("%.2f KB", totalSizeInBytes.toFloat() / 1024)
            totalSizeInBytes < 1024 * 1024 * 1024 -> String.format("%.2f MB", totalSizeInBytes.toFloat() / (1024 * 1024))
            else -> String.format("%.2f GB", totalSizeInBytes.toFloat() / (1024 * 1024 * 1024))
        }
    }

    /**
     * Adds the selector's Long for each element starting from 0, so an empty iterable gives 0. A
     * sum past Long.MAX_VALUE wraps around without error. As a member extension, it is callable
     * only where GetAllMedia is in scope as a receiver.
     */
    inline fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
        var sum = 0L
        for (element in this) {
            sum += selector(element)
        }
        return sum
    }

}
