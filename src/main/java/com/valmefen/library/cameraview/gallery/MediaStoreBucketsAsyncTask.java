/*
 * Loads the list of gallery buckets (folders) on a background thread and hands it to a listener on
 * the UI thread. The static execute builds the task, sets the photo/video flag and starts it;
 * AsyncTask then runs loadBuckets in doInBackground and delivers the result through onPostExecute.
 * The context and listener are held only weakly. If the context has been collected the listener
 * gets null, and if the listener has been collected the result is dropped.
 */
package com.valmefen.library.cameraview.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 갤러리 디렉토리를 비동기로 로드하기 위한 Task Class
 */
public class MediaStoreBucketsAsyncTask extends AsyncTask<Void, Void, List<MediaStoreBucket>>
{
    /**
     * Chooses between the video and the photo collection. It is read on the background thread, so
     * it must be set before the task starts.
     */
    private boolean mIsVideoGallery;

    private final WeakReference<Context> mContext;
    private final WeakReference<MediaStoreBucketsResultListener> mListener;

    /**
     * 비동기 로드 결과 인터페이스
     */
    public interface MediaStoreBucketsResultListener
    {
        /**
         * Called with the loaded list of buckets.
         *
         * @param buckets loaded buckets, or null if the context is no longer available
         */
        void onBucketsLoaded(List<MediaStoreBucket> buckets);
    }

    /**
     * Private, so tasks are only created and started through the static execute.
     */
    private MediaStoreBucketsAsyncTask(Context context, MediaStoreBucketsResultListener listener)
    {
        mContext = new WeakReference<>(context);
        mListener = new WeakReference<>(listener);
    }

    /**
     * Loads the list of buckets in a background thread.
     */
    public static void execute(Context context, MediaStoreBucketsResultListener listener, boolean isVideoGallery)
    {
        final MediaStoreBucketsAsyncTask task = new MediaStoreBucketsAsyncTask(context, listener);
        // Must come before task.execute(), because loadBuckets reads the flag once the background
        // work runs.
        task.mIsVideoGallery = isVideoGallery;
        task.execute();
    }

    @Override
    protected List<MediaStoreBucket> doInBackground(Void... params)
    {
        return loadBuckets();
    }

    @Override
    protected void onPostExecute(List<MediaStoreBucket> mediaStoreBuckets)
    {
        super.onPostExecute(mediaStoreBuckets);

        // If the listener has already been collected, the loaded list is discarded without notice.
        final MediaStoreBucketsResultListener listener = mListener.get();
        if (listener != null) {
            listener.onBucketsLoaded(mediaStoreBuckets);
        }
    }

    /**
     * Loads the list of buckets.
     */
    protected List<MediaStoreBucket> loadBuckets()
    {
        final Context context = mContext.get();
        // Stays null when the context is gone, and that null is what the listener receives.
        ArrayList<MediaStoreBucket> mediaStoreBuckets = null;

        if (context != null) {
            mediaStoreBuckets = new ArrayList<>();
            // The bucket from getAllPhotosBucket always sits at index 0, ahead of the per-folder
            // buckets that are appended after it, in both photo and video mode.
            final MediaStoreBucket all = MediaStoreBucket.getAllPhotosBucket(context);
            mediaStoreBuckets.add(all);

            final Cursor cursor = MediaStoreCursorHelper.openPhotosCursor(context,
                    mIsVideoGallery ? MediaStoreCursorHelper.MEDIA_VIDEO_CONTENT_URI : MediaStoreCursorHelper.MEDIA_PHOTO_CONTENT_URI);
            if (cursor != null) {
                MediaStoreCursorHelper.photosCursorToBucketList(context, cursor, mediaStoreBuckets, mIsVideoGallery);
                cursor.close();
            }
        }

        return mediaStoreBuckets;
    }
}
