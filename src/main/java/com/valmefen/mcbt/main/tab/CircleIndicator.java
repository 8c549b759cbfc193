package com.valmefen.mcbt.main.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page indicator slot of the home banner holder. The holder takes it as a constructor argument
 * and is always given null; the banner counter text ("n / total") does the indicating.
 */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
