package com.valmefen.library.cameraview.gallery.adapter;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.valmefen.library.cameraview.R;
import com.valmefen.library.cameraview.gallery.MediaStoreCursorHelper;
import com.valmefen.library.cameraview.gallery.view.PhotoPickGridItemLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * Gallery grid over a MediaStore cursor (PHOTOS_PROJECTION). With isDefaultCamera, cell 0 is a
 * camera preview and the media follow from cell 1. An item is named by its content Uri string from
 * Android 10 on, by its file path before; the pick list holds those names.
 */
public class UsersPhotoAdapter extends RecyclerView.Adapter<UsersPhotoAdapter.CellHolder> {

    public interface OnItemClickListener {
        /** mode true: the camera cell; isOverSize: the file is larger than 300MB. */
        void onClickListener(boolean mode, int position, boolean isOverSize);
    }

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_MEDIA = 1;
    private static final long MAX_FILE_SIZE = 300L * 1024L * 1024L;

    private final Context mContext;
    private Cursor mCursor;
    private final RequestManager mGlide;
    private final int mLayout;
    private final boolean mCheckMode;
    private final int mBackgroundColor;
    private final int mBackgroundDrawable;
    private final int mCheckOnId;
    private final int mCheckOffId;
    private final int mPickCountColor;
    private final int mPickType;
    private final boolean mIsDefaultCamera;
    private final boolean mIsVideoGallery;
    private ArrayList<String> mPickData = new ArrayList<>();
    private OnItemClickListener mListener;

    public UsersPhotoAdapter(Context context, Cursor cursor, RequestManager glide, int layout, boolean checkMode,
                             int backgroundColor, int backgroundDrawable, int checkOnId, int checkOffId,
                             int pickCountColor, int pickType, boolean isDefaultCamera, boolean isVideoGallery) {
        mContext = context;
        mCursor = cursor;
        mGlide = glide;
        mLayout = layout;
        mCheckMode = checkMode;
        mBackgroundColor = backgroundColor;
        mBackgroundDrawable = backgroundDrawable;
        mCheckOnId = checkOnId;
        mCheckOffId = checkOffId;
        mPickCountColor = pickCountColor;
        mPickType = pickType;
        mIsDefaultCamera = isDefaultCamera;
        mIsVideoGallery = isVideoGallery;
    }

    /** Keeps the given list itself (the activity reads the same list); null means none picked. */
    public void setPickData(ArrayList<String> pickData) {
        mPickData = pickData != null ? pickData : new ArrayList<>();
    }

    public ArrayList<String> getPickData() {
        return mPickData;
    }

    public void addPickData(String item) {
        mPickData.add(item);
    }

