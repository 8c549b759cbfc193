/*
 * Backs an expandable side menu in which each LeftCategory is a group and the LeftCategory entries
 * in its own list are that group's children. Groups without children are drawn as plain link rows
 * with no arrow. Groups with children get a title, an arrow image and a divider, and their look
 * follows the expanded state. The count methods treat a null list as empty, and getChildView and
 * getGroupView take the data they bind from getChild and getGroup.
 */
package com.valmefen.mcbt.slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.slidingmenu.model.LeftCategory;

import java.util.ArrayList;

public class LeftMenuListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private ArrayList<LeftCategory> groups;
	private LayoutInflater inflater;

	class GroupViewHolder {
		public TextView groupTitle;
		public ImageView groupRightImg;
		public View divider;
	}

	class ChildViewHolder {
		public TextView textViewChild;
		public RelativeLayout childLayout;
	}

	public LeftMenuListAdapter(Context mContext, ArrayList<LeftCategory> groups) {
		this.mContext = mContext;
		this.groups = groups;
		inflater = LayoutInflater.from(this.mContext);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null when there are no groups or the group's child list is null or empty;
		// positions past the end of either list are not checked.
		if (this.groups != null && this.groups.size() > 0) {
			if (this.groups.get(groupPosition).getList() != null && this.groups.get(groupPosition).getList().size() > 0)
				return this.groups.get(groupPosition).getList().get(childPosition);
			else
				return null;
		} else {
			return null;
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder childHolder;
		// The list view only asks for positions below getChildrenCount, so the child is expected
		// to be non-null when its name is read.
		LeftCategory child = (LeftCategory) getChild(groupPosition, childPosition);
		if (convertView == null) {
			childHolder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.left_menu_group_child, null);

			childHolder.childLayout = (RelativeLayout) convertView.findViewById(R.id.left_menu_group_child_layout);
			childHolder.textViewChild = (TextView) convertView.findViewById(R.id.left_menu_group_child_title);

			convertView.setTag(childHolder);

		} else {
			childHolder = (ChildViewHolder) convertView.getTag();
		}

		childHolder.textViewChild.setText(child.getMenuNm());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null group list, null group or null child list counts as zero children, which makes
		// getGroupView draw that group as a link row.
		if (this.groups != null && this.groups.get(groupPosition) != null && this.groups.get(groupPosition).getList() != null )
			return this.groups.get(groupPosition).getList().size();
		else
			return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (this.groups != null && this.groups.size() > 0) {
			return this.groups.get(groupPosition);
		} else {
			return null;
		}
	}

	@Override
	public int getGroupCount() {
		if (this.groups != null) {
			return this.groups.size();
		} else {
			return 0;
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupHolder;
		final LeftCategory group = (LeftCategory) getGroup(groupPosition);

		View rowView = null;

		// convertView is not reused here: each call inflates a new row, so a view from one of the
		// two layouts is never bound with the other layout's holder.
		if (getChildrenCount(groupPosition) == 0) {
			// 새로운 뷰 객체를 생성합니다.
			groupHolder = new GroupViewHolder();
			rowView = inflater.inflate(R.layout.left_menu_link_row, null);

			groupHolder.groupTitle = (TextView) rowView.findViewById(R.id.left_menu_group_brand_title);

			rowView.setTag(groupHolder);
			if (group != null)
				groupHolder.groupTitle.setText(group.getMenuNm());

		} else {
			groupHolder = new GroupViewHolder();
			rowView = inflater.inflate(R.layout.left_menu_group_row, null);
			groupHolder.divider = (View) rowView.findViewById(R.id.divider);
			groupHolder.groupTitle = (TextView) rowView.findViewById(R.id.left_menu_group_title);
			groupHolder.groupRightImg = (ImageView) rowView.findViewById(R.id.left_menu_group_right_img);
			rowView.setTag(groupHolder);

			groupHolder.groupTitle.setText(group.getMenuNm());
			// Colour and arrow are first reset to the collapsed look and then switched on when
			// isExpanded, so both states set both properties.
			groupHolder.groupTitle.setTextColor(ContextCompat.getColor(mContext, R.color.left_menu_group_title_off));
			groupHolder.groupRightImg.setImageResource(R.drawable.left_arrow_off);
			groupHolder.divider.setVisibility(View.VISIBLE);
			// The first group hides its divider, so no line appears above the top of the menu.
			if (groupPosition == 0) {
				groupHolder.divider.setVisibility(View.GONE);
			}

			if (isExpanded) {
				groupHolder.groupTitle.setTextColor(ContextCompat.getColor(mContext, R.color.left_menu_group_title_on));
				groupHolder.groupRightImg.setImageResource(R.drawable.left_arrow_on);
			}
		}

		return rowView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which do not stay tied to an item when the list changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}


}
