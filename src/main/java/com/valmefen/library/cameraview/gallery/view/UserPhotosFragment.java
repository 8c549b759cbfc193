/*
 * Shows the device's photos or videos in a grid and lets the user pick one or several, then hands
 * the chosen paths back to the hosting activity. newInstance packs every option into the arguments
 * bundle, and onCreate reads them back and builds the adapter. onCreateView sets up the grid and
 * the click handler. Loader 1 queries the media store, and each finished load swaps its cursor
 * into the adapter. loadBucketId restarts that loader with a bucket filter. When the first cell
 * holds a camera preview, that preview is closed on pause and before every cursor swap.
 */
package com.valmefen.library.cameraview.gallery.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.gallery.GalleryCursorLoader;
import com.valmefen.library.cameraview.gallery.MediaStoreCursorHelper;
import com.valmefen.library.cameraview.gallery.adapter.UsersPhotoAdapter;
import com.valmefen.library.cameraview.util.CaptureUtil;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckActivityForResult;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerFragment;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.util.ArrayList;

public class UserPhotosFragment extends SystemCheckerFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, MediaScannerConnection.OnScanCompletedListener
{
	/**
	 * Compared against mPickType in the click handler. With any other value, a tap on a grid item
	 * passes the over-size and mode checks and then does nothing.
	 */
	private static final int PICK_SINGLE = 0;
	private static final int PICK_MULTI = 1;
	/**
	 * Bundle key under which the picked paths are placed in each result intent, next to the fixed
	 * "multi_pick_data" or "single_pick_data" key.
	 */
	private String appExtraKey;

	private RecyclerView mRvPhotos;
	private UsersPhotoAdapter mPhotoAdapter;
	/**
	 * These defaults are overwritten in onCreate. A key missing from the arguments reads as 0 or
	 * false, so a missing pick type becomes PICK_SINGLE.
	 */
	private int mPickType = PICK_MULTI;
	private ArrayList<String> mPickData;
	private int mLimitPickCnt = 4;
	private File mPhotoFile;
	private Toast toast;
	private GridLayoutManager gridLayoutManager;

	private int mShowColumnCount = 4;
	private int mLayout;
	private int mBackgroundColor = 0;
	private int mBackgroundDrawable = 0;
	private int mCheckOnId = 0;
	private int mCheckOffId = 0;
	private int mPickCountColor = 0;
	private boolean mCheckMode = false;
	/**
	 * Becomes true after the first non-empty load. The activity's all-media thumbnail and count
	 * are therefore set once, and later bucket-filtered loads leave them alone.
	 */
	private boolean initData = false;

	private boolean isDefaultCamera;
	private boolean isVideoGallery;
	private boolean isDefaultCrop;

