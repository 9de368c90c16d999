// Stand-in for Android's media provider (MediaStore, authority "media"), which Robolectric does not have.
// It answers the app's MediaStore queries on images, video, audio and files from the files on the emulated
// external storage (Environment.getExternalStorageDirectory()), with the requested columns, the "col = ?",
// "col != ?" selections joined by AND, and "col ASC|DESC" sort orders; inserts index an existing file,
// deletes (by _id in the uri or by a selection such as _data=?) delete the file; openFile serves the file's
// bytes (used by ContentResolver.loadThumbnail). Register it with register(context), or
// Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Unlike MediaStore it keeps no index: each query walks the disk again, so a file is listed as
 * soon as it exists, with no scan, and ids live only in this instance's memory, handed out on
 * first sight and given afresh by a new provider.
 */
public class MediaStoreStandIn extends ContentProvider {

    private static final String[] ALL_COLUMNS = {
            BaseColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.ALBUM, MediaStore.MediaColumns.ARTIST
    };

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] table = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"heic", "image/heic"},
                {"mp4", "video/mp4"}, {"m4v", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"},
                {"webm", "video/webm"}, {"avi", "video/avi"}, {"mov", "video/quicktime"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"aac", "audio/aac"}, {"ogg", "audio/ogg"},
                {"m4a", "audio/mp4"}, {"flac", "audio/flac"}, {"amr", "audio/amr"}, {"wma", "audio/x-ms-wma"},
                {"mid", "audio/midi"}, {"midi", "audio/midi"}
        };
        for (String[] row : table) {
            MIME_TYPES.put(row[0], row[1]);
        }
    }

    /** Ids handed out so far, by absolute path; a file keeps its id while the provider lives. */
    private final Map<String, Long> ids = new HashMap<>();
    private long nextId = 1;

    /**
     * Registers a new stand-in for the "media" authority with Robolectric's content resolver
     * (ShadowContentResolver.registerProviderInternal, looked up at run time because Robolectric is
     * only on the test class path) and returns it.
     */
    public static MediaStoreStandIn register(Context context) {
        MediaStoreStandIn provider = new MediaStoreStandIn();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.name = MediaStoreStandIn.class.getName();
        info.packageName = context.getPackageName();
        info.exported = true;
        provider.attachInfo(context, info);
        try {
            Class.forName("org.robolectric.shadows.ShadowContentResolver")
                    .getMethod("registerProviderInternal", String.class, ContentProvider.class)
                    .invoke(null, MediaStore.AUTHORITY, provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MediaStoreStandIn needs Robolectric's ShadowContentResolver", e);
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (File file : filesFor(uri)) {
            Map<String, Object> row = rowOf(file);
            if (matches(row, selection, selectionArgs)) {
                rows.add(row);
            }
        }
        sort(rows, sortOrder);
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        File file = fileOf(uri);
        return file == null ? null : mimeTypeOf(file);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // MediaStore would create a new entry; this only gives an id to the path in DATA, without
        // checking that the file exists, and returns null when DATA is absent.
        String path = values == null ? null : values.getAsString(MediaStore.MediaColumns.DATA);
        if (path == null) {
            return null;
        }
        return ContentUris.withAppendedId(collectionOf(uri), idOf(new File(path)));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (File file : filesFor(uri)) {
            if (matches(rowOf(file), selection, selectionArgs) && file.delete()) {
                ids.remove(file.getAbsolutePath());
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always reports 0 rows and changes nothing, whereas MediaStore applies the values to
        // matching rows.
        return 0;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("No media file for " + uri);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    // ---- files ----

    /** The files the uri names: one item (uri ending in an id) or every file of its collection. */
    private List<File> filesFor(Uri uri) {
        List<File> files = new ArrayList<>();
        if (isItem(uri)) {
            File file = fileOf(uri);
            if (file != null) {
                files.add(file);
            }
            return files;
        }
        String kind = kindOf(uri);
        // The volume segment of the uri is not read, so an internal-volume uri also lists the
        // emulated external storage.
        walk(Environment.getExternalStorageDirectory(), kind, files);
        return files;
    }

    private void walk(File dir, String kind, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                walk(child, kind, out);
            } else if (kind == null || mimeTypeOf(child).startsWith(kind + "/")) {
                out.add(child);
            }
        }
    }

    /** "image", "video", "audio", or null for the files collection. */
    private static String kindOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String type = segments.size() > 1 ? segments.get(1) : "file";
        switch (type) {
            case "images":
                return "image";
            case "video":
                return "video";
            case "audio":
                return "audio";
            default:
                return null;
        }
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private static Uri collectionOf(Uri uri) {
        if (!isItem(uri)) {
            return uri;
        }
        String path = uri.getPath();
        return uri.buildUpon().path(path.substring(0, path.lastIndexOf('/'))).build();
    }

    private File fileOf(Uri uri) {
        if (!isItem(uri)) {
            return null;
        }
        long id = ContentUris.parseId(uri);
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (entry.getValue() == id) {
                File file = new File(entry.getKey());
                return file.exists() ? file : null;
            }
        }
        return null;
    }

    private long idOf(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = nextId++;
            ids.put(path, id);
        }
        return id;
    }

    private static String mimeTypeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MIME_TYPES.get(ext);
        if (mime == null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return mime != null ? mime : "application/octet-stream";
    }

    private Map<String, Object> rowOf(File file) {
        Map<String, Object> row = new HashMap<>();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File parent = file.getParentFile();
        long modified = file.lastModified();
        row.put(BaseColumns._ID, idOf(file));
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeOf(file));
        // DATE_ADDED here is the modification time in seconds, not the time the file was first
        // indexed as in MediaStore.
        row.put(MediaStore.MediaColumns.DATE_ADDED, modified / 1000);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, modified / 1000);
        row.put(MediaStore.MediaColumns.DATE_TAKEN, modified);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, parent == null ? null : parent.getName());
        row.put(MediaStore.MediaColumns.BUCKET_ID,
                parent == null ? null : (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        // Duration, album and artist come from the media's tags, which this stand-in does not read.
        row.put(MediaStore.MediaColumns.DURATION, null);
        row.put(MediaStore.MediaColumns.ALBUM, null);
        row.put(MediaStore.MediaColumns.ARTIST, null);
        return row;
    }

    // ---- selection and sort order ----

    /**
     * Clauses joined by AND, each "column = ?", "column != ?" or "column <> ?" (or with a quoted
     * literal instead of ?); as in SQL, a NULL value matches neither.
     */
    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        int argIndex = 0;
        for (String clause : selection.split("(?i)\\s+AND\\s+")) {
            String[] parts = clause.trim().split("\\s*(!=|<>|=)\\s*", 2);
            if (parts.length != 2) {
                // A clause without =, != or <> is rejected, whereas MediaStore passes the
                // selection to SQLite, which accepts forms such as LIKE or IN.
                throw new IllegalArgumentException("Unsupported selection: " + selection);
            }
            boolean negated = clause.contains("!=") || clause.contains("<>");
            String column = parts[0].trim();
            String operand = parts[1].trim();
            String expected;
            if (operand.equals("?")) {
                expected = args[argIndex++];
            } else if (operand.length() >= 2 && operand.startsWith("'") && operand.endsWith("'")) {
                expected = operand.substring(1, operand.length() - 1);
            } else {
                expected = operand;
            }
            Object value = row.get(column);
            if (!row.containsKey(column)) {
                throw new IllegalArgumentException("Unknown column " + column);
            }
            if (value == null) {
                return false;
            }
            boolean equal = String.valueOf(value).equals(expected);
            if (equal == negated) {
                return false;
            }
        }
        return true;
    }

    /** "column [ASC|DESC], ..." with numbers compared as numbers. */
    private static void sort(List<Map<String, Object>> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        Comparator<Map<String, Object>> comparator = null;
        for (String term : sortOrder.split(",")) {
            String[] parts = term.trim().split("\\s+");
            final String column = parts[0];
            // Only the word right after the column is checked for DESC, so a COLLATE clause is
            // ignored (title COLLATE NOCASE DESC sorts ascending), which SQLite would honour.
            final boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
            Comparator<Map<String, Object>> next = (a, b) -> {
                int result = compareValues(a.get(column), b.get(column));
                return descending ? -result : result;
            };
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        Collections.sort(rows, comparator);
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
