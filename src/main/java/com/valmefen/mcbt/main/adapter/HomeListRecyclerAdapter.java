/*
 * Builds the scrolling home screen from banner data held statically in HomeListFragment.
 * getItemViewType picks a row type from each banner's id, or from the entry at the same position
 * in HomeListFragment.mHomeMenuList. onCreateViewHolder inflates a layout and holder for that
 * type, and onBindViewHolder fills the holder after checking the menu-list entry again. One extra
 * row after the banners is a footer, and binding it can ask HomeListFragment for the next page.
 * Both static lists are indexed by the same position, so they have to stay aligned.
 */
package com.valmefen.mcbt.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.holder.HomeListRecyclerItemViewHolder;
import com.valmefen.mcbt.main.model.BannerRetrofitDataSet;
import com.valmefen.mcbt.main.model.HomeDataSet;

import java.util.ArrayList;
import java.util.List;

public class HomeListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType. The same numbers are compared against entries of
     * HomeListFragment.mHomeMenuList in getItemViewType and onBindViewHolder.
     */
    public static final int  ROW_VIEWPAGER = 0;
    public static final int  ROW_TIME_DEAL = 1;
    public static final int  ROW_GNB_BANNER = 2;
    public static final int  ROW_FEATURED_1 = 3;
    public static final int  ROW_FEATURED_2 = 4;
    public static final int  ROW_FEATURED_3 = 5;
    public static final int  ROW_FEATURED_4 = 6;
    public static final int  ROW_FEATURED_5 = 7;
    public static final int  ROW_AD_BANNER = 8;
    public static final int  ROW_ARTIST = 9;
    public static final int  ROW_AD_THEME = 10;
    public static final int  ROW_TOP_TITLE = 11;
    public static final int  ROW_TOP_COLLECTION = 12;
    /**
     * ROW_TEXT is the fallback type, and onCreateViewHolder treats it, like any unlisted code, as
     * the footer.
     */
    public static final int  ROW_TEXT = 13;
    public static final int  ROW_FEATURED_TITLE = 14;
    public static final int  ROW_FEATURED_TITLE_1 = 15;
    public static final int  ROW_FEATURED_TITLE_2 = 16;
    public static final int  ROW_FEATURED_TITLE_3 = 17;
    public static final int  ROW_FEATURED_TITLE_4 = 18;
    public static final int  ROW_FEATURED_TITLE_5 = 19;

    private ArrayList<BannerRetrofitDataSet> mBannerRetrofitDataSets;
    private ArrayList<HomeDataSet> mHomeDataSet;
    /**
     * Passed only to the holder's setViewpager for the pager row.
     */
    private FragmentManager fragmentManager;
    /**
     * Glide request manager passed to setTopCollection. The first constructor leaves it null.
     */
    private RequestManager mRequestManager;
    /**
     * Text shown in the footer row. It stays empty until setFooterString is called.
     */
    private String footerString = "";
    /**
     * Tracker labels by index: featured row N and featured title N both get trackerNo[N-1], so
     * index 0 pairs with ROW_FEATURED_1 and ROW_FEATURED_TITLE_1.
     */
    private String[] trackerNo = {"featured_1","featured_2","featured_3","featured_4","featured_5"};

    private List<String> mItemList;
    /**
     * Stores the manager and a string list, but row counts and binding still read
     * HomeListFragment's static lists.
     */
    public HomeListRecyclerAdapter(FragmentManager f, List<String> dataset) {
        fragmentManager = f;
        mItemList = dataset ;
    }


	/**
	 * Keeps the fragment manager for the pager row and the request manager for the top collection
	 * row.
	 */
	public HomeListRecyclerAdapter(FragmentManager f, ArrayList<BannerRetrofitDataSet> bannerRetrofitDataSets, RequestManager requestManager) {
		fragmentManager = f;
        mBannerRetrofitDataSets = bannerRetrofitDataSets;
        mRequestManager = requestManager;
	}

    @Override
    public int getItemCount() {

        // Gives one row per banner plus one footer row at the end. With 10 banners, positions 0 to
        // 9 are banners and position 10 is the footer. A null list gives zero rows, not even a
        // footer.
        return HomeListFragment.mBannerRetrofitDataSets == null ? 0 : HomeListFragment.mBannerRetrofitDataSets.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
		// The footer position, or any position at or past the banner count, skips every check and
		// falls through to ROW_TEXT.
		if(HomeListFragment.mBannerRetrofitDataSets.size() > position) {
			// Checks run top to bottom and the first match wins. Ids are compared without case,
			// and because the literal comes first, a null id simply fails the test.
			if ("banner_main".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_VIEWPAGER;
			} else if ("weeklydeal".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_TIME_DEAL;
			} else if ("banner_gnb".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_GNB_BANNER;
			} else if (HomeListFragment.mHomeMenuList.size() > position && HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_1) {
				return ROW_FEATURED_TITLE_1;
			} else if (HomeListFragment.mHomeMenuList.size() > position && HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_2) {
				return ROW_FEATURED_TITLE_2;
			} else if (HomeListFragment.mHomeMenuList.size() > position && HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_3) {
				return ROW_FEATURED_TITLE_3;
			} else if (HomeListFragment.mHomeMenuList.size() > position && HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_4) {
				return ROW_FEATURED_TITLE_4;
			} else if (HomeListFragment.mHomeMenuList.size() > position && HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_5) {
				return ROW_FEATURED_TITLE_5;
			} else if (HomeListFragment.mHomeMenuList.size() > position && HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE) {
				return ROW_FEATURED_TITLE;
			} else if ("recommended_1".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_FEATURED_1;
			} else if ("recommended_2".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_FEATURED_2;
			} else if ("recommended_3".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_FEATURED_3;
			} else if ("recommended_4".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_FEATURED_4;
			} else if ("recommended_5".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_FEATURED_5;
			} else if ("banner_ad".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_AD_BANNER;
			} else if ("artist".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_ARTIST;
			} else if ("prd_theme".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_AD_THEME;
			} else if ("top_title".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				return ROW_TOP_TITLE;
			} else if ("top".equalsIgnoreCase(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerContent().getBannerId())) {
				// A banner whose id matches none of these names also becomes ROW_TEXT and so gets
				// the footer layout.
				return ROW_TOP_COLLECTION;
			}
		}
		return ROW_TEXT;
    }

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every factory used in onCreateViewHolder returning a
        // HomeListRecyclerItemViewHolder.
        HomeListRecyclerItemViewHolder itemHolder = (HomeListRecyclerItemViewHolder) holder;
        // Binding picks the setter from the menu-list entry, not from the type getItemViewType
        // returned. The two lists must therefore describe the same row for the setter to match the
        // inflated layout. Positions past the end of the menu list are bound as the footer.
        if (HomeListFragment.mHomeMenuList.size() > position) {
            if (HomeListFragment.mHomeMenuList.get(position) == ROW_VIEWPAGER) {
                // The pager always receives banner 0, whatever position it sits at.
                itemHolder.setViewpager(fragmentManager, HomeListFragment.mBannerRetrofitDataSets.get(0));
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_TIME_DEAL) {
                itemHolder.setTimeSale(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerItem(),"");
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_GNB_BANNER) {
                itemHolder.setAdBannerOne(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerItemRow());
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_1) {
                // Title rows and featured rows get the whole banner entry plus its tracker label,
                // while other rows get only the part the holder shows.
                itemHolder.setThemeTitle(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[0]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_2) {
                itemHolder.setThemeTitle(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[1]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_3) {
                itemHolder.setThemeTitle(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[2]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_4) {
                itemHolder.setThemeTitle(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[3]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE_5) {
                itemHolder.setThemeTitle(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[4]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_TITLE) {
                // The generic title row has no tracker pair, so it passes an empty tracker.
                itemHolder.setThemeTitle(HomeListFragment.mBannerRetrofitDataSets.get(position),"");
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_1) {
                itemHolder.setThemeFirst(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[0]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_2) {
                itemHolder.setThemeFirst(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[1]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_3) {
                itemHolder.setThemeFirst(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[2]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_4) {
                itemHolder.setThemeFirst(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[3]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_FEATURED_5) {
                itemHolder.setThemeFirst(HomeListFragment.mBannerRetrofitDataSets.get(position),trackerNo[4]);
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_AD_BANNER) {
                itemHolder.setEntBanner(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerItemRow());
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_ARTIST) {
                itemHolder.setHoriListView(HomeListFragment.mBannerRetrofitDataSets.get(position));
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_AD_THEME) {
                itemHolder.setMdRecommend(HomeListFragment.mBannerRetrofitDataSets.get(position).getBannerItem());
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_TOP_TITLE) {
                // The top title row takes no banner data.
                itemHolder.setTopTitle();
            } else if (HomeListFragment.mHomeMenuList.get(position) == ROW_TOP_COLLECTION) {
                itemHolder.setTopCollection(HomeListFragment.mBannerRetrofitDataSets.get(position).getTop(),mRequestManager);
            }
        } else {
            // Reaching the footer requests more data unless HomeListFragment has set isFinish.
            // isFinish and mPage are read here but never changed.
            if(!HomeListFragment.isFinish) {
                // Sub-page loading starts only for pages below 4. With mPage 2 the call receives
                // 2; with mPage 4 nothing is requested. Each bind of the footer can repeat the
                // call for the same page until mPage moves on.
                int startSub = 4;
                if(HomeListFragment.mPage < startSub) {
                    HomeListFragment.subPagingStartProcess(HomeListFragment.mPage);
                }
            }
            // The footer text is set whether or not a page was requested.
            itemHolder.setfooter(footerString);
        }
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		// Each type inflates its own layout. The five title types share main_thema_title and the
		// five featured types share main_thema_row, but their distinct type codes keep their
		// holders in separate recycle pools.
		if (viewType == ROW_VIEWPAGER) {
			View listView = inflater.inflate(R.layout.main_viewpager, parent, false);
			return HomeListRecyclerItemViewHolder.newViewPagerInstance(listView);
		} else if (viewType == ROW_TIME_DEAL) {
			View listView = inflater.inflate(R.layout.main_time_deal, parent, false);
			return HomeListRecyclerItemViewHolder.newTimeDealInstance(listView);
		} else if (viewType == ROW_GNB_BANNER) {
			View listView = inflater.inflate(R.layout.main_ad_banner_one, parent, false);
			return HomeListRecyclerItemViewHolder.newAdBannerOneInstance(listView);
		} else if (viewType == ROW_FEATURED_TITLE_1) {
			View listView = inflater.inflate(R.layout.main_thema_title, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaTitleInstance(listView);
		} else if (viewType == ROW_FEATURED_TITLE_2) {
			View listView = inflater.inflate(R.layout.main_thema_title, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaTitleInstance(listView);
		} else if (viewType == ROW_FEATURED_TITLE_3) {
			View listView = inflater.inflate(R.layout.main_thema_title, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaTitleInstance(listView);
		} else if (viewType == ROW_FEATURED_TITLE_4) {
			View listView = inflater.inflate(R.layout.main_thema_title, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaTitleInstance(listView);
		} else if (viewType == ROW_FEATURED_TITLE_5) {
			View listView = inflater.inflate(R.layout.main_thema_title, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaTitleInstance(listView);
		}  else if (viewType == ROW_FEATURED_TITLE) {
			View listView = inflater.inflate(R.layout.main_thema_title, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaTitleInstance(listView);
		} else if (viewType == ROW_FEATURED_1) {
			View listView = inflater.inflate(R.layout.main_thema_row, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaInstance(listView);
		} else if (viewType == ROW_FEATURED_2) {
			View listView = inflater.inflate(R.layout.main_thema_row, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaInstance(listView);
		} else if (viewType == ROW_FEATURED_3) {
			View listView = inflater.inflate(R.layout.main_thema_row, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaInstance(listView);
		} else if (viewType == ROW_FEATURED_4) {
			View listView = inflater.inflate(R.layout.main_thema_row, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaInstance(listView);
		} else if (viewType == ROW_FEATURED_5) {
			View listView = inflater.inflate(R.layout.main_thema_row, parent, false);
			return HomeListRecyclerItemViewHolder.newThemaInstance(listView);
		}  else if (viewType == ROW_AD_BANNER) {
			View listView = inflater.inflate(R.layout.main_ent_banner, parent, false);
			return HomeListRecyclerItemViewHolder.newEntBannerInstance(listView);
		} else if (viewType == ROW_ARTIST) {
			View listView = inflater.inflate(R.layout.main_horizontal_listview_row, parent, false);
			return HomeListRecyclerItemViewHolder.newHoriBandInstance(listView);
		} else if (viewType == ROW_AD_THEME) {
			View listView = inflater.inflate(R.layout.main_md_recommend_row, parent, false);
			return HomeListRecyclerItemViewHolder.newMdRecommendInstance(listView);
		}  else if (viewType == ROW_TOP_TITLE) {
			View listView = inflater.inflate(R.layout.main_top_collection_title, parent, false);
			return HomeListRecyclerItemViewHolder.newTopCollectionTitleInstance(listView);
		} else if (viewType == ROW_TOP_COLLECTION) {
			View listView = inflater.inflate(R.layout.main_top_collection_row, parent, false);
			return HomeListRecyclerItemViewHolder.newTopCollectionInstance(listView);
		} else {
			// ROW_TEXT and any unlisted code end up here as the footer.
			View listView = inflater.inflate(R.layout.main_footer, parent, false);
			return HomeListRecyclerItemViewHolder.newFooterInstance(listView);
		}
	}

    /**
     * Only replaces the stored string, so the change shows the next time the footer row is bound.
     */
    public void setFooterString(String str) {
        footerString = str;
    }
}
