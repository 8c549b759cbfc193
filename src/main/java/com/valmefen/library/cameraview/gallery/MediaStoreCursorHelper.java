/*
 * Static helpers that query the MediaStore. They build content Uris for image paths, find the
 * newest image, and turn a photo or video cursor into a list of buckets with item counts.
 * openPhotosCursor and photosCursorToBucketList are used as a pair. The cursor is sorted newest
 * first, so the first row seen for each bucket supplies that bucket's name and the data path of
 * its newest item. File-backed Uris are built through FileProvider with the authority
 * CaptureUtil.buildConfigAppId + ".provider".
 */
package com.valmefen.library.cameraview.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.valmefen.library.cameraview.util.CaptureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 커서 헬퍼 클래스
 */
public class MediaStoreCursorHelper
{
    /**
     * The index notes beside each column are not relied on by photosCursorToBucketList, which
     * looks each column up by name.
     */
    public static final String[] PHOTOS_PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID, // 0
            MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC, // 1
            MediaStore.Images.ImageColumns.DATA, // 2
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, // 3
            MediaStore.Images.ImageColumns.BUCKET_ID, // 4
    };

    /**
     * Newest-first order is what makes the first row per bucket, in photosCursorToBucketList, the
     * bucket's latest item.
     */
    public static final String PHOTOS_ORDER_BY = MediaStore.Images.ImageColumns.DATE_ADDED + " desc";
    public static final Uri MEDIA_PHOTO_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri MEDIA_VIDEO_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * 이미지 절대경로에 대한 Uri 를 구한다.
     *
     * @param ctx               Context
     * @param fullImagePathFile 구할 Image 절대경로
     * @return 이미지 Content Uri, 실패 시 Uri.EMPTY
     */
    public static Uri getImageUri(Context ctx, String fullImagePathFile)
    {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later, a string that already parses as a MediaStore Uri is returned
                // unchanged. Anything else is treated as a file path and wrapped by FileProvider.
                return MediaStoreUtil.isMediaStoreUri(Uri.parse(fullImagePathFile)) ?
                        Uri.parse(fullImagePathFile) : FileProvider.getUriForFile(ctx, CaptureUtil.buildConfigAppId + ".provider", new File(fullImagePathFile));
            }

            return FileProvider.getUriForFile(ctx, CaptureUtil.buildConfigAppId + ".provider", new File(fullImagePathFile));
        }
        catch (Exception e) {
            // Any failure gives Uri.EMPTY rather than null. FileProvider.getUriForFile throws
            // IllegalArgumentException, for example, when the path lies outside its configured
            // roots.
            return Uri.EMPTY;
        }
    }

    /**
     * 미디어 컬럼명을 반환한다.
     * Android SDK Level Q 미만의 경우는 "_data"를 반환하고, 그 외는 "_id"를 반환한다.
     *
     * @param isExternalMedia 사용되지 않음
     * @return Media 컬럼명
     */
    public static String getMediaColumn(boolean isExternalMedia)
    {
        // The argument is ignored. Below Q the file path column is read, and from Q on the row id
        // is read so that a content Uri can be built from it.
        return (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) ?
                "_data" :
                MediaStore.MediaColumns._ID;
    }

    /**
     * 갤러리 가장 최신의 이미지를 구한다.
     * 갤러리에서 가장 최신이미지를 가져오기 위해 사용한다.
     *
     * @param ctx     Context
     * @return MediaStore ContentProvider Uri
     */
    public static Uri getLeastImageUri(Context ctx)
    {
        String column = getMediaColumn(false);

        String[] projection = new String[]{column, MediaStore.MediaColumns.DISPLAY_NAME};
        String sortOrder = MediaStore.MediaColumns.DATE_ADDED + " DESC";

        // Queries the whole image collection newest first. Only the first row is used.
        Cursor cursor = ctx.getContentResolver().query(MEDIA_PHOTO_CONTENT_URI, projection, null, null, sortOrder);
        if (cursor != null) {
            try {
                // Throws if the column is absent; the catch below turns that into null.
                int index = cursor.getColumnIndexOrThrow(column);
                if (!cursor.moveToFirst()) {
                    return null;
                }

                // The Uri is built from the row id; for example, id 42 gives the images
                // EXTERNAL_CONTENT_URI with "/42" appended.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return ContentUris.withAppendedId(MEDIA_PHOTO_CONTENT_URI, cursor.getLong(index));
                }

                String filePath = cursor.getString(index);
                File fl = new File(filePath);
                // Holds the app id, which is used as the FileProvider authority prefix.
                String fileName = CaptureUtil.buildConfigAppId;

                // Returns null if the file no longer exists on disk or if no app id is set.
                if (!fl.exists() || TextUtils.isEmpty(fileName)) {
                    return null;
                }

                return FileProvider.getUriForFile(ctx, fileName + ".provider", fl);
            }
            catch (Exception ignored) {
                return null;
            }
            finally {
                // Runs on every exit from the try, including the early null returns and the
                // exception path, so the cursor is closed each time.
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Opens a cursor for the photos collection.
     */
    public static Cursor openPhotosCursor(Context context, Uri uri)
    {
        return context.getContentResolver().query(uri, PHOTOS_PROJECTION, null, null, PHOTOS_ORDER_BY);
    }

    /**
     * Converts a photos collection cursor to List of buckets.
     */
    public static void photosCursorToBucketList(Context ctx, Cursor cursor, ArrayList<MediaStoreBucket> mediaStoreBuckets, boolean isVideoGallery)
    {
        // Set.add returns false for an id already seen, so only the first (newest) row of each
        // bucket creates an entry. For example, rows with bucket ids A, B, A produce two buckets,
        // A then B, in order of first appearance.
        Set<String> bucketIds = new HashSet<>();
        // getColumnIndex returns -1 for a missing column; getString then throws, and that row is
        // caught and skipped.
        final int bucketIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
        final int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
        final int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

        if (cursor.moveToFirst()) {
            do {
                try {
                    String bucketId = cursor.getString(bucketIndex);
                    if (bucketIds.add(bucketId)) {
                        String bucketName = cursor.getString(nameIndex);
                        String bucketData = cursor.getString(dataIndex);
                        // The count stays "0" if the count query returns no cursor.
                        String count = "0";

                        // Counts rows with the same bucket id in the collection chosen
                        // by isVideoGallery.
                        Cursor countCursor = ctx.getContentResolver().query(
                                isVideoGallery ? MEDIA_VIDEO_CONTENT_URI : MEDIA_PHOTO_CONTENT_URI
                                , new String[]{MediaStore.Images.Media._ID}
                                , MediaStore.Images.ImageColumns.BUCKET_ID + " = ?"
                                , new String[]{bucketId}
                                , null);

                        if (countCursor != null) {
                            count = String.valueOf(countCursor.getCount());
                            countCursor.close();
                        }

                        // Entries are appended after whatever the caller's list already holds,
                        // such as the all-photos bucket.
                        mediaStoreBuckets.add(new MediaStoreBucket(bucketId, bucketName, bucketData, count));
                    }
                }
                catch (Exception ex) {
                    // The failure is logged and the loop moves on to the next row, so one bad row
                    // does not stop the whole list.
                    ex.printStackTrace();
                }

            } while (cursor.moveToNext());
        }
    }
}
