/*
 * Turns the brand banner list into RecyclerView rows and adds one footer row at the end.
 * getItemViewType picks a row layout from each entry's type string, and onCreateViewHolder
 * inflates that layout through the ArtistListRecyclerItemViewHolder factories. onBindViewHolder
 * then fills each row according to the static ArtistListFragment.mBrandMenuList codes, not the
 * view type. The footer text is kept in footerString, which the fragment sets.
 */
package com.valmefen.mcbt.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;

import java.util.ArrayList;
import java.util.List;

public class ArtistListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<BannerRetrofitDataSet> mBrandDataSet;

    public static final int ROW_MAIN_IMAGE  = 0;
    public static final int ROW_TITLE       = 1;
    public static final int ROW_BRAND_IMAGE = 2;
    public static final int ROW_FOOTER      = 3;
    private static final int ROW_DUMMY      = -1;

    private List<String> mItemList;
    private int gridCnt;

    private FragmentManager fragmentManager;
    
    public ArtistListRecyclerAdapter(Context context, FragmentManager fragmentManager, ArrayList<BannerRetrofitDataSet> list) {
        mContext = context;
        this.fragmentManager = fragmentManager;
        mBrandDataSet = list;
    }

    /**
     * This constructor leaves mBrandDataSet null, so getItemCount reports 0 rows, with no footer.
     */
    public ArtistListRecyclerAdapter(FragmentManager fragmentManager, List<String> itemList) {
        this.fragmentManager = fragmentManager;
        this.mItemList = itemList;
    }

    @Override
    public int getItemCount() {
        if (mBrandDataSet == null) {
            return 0;
        }

        // One extra row is added for the footer: 3 entries give 4 rows, with position 3 as the
        // footer.
        return mBrandDataSet.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list are the footer. An entry whose type is not top, title or list
        // falls back to the base adapter's default type 0, the same value as ROW_MAIN_IMAGE.
        if (mBrandDataSet.size() > position) {
            if ("top".equals(mBrandDataSet.get(position).getType())) { //메인 이미지 리스트
                return ROW_MAIN_IMAGE;
            } else if ("title".equals(mBrandDataSet.get(position).getType())) { //타이틀리스트
                return ROW_TITLE;
            } else if ("list".equals(mBrandDataSet.get(position).getType())) { //이미지 리스트
                return ROW_BRAND_IMAGE;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return ROW_FOOTER;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to ArtistListRecyclerItemViewHolder, so each factory in
        // onCreateViewHolder must produce that type.
        ArtistListRecyclerItemViewHolder mRecyclerItemViewHolder = (ArtistListRecyclerItemViewHolder) holder;

        // A position at or beyond the size of mBrandMenuList gets the footer binding. For example,
        // with 2 codes, position 2 binds the footer even if it is a banner row.
        if (ArtistListFragment.mBrandMenuList.size() > position) {
            if (ArtistListFragment.mBrandMenuList.get(position) == 0) {
                mRecyclerItemViewHolder.setBrandTopTitle(mBrandDataSet.get(position));
            } else if (ArtistListFragment.mBrandMenuList.get(position) == 1) {
                mRecyclerItemViewHolder.setBrandTitle(mBrandDataSet.get(position));
            } else if (ArtistListFragment.mBrandMenuList.get(position) == 2) {
                mRecyclerItemViewHolder.setBrandList(mBrandDataSet.get(position).getBannerItem());
            }
        } else {
            mRecyclerItemViewHolder.setfooterBrandImg(footerString);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        if (viewType == ROW_MAIN_IMAGE) {
            return ArtistListRecyclerItemViewHolder.newBrandMainRowInstance(LayoutInflater.from(context).inflate(R.layout.brand_main_image_row, parent, false));
        } else if (viewType == ROW_TITLE) {
            return ArtistListRecyclerItemViewHolder.newBrandTitleRowInstance(LayoutInflater.from(context).inflate(R.layout.brand_title_row, parent, false));
        } else if (viewType == ROW_BRAND_IMAGE) {
            return ArtistListRecyclerItemViewHolder.newBrandListRowInstance(LayoutInflater.from(context).inflate(R.layout.brand_list_row, parent, false));
        } else if (viewType == ROW_FOOTER) {
            return ArtistListRecyclerItemViewHolder.newFooterInstance(LayoutInflater.from(context).inflate(R.layout.main_footer, parent, false));
        } else {
            return ArtistListRecyclerItemViewHolder.newDummyInstance(LayoutInflater.from(context).inflate(R.layout.main_dummy, parent, false));
        }

    }

    private String footerString = "";
    /**
     * The new text is not redrawn here; it is read the next time the footer row is bound.
     */
    public void setFooterString(String footerString) {
        this.footerString = footerString;
    }
}
