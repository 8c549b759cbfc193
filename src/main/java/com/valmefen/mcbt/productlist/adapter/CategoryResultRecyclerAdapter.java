/*
 * Feeds a RecyclerView of category products. Row 0 is a menu row, rows 1 to n show the n products
 * of mPopularRetrofitDataSets in either grid or list layout, and the last row is a footer.
 * getItemViewType picks the row kind from the position and the isGrid flag, onCreateViewHolder
 * inflates the matching layout through a holder factory, and onBindViewHolder fills it. Binding
 * the footer also asks CategoryResultActivity for the next page through that activity's static
 * state, so paging follows the footer coming into view. setActionMode switches layouts and redraws
 * every row.
 */
package com.valmefen.mcbt.productlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.model.HomeDataSet;
import com.valmefen.mcbt.productlist.CategoryResultActivity;
import com.valmefen.mcbt.productlist.holder.CategoryResultRecyclerItemViewHolder;
import com.valmefen.mcbt.productlist.model.ProductDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 메인 상품목록 목록을 설정하기 위한 Adapter
 */
public class CategoryResultRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ROW_POPULAR_MENU        = 0;
    public static final int ROW_POPULAR_LIST        = 1;
    public static final int ROW_FOOTER              = 2;
    public static final int ROW_POPULAR_GRID        = 3;

    private static final int ROW_DUMMY               = -1;

    /**
     * Starts in grid mode and is changed only through setActionMode.
     */
    private boolean isGrid = true;

    private String footerString = "";
    
    private FragmentManager fragmentManager;
    private List<String> mItemList;
    private ArrayList<HomeDataSet> mHomeDataSet;
    /**
     * Product rows come from this list in order; the adapter keeps the caller's list object, so
     * items the caller adds show after a notify call.
     */
    private ArrayList<ProductDataSet> mPopularRetrofitDataSets;

    public CategoryResultRecyclerAdapter(FragmentManager fragmentManager, List<String> itemList) {
        this.fragmentManager = fragmentManager;
        this.mItemList = itemList;
    }

    public CategoryResultRecyclerAdapter(FragmentManager fragmentManager, ArrayList<ProductDataSet> popularRetrofitDataSets) {
        this.fragmentManager = fragmentManager;
        this.mPopularRetrofitDataSets = popularRetrofitDataSets;
    }

    @Override
    public int getItemCount() {        
        // Two rows beyond the list size. Example: 10 products give 12 rows; 0 is the menu, 1 to 10
        // are product rows and 11 is the footer.
        return mPopularRetrofitDataSets == null ? 0 : mPopularRetrofitDataSets.size() + 2;
    }

    /**
     * Example with 3 products in grid mode: 0 gives ROW_POPULAR_MENU, 1 to 3 give ROW_POPULAR_GRID
     * and 4 gives ROW_FOOTER. The list is read without a null check; with a null list getItemCount
     * returns 0, so no position reaches here.
     */
    @Override
    public int getItemViewType(int position) {
    	if(position == ROW_DUMMY) {
    		return ROW_DUMMY;
    	}
    	
        if(position == 0) {
            return ROW_POPULAR_MENU;
        } else if(position >= 1 && position <= mPopularRetrofitDataSets.size()) {
        	if(isGrid) {
        		return ROW_POPULAR_GRID;
        	} else {
        		return ROW_POPULAR_LIST;
        	}
        } else {
            return ROW_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	// The cast holds because every holder comes from a CategoryResultRecyclerItemViewHolder
    	// factory in onCreateViewHolder.
    	CategoryResultRecyclerItemViewHolder viewHolder = (CategoryResultRecyclerItemViewHolder) holder;
        
        // Compares the position with ROW_POPULAR_MENU, whose value 0 is also the menu's position.
        if(position == ROW_POPULAR_MENU) {
            viewHolder.setPopularMenu(isGrid);
        } else if(position >= 1 && position <= mPopularRetrofitDataSets.size()) {
			if(isGrid) {
				// Positions are shifted by one for the menu row, so row 1 shows product 0.
				viewHolder.setPopularGrid(mPopularRetrofitDataSets.get(position - 1));
			} else {
				viewHolder.setPopularList(mPopularRetrofitDataSets.get(position - 1));
			}
        } else {
        	// 푸터가 표시되면 다음 목록을 요청한다
        	if(!CategoryResultActivity.isFinish) {
        		// Reads the category number and sort order from static fields of the activity;
        		// each bind of the footer calls this again while isFinish stays false.
        		CategoryResultActivity.startProcess(CategoryResultActivity.mDispNo, CategoryResultActivity.mListSort);
        	}
        	
            viewHolder.setfooterBrandImg(footerString);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        
        // Matches the ROW_DUMMY case in getItemViewType so a -1 type gets its own layout rather
        // than the footer.
        if(viewType == ROW_DUMMY) {
        	view = LayoutInflater.from(context).inflate(R.layout.main_dummy, parent, false);
        	
        	return CategoryResultRecyclerItemViewHolder.newDummyInstance(view);
        }
        
        if(viewType == ROW_POPULAR_MENU) {
            view = LayoutInflater.from(context).inflate(R.layout.popular_list_menu, parent, false);
            
            return CategoryResultRecyclerItemViewHolder.newPopularMenuInstance(view);
        } else if(viewType == ROW_POPULAR_LIST) {
            view = LayoutInflater.from(context).inflate(R.layout.popular_list_row, parent, false);
            
            return CategoryResultRecyclerItemViewHolder.newPopularListRowInstance(view);
        } else if(viewType == ROW_POPULAR_GRID) {
            view = LayoutInflater.from(context).inflate(R.layout.popular_grid_row, parent, false);
            
            return CategoryResultRecyclerItemViewHolder.newPopularGridRowInstance(view);
        } else {
            // Any type not matched above, including ROW_FOOTER, gets the footer layout.
            view = LayoutInflater.from(context).inflate(R.layout.main_footer, parent, false);
            
            return CategoryResultRecyclerItemViewHolder.newFooterInstance(view);
        }
    }
    
    public void setActionMode(boolean isGrid) {
    	this.isGrid = isGrid;
    	// Every product row's type depends on isGrid, so all rows are rebound and grid or list
    	// holders are created as needed.
    	notifyDataSetChanged();
    }
    
    /**
     * Does not notify the adapter; the new text reaches the footer at its next bind.
     */
    public void setFooterString(String footerString) {
   		this.footerString = footerString;
   	}
}
