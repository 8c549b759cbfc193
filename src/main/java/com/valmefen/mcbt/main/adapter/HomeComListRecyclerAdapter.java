/*
 * Composite list adapter that ShippingListFragment uses to turn each HomeComDataSet into one row.
 * The row layout is chosen from the subType string of the set's banner item data. getItemViewType
 * and onBindViewHolder run the same subType tests, so a new subType needs matching branches in
 * both and in onCreateViewHolder. mBannerType is passed unchanged to every holder setter. The
 * constructor taking List<String> leaves mBannerItemDataSet null, so that instance reports zero
 * rows.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.holder.HomeComListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.HomeComDataSet;

import java.util.ArrayList;
import java.util.List;

public class HomeComListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * ROW_DUMMY is also the fallback type for missing banner data and for unknown subTypes.
	 */
	private static final int ROW_DUMMY = 0, ROW_AD_BANNER_1 = 1, ROW_AD_BANNER_2 = 2, ROW_TIME_SALE = 3, ROW_PRD_LIST = 4, ROW_FOOTER = 5;
	
	private ArrayList<HomeComDataSet> mBannerItemDataSet;
	private FragmentManager fragmentManager;
	private List<String> mItemList;
	private String mBannerType;

	public HomeComListRecyclerAdapter(FragmentManager fragmentManager, List<String> mItemList) {
		this.fragmentManager = fragmentManager;
		this.mItemList = mItemList;
	}

	public HomeComListRecyclerAdapter(FragmentManager fragmentManager, ArrayList<HomeComDataSet> bannerItemDataSet, String mBannerType) {
		this.fragmentManager = fragmentManager;
		this.mBannerItemDataSet = bannerItemDataSet;
		this.mBannerType = mBannerType;
	}

	@Override
	public int getItemCount() {
		return mBannerItemDataSet == null ? 0 : mBannerItemDataSet.size();
	}

	@Override
	public int getItemViewType(int position) {

		// Tests run in this order: missing banner data, a prefix of M or m, a prefix of X or x,
		// exactly lowercase "f", "T" in either case, then "R" in either case. For example, "x1" is
		// an ad banner, "t" is a time sale, and uppercase "F" becomes a dummy row. When banner
		// data is present, subType must be non-null, because startsWith is called on it.
		if (mBannerItemDataSet.get(position).getBannerItemDataSet() == null) {
			return ROW_DUMMY;
		}else if (mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("M") || mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("m")) {
			//EventBanner
			return ROW_AD_BANNER_1;
		}else if (mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("X") || mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("x")) {
			//Ad Banner
			return ROW_AD_BANNER_2;
		}else if ("f".equals(mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType())) {
			return ROW_FOOTER;
		}else if ("T".equalsIgnoreCase(mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType())) {
			//타임세일
			return ROW_TIME_SALE;
		}else if ("R".equalsIgnoreCase(mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType())) {
			//상품리스트 
			return ROW_PRD_LIST;
		}
		return ROW_DUMMY;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Rows without banner data bind nothing. Banner rows receive the banner item data, while
		// time-sale and product-list rows receive the set's product list. The exact-match branches
		// are disjoint, so their order here differs harmlessly from getItemViewType.
		HomeComListRecyclerItemViewHolder viewHolder = (HomeComListRecyclerItemViewHolder)holder;

		if (mBannerItemDataSet.get(position).getBannerItemDataSet() != null) {
			if (mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("M") || mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("m")) {
				//Event Banner
				viewHolder.setEventBanner(mBannerItemDataSet.get(position).getBannerItemDataSet(), mBannerType);
			}else if (mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("X") || mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType().startsWith("x")) {
				//Ad Banner
				viewHolder.setAdBannerImg(mBannerItemDataSet.get(position).getBannerItemDataSet(), mBannerType);
			}else if ("T".equalsIgnoreCase(mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType())) {
				//TimeSale
				viewHolder.setTimeSale(mBannerItemDataSet.get(position).getProductList(), mBannerType);
				
			}else if ("R".equalsIgnoreCase(mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType())) {
				//Product List
				viewHolder.setPrdList(mBannerItemDataSet.get(position).getProductList(), mBannerType);
			} else if ("f".equals(mBannerItemDataSet.get(position).getBannerItemDataSet().getSubType())) {
				viewHolder.setfooter();
			}
		}

	}

	/**
	 * Each view type gets its own layout; the time-sale row uses the horizontal list layout.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		Context context = parent.getContext();

		if (viewType == ROW_DUMMY) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_dummy, parent, false);

			return HomeComListRecyclerItemViewHolder.newDummyInstance(view);
		} else if (viewType == ROW_AD_BANNER_1) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_event_banner, parent, false);

			return HomeComListRecyclerItemViewHolder.newEventBannerInstance(view);

		} else if (viewType == ROW_AD_BANNER_2) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_ad_banner, parent, false);

			return HomeComListRecyclerItemViewHolder.newAdBannerInstance(view);

		}
		else if (viewType == ROW_TIME_SALE) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_horizontal_listview_row, parent, false);

			return HomeComListRecyclerItemViewHolder.newHoriBandInstance(view);
		}
		else if (viewType == ROW_PRD_LIST) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_prd_list_row, parent, false);

			return HomeComListRecyclerItemViewHolder.newPrdListInstance(view);
		}
		else if (viewType == ROW_FOOTER) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.main_footer, parent, false);

			return HomeComListRecyclerItemViewHolder.newFooterInstance(view);
		}
		// Any type outside the known constants gets the placeholder layout, the same as ROW_DUMMY.
		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.main_dummy, parent, false);

		return HomeComListRecyclerItemViewHolder.newDummyInstance(view);
	}
}
