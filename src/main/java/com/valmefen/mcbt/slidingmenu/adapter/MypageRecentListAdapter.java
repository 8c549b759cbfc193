/*
 * Shows recently viewed products as image tiles, each with a close button, and keeps the viewed
 * list stored in the "mcbt" shared preferences in step with what is shown. Closing a tile removes
 * it from the backing list and appends its product number to a running deleted list. It then
 * rewrites the stored remaining list and sets a close flag. Tapping an image opens the product's
 * detail page in WebViewDetailActivity, closes the slide menu and logs an analytics event.
 */
package com.valmefen.mcbt.slidingmenu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.slidingmenu.model.RecentlyPrdDataSet;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.ArrayList;

public class MypageRecentListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private ArrayList<RecentlyPrdDataSet> mRecentList;
	private ViewHolder mViewHolder;
	
	private RequestManager mRequestManager;

	private String SHARED_PREFERENCE_NAME = "mcbt";		//shared preference 이름
    private String SFN_RECENT_PRD = "recentPrd";
    private String SFN_RECENT_DEL_PRD = "recentDelPrd";
    /**
     * Comma-separated product numbers closed through this adapter instance. It starts empty and
     * only grows; for example, closing 11 then 22 gives "11,22".
     */
    private String strRecentlyDelPrd = "";
	private String SFN_RECENT_CLOSE = "recentClose";

    class ViewHolder {
		ImageView image;
		ImageView closeButton;
	}

	// 생성자
	public MypageRecentListAdapter(Context c, ArrayList<RecentlyPrdDataSet> content, RequestManager requestManager) {
		mContext = c;
		mLayoutInflater = LayoutInflater.from(c);
		mRecentList = content;
		mRequestManager = requestManager;
	}

	@Override
	public int getCount() {
		return mRecentList.size();
	}

	@Override
	public Object getItem(int id) {
		return mRecentList.get(id);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.mypage_horizontal_listview_row, null, false);
			mViewHolder = new ViewHolder();

			mViewHolder.image = (ImageView) convertView.findViewById(R.id.right_sliding_recent_img);
			mViewHolder.closeButton = (ImageView) convertView.findViewById(R.id.right_sliding_recent_close);
			
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
        if (!mRecentList.get(position).getMainImg().isEmpty()) {
			mRequestManager.load(mRecentList.get(position).getMainImg()).into(mViewHolder.image);
        } else {
			// Loading a null model through Glide replaces any image pending or shown from the row
			// this view last bound.
			mRequestManager.load((String) null).into(mViewHolder.image);
        }
        mViewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//최근 본 상품 삭제
				if ("".equals(strRecentlyDelPrd)) {
                    strRecentlyDelPrd = mRecentList.get(position).getPrdNo();
                } else {
                    strRecentlyDelPrd += "," + mRecentList.get(position).getPrdNo();
                }
				//리스트 만들기
				mRecentList.remove(position);
				MypageRecentListAdapter.this.notifyDataSetChanged();

				String strRecentlyPrd = "";
                // With no items left, the layout four parents up shows its child 5 and hides child
                // 6. This depends on the exact view tree of the surrounding screen.
                if (mRecentList.size() == 0) { //최근 본 상품이 없다면 없다 메시지를 표시해준다
                    ((LinearLayout)v.getParent().getParent().getParent().getParent()).getChildAt(5).setVisibility(View.VISIBLE);
                    ((LinearLayout)v.getParent().getParent().getParent().getParent()).getChildAt(6).setVisibility(View.GONE);
                } else {
                    // Each remaining number is followed by a comma, so items 10 and 20 are stored
                    // as "10,20,"; an empty list stores an empty string.
                    for (int i = 0, n = mRecentList.size(); i < n; i++) {
                        strRecentlyPrd += mRecentList.get(i).getPrdNo() + ",";
                    }
                }
                Utils.saveSharedPre(mContext, SFN_RECENT_DEL_PRD, strRecentlyDelPrd , SHARED_PREFERENCE_NAME);
                Utils.saveSharedPre(mContext, SFN_RECENT_PRD,  strRecentlyPrd , SHARED_PREFERENCE_NAME);
				Utils.saveSharedPre(mContext, SFN_RECENT_CLOSE,  "Y" , SHARED_PREFERENCE_NAME);
			}
		});
        mViewHolder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, WebViewDetailActivity.class);

                intent.putExtra("linkUrl",
                        mContext.getString(R.string.HOME_URL) +
                        mContext.getString(R.string.PRD_DETAIL_URL) +
                        mRecentList.get(position).getPrdNo());

				mContext.startActivity(intent);
				((Activity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
				Utils.closeSlideMenu(mContext);
				GoogleAnalyticsUtil.sendEvent(mContext, "my", "m_recentview", null, null);
			}
		});
        return convertView;
    }
}
