/*
 * Binds the home screen's horizontal list items in one of two layouts: a plain image that opens a
 * web page, or a time-sale card showing prices and a live countdown. The two factories look up the
 * views and pick the matching constructor. Only the time-sale constructor watches attach and
 * detach. setTimeSale parses the sale window and builds a Handler that recomputes the remaining
 * seconds on each tick, updating the timer text, its color and the isStart/isFinish flags. onClick
 * reads those flags to choose between an info dialog and the product page.
 */
package com.valmefen.mcbt.main.holder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.main.HomeListFragment;
import com.valmefen.mcbt.main.model.ProductList;
import com.valmefen.mcbt.util.GoogleAnalyticsUtil;
import com.valmefen.mcbt.util.Utils;

import java.util.Calendar;

/**
 * @class HomeComListRecyclerHorizentalItemViewHolder
 * @brief brandshop / time sale item holder
 */
public class HomeComListRecyclerHorizentalItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private View mParent;
    private ImageView mItemImgView;
    private LinearLayout mTimeLayout;
    private ImageView   mTimeImg;
    private TextView mTimeTxt;
    private TextView mTimeCurprice;
    private TextView mTimeDisCur;
    private TextView mTimeDisCurPrice;
    private TextView mTimePersent;
    private LinearLayout mTimerLayout;
    private TextView mTimeTimer;
    /**
     * Null until setTimeSale runs; the attach listener checks for null, so image-only holders
     * never touch it.
     */
    private Handler mHandler;
    private String mBannerType;

    // 타이머 길이
    private int day = 0;

    private int hour;
    private int min;
    private int sec;

    /**
     * At most one of isStart and isFinish is true; when both are false, the sale is running and a
     * click opens the product page.
     */
    private boolean isStart = false;
    private boolean isFinish = false;

    private String mTimeImgUrl;
    private String mTimeUrl;
    private String mTimeTitle;
    private String mTimePrdNo;

    private String strHour;
    private String strMin;
    private String strSec;

    /**
     * Reused across binds: setTimeSale overwrites their fields rather than making new Calendar
     * objects.
     */
    private Calendar startDate = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();

    public HomeComListRecyclerHorizentalItemViewHolder(View itemView, ImageView mImgView) {
        super(itemView);
        mParent = itemView;
        mItemImgView = mImgView;
    }

    public HomeComListRecyclerHorizentalItemViewHolder(View itemView, LinearLayout timeLayout, ImageView timeImg, TextView timeTxt, TextView timeCurPrice, TextView timeDisCur, TextView timeDisCurPrice, TextView timePersent, LinearLayout timerLayout, TextView timer) {
        super(itemView);
        mTimeLayout = timeLayout;
        mParent = itemView;
        mTimeImg = timeImg;
        mTimeTxt = timeTxt;
        mTimeCurprice = timeCurPrice;
        mTimeDisCur = timeDisCur;
        mTimeDisCurPrice = timeDisCurPrice;
        mTimePersent = timePersent;
        mTimerLayout = timerLayout;
        mTimeTimer = timer;
        // Detaching drops every queued tick. Reattaching posts a what-1 message, and its handling
        // clears any pending what-0 tick and reschedules one, so the countdown resumes from the
        // current clock.
        mParent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if(mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if(mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    public static HomeComListRecyclerHorizentalItemViewHolder newInstance(View parent) {
        ImageView mImgView = parent.findViewById(R.id.main_horizontal_list_brand_img);
        return new HomeComListRecyclerHorizentalItemViewHolder(parent, mImgView);
    }

    public static HomeComListRecyclerHorizentalItemViewHolder newTimeSaleInstance(View parent) {

        LinearLayout timeLayout = parent.findViewById(R.id.main_time_sale_layout);
        ImageView timeImg = parent.findViewById(R.id.main_time_sale_img);
        TextView title = parent.findViewById(R.id.main_time_sale_title);
        TextView curPrice = parent.findViewById(R.id.main_time_sale_currency_price);
        TextView itemMark = parent.findViewById(R.id.main_time_sale_dis_currency);
        TextView disCurPrice = parent.findViewById(R.id.main_time_sale_dis_currency_price);
        TextView persent = parent.findViewById(R.id.main_time_sal_dis_persent);
        LinearLayout timerLayout = parent.findViewById(R.id.main_time_sale_timer_layout);
        TextView timeTimer = parent.findViewById(R.id.main_time_sale_timer);

        return new HomeComListRecyclerHorizentalItemViewHolder(parent, timeLayout, timeImg, title, curPrice, itemMark, disCurPrice, persent, timerLayout, timeTimer);
    }

    @Override
    public void onClick(View v) {

        // Only the time-sale layout is registered with this listener, so other ids fall through
        // with no action.
        switch (v.getId()) {
            case R.id.main_time_sale_layout:

                if(isStart) {
                    // The dialog shows the time left until the sale starts, using the values from
                    // the most recent tick.
                    new CommonDialog(mParent.getContext()).showSingleAlert(HomeListFragment.pr,String.format(mParent.getContext().getString(R.string.main_time_start_msg), day + "",convertTime(hour),convertTime(min),convertTime(sec)),mParent.getContext().getString(R.string.confirm),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                } else if(isFinish) {
                    new CommonDialog(mParent.getContext()).showSingleAlert(HomeListFragment.pr,mParent.getContext().getString(R.string.main_time_end_msg),mParent.getContext().getString(R.string.confirm),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                } else {
                    // Casting the context to Activity for the slide transition requires the item
                    // view to be inflated with an Activity context.
                    Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);
                    intent.putExtra("linkUrl", mTimeUrl);
                    mParent.getContext().startActivity(intent);
                    ((Activity)mParent.getContext()).overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                    // 구글 애널리틱스
                    GoogleAnalyticsUtil.sendEvent(mParent.getContext(),mBannerType,"T_"+mTimePrdNo, null, null);
                }
                break;

        }

    }

    /**
     * Zero-pads to two digits: 7 becomes "07", while 12 and 100 are unchanged.
     */
    private String convertTime(int time){
        return (time < 10 ? "0"+String.valueOf(time) : String.valueOf(time));
    }

    /**
     * @param linkUrl 웹뷰 이동 URL
     *
     * 웹뷰 이동
     * */
    public void setItemText(String url, final String linkUrl) {

        // This image-only binding needs mItemImgView, which only the newInstance path sets.
        Utils.glideImageLoaderBackground(mParent.getContext(), url,mItemImgView);

        // The click listener is replaced on each bind, so a recycled holder opens the most
        // recently bound link.
        mItemImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent.getContext(), WebViewDetailActivity.class);
                intent.putExtra("linkUrl", linkUrl);
                intent.putExtra("subTitle", "상품상세");
                mParent.getContext().startActivity(intent);
            }
        });
    }


    /**
     * @param list 상품 정보
     * @param bannerType 애널리틱스용 배너타입
     *
     * 타임세일 세팅
     * */
    public void setTimeSale(ProductList list, String bannerType) {

        // The value saved under "RATE" is passed as the nation code to the exchange-rate
        // conversion.
        String nationCode = Utils.getSharedPre(mParent.getContext(),"RATE","mcbt");
        String currencyName = Utils.getSharedPre(mParent.getContext(),"CURRENCY","mcbt");
        currencyName = Utils.getCurrencyMark(currencyName);

        // *************************
        // 상품가격, 원화 환율 계산해서 setting
        // *************************
        String prdPrice  = Utils.getExchangeRate(list.getPRD_REAL_PRICE(),nationCode);
        // The struck-through price is built from getPRD_REAL_PRICE, and the sale price shown
        // beside it is built from getPRD_PRICE.
        String prdRealPrice = Utils.getExchangeRate(list.getPRD_PRICE(),nationCode);

        String disPrice = Utils.getUsdDiscount(list.getPRD_REAL_PRICE(),list.getPRD_PRICE());

        mTimePrdNo = list.getPRD_NO();

        // 상품 상세
        StringBuilder sb = new StringBuilder();
        // Product detail URL = HOME_URL + PRD_DETAIL_URL + product number.
        sb.append(mParent.getContext().getString(R.string.HOME_URL));
        sb.append(mParent.getContext().getString(R.string.PRD_DETAIL_URL));
        sb.append(mTimePrdNo);
        mTimeUrl = sb.toString();

        mTimeImgUrl = list.getPRD_IMG();

        mTimeTitle = list.getPRD_NM();

        // 시작 날짜
        String strYYYY = list.getStrDts().substring(0,4);
        String strMM = list.getStrDts().substring(5,7);
        String strDD = list.getStrDts().substring(8,10);
        String strHour = list.getStrDts().substring(11,13);
        String strMin = list.getStrDts().substring(14,16);
        String strSec = list.getStrDts().substring(17,19);

        // 끝 날짜
        String endStrYYYY = list.getEndDts().substring(0,4);
        String endStrMM = list.getEndDts().substring(5,7);
        String endStrDD = list.getEndDts().substring(8,10);
        String endStrHour = list.getEndDts().substring(11,13);
        String endStrMin = list.getEndDts().substring(14,16);
        String endStrSec = list.getEndDts().substring(17,19);

        //시작날짜 세팅
        startDate.set(Integer.parseInt(strYYYY),Integer.parseInt(strMM) - 1, Integer.parseInt(strDD),
                Integer.parseInt(strHour),Integer.parseInt(strMin),Integer.parseInt(strSec));

        //끝날짜 세팅
        endDate.set(Integer.parseInt(endStrYYYY),Integer.parseInt(endStrMM) - 1, Integer.parseInt(endStrDD),
                Integer.parseInt(endStrHour),Integer.parseInt(endStrMin),Integer.parseInt(endStrSec));

        // The no-argument Handler binds to the looper of the thread calling setTimeSale, so ticks
        // run on that thread and can update views when this is called from the main thread.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                Calendar mCal = Calendar.getInstance();
                long mCurrentTime = mCal.getTimeInMillis();

                // 시작까지남은시간 (초)
                long statrTime = (startDate.getTimeInMillis() - mCurrentTime) / 1000;

                // Integer division truncates toward zero, so less than one second before the start
                // already counts as started.
                if(statrTime < 1) {

                    // 종료까지남은시간 (초)
                    long endTime = (endDate.getTimeInMillis() - mCurrentTime) / 1000;

                    // endTime > -1 means at least zero seconds remain. Because of truncation, up
                    // to 999 ms past the end still yields 0 and shows 00:00:00 before the timeout
                    // state.
                    if(endTime > -1) {
                        isFinish = false;
                        isStart = false;

                        // Example: endTime 90061 gives hour 25, min (90061−90000)/60 = 1, sec
                        // 90061−90000−60 = 1. Then day becomes 1 and hour 1, so the single-day
                        // string is used.
                        hour = (int) (endTime / 3600);
                        min = (int) ((endTime - hour * 60 * 60) / 60);
                        sec = (int) endTime - hour * 60 * 60 - min * 60;

                        day = 0;
                        if(hour >= 24) {
                            day = hour / 24;
                            hour = hour - day * 24;

                            // Above one day the plural-days format is used; exactly one day uses
                            // the singular format.
                            if(day > 1) {
                                mTimeTimer.setText(String.format(mParent.getContext().getString(R.string.main_time_end_days),day +"",convertTime(hour),convertTime(min),convertTime(sec)));
                            } else {
                                mTimeTimer.setText(String.format(mParent.getContext().getString(R.string.main_time_end_day),day +"",convertTime(hour),convertTime(min),convertTime(sec)));
                            }
                        } else {
                            mTimeTimer.setText(String.format(mParent.getContext().getString(R.string.main_time_end),convertTime(hour),convertTime(min),convertTime(sec)));
                        }
                        mTimerLayout.setBackgroundColor(mParent.getResources().getColor(R.color.main_timer_end));
                    } else {
                        mTimeTimer.setText(mParent.getContext().getString(R.string.main_time_out));
                        mTimerLayout.setBackgroundColor(mParent.getResources().getColor(R.color.main_timer_out));
                        // Setting isFinish stops the rescheduling below, so the countdown ends
                        // here until a reattach posts a new message.
                        isFinish = true;
                        isStart = false;
                    }

                } else {

                    // Before the start, the same breakdown counts down to startDate instead of
                    // endDate.
                    isFinish = false;
                    isStart = true;

                    hour = (int) (statrTime / 3600);
                    min = (int) ((statrTime - hour * 60 * 60) / 60);
                    sec = (int) statrTime - hour * 60 * 60 - min * 60;

                    day = 0;
                    if(hour >= 24) {

                        day = hour / 24;
                        hour = hour - day * 24;

                        if(day > 1) {
                            mTimeTimer.setText(String.format(mParent.getContext().getString(R.string.main_time_start_days),day +"",convertTime(hour),convertTime(min),convertTime(sec)));
                        } else {
                            mTimeTimer.setText(String.format(mParent.getContext().getString(R.string.main_time_start_day),day +"",convertTime(hour),convertTime(min),convertTime(sec)));
                        }
                    } else {
                        mTimeTimer.setText(String.format(mParent.getContext().getString(R.string.main_time_start),convertTime(hour),convertTime(min),convertTime(sec)));
                    }

                    mTimerLayout.setBackgroundColor(mParent.getResources().getColor(R.color.main_timer_start));
                }

                // Clearing pending what-0 messages before reposting keeps a single one-second tick
                // queued on this handler until the sale ends.
                mHandler.removeMessages(0);
                if(!isFinish) {
                    mHandler.sendEmptyMessageDelayed(0,1000);
                }

            }
        };

        // what 1 triggers the first tick at once, so the timer text appears without waiting a
        // second.
        mHandler.sendEmptyMessage(1);

        // 이미지 로딩
        Utils.glideImageLoaderBackground(mParent.getContext(), mTimeImgUrl ,mTimeImg);
        mTimeTxt.setText(mTimeTitle);
        mTimeCurprice.setText(currencyName + " " + prdPrice);
        // OR-ing keeps the existing paint flags and adds strike-through.
        mTimeCurprice.setPaintFlags(mTimeCurprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTimeDisCur.setText(currencyName);
        mTimeDisCurPrice.setText(prdRealPrice);
        mTimePersent.setText(disPrice +"%");

        mTimeLayout.setOnClickListener(this);

        // mBannerType is read only at click time, so it is set before any click can use it.
        mBannerType = bannerType;
    }

}
