/*
 * Runs a media picker screen. The launching code fills an Intent through the nested Builder, and
 * onCreate reads those extras into fields. A UserPhotosFragment is shown once storage permission,
 * plus camera permission when the camera option is on, has been granted. The header title and
 * arrow open a UserBucketListFragment stacked above the photos fragment on the back stack, and
 * back presses pop it. The OK button returns the shared mPickData list, while a result arriving
 * through reqCropActivityLauncher returns a one-item list, and the fragments call the public
 * setters to update the header title, arrow and OK button.
 */
package com.valmefen.library.cameraview.gallery.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.util.CaptureUtil;
import com.valmefen.library.cameraview.util.PermissionUtil;
import com.valmefen.library.cameraview.util.Utils;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckActivityForResult;
import com.valmefen.library.systemcheck.periodicinspection.SystemCheckerActivity;
import com.valmefen.library.widget.permission.PermissionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class InterparkGalleryActivity extends SystemCheckerActivity {

    /**
     * Intent extra keys written by Builder and read in onCreate; both sides must use these same
     * constants for options to arrive.
     */
    public static final String CHECK_MODE = "check_mode";
    public static final String PICK_TYPE = "pick_type";
    public static final String LIMIT_PICK_COUNT = "limit_pick_count";
    public static final String LAYOUT = "layout";
    public static final String SHOW_COLUMN_COUNT = "show_column_count";
    public static final String IS_DEFAULT_CAMERA = "is_default_camera";
    public static final String IS_VIDEO_GALLERY = "is_video_gallery";
    public static final String EXTRA_KEY = "extra_key";
    public static final String IS_DEFAULT_CROP = "default_crop";
    public static final String APP_ID = "app_id";

    /**
     * Values of the PICK_TYPE extra. onCreate falls back to PICK_SINGLE when the extra is missing,
     * unlike the field's initial PICK_MULTI.
     */
    public static final int PICK_SINGLE = 0;
    public static final int PICK_MULTI = 1;

    /**
     * 단일 사진 결과
     */
    public static final String SINGLE_PICK_DATA = "single_pick_data";
    public static final String SINGLE_PICK_FILE_PATH = "single_pick_file_path";
    /**
     * 다중 사진 결과
     */
    public static final String MULTI_PICK_DATA = "multi_pick_data";
    /**
     * 선택되어져 들어오는 사진 list
     */
    public static final String GET_PICK_DATA = "get_pick_data";

    public static final String PICK_DATA = "pick_data";

    public static final String BACKGROUND_COLOR = "background_color";
    public static final String BACKGROUND_DRAWABLE = "background_drawable";

    /**
     * Read by UserBucketListFragment when its buckets load, to fill the first bucket's thumbnail
     * path and count; both are null until assigned.
     */
    public String BUCKET_ALL_COUNT;
    public String BUCKET_ALL_THUMBNAIL_PATH;

    /**
     * 체크박스 온일 때 그려질 이미지
     */
    public static final String CHECK_ON_ID = "check_on_id";
    private int mCheckOnId = 0;

    /**
     * 체크박스 오프일 때 그려질 이미지
     */
    public static final String CHECK_OFF_ID = "check_off_id";
    private int mCheckOffId = 0;

    /**
     * 피킹카운트 색상
     */
    public static final String PICK_COUNT_COLOR = "pick_count_color";
    private int mPickCountColor = 0;


    /**
     * Header title shown before any bucket is chosen; setTitleCount replaces it with the chosen
     * bucket's label.
     */
    private static final String BUCKET_ALL = "전체";
    private String mBucketName = BUCKET_ALL;
    private ImageView mImgArrow;
    private TextView mTvTitle, mTvClose, mTvCancel;

    private ImageView mIvHeaderBack;
    private TextView mTvOkLib;

    /**
     * 다중 가능한 사진 갯수
     */
    private int mLimitPickCnt = 4;
    /**
     * 다중 한줄에 그려질 사진 갯수
     */
    private int mShowColumnCount = 4;

    /**
     * Initial values only: onCreate overwrites the pick type, then the limit and column count,
     * from the extras before the photos fragment is built.
     */
    private int mPickType = PICK_MULTI;
    private boolean mCheckMode;

    private int mCheckBackgroundColor;
    private int mBackgroundDrawable;

    @LayoutRes
    private int mLayout = 0;

    /**
     * Selected entries shared with the fragments: passed to UserPhotosFragment, counted by
     * setHeaderTitle and returned by the OK button. onCreate makes sure it is non-null.
     */
    public ArrayList<String> mPickData;

    private boolean mIsDefaultCamera;
    private boolean mIsVideoGallery;
    private boolean mDefaultCrop;

    private String appId;

    /**
     * Caller-chosen extra key; each result list is stored under it as well as under the fixed
     * result key.
     */
    private String appExtraKey;

    /**
     * Current photos fragment, reassigned on each replacePhotoFragment call and used by
     * UserBucketListFragment to load the chosen bucket.
     */
    UserPhotosFragment photosFragment;

    /**
     * Adds the bucket list on top of the photos fragment in the same container and records a
     * back-stack entry, so a back press pops only the list. The enter animation slides it down in
     * and the pop-exit animation slides it up out.
     */
    private void addBucketListFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        UserBucketListFragment userBucketListFragment = UserBucketListFragment.newInstance(mIsVideoGallery);
        ft.setCustomAnimations(R.anim.slide_in_down, 0, 0, R.anim.slide_out_up);
        ft.add(R.id.flContent, userBucketListFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    private int getFragmentCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    private void initLayout() {
        replacePhotoFragment();
    }

    /**
     * Permissions checked in onCreate and re-checked after the settings screen returns;
     * permissionAction clears the list before building the photos fragment.
     */
    private ArrayList<String> mPermissions = new ArrayList<>();

    private void permissionAction() {
        mPermissions.clear();
        initLayout();
    }

    /**
     * Builds a new UserPhotosFragment from the fields onCreate set, so it must run after they are
     * read. It replaces the container without a back-stack entry, which keeps the back-stack count
     * at zero until the bucket list is added. commitAllowingStateLoss avoids the exception a plain
     * commit throws if this runs after the activity state has been saved, for example from a
     * permission result.
     */
    private void replacePhotoFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        photosFragment = UserPhotosFragment.newInstance(
            appExtraKey,
            mPickData,
            mLimitPickCnt,
            mPickType,
            mShowColumnCount,
            mLayout,
            mCheckMode,
            mCheckBackgroundColor,
            mBackgroundDrawable,
            mCheckOnId,
            mCheckOffId,
            mPickCountColor,
            mIsDefaultCamera,
            mIsVideoGallery,
            mDefaultCrop
        );
        fragmentTransaction.replace(R.id.flContent, photosFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void setClickListener() {
        // Title and arrow share one toggle: flip the arrow, then open the bucket list if it is not
        // showing, otherwise close it through onBackPressed, which also resets the arrow.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgArrow.setSelected(!mImgArrow.isSelected());
                if (!visibleBucketList()) {
                    addBucketListFragment();
                } else {
                    onBackPressed();
                }
            }
        });

        mImgArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgArrow.setSelected(!mImgArrow.isSelected());
                if (!visibleBucketList()) {
                    addBucketListFragment();
                } else {
                    onBackPressed();
                }
            }
        });

        // Confirms the selection. On Android 10 (Q) and later each entry is parsed as a Uri and
        // copied by CaptureUtil.copyFileFromUri; an entry is replaced by the copy's absolute path
        // only when a file came back and exists, otherwise the original string is kept. With an
        // empty list a toast is shown and the screen stays open.
        mTvOkLib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickData != null && mPickData.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        for (int i = 0; i < mPickData.size(); i++) {
                            File file = CaptureUtil.copyFileFromUri(InterparkGalleryActivity.this, Uri.parse(mPickData.get(i)), false);
                            if (file != null && file.exists()) {
                                mPickData.set(i, file.getAbsolutePath());
                            }
                        }
                    }
                    Intent intent = new Intent();
                    // The same list goes under MULTI_PICK_DATA and under the caller's key.
                    intent.putStringArrayListExtra(MULTI_PICK_DATA, mPickData);
                    intent.putStringArrayListExtra(appExtraKey, mPickData);
                    setResult(RESULT_OK, intent);
                    // Finishes with the result set above, even when the bucket list is open.
                    finish();
                    // Zero animation ids suppress the default closing transition.
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(InterparkGalleryActivity.this, "첨부된 사진이 없습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Close, header back and cancel all act like the system back key, so an open bucket list
        // is popped first instead of the screen closing.
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mIvHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Only the bucket list adds a back-stack entry, so one entry means it is showing: opening it
     * takes the count from 0 to 1, and back pops it to 0.
     */
    private boolean visibleBucketList() {
        return getFragmentCount() == 1;
    }

    // 헤더타이틀 네임
    public String getHeaderTitleName() {
        return mBucketName;
    }

    @Override
    public void onBackPressed() {
        // Back either pops the bucket list or finishes, so the arrow returns to closed.
        mImgArrow.setSelected(false);
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Order matters: views are looked up and listeners attached before the extras are read, and
     * the photos fragment is created only at the end, after every field it takes has been set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides this screen up on opening; zero means no exit animation for the screen
        // underneath.
        overridePendingTransition(R.anim.slide_in_up, 0);
        setContentView(R.layout.a_image_search_gallery_lib);
        mTvOkLib = (TextView) findViewById(R.id.tv_Ok_lib);
        mTvClose = (TextView) findViewById(R.id.tv_Close);
        mTvTitle = (TextView) findViewById(R.id.tv_Title);
        mImgArrow = (ImageView) findViewById(R.id.img_arrow);
        mIvHeaderBack = (ImageView) findViewById(R.id.iv_back);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        setClickListener();

        Intent intent = getIntent();

        this.appId = getIntent().getStringExtra(InterparkGalleryActivity.APP_ID);
        mDefaultCrop = getIntent().getBooleanExtra(IS_DEFAULT_CROP, false);

        // Hands the caller's app id to CaptureUtil here, before the photos fragment is created.
        CaptureUtil.setBuildConfigAppId(appId);

        mPickType = intent.getIntExtra(PICK_TYPE, PICK_SINGLE);

        mLayout = intent.getIntExtra(LAYOUT, 0);

        mCheckMode = intent.getBooleanExtra(CHECK_MODE, false);
        mCheckBackgroundColor = intent.getIntExtra(BACKGROUND_COLOR, 0);
        mBackgroundDrawable = intent.getIntExtra(BACKGROUND_DRAWABLE, 0);

        mIsVideoGallery = intent.getBooleanExtra(IS_VIDEO_GALLERY, false);

        appExtraKey = intent.getStringExtra(EXTRA_KEY);

        // Video mode swaps the back arrow and close text for the cancel text.
        if (mIsVideoGallery) {
            mIvHeaderBack.setVisibility(View.GONE);
            mTvClose.setVisibility(View.GONE);
            mTvCancel.setVisibility(View.VISIBLE);
        }

        // Check mode reads the on and off drawables; otherwise a pick-count colour is read. The
        // set not read stays 0.
        if (mCheckMode) {
            mCheckOnId = intent.getIntExtra(CHECK_ON_ID, 0);
            mCheckOffId = intent.getIntExtra(CHECK_OFF_ID, 0);
        } else {
            mPickCountColor = intent.getIntExtra(PICK_COUNT_COLOR, 0);
        }

        // Defaults differ by type: multi allows 4 picks in 4 columns, single allows 1 pick in 3
        // columns, and any other value keeps the field defaults. The OK button starts hidden in
        // both branches; setCloseOkButton shows it later.
        if (mPickType == PICK_MULTI) {
            mLimitPickCnt = intent.getIntExtra(LIMIT_PICK_COUNT, 4);
            mShowColumnCount = intent.getIntExtra(SHOW_COLUMN_COUNT, 4);
            mTvOkLib.setVisibility(View.GONE);
        } else if (mPickType == PICK_SINGLE) {
            mLimitPickCnt = intent.getIntExtra(LIMIT_PICK_COUNT, 1);
            mShowColumnCount = intent.getIntExtra(SHOW_COLUMN_COUNT, 3);
            mTvOkLib.setVisibility(View.GONE);
        }
        mIsDefaultCamera = intent.getBooleanExtra(IS_DEFAULT_CAMERA, false);
        // Preselected entries from the caller; a missing extra becomes an empty list so later
        // size() calls need no null check.
        mPickData = intent.getStringArrayListExtra(GET_PICK_DATA);
        if (mPickData == null) {
            mPickData = new ArrayList<>();
        }

        // Storage permission is always requested, camera only when the camera option is on.
        mPermissions.add(PermissionUtil.getStoragePermission());
        if (mIsDefaultCamera) {
            mPermissions.add(Manifest.permission.CAMERA);
        }

        // Shows the photos at once if everything is already granted; otherwise asks the system and
        // continues in permissionLauncher.
        if (PermissionManager.isAllGranted(this, Utils.getPermissions(mPermissions))) {
            permissionAction();
        } else {
            PermissionManager.checkPermission(this, Utils.getPermissions(mPermissions), permissionLauncher);
        }
    }

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the activity is started. This one runs when the settings screen returns and
     * finishes the activity unless every permission in mPermissions is now granted; otherwise it
     * shows the photos.
     */
    private final ActivityResultLauncher<Intent> reqExternalActivityLauncher = registerForActivityResult(new SystemCheckActivityForResult(), result -> {
        boolean grantedAny = true;
        for (String per : mPermissions) {
            if (!PermissionManager.isAllGranted(this, per)) {
                grantedAny = false;
                break;
            }
        }
        if (!grantedAny) {
            finish();
        } else {
            permissionAction();
        }
    });

    /**
     * Public so code outside this class can launch with it. The result is read through
     * CaptureUtil.takeResult; only a non-empty path ends the screen, returning a one-item list
     * under SINGLE_PICK_DATA and under the caller's key. An empty path leaves the screen open.
     */
    public ActivityResultLauncher<Intent> reqCropActivityLauncher = registerForActivityResult(new SystemCheckActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            CaptureUtil.takeResult(InterparkGalleryActivity.this, new CaptureUtil.onTakePathListener() {

                @Override
                public void onComplete(String path, Uri uri) {
                    if (!TextUtils.isEmpty(path)) {

                        Intent intent = new Intent();
                        String absolutePath;

                        // On Q and later the path is copied to a file as the OK button does,
                        // falling back to the original string when no existing file comes back.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            File file = CaptureUtil.copyFileFromUri(InterparkGalleryActivity.this, Uri.parse(path), false);
                            if (file != null && file.exists()) {
                                absolutePath = file.getAbsolutePath();
                            } else {
                                absolutePath = path;
                            }
                        } else {
                            absolutePath = path;
                        }

                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(absolutePath);

                        intent.putExtra(SINGLE_PICK_DATA, pathList);
                        intent.putExtra(appExtraKey, pathList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    });

    /**
     * Result of the system permission dialog: if all are granted the photos are shown, otherwise a
     * dialog offering the app settings, whose return is handled by reqExternalActivityLauncher.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> isGranted) -> {
        boolean grantedAll = PermissionManager.isAllGranted(isGranted);
        if (grantedAll) {
            permissionAction();
        } else {
            PermissionManager.showMoveToSettingDialog(this, Utils.getPermissions(mPermissions), reqExternalActivityLauncher);
        }
    });

    /**
     * Called after a bucket is chosen so the arrow shows the list as closed.
     */
    public void setBucketItemClick() {
        mImgArrow.setSelected(false);
    }

    // ok버튼 Visible
    public void setCloseOkButton(boolean visible) {
        // OK and close exclude each other: one is visible and enabled, the other gone and
        // disabled.
        if (visible) {
            mTvOkLib.setEnabled(true);
            mTvOkLib.setVisibility(View.VISIBLE);
            mTvClose.setEnabled(false);
            mTvClose.setVisibility(View.GONE);
        } else {
            mTvOkLib.setEnabled(false);
            mTvOkLib.setVisibility(View.GONE);
            mTvClose.setEnabled(true);
            mTvClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With a selection the title shows the count, for example 3 picks give 3 followed by the fixed
     * selected-photos suffix; with none it falls back to the bucket name.
     */
    public void setHeaderTitle() {
        String headerName;
        if (mPickData.size() > 0) {
            headerName = mPickData.size() + "장의 사진 선택됨";
        } else {
            headerName = mBucketName;
        }
        mTvTitle.setText(headerName);
    }

    /**
     * Stores the bucket label so setHeaderTitle can restore it when the selection empties;
     * UserBucketListFragment passes name and count, such as Camera(12).
     */
    public void setTitleCount(String name) {
        mBucketName = name;
        mTvTitle.setText(mBucketName);
    }

    /**
     * Collects options as extras on an Intent aimed at this activity; each setter returns the
     * builder for chaining, and start launches it.
     */
    public static class Builder {

        Context context;
        Intent intent;
        /**
         * When set, the deprecated start launches from this fragment instead of the context.
         */
        Fragment fragment = null;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, InterparkGalleryActivity.class);
        }

        /**
         * 다중선택 또는 단일선택 여부
         */
        public Builder multiPic(boolean multiPic) {
            intent.putExtra(PICK_TYPE, multiPic ? PICK_MULTI : PICK_SINGLE);
            return this;
        }

        /**
         * 제한 가능한 사진(다중선택)
         */
        public Builder setLimitPickCount(int limit) {
            intent.putExtra(LIMIT_PICK_COUNT, limit);
            return this;
        }

        /**
         * 한줄에 그려질 사진 갯수
         */
        public Builder setShowItemCount(int column) {
            intent.putExtra(SHOW_COLUMN_COUNT, column);
            return this;
        }

        /**
         * 커스터마이징 Layout
         */
        public Builder setLayout(@LayoutRes int layout) {
            intent.putExtra(LAYOUT, layout);
            return this;
        }

        /**
         * 피킹버튼 온/오프(커스터마이징)
         */
        public Builder setCheckMode(boolean check) {
            intent.putExtra(CHECK_MODE, check);
            return this;
        }

        /**
         * 선택된 이미지의 배경 색상
         */
        public Builder setCheckBackgourndColor(int color) {
            intent.putExtra(BACKGROUND_COLOR, color);
            return this;
        }

        /**
         * 선택된 이미지의 배경 drawable
         */
        public Builder setBackgourndDrawable(int id) {
            intent.putExtra(BACKGROUND_DRAWABLE, id);
            return this;
        }

        public Builder setCheckOnDrawableId(int id) {
            intent.putExtra(CHECK_ON_ID, id);
            return this;
        }

        public Builder setCheckOffDrawableId(int id) {
            intent.putExtra(CHECK_OFF_ID, id);
            return this;
        }

        public Builder setPickCountColor(int color) {
            intent.putExtra(PICK_COUNT_COLOR, color);
            return this;
        }

        /**
         * 카메라 버튼 사용 여부. 기본값 false
         */
        public Builder setDefaultCamera(boolean defaultCamera) {
            intent.putExtra(IS_DEFAULT_CAMERA, defaultCamera);
            return this;
        }

        /**
         * 비디오 파일 Gallery 호출일 경우
         */
        public Builder isVideoGallery(boolean video) {
            intent.putExtra(IS_VIDEO_GALLERY, video);
            return this;
        }

        /**
         * Sets the caller key and hands back the Intent for the caller to launch itself.
         */
        @Deprecated
        public Intent getIntent(String extra_key) {
            intent.putExtra(EXTRA_KEY, extra_key);
            return intent;
        }

        public Builder setBuildConfigAppId(String appId) {
            intent.putExtra(InterparkGalleryActivity.APP_ID, appId);
            return this;
        }

        public Builder setPickData(ArrayList<String> pickData) {
            intent.putStringArrayListExtra(InterparkGalleryActivity.GET_PICK_DATA, pickData);
            return this;
        }

        public Builder setExtraKey(String key) {
            intent.putExtra(EXTRA_KEY, key);
            return this;
        }

        public Builder setDefaultCrop(boolean crop) {
            intent.putExtra(IS_DEFAULT_CROP, crop);
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        /**
         * Without a fragment the context must be an Activity, or the cast throws.
         */
        @Deprecated
        public void start(int requestCode) {
            if (this.fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                ((Activity) this.context).startActivityForResult(intent, requestCode);
            }
        }

        /**
         * Results arrive in the callback registered with the caller's launcher.
         */
        public void start(ActivityResultLauncher<Intent> activityLauncher) {
            activityLauncher.launch(intent);
        }
    }
}
