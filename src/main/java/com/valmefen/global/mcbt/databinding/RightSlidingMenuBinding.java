/*
 * Binds the right sliding menu layout to typed fields. inflate builds the tree from
 * R.layout.right_sliding_menu, adds it to a parent if asked, and passes the root to bind, which
 * looks up 43 child views by ID and hands them with the root to the private constructor. Callers
 * then reach each view through a public final field instead of calling findViewById themselves,
 * and getRoot returns the ScrollView root. A binding is never partly filled: bind either returns
 * one with every field set or throws NullPointerException naming the first ID it could not find.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.horizontal.HListView;

/**
 * Holds only references to views already in the tree. It creates no views and keeps no state
 * beyond fields set once in the constructor, so each instance stays tied to the one tree it was
 * built from.
 */
public final class RightSlidingMenuBinding implements ViewBinding {
  /**
   * This is the inflated root itself rather than a child found by ID, which is why bind has no
   * lookup for it and casts it instead. It is private, with getRoot as its accessor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView rightSlideClose;

  @NonNull
  public final ImageView rightSlideHeartImg;

  @NonNull
  public final TextView rightSlideHi;

  @NonNull
  public final RelativeLayout rightSlideLoginLayout;

  @NonNull
  public final TextView rightSlideName;

  @NonNull
  public final ImageView rightSlidingAlarmMoreBtn;

  @NonNull
  public final TextView rightSlidingAlarmNoTxt;

  @NonNull
  public final TextView rightSlidingAlarmOneTxt;

  @NonNull
  public final TextView rightSlidingAlarmThreeTxt;

  @NonNull
  public final TextView rightSlidingAlarmTitle;

  @NonNull
  public final TextView rightSlidingAlarmTitleCnt;

  @NonNull
  public final TextView rightSlidingAlarmTwoTxt;

  @NonNull
  public final LinearLayout rightSlidingAlarmTxtLayout;

  @NonNull
  public final ImageView rightSlidingAnswerImg;

  @NonNull
  public final LinearLayout rightSlidingAnswerLayout;

  @NonNull
  public final TextView rightSlidingAnswerText;

  @NonNull
  public final ImageView rightSlidingCancelImg;

  @NonNull
  public final RelativeLayout rightSlidingCancelLayout;

  @NonNull
  public final TextView rightSlidingCouponCnt;

  @NonNull
  public final LinearLayout rightSlidingCouponLayout;

  @NonNull
  public final TextView rightSlidingFaqBtn;

  @NonNull
  public final TextView rightSlidingInquiryBtn;

  @NonNull
  public final TextView rightSlidingIpointCnt;

  @NonNull
  public final LinearLayout rightSlidingIpointLayout;

  @NonNull
  public final TextView rightSlidingMemberBtn;

  @NonNull
  public final ImageView rightSlidingOrderImg;

  @NonNull
  public final RelativeLayout rightSlidingOrderLayout;

  @NonNull
  public final ImageView rightSlidingRecentFourClose;

  @NonNull
  public final ImageView rightSlidingRecentFourImg;

  /**
   * This is the only field whose class is not an android.widget type. It comes from
   * com.valmefen.mcbt.common.horizontal, so this binding depends on that package.
   */
  @NonNull
  public final HListView rightSlidingRecentListHorizontal;

  @NonNull
  public final LinearLayout rightSlidingRecentLoayout;

  @NonNull
  public final ImageView rightSlidingRecentMoreBtn;

  @NonNull
  public final LinearLayout rightSlidingRecentNoLoayout;

  @NonNull
  public final ImageView rightSlidingRecentOneClose;

  @NonNull
  public final ImageView rightSlidingRecentOneImg;

  @NonNull
  public final ImageView rightSlidingRecentThreeClose;

  @NonNull
  public final ImageView rightSlidingRecentThreeImg;

  @NonNull
  public final ImageView rightSlidingRecentTwoClose;

  @NonNull
  public final ImageView rightSlidingRecentTwoImg;

  @NonNull
  public final ImageView rightSlidingReviewImg;

  @NonNull
  public final RelativeLayout rightSlidingReviewLayout;

  @NonNull
  public final ImageView rightSlidingReviewNewIcon;