    /** Index in the pick list, -1 if not picked. */
    public int getPickIndex(String item) {
        return mPickData.indexOf(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Number of media items (without the camera cell). */
    public int getDataCount() {
        return (mCursor == null || mCursor.isClosed()) ? 0 : mCursor.getCount();
    }

    public void swapCursor(Cursor cursor) {
        if (cursor == mCursor) {
            return;
        }
        mCursor = cursor;
        notifyDataSetChanged();
    }

    /** The item name of a grid position, null for the camera cell or a missing row. */
    public String getItem(int position) {
        int index = mIsDefaultCamera ? position - 1 : position;
        if (index < 0 || index >= getDataCount() || !mCursor.moveToPosition(index)) {
            return null;
        }
        String column = MediaStoreCursorHelper.getMediaColumn(false);
        int columnIndex = mCursor.getColumnIndex(column);
        if (columnIndex < 0) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri base = mIsVideoGallery ? MediaStoreCursorHelper.MEDIA_VIDEO_CONTENT_URI : MediaStoreCursorHelper.MEDIA_PHOTO_CONTENT_URI;
            return ContentUris.withAppendedId(base, mCursor.getLong(columnIndex)).toString();
        }
        return mCursor.getString(columnIndex);
    }

    @Override
    public int getItemCount() {
        return getDataCount() + (mIsDefaultCamera ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return (mIsDefaultCamera && position == 0) ? TYPE_CAMERA : TYPE_MEDIA;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoPickGridItemLayout cell = new PhotoPickGridItemLayout(mContext, mLayout);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CellHolder holder = new CellHolder(cell);
        if (viewType == TYPE_CAMERA) {
            addCameraPreview(holder);
        }
        return holder;
    }

    private void addCameraPreview(CellHolder holder) {
        holder.ivPhoto.setVisibility(View.GONE);
        holder.flPickBackground.setVisibility(View.GONE);
        holder.flPick.setVisibility(View.GONE);
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CameraView cameraView = new CameraView(mContext);
        cameraView.setAudio(Audio.OFF); // a still preview; the app asks for no RECORD_AUDIO
        holder.flPhoto.addView(cameraView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mContext instanceof LifecycleOwner) {
            // opened on resume, closed on pause, destroyed with the screen
            cameraView.setLifecycleOwner((LifecycleOwner) mContext);
        } else {
            // opened while in the window, closed when taken out of it
            cameraView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    cameraView.open();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    cameraView.close();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickListener(true, holder.getAdapterPosition(), false);
                }
            });
            return;
        }
        final String item = getItem(position);
        if (item != null) {
            Object model = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Uri.parse(item) : new File(item);
            mGlide.load(model)
                    .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.ivPhoto);
        } else {
            holder.ivPhoto.setImageDrawable(null);
        }

        int pickIndex = item != null ? getPickIndex(item) : -1;
        boolean picked = pickIndex > -1;

        holder.flPickBackground.setVisibility(picked ? View.VISIBLE : View.GONE);
        if (mBackgroundDrawable != 0) {
            holder.flPickBackground.setBackgroundResource(mBackgroundDrawable);
        } else if (mBackgroundColor != 0) {
            holder.flPickBackground.setBackgroundColor(mBackgroundColor);
        } else {
            holder.flPickBackground.setBackgroundResource(R.drawable.cameraview_pick_background);
        }

        if (mCheckMode) {
            holder.flPick.setVisibility(View.VISIBLE);
            holder.tvPickCount.setVisibility(View.GONE);
            holder.ivPickCheck.setVisibility(View.VISIBLE);
            int onId = mCheckOnId != 0 ? mCheckOnId : R.drawable.cameraview_check_on;
            int offId = mCheckOffId != 0 ? mCheckOffId : R.drawable.cameraview_check_off;
            holder.ivPickCheck.setImageResource(picked ? onId : offId);
        } else {
            holder.ivPickCheck.setVisibility(View.GONE);
            // the pick order is shown in multi pick only
            boolean showCount = picked && mPickType == 1;
            holder.flPick.setVisibility(showCount ? View.VISIBLE : View.GONE);
            holder.tvPickCount.setVisibility(showCount ? View.VISIBLE : View.GONE);
            holder.tvPickCount.setText(String.valueOf(pickIndex + 1));
            if (mPickCountColor != 0) {
                holder.tvPickCount.setTextColor(mPickCountColor);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickListener(false, holder.getAdapterPosition(), fileSize(item) > MAX_FILE_SIZE);
            }
        });
    }

    private long fileSize(String item) {
        if (item == null) {
            return 0;
        }
        if (item.startsWith("content:")) {
            try (Cursor cursor = mContext.getContentResolver().query(Uri.parse(item),
                    new String[]{MediaStore.MediaColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return new File(item).length();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final FrameLayout flPhoto;
        final ImageView ivPhoto;
        final FrameLayout flPickBackground;
        final FrameLayout flPick;
        final ImageView ivPickCheck;
        final TextView tvPickCount;

        CellHolder(PhotoPickGridItemLayout cell) {
            super(cell);
            View root = cell.getInflateView();
            flPhoto = root.findViewById(R.id.fl_photo);
            ivPhoto = root.findViewById(R.id.iv_photo);
            flPickBackground = root.findViewById(R.id.fl_pick_background);
            flPick = root.findViewById(R.id.fl_pick);
            ivPickCheck = root.findViewById(R.id.iv_pick_check);
            tvPickCount = root.findViewById(R.id.tv_pick_count);
        }
    }
}
