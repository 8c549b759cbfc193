package com.valmefen.library.cameraview.gallery;

import android.content.Context;

import com.valmefen.library.cameraview.R;

/**
 * One media folder of the bucket list: id (null for "all"), display name, thumbnail file path and
 * item count as text.
 */
public class MediaStoreBucket {
    private final String mId;
    private final String mName;
    private String mData;
    private String mCount;

    public MediaStoreBucket(String id, String name, String data, String count) {
        mId = id;
        mName = name;
        mData = data;
        mCount = count;
    }

    /** The entry that shows every item: id null, so loading it applies no bucket filter. */
    public static MediaStoreBucket getAllPhotosBucket(Context context) {
        return new MediaStoreBucket(null, context.getString(R.string.cameraview_bucket_all), null, null);
    }

    /** Fills the "all" entry with the newest item's path and the total count. */
    public void setAllPhotoBucket(String thumbPath, String count) {
        mData = thumbPath;
        mCount = count;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getData() {
        return mData;
    }

    public String getCount() {
        return mCount;
    }
}
