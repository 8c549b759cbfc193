/*
 * A LinearLayout that inflates the time-deal row layout and adds it as its single child, whichever
 * of the three constructors runs. initView then looks up the image, timer, discount, title and
 * price views inside that row into local variables only, so this class neither fills them with
 * data nor keeps references to them after the call.
 */
package com.valmefen.mcbt.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmefen.global.mcbt.R;

public class CustomTimeDealView extends LinearLayout {
    public CustomTimeDealView(Context context) {
        super(context);
        initView();
    }

    public CustomTimeDealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTimeDealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(infService);

        View v;
        // Passing this as parent with attachToRoot false builds layout params from this
        // LinearLayout; addView then attaches the row. The findViewById lookups below only find
        // the ids after this addView.
        v = li.inflate(R.layout.main_timedeal_row, this, false);
        addView(v);

        ImageView mTimeSaleImage = (ImageView) findViewById(R.id.main_time_sale_img);
        TextView mTimeSaleTimer = (TextView) findViewById(R.id.main_time_sale_timer);
        TextView mDisPercent = (TextView) findViewById(R.id.main_time_sal_dis_persent);
        TextView mDisPercentMark = (TextView) findViewById(R.id.main_time_sal_dis_persent_mark);
        TextView mTimeSaleTitle = (TextView) findViewById(R.id.main_time_sale_title);
        TextView mCurrencyPrice = (TextView) findViewById(R.id.main_time_sale_currency_price);
        TextView mDisCurrecny = (TextView) findViewById(R.id.main_time_sale_dis_currency);
        TextView mDisCurrencyPrice = (TextView) findViewById(R.id.main_time_sale_dis_currency_price);

    }
}
