/*
 * Answers content queries for the "media" authority from an in-memory list of rows that the tests
 * add, and is registered through install(). add() records an item under its collection Uri and
 * makes its file readable through the ContentResolver. query() matches rows by collection,
 * optional item id and an optional single-argument selection. It sorts newest first when any sort
 * order is given and projects the requested columns into a MatrixCursor; the write methods do
 * nothing.
 */
package com.valmefen.library.cameraview.gallery;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test stand-in for the device's media provider (authority "media"): rows the test adds, queried as
 * MediaStore answers the gallery (a collection with an optional "column = ?" selection, newest
 * first, or one item by id), and the item's file readable through its Uri.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Each row maps column names to values and also keeps its collection Uri string under the key
     * "collection", which is used only for matching.
     */
    private final List<Map<String, Object>> rows = new ArrayList<>();

    public static TestMediaStore install() throws ReflectiveOperationException {
        forgetFileProviderRoots();
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    /** Adds an item of the collection (images or video) with its file, bucket and size. */
    public Uri add(Uri collection, File file, String bucket, long dateAdded, long size) {
        Map<String, Object> row = new HashMap<>();
        // Ids start at 1 and follow insertion order; nothing is ever removed, so they stay unique.
        row.put("_id", (long) rows.size() + 1);
        row.put("collection", collection.toString());
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("bucket_display_name", bucket);
        // The bucket id is the bucket name's hash as a string, so rows sharing a bucket name share
        // an id.
        row.put("bucket_id", String.valueOf(bucket.hashCode()));
        row.put("date_added", dateAdded);
        row.put("_size", size);
        rows.add(row);
        Uri item = ContentUris.withAppendedId(collection, (Long) row.get("_id"));
        readable(item, file);
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String collection = uri.toString();
        String id = null;
        // A Uri ending in /media is treated as a whole collection and anything else as
        // collection/id; for example, .../images/media/2 gives id "2" and collection
        // .../images/media.
        if (!collection.endsWith("/media")) {
            id = uri.getLastPathSegment();
            collection = collection.substring(0, collection.lastIndexOf('/'));
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean match = collection.equals(row.get("collection"))
                    && (id == null || id.equals(String.valueOf(row.get("_id"))))
                    && (selection == null || args[0].equals(String.valueOf(row.get(selection.split(" ")[0]))));
            if (match) {
                found.add(row);
            }
        }
        if (sortOrder != null) {
            // Any non-null sortOrder, whatever its text, sorts by date_added descending.
            Collections.sort(found, (a, b) -> Long.compare((Long) b.get("date_added"), (Long) a.get("date_added")));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Columns that a row lacks come out as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** FileProvider keeps the roots it resolved in a static map: those of an earlier test's data dir. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets ContentResolver.openInputStream(uri) read the file (file descriptors stay out of the JVM). */
    public static void readable(Uri uri, File file) {
        // The supplier opens a new stream on each call, and a missing file surfaces as
        // IllegalStateException.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
