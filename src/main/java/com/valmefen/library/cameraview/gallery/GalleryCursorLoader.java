package com.valmefen.library.cameraview.gallery;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import java.io.File;

/**
 * CursorLoader of the gallery grid. With onlyExistingFiles, rows whose file (_data) is gone from
 * the storage are left out.
 */
public class GalleryCursorLoader extends CursorLoader {
    private final boolean mOnlyExistingFiles;

    public GalleryCursorLoader(Context context, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder, boolean onlyExistingFiles) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        mOnlyExistingFiles = onlyExistingFiles;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor = super.loadInBackground();
        if (!mOnlyExistingFiles || cursor == null) {
            return cursor;
        }
        int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        if (dataIndex < 0) {
            return cursor;
        }
        String[] columns = cursor.getColumnNames();
        MatrixCursor existing = new MatrixCursor(columns, cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER ? cursor.getLong(i) : cursor.getString(i);
                }
                existing.addRow(row);
            }
        } finally {
            cursor.close();
        }
        existing.setNotificationUri(getContext().getContentResolver(), getUri());
        // The loader's own observer sat on the closed cursor; the copy gets one so changes reload it.
        existing.registerContentObserver(new ForceLoadContentObserver());
        return existing;
    }
}
