/*
 * Shows the device's media buckets in a list stacked over the photos screen. onStart runs
 * MediaStoreBucketsAsyncTask with the video flag from newInstance, and its onBucketsLoaded
 * callback fills the list, taking the first entry's thumbnail and count from the host
 * InterparkGalleryActivity. Tapping a bucket loads it into the host's photos fragment, updates the
 * header title and arrow, then pops this fragment with a back press.
 */
package com.valmefen.library.cameraview.gallery.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.gallery.MediaStoreBucket;
import com.valmefen.library.cameraview.gallery.MediaStoreBucketsAsyncTask;
import com.valmefen.library.cameraview.gallery.adapter.UserBucketAdapter;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerFragment;

import java.util.List;

public class UserBucketListFragment extends SystemCheckerFragment implements AdapterView.OnItemClickListener, MediaStoreBucketsAsyncTask.MediaStoreBucketsResultListener {
    public static final String IS_VIDEO_GALLERY = "IS_VIDEO_GALLERY";

    private ListView mLvBucket;

    private UserBucketAdapter mBucketListAdapter;


    private boolean isVideoGallery = false;

    public static UserBucketListFragment newInstance(boolean isVideoGallery) {
        UserBucketListFragment fragment = new UserBucketListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_VIDEO_GALLERY, isVideoGallery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBucketsLoaded(List<MediaStoreBucket> bucketList) {
        if (getActivity() instanceof InterparkGalleryActivity) {
            bucketList.get(0).setAllPhotoBucket(((InterparkGalleryActivity) getActivity()).BUCKET_ALL_THUMBNAIL_PATH, ((InterparkGalleryActivity) getActivity()).BUCKET_ALL_COUNT);
        }
        mBucketListAdapter = new UserBucketAdapter(getActivity(), bucketList);
        mLvBucket.setAdapter(mBucketListAdapter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            isVideoGallery = getArguments().getBoolean(IS_VIDEO_GALLERY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the view to its container.
        return inflater.inflate(R.layout.gallery_fragment_user_bucket_lib, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking Camera with 12 items titles the header Camera(12). The back press runs even when
        // no photos fragment exists, so the list still closes.
        MediaStoreBucket item = (MediaStoreBucket) mBucketListAdapter.getItem(position);
        if (getActivity() instanceof InterparkGalleryActivity) {
            if (((InterparkGalleryActivity) getActivity()).photosFragment != null) {
                ((InterparkGalleryActivity) getActivity()).photosFragment.loadBucketId(item.getId());
                ((InterparkGalleryActivity) getActivity()).setTitleCount(item.getName() + "(" + item.getCount() + ")");
                ((InterparkGalleryActivity) getActivity()).setBucketItemClick();
            }
            getActivity().onBackPressed();
        }

    }

    @Override
    public void onStart() {
        // Runs on every start, so the buckets are loaded again each time the fragment is started.
        super.onStart();

        MediaStoreBucketsAsyncTask.execute(getActivity(), this, isVideoGallery);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLvBucket = (ListView) view.findViewById(R.id.lvBucket);
        mLvBucket.setOnItemClickListener(this);
    }
}
