package com.valmefen.mcbt.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valmefen.global.mcbt.R;
import com.valmefen.global.mcbt.databinding.FragmentParentViewpagerBinding;
import com.valmefen.mcbt.MainActivity;
import com.valmefen.mcbt.home.viewpager.HorizontalWebViewViewPager;
import com.valmefen.mcbt.main.adapter.ParentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's tab pager, placed by BaseActivity into fragment_mainContainer. Its view is the
 * pager itself. Pages: Home (0), Best (1), Event, Coupon, Shipping, Company, then the web tab.
 * The toolbar's tab strip (MainActivity.headerTabs) follows the pager.
 */
public class ParentViewPagerFragment extends Fragment {

    public static final int TAB_HOME = 0;
    public static final int TAB_BEST = 1;
    public static final int TAB_EVENT = 2;
    public static final int TAB_COUPON = 3;
    public static final int TAB_SHIPPING = 4;
    public static final int TAB_COMPANY = 5;
    public static final int TAB_FREE_DELIVERY = 6;

    /** Path of the free-delivery event page shown in the web tab (under HOME_URL). */
    private static final String FREE_DELIVERY_PATH = "/event/dailyfree";

    /** The pager of the latest instance; other screens switch tabs through it. */
    public static HorizontalWebViewViewPager viewPager;
    /** The page shown now. */
    public static int mPosition = 0;

    private ParentViewPagerAdapter mAdapter;

    public ParentViewPagerFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentParentViewpagerBinding binding = FragmentParentViewpagerBinding.inflate(inflater, container, false);
        viewPager = binding.mainViewPager;
        mPosition = 0;

        mAdapter = new ParentViewPagerAdapter(getChildFragmentManager(), createTabs(), requireContext());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });

        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity.headerTabs != null) {
                activity.headerTabs.setViewPager(viewPager);
            }
        }
        return binding.getRoot();
    }

    private List<Fragment> createTabs() {
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(new HomeListFragment());
        tabs.add(new BestListFragment());
        tabs.add(EventListFragment.createInstance(TAB_EVENT));
        tabs.add(CouponUsListFragment.createInstance(TAB_COUPON));
        tabs.add(ShippingListFragment.createInstance(TAB_SHIPPING));
        tabs.add(CompanyFragment.createInstance(TAB_COMPANY));

        // A web tab's position is its slot in MainTabWebViewFragment.mWebView (0 to 4).
        MainTabWebViewFragment freeDelivery = MainTabWebViewFragment.newInstance(
                getString(R.string.HOME_URL) + FREE_DELIVERY_PATH, 0);
        // While the page content is dragged sideways, the pager leaves the gesture to it.
        freeDelivery.setWebviewScrollListener(new NestedWebView.InsideHorizontalScrollListener() {
            @Override
            public void onInsideHorizontalScroll(boolean scrolling) {
                if (viewPager != null) viewPager.setPagingEnabled(!scrolling);
            }
        });
        tabs.add(freeDelivery);
        return tabs;
    }
}
