/*
 * Feeds a RecyclerView of search results with a menu row, one row per product and a footer, plus
 * an empty mode. When the static isEmpty flag is set, getItemViewType keeps the row count from the
 * product list but shows an empty-page row at position 1 instead of products. onBindViewHolder
 * fills product rows only outside empty mode, and binding the footer asks SearchResultActivity for
 * the next page. Because isEmpty is static, one value is shared by every instance of this adapter.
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
import com.valmefen.mcbt.productlist.SearchResultActivity;
import com.valmefen.mcbt.productlist.holder.SearchResultRecyclerItemViewHolder;
import com.valmefen.mcbt.productlist.model.ProductDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 메인 상품목록 목록을 설정하기 위한 Adapter
 */
public class SearchResultRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ROW_POPULAR_MENU       = 0;
    public static final int ROW_POPULAR_LIST       = 1;
    public static final int ROW_FOOTER             = 2;
    public static final int ROW_POPULAR_GRID       = 3;
    /**
     * Private to this class; onCreateViewHolder maps it to the empty-page layout.
     */
    private final       int ROW_EMPTY_PAGE         = 4;
    
    /**
     * Set from outside the adapter and read by both getItemViewType and onBindViewHolder, so it
     * must be changed before the adapter is notified.
     */
    public static boolean isEmpty = false;
    
    /**
     * Starts in list mode, unlike the category adapter.
     */
    private boolean isGrid = false;
    
    private String footerString = "";

    private FragmentManager fragmentManager;
    private List<String> mItemList;
    private ArrayList<HomeDataSet> mHomeDataSet;
    private ArrayList<ProductDataSet> mPopularRetrofitDataSets;

    public SearchResultRecyclerAdapter(FragmentManager fragmentManager, List<String> itemList) {
        this.fragmentManager = fragmentManager;
        this.mItemList = itemList;
    }

    public SearchResultRecyclerAdapter(FragmentManager fragmentManager, ArrayList<ProductDataSet> popularRetrofitDataSets) {
        this.fragmentManager = fragmentManager;
        this.mPopularRetrofitDataSets = popularRetrofitDataSets;
    }

    @Override
    public int getItemCount() {        
        // Example: 4 results give 6 rows; row 0 is the menu, 1 to 4 are results and 5 is the
        // footer. A null list gives no rows at all.
        return mPopularRetrofitDataSets == null ? 0 : mPopularRetrofitDataSets.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
    	// Empty mode. Example with 5 items (7 rows): 0 is the menu, 1 is the empty page and 6 is
    	// the footer. Rows 2 to 5 get -1, which onCreateViewHolder also inflates as a
    	// footer.
    	if(isEmpty) {
    		// With an empty list the count is 2 and position 1 is tested before size+1, so the
    		// only rows are the menu and the empty page, with no footer.
    		if(position == 0) {
    			return ROW_POPULAR_MENU;
            } else if(position == 1) {
            	return ROW_EMPTY_PAGE;
            } else if(position == mPopularRetrofitDataSets.size()+1) {
            	return ROW_FOOTER;
            } else {
            	return -1;
            }
    	}
    	
    	if(position == 0) {
			return ROW_POPULAR_MENU;
		} else if(position >= 1 && position < mPopularRetrofitDataSets.size()+1) {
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
    	// Every holder from onCreateViewHolder is built by a SearchResultRecyclerItemViewHolder
    	// factory, which this cast relies on.
    	SearchResultRecyclerItemViewHolder viewHolder = (SearchResultRecyclerItemViewHolder) holder;
        
        if(position == ROW_POPULAR_MENU) {
            viewHolder.setPopularMenu(isGrid);
        } else if(position >= 1 && position < mPopularRetrofitDataSets.size()+1) {
        	// In empty mode, rows inside the product range are left unbound, so the empty page and
        	// the -1 rows keep their layouts as inflated.
        	if(!isEmpty) {
    			if(isGrid) {
    				viewHolder.setPopularGrid(mPopularRetrofitDataSets.get(position - 1));
    			} else {
    				viewHolder.setPopularList(mPopularRetrofitDataSets.get(position - 1));
    			}
        	}
        } else {
        	// 푸터가 표시되면 다음 목록을 요청한다
        	if(!SearchResultActivity.isFinish) {
        		// Uses the activity's static keyword and sort order and is repeated on each footer
        		// bind while isFinish stays false. With an empty product list, row 1 also falls
        		// into this branch.
        		SearchResultActivity.startProcess(SearchResultActivity.mKeyword, SearchResultActivity.mListSort);
        	}
        	
            viewHolder.setfooterBrandImg(footerString);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        
        if(viewType == ROW_POPULAR_MENU) {
            view = LayoutInflater.from(context).inflate(R.layout.popular_list_menu, parent, false);
            
            return SearchResultRecyclerItemViewHolder.newPopularMenuInstance(view);
        } else if(viewType == ROW_POPULAR_LIST) {
            view = LayoutInflater.from(context).inflate(R.layout.popular_list_row, parent, false);
            
            return SearchResultRecyclerItemViewHolder.newPopularListRowInstance(view);
        } else if(viewType == ROW_POPULAR_GRID) {
            view = LayoutInflater.from(context).inflate(R.layout.popular_grid_row, parent, false);
            
            return SearchResultRecyclerItemViewHolder.newPopularGridRowInstance(view);
        } else if(viewType == ROW_EMPTY_PAGE) {
        	view = LayoutInflater.from(context).inflate(R.layout.prd_listview_empty, parent, false);
            
            return SearchResultRecyclerItemViewHolder.newDummyInstance(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.main_footer, parent, false);
            
            return SearchResultRecyclerItemViewHolder.newFooterInstance(view);
        }
    }
    
    public void setActionMode(boolean isGrid) {
    	this.isGrid = isGrid;
    	// Rebinds all rows so the menu and every product row pick up the new mode.
    	notifyDataSetChanged();
    }
    
    public void setFooterString(String footerString) {
   		// Takes effect at the footer's next bind, since no notify is made.
   		this.footerString = footerString;
   	}
}