  @NonNull
  public final TextView rightSlidingSettingBtn;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Parameters are positional and many share a type, 17 ImageView and 15 TextView among them, so
   * two swapped arguments in bind's call still compile and silently attach a field to the wrong
   * view. Keep the order identical to the field list.
   */
  private RightSlidingMenuBinding(@NonNull ScrollView rootView, @NonNull ImageView rightSlideClose,
      @NonNull ImageView rightSlideHeartImg, @NonNull TextView rightSlideHi,
      @NonNull RelativeLayout rightSlideLoginLayout, @NonNull TextView rightSlideName,
      @NonNull ImageView rightSlidingAlarmMoreBtn, @NonNull TextView rightSlidingAlarmNoTxt,
      @NonNull TextView rightSlidingAlarmOneTxt, @NonNull TextView rightSlidingAlarmThreeTxt,
      @NonNull TextView rightSlidingAlarmTitle, @NonNull TextView rightSlidingAlarmTitleCnt,
      @NonNull TextView rightSlidingAlarmTwoTxt,
      @NonNull LinearLayout rightSlidingAlarmTxtLayout, @NonNull ImageView rightSlidingAnswerImg,
      @NonNull LinearLayout rightSlidingAnswerLayout, @NonNull TextView rightSlidingAnswerText,
      @NonNull ImageView rightSlidingCancelImg,
      @NonNull RelativeLayout rightSlidingCancelLayout, @NonNull TextView rightSlidingCouponCnt,
      @NonNull LinearLayout rightSlidingCouponLayout, @NonNull TextView rightSlidingFaqBtn,
      @NonNull TextView rightSlidingInquiryBtn, @NonNull TextView rightSlidingIpointCnt,
      @NonNull LinearLayout rightSlidingIpointLayout, @NonNull TextView rightSlidingMemberBtn,
      @NonNull ImageView rightSlidingOrderImg,
      @NonNull RelativeLayout rightSlidingOrderLayout,
      @NonNull ImageView rightSlidingRecentFourClose, @NonNull ImageView rightSlidingRecentFourImg,
      @NonNull HListView rightSlidingRecentListHorizontal,
      @NonNull LinearLayout rightSlidingRecentLoayout, @NonNull ImageView rightSlidingRecentMoreBtn,
      @NonNull LinearLayout rightSlidingRecentNoLoayout,
      @NonNull ImageView rightSlidingRecentOneClose, @NonNull ImageView rightSlidingRecentOneImg,
      @NonNull ImageView rightSlidingRecentThreeClose,
      @NonNull ImageView rightSlidingRecentThreeImg, @NonNull ImageView rightSlidingRecentTwoClose,
      @NonNull ImageView rightSlidingRecentTwoImg, @NonNull ImageView rightSlidingReviewImg,
      @NonNull RelativeLayout rightSlidingReviewLayout,
      @NonNull ImageView rightSlidingReviewNewIcon, @NonNull TextView rightSlidingSettingBtn) {
    // These are plain reference copies into final fields, and nothing here validates the
    // arguments, since bind has already null-checked each child and cast the root.
    this.rootView = rootView;
    this.rightSlideClose = rightSlideClose;
    this.rightSlideHeartImg = rightSlideHeartImg;
    this.rightSlideHi = rightSlideHi;
    this.rightSlideLoginLayout = rightSlideLoginLayout;
    this.rightSlideName = rightSlideName;
    this.rightSlidingAlarmMoreBtn = rightSlidingAlarmMoreBtn;
    this.rightSlidingAlarmNoTxt = rightSlidingAlarmNoTxt;
    this.rightSlidingAlarmOneTxt = rightSlidingAlarmOneTxt;
    this.rightSlidingAlarmThreeTxt = rightSlidingAlarmThreeTxt;
    this.rightSlidingAlarmTitle = rightSlidingAlarmTitle;
    this.rightSlidingAlarmTitleCnt = rightSlidingAlarmTitleCnt;
    this.rightSlidingAlarmTwoTxt = rightSlidingAlarmTwoTxt;
    this.rightSlidingAlarmTxtLayout = rightSlidingAlarmTxtLayout;
    this.rightSlidingAnswerImg = rightSlidingAnswerImg;
    this.rightSlidingAnswerLayout = rightSlidingAnswerLayout;
    this.rightSlidingAnswerText = rightSlidingAnswerText;
    this.rightSlidingCancelImg = rightSlidingCancelImg;
    this.rightSlidingCancelLayout = rightSlidingCancelLayout;
    this.rightSlidingCouponCnt = rightSlidingCouponCnt;
    this.rightSlidingCouponLayout = rightSlidingCouponLayout;
    this.rightSlidingFaqBtn = rightSlidingFaqBtn;
    this.rightSlidingInquiryBtn = rightSlidingInquiryBtn;
    this.rightSlidingIpointCnt = rightSlidingIpointCnt;
    this.rightSlidingIpointLayout = rightSlidingIpointLayout;
    this.rightSlidingMemberBtn = rightSlidingMemberBtn;
    this.rightSlidingOrderImg = rightSlidingOrderImg;
    this.rightSlidingOrderLayout = rightSlidingOrderLayout;
    this.rightSlidingRecentFourClose = rightSlidingRecentFourClose;
    this.rightSlidingRecentFourImg = rightSlidingRecentFourImg;
    this.rightSlidingRecentListHorizontal = rightSlidingRecentListHorizontal;
    this.rightSlidingRecentLoayout = rightSlidingRecentLoayout;
    this.rightSlidingRecentMoreBtn = rightSlidingRecentMoreBtn;
    this.rightSlidingRecentNoLoayout = rightSlidingRecentNoLoayout;
    this.rightSlidingRecentOneClose = rightSlidingRecentOneClose;
    this.rightSlidingRecentOneImg = rightSlidingRecentOneImg;
    this.rightSlidingRecentThreeClose = rightSlidingRecentThreeClose;
    this.rightSlidingRecentThreeImg = rightSlidingRecentThreeImg;
    this.rightSlidingRecentTwoClose = rightSlidingRecentTwoClose;
    this.rightSlidingRecentTwoImg = rightSlidingRecentTwoImg;
    this.rightSlidingReviewImg = rightSlidingReviewImg;
    this.rightSlidingReviewLayout = rightSlidingReviewLayout;
    this.rightSlidingReviewNewIcon = rightSlidingReviewNewIcon;
    this.rightSlidingSettingBtn = rightSlidingSettingBtn;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use the root as a ScrollView
   * without casting. It is the same object bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater builds no layout
   * params for the root from the XML, so whoever adds the returned root to a container must supply
   * them.
   */
  @NonNull
  public static RightSlidingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightSlidingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching is left to addView below, which is why false is passed even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.right_sliding_menu, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a layout missing a required view throws while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds the 43 IDs below, not only one made by inflate here. Lookups
   * search rootView and its descendants, and the root must be a ScrollView for the final cast.
   */
  @NonNull
  public static RightSlidingMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The label lets all 43 null checks share the single error path after the block instead of
    // each building its own exception.
    missingId: {
      // Each step writes id before calling findViewById, so on a break id names exactly the view
      // that came back null. For example, with right_slide_close present but right_slide_heart_img
      // absent, the second check breaks with id set to R.id.right_slide_heart_img, and no later ID
      // is looked up.
      id = R.id.right_slide_close;
      // findViewById infers its return type from this variable. A view that has this ID but
      // another class fails here with ClassCastException instead of reaching the null check.
      ImageView rightSlideClose = rootView.findViewById(id);
      if (rightSlideClose == null) {
        break missingId;
      }

      id = R.id.right_slide_heart_img;
      ImageView rightSlideHeartImg = rootView.findViewById(id);
      if (rightSlideHeartImg == null) {
        break missingId;
      }

      // If the layout holds two views with this ID, only the one findViewById returns is bound,
      // and the other is never reached through this binding.
      id = R.id.right_slide_hi;
      TextView rightSlideHi = rootView.findViewById(id);
      if (rightSlideHi == null) {
        break missingId;
      }

      id = R.id.right_slide_login_layout;
      RelativeLayout rightSlideLoginLayout = rootView.findViewById(id);
      if (rightSlideLoginLayout == null) {
        break missingId;
      }

      id = R.id.right_slide_name;
      TextView rightSlideName = rootView.findViewById(id);
      if (rightSlideName == null) {
        break missingId;
      }

      // IDs are checked in alphabetical order of their names, the same order as the fields, so
      // among several missing views the alphabetically first is reported. Placing a new lookup out
      // of order only changes which one that is.
      id = R.id.right_sliding_alarm_more_btn;
      ImageView rightSlidingAlarmMoreBtn = rootView.findViewById(id);
      if (rightSlidingAlarmMoreBtn == null) {
        break missingId;
      }

      id = R.id.right_sliding_alarm_no_txt;
      TextView rightSlidingAlarmNoTxt = rootView.findViewById(id);
      if (rightSlidingAlarmNoTxt == null) {
        break missingId;
      }

      id = R.id.right_sliding_alarm_one_txt;
      TextView rightSlidingAlarmOneTxt = rootView.findViewById(id);
      if (rightSlidingAlarmOneTxt == null) {
        break missingId;
      }

      // Alphabetical order puts three before title and two, so if alarm_three_txt and
      // alarm_two_txt are both absent, the message names right_sliding_alarm_three_txt.
      id = R.id.right_sliding_alarm_three_txt;
      TextView rightSlidingAlarmThreeTxt = rootView.findViewById(id);
      if (rightSlidingAlarmThreeTxt == null) {
        break missingId;
      }

      id = R.id.right_sliding_alarm_title;
      TextView rightSlidingAlarmTitle = rootView.findViewById(id);
      if (rightSlidingAlarmTitle == null) {
        break missingId;
      }

      id = R.id.right_sliding_alarm_title_cnt;
      TextView rightSlidingAlarmTitleCnt = rootView.findViewById(id);
      if (rightSlidingAlarmTitleCnt == null) {
        break missingId;
      }

      id = R.id.right_sliding_alarm_two_txt;
      TextView rightSlidingAlarmTwoTxt = rootView.findViewById(id);
      if (rightSlidingAlarmTwoTxt == null) {
        break missingId;
      }

      id = R.id.right_sliding_alarm_txt_layout;
      LinearLayout rightSlidingAlarmTxtLayout = rootView.findViewById(id);
      if (rightSlidingAlarmTxtLayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_answer_img;
      ImageView rightSlidingAnswerImg = rootView.findViewById(id);
      if (rightSlidingAnswerImg == null) {
        break missingId;
      }

      id = R.id.right_sliding_answer_layout;
      LinearLayout rightSlidingAnswerLayout = rootView.findViewById(id);
      if (rightSlidingAnswerLayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_answer_text;
      TextView rightSlidingAnswerText = rootView.findViewById(id);
      if (rightSlidingAnswerText == null) {
        break missingId;
      }

      id = R.id.right_sliding_cancel_img;
      ImageView rightSlidingCancelImg = rootView.findViewById(id);
      if (rightSlidingCancelImg == null) {
        break missingId;
      }

      id = R.id.right_sliding_cancel_layout;
      RelativeLayout rightSlidingCancelLayout = rootView.findViewById(id);
      if (rightSlidingCancelLayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_coupon_cnt;
      TextView rightSlidingCouponCnt = rootView.findViewById(id);
      if (rightSlidingCouponCnt == null) {
        break missingId;
      }

      id = R.id.right_sliding_coupon_layout;
      LinearLayout rightSlidingCouponLayout = rootView.findViewById(id);
      if (rightSlidingCouponLayout == null) {
        break missingId;
      }

      // Several IDs named btn are declared as TextView, not Button, so the layout may use any
      // TextView subclass for them, Button included.
      id = R.id.right_sliding_faq_btn;
      TextView rightSlidingFaqBtn = rootView.findViewById(id);
      if (rightSlidingFaqBtn == null) {
        break missingId;
      }

      id = R.id.right_sliding_inquiry_btn;
      TextView rightSlidingInquiryBtn = rootView.findViewById(id);
      if (rightSlidingInquiryBtn == null) {
        break missingId;
      }

      id = R.id.right_sliding_ipoint_cnt;
      TextView rightSlidingIpointCnt = rootView.findViewById(id);
      if (rightSlidingIpointCnt == null) {
        break missingId;
      }

      id = R.id.right_sliding_ipoint_layout;
      LinearLayout rightSlidingIpointLayout = rootView.findViewById(id);
      if (rightSlidingIpointLayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_member_btn;
      TextView rightSlidingMemberBtn = rootView.findViewById(id);
      if (rightSlidingMemberBtn == null) {
        break missingId;
      }

      id = R.id.right_sliding_order_img;
      ImageView rightSlidingOrderImg = rootView.findViewById(id);
      if (rightSlidingOrderImg == null) {
        break missingId;
      }

      id = R.id.right_sliding_order_layout;
      RelativeLayout rightSlidingOrderLayout = rootView.findViewById(id);
      if (rightSlidingOrderLayout == null) {
        break missingId;
      }

      // Each recent slot is checked as a close ID followed by its image ID, so a slot missing both
      // reports its close ID.
      id = R.id.right_sliding_recent_four_close;
      ImageView rightSlidingRecentFourClose = rootView.findViewById(id);
      if (rightSlidingRecentFourClose == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_four_img;
      ImageView rightSlidingRecentFourImg = rootView.findViewById(id);
      if (rightSlidingRecentFourImg == null) {
        break missingId;
      }

      // The view with this ID must be an HListView or a subclass of it. Any other view type under
      // this ID fails the inferred cast with ClassCastException.
      id = R.id.right_sliding_recent_list_horizontal;
      HListView rightSlidingRecentListHorizontal = rootView.findViewById(id);
      if (rightSlidingRecentListHorizontal == null) {
        break missingId;
      }

      // The ID is spelled loayout and is looked up as spelled. Renaming it in the layout must be
      // matched here, since the R.id constant takes its name from the layout.
      id = R.id.right_sliding_recent_loayout;
      LinearLayout rightSlidingRecentLoayout = rootView.findViewById(id);
      if (rightSlidingRecentLoayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_more_btn;
      ImageView rightSlidingRecentMoreBtn = rootView.findViewById(id);
      if (rightSlidingRecentMoreBtn == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_no_loayout;
      LinearLayout rightSlidingRecentNoLoayout = rootView.findViewById(id);
      if (rightSlidingRecentNoLoayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_one_close;
      ImageView rightSlidingRecentOneClose = rootView.findViewById(id);
      if (rightSlidingRecentOneClose == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_one_img;
      ImageView rightSlidingRecentOneImg = rootView.findViewById(id);
      if (rightSlidingRecentOneImg == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_three_close;
      ImageView rightSlidingRecentThreeClose = rootView.findViewById(id);
      if (rightSlidingRecentThreeClose == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_three_img;
      ImageView rightSlidingRecentThreeImg = rootView.findViewById(id);
      if (rightSlidingRecentThreeImg == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_two_close;
      ImageView rightSlidingRecentTwoClose = rootView.findViewById(id);
      if (rightSlidingRecentTwoClose == null) {
        break missingId;
      }

      id = R.id.right_sliding_recent_two_img;
      ImageView rightSlidingRecentTwoImg = rootView.findViewById(id);
      if (rightSlidingRecentTwoImg == null) {
        break missingId;
      }

      // The review image, layout and new-icon IDs are checked in that order, so with the image
      // present, a missing layout is reported before a missing icon.
      id = R.id.right_sliding_review_img;
      ImageView rightSlidingReviewImg = rootView.findViewById(id);
      if (rightSlidingReviewImg == null) {
        break missingId;
      }

      id = R.id.right_sliding_review_layout;
      RelativeLayout rightSlidingReviewLayout = rootView.findViewById(id);
      if (rightSlidingReviewLayout == null) {
        break missingId;
      }

      id = R.id.right_sliding_review_new_icon;
      ImageView rightSlidingReviewNewIcon = rootView.findViewById(id);
      if (rightSlidingReviewNewIcon == null) {
        break missingId;
      }

      // This is the last of the 43 checks, and getting past it means every child exists with the
      // declared type.
      id = R.id.right_sliding_setting_btn;
      TextView rightSlidingSettingBtn = rootView.findViewById(id);
      if (rightSlidingSettingBtn == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups, so a layout whose root is
      // another type throws ClassCastException even when every child is present. The arguments
      // follow the constructor's parameter order by position.
      return new RightSlidingMenuBinding((ScrollView) rootView, rightSlideClose, rightSlideHeartImg,
          rightSlideHi, rightSlideLoginLayout, rightSlideName, rightSlidingAlarmMoreBtn,
          rightSlidingAlarmNoTxt, rightSlidingAlarmOneTxt, rightSlidingAlarmThreeTxt,
          rightSlidingAlarmTitle, rightSlidingAlarmTitleCnt, rightSlidingAlarmTwoTxt,
          rightSlidingAlarmTxtLayout, rightSlidingAnswerImg, rightSlidingAnswerLayout,
          rightSlidingAnswerText, rightSlidingCancelImg, rightSlidingCancelLayout,
          rightSlidingCouponCnt, rightSlidingCouponLayout, rightSlidingFaqBtn,
          rightSlidingInquiryBtn, rightSlidingIpointCnt, rightSlidingIpointLayout,
          rightSlidingMemberBtn, rightSlidingOrderImg, rightSlidingOrderLayout,
          rightSlidingRecentFourClose, rightSlidingRecentFourImg, rightSlidingRecentListHorizontal,
          rightSlidingRecentLoayout, rightSlidingRecentMoreBtn, rightSlidingRecentNoLoayout,
          rightSlidingRecentOneClose, rightSlidingRecentOneImg, rightSlidingRecentThreeClose,
          rightSlidingRecentThreeImg, rightSlidingRecentTwoClose, rightSlidingRecentTwoImg,
          rightSlidingReviewImg, rightSlidingReviewLayout, rightSlidingReviewNewIcon,
          rightSlidingSettingBtn);
    }
    // Reached only through a break, with id still holding the lookup that returned null. If the
    // first lookup failed, that is "com.valmefen.global.mcbt:id/right_slide_close".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object. The
    // resource name in the message is the ID to search for in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