	/**
	 * Looks only at grid position 0, walks its inflated FrameLayout two levels deep and closes any
	 * open CameraView. If that cell is scrolled away or not laid out yet, findViewByPosition
	 * returns null and nothing is closed. The casts assume every child at the first level is a
	 * FrameLayout.
	 */
	private void cameraStop()
	{
		if (this.isDefaultCamera)
		{
			View view = gridLayoutManager.findViewByPosition(0);
			if(view instanceof PhotoPickGridItemLayout)
			{
				View inflateView = ((PhotoPickGridItemLayout)view).getInflateView();
				FrameLayout frameLayout = (FrameLayout)inflateView;

				for (int zero = 0; zero < frameLayout.getChildCount(); ++zero)
				{
					FrameLayout innerLayout = (FrameLayout)frameLayout.getChildAt(zero);
					for (int position = 0; position < innerLayout.getChildCount(); position++)
					{
						if(innerLayout.getChildAt(position) instanceof CameraView)
						{
							CameraView cameraView = (CameraView)innerLayout.getChildAt(position);
							if(cameraView != null && cameraView.isOpened())
							{
							    cameraView.close();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Every option goes into the arguments bundle so that a fragment recreated by the framework
	 * gets the same configuration. The keys must match the ones onCreate reads.
	 */
	public static UserPhotosFragment newInstance(String extraKey, ArrayList<String> pickData,
		int limitPickCount, int pickType, int showColumnCount, int layout, boolean pCheckMode, int pBackgroundColor, int pBackgroundDrawable,
		int pCheckOnId, int pCheckOffId, int pPickCountColor, boolean isDefaultCamera, boolean isVideoGallery, boolean defaultCrop)
	{
		UserPhotosFragment fragment = new UserPhotosFragment();
		Bundle args = new Bundle();
		args.putString("extra_key", extraKey);
		args.putStringArrayList("pick_data", pickData);
		args.putInt("limit_pick_count", limitPickCount);
		args.putInt("pick_type", pickType);
		args.putInt("show_column_count", showColumnCount);
		args.putInt("layout", layout);
		args.putBoolean("check_mode", pCheckMode);
		args.putInt("background_color", pBackgroundColor);
		args.putInt("background_drawable", pBackgroundDrawable);
		args.putInt("check_on_id", pCheckOnId);
		args.putInt("check_off_id", pCheckOffId);
		args.putInt("pick_count_color", pPickCountColor);
		args.putBoolean("is_default_camera", isDefaultCamera);
		args.putBoolean("is_video_gallery", isVideoGallery);
		args.putBoolean("default_crop", defaultCrop);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Reuses one Toast so that quick messages replace the text instead of queueing. On the first
	 * call toast is null, the dereference throws, and the catch creates the Toast.
	 */
	private void showToast(String message)
	{
		try
		{
			// throws while no toast with a view exists yet, so a new one is made below
			this.toast.getView().isShown();
			this.toast.setText(message);
		}
		catch (Exception e)
		{
			this.toast = Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT);
		}
		this.toast.show();
	}

	/**
	 * Restarts loader 1 with the given bucket filter, or with no filter when bucketId is null, so
	 * onCreateLoader runs again with the new bundle. An IllegalStateException is swallowed, and
	 * the grid keeps its current cursor.
	 */
	public void loadBucketId(String bucketId)
	{
		Bundle args = new Bundle();
		if (bucketId != null)
		{
			args.putString("bucket_id", bucketId);
		}

		try
		{
			getLoaderManager().restartLoader(1, args, this);
		}
		catch (IllegalStateException ie)
		{
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if ((savedInstanceState != null) && (savedInstanceState.containsKey("camera_photo_uri")))
		{
			this.mPhotoFile = new File(savedInstanceState.getString("camera_photo_uri"));
		}
		// initLoader reuses an existing loader 1 when there is one, for example after a
		// configuration change. Otherwise it creates one with no bundle, which means no bucket
		// filter.
		getLoaderManager().initLoader(1, null, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.appExtraKey = this.getArguments().getString("extra_key");
		this.mPickData = this.getArguments().getStringArrayList("pick_data");
		this.mPickType = this.getArguments().getInt("pick_type");
		this.mLimitPickCnt = this.getArguments().getInt("limit_pick_count");
		this.mShowColumnCount = this.getArguments().getInt("show_column_count");
		this.mLayout = this.getArguments().getInt("layout");
		this.mCheckMode = this.getArguments().getBoolean("check_mode");
		this.mBackgroundColor = this.getArguments().getInt("background_color");
		this.mBackgroundDrawable = this.getArguments().getInt("background_drawable");
		this.mCheckOnId = this.getArguments().getInt("check_on_id");
		this.mCheckOffId = this.getArguments().getInt("check_off_id");
		this.mPickCountColor = this.getArguments().getInt("pick_count_color");
		this.isDefaultCamera = this.getArguments().getBoolean("is_default_camera");
        this.isVideoGallery = this.getArguments().getBoolean("is_video_gallery");
		this.isDefaultCrop = this.getArguments().getBoolean("default_crop");

        // The adapter is built here, before any view exists, so it survives view recreation. Its
        // starting cursor is replaced in onLoadFinished.
        this.mPhotoAdapter = new UsersPhotoAdapter(this.getActivity(), CaptureUtil.getImageCursor(this.getActivity()),
                Glide.with(this.getActivity()), this.mLayout,
				this.mCheckMode, this.mBackgroundColor, this.mBackgroundDrawable, this.mCheckOnId,
				this.mCheckOffId, this.mPickCountColor, this.mPickType, this.isDefaultCamera, this.isVideoGallery);
		// Earlier picks are given to the adapter only in multi mode, so it can show them as
		// checked.
		if (this.mPickType == PICK_MULTI)
		{
			this.mPhotoAdapter.setPickData(this.mPickData);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
		Loader<Cursor> retLoader = null;
		String bucketId = null;
		String[] selectionArgs = null;
		GalleryCursorLoader galleryCursorLoader = null;
		if (loaderId == 1) {
			String whereClause = null;
			if ((bundle != null) && (bundle.containsKey("bucket_id"))) {
				bucketId = bundle.getString("bucket_id");
				selectionArgs = new String[]{bucketId};
				whereClause = "bucket_id = ?";
			}
			// isVideoGallery picks the video or the image content URI. Both use the same
			// projection.
			Uri uri = isVideoGallery ? MediaStoreCursorHelper.MEDIA_VIDEO_CONTENT_URI : MediaStoreCursorHelper.MEDIA_PHOTO_CONTENT_URI;
			galleryCursorLoader = new GalleryCursorLoader(this.getActivity(), uri,
					MediaStoreCursorHelper.PHOTOS_PROJECTION, whereClause, selectionArgs, "date_added desc", false);
		}
		retLoader = galleryCursorLoader;

		return retLoader;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.gallery_fragment_user_photos_lib, null);
		this.mRvPhotos = (RecyclerView) v.findViewById(R.id.rv_photos);
		gridLayoutManager = new GridLayoutManager(getActivity(), this.mShowColumnCount);
		this.mRvPhotos.setLayoutManager(gridLayoutManager);

		((SimpleItemAnimator)this.mRvPhotos.getItemAnimator()).setSupportsChangeAnimations(false);
		// set offset
		float offset = 2.0F; // dp
		// 2dp is converted to pixels. The decoration gets the same column count as the layout
		// manager.
		int offsetPixel = CaptureUtil.dpToPx(this.getActivity(), offset);
		// add item decoration for recycler view
		GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(this.mShowColumnCount, offsetPixel, true, 0);
		mRvPhotos.addItemDecoration(itemDecoration);

		this.mPhotoAdapter.setOnItemClickListener(new UsersPhotoAdapter.OnItemClickListener()
		{
			@Override
			public void onClickListener(boolean mode, int position, boolean isOverSize)
			{
				// An over-size item is rejected before the mode and pick checks run.
				if(isOverSize)
				{
					showToast("300MB이하 파일만 업로드 할 수 있습니다.");
					return;
				}
				// mode true is a confirm action. While the pick count is below mLimitPickCnt, it
				// returns the whole pick list with result code 15501 and finishes the activity.
				if (mode)
				{
					// 열기
					if (mPhotoAdapter.getPickData().size() < mLimitPickCnt)
					{
						Intent resIntent = new Intent();
						resIntent.putStringArrayListExtra("multi_pick_data", mPhotoAdapter.getPickData());
						ArrayList<String> arrAll = mPhotoAdapter.getPickData();
						resIntent.putStringArrayListExtra(appExtraKey, arrAll);
						getActivity().setResult(15501, resIntent);
						getActivity().finish();
					}
					else
					{
						String msg = "최대 " + mLimitPickCnt + "장까지 추가 가능합니다.";
						showToast(msg);
					}
				} else {
					String imagePath = mPhotoAdapter.getItem(position);
					if (mPickType == PICK_MULTI) {
						// 다중 선택 처리
						if (mPhotoAdapter.getPickIndex(imagePath) > -1) {
							// 추가된 이미지 삭제 처리
							if (mPhotoAdapter.getPickData() != null &&
									mPhotoAdapter.getPickData().size() > 0) {
								// getPickIndex returns an int, so remove(int) deletes by position
								// and not by object.
								mPhotoAdapter.getPickData().remove(mPhotoAdapter.getPickIndex(imagePath));
							}
						} else {
							// 최대 이미지 첨부 시도 체크
							if (mPhotoAdapter.getPickData() != null &&
									mPhotoAdapter.getPickData().size() >= mLimitPickCnt) {
								String msg = "최대 " + mLimitPickCnt + "장까지 추가 가능합니다.";
								showToast(msg);
								return;
							}
							// 이미지 추가
							mPhotoAdapter.addPickData(imagePath);
						}

						// 카메라 접근 허용 설정 시 리스트 갱신
						if (isDefaultCamera) {
							// With the camera cell at position 0, only the cells from position 1
							// onward are refreshed, so the camera cell is not rebound and its
							// preview keeps running.
							mPhotoAdapter.notifyItemRangeChanged(1, mPhotoAdapter.getDataCount());
						} else {
							mPhotoAdapter.notifyDataSetChanged();
						}

						((InterparkGalleryActivity)getActivity()).setHeaderTitle();

						// The OK button is visible only while at least one path is picked.
						boolean isVisibleOkBtn = false;
						if(mPhotoAdapter.getPickData().size() > 0) {
							isVisibleOkBtn = true;
						}
						((InterparkGalleryActivity)getActivity()).setCloseOkButton(isVisibleOkBtn);
					} else if (mPickType == PICK_SINGLE) { // 단일 선택
						// 파일 path가 있는 경우만 처리
						if(!TextUtils.isEmpty(imagePath)) {
							String resultPath = imagePath;
							// On API 29 and later, the item string is parsed as a URI and copied
							// to a file so the result holds a file path. If the copy fails, the
							// raw item string is returned instead.
							if (Build.VERSION.SDK_INT >= 29) {
								File tempFile = CaptureUtil.copyFileFromUri(getContext(), Uri.parse(imagePath), isVideoGallery);
								if (tempFile != null && tempFile.exists()) {
									resultPath = tempFile.getAbsolutePath();
								}
							}

							// 선택된 비디오 확인 페이지로 이동
							if(isVideoGallery) {
								// Videos go to a confirmation screen first, and its result is
								// handled by reqVideoFileActivityLauncher.
								Intent intent = new Intent(getActivity(), VideoSendActivity.class);
								intent.putExtra("file_path", resultPath);
								reqVideoFileActivityLauncher.launch(intent);
							} else { //photo and crop
								// The result carries the adapter's whole pick list, which includes
								// the path just added.
								mPhotoAdapter.addPickData(resultPath);
								mPhotoAdapter.notifyItemChanged(position);
								Intent resIntent = new Intent();
								resIntent.putExtra("single_pick_data", mPhotoAdapter.getPickData());
								ArrayList<String> arrAll = mPhotoAdapter.getPickData();
								resIntent.putExtra(appExtraKey, arrAll);

								// With cropping on, the activity's crop launcher takes over and
								// this branch does not finish the activity. Nothing happens if the
								// host is not the gallery activity.
								if(isDefaultCrop) { //default crop
									if (getActivity() instanceof InterparkGalleryActivity) {
										CaptureUtil.takeDefaultPhotoCrop(getActivity(), resultPath,
												((InterparkGalleryActivity) getActivity()).reqCropActivityLauncher);
									}
								} else {
									if (getActivity() != null) {
										getActivity().setResult(Activity.RESULT_OK, resIntent);
									}
									getActivity().finish();
								}
							}
						} else {
							if(isVideoGallery) {
								Toast.makeText(getActivity(), "첨부된 동영상이 없습니다. ", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(getActivity(), "첨부된 사진이 없습니다.", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
			}
		});

		return v;
	}

	/**
	 * The launcher is registered as a field initializer so that registration happens at
	 * construction, as the Activity Result API requires. Only RESULT_OK with a non-empty
	 * "file_path" wraps that path in a one-element list under both keys and finishes. Any other
	 * result leaves the gallery open.
	 */
	private final ActivityResultLauncher<Intent> reqVideoFileActivityLauncher =
			registerForActivityResult(new SystemCheckActivityForResult(), result -> {
				if(result != null && result.getResultCode() == Activity.RESULT_OK) {
					Intent data = new Intent();
					Intent tempData = result.getData();
					if(tempData != null && !TextUtils.isEmpty(tempData.getStringExtra("file_path"))) {
						// 비디오의 '파일 경로' 리턴
						ArrayList<String> arrAll = new ArrayList<String>();
						arrAll.add(tempData.getStringExtra("file_path"));

						data.putExtra("single_pick_data", arrAll);
						data.putExtra(appExtraKey, arrAll);

						if (getActivity() != null) {
							getActivity().setResult(Activity.RESULT_OK, data);
						}
						getActivity().finish();
					}
				}
			});


	@Override
	public void onLoaderReset(Loader<Cursor> loader)
	{
		if (loader.getId() == 1)
		{
			// The adapter lets go of the cursor the loader is about to close, so it never reads a
			// closed cursor.
			this.mPhotoAdapter.swapCursor(null);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Closing the preview on pause releases the camera whenever the fragment leaves the
		// foreground.
		this.cameraStop();
	}

	@Override
	public void onScanCompleted(String path, Uri uri)
	{
		// The scanner callback may arrive off the main thread, so the reload is posted to the UI
		// thread. It reloads all buckets.
		getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				loadBucketId(null);
			}
		});
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, final Cursor cusor)
	{
		if ((loader.getId() == 1) && (cusor != null))
		{
			// The camera is closed before swapCursor rebinds the cells, the camera cell included.
			this.cameraStop();
			// Because of the newest-first sort, the first row is the latest item. Its "_data" path
			// becomes the all-media thumbnail, and the row count becomes the header count. The
			// first load comes from initLoader without a filter, so these values cover all media.
			if ((cusor.moveToFirst()) && (!initData))
			{
				initData = true;
				((InterparkGalleryActivity)getActivity()).BUCKET_ALL_THUMBNAIL_PATH = cusor.getString(
						cusor.getColumnIndex("_data"));
				((InterparkGalleryActivity)getActivity()).BUCKET_ALL_COUNT = String.valueOf(cusor.getCount());
				((InterparkGalleryActivity)getActivity()).setTitleCount(((InterparkGalleryActivity)getActivity()).getHeaderTitleName() + "(" + String.valueOf(cusor.getCount()) + ")");
			}

			// The adapter is attached only once the first cursor arrives, so the grid stays empty
			// until then.
			if( this.mRvPhotos.getAdapter() == null )
			{
				this.mRvPhotos.setAdapter(this.mPhotoAdapter);
			}
			this.mPhotoAdapter.swapCursor(cusor);
		}
	}
}
