/*
 * Binds a grid row layout whose root is a RelativeLayout and resolves eleven child views: images,
 * text views, two LinearLayout groups, a RelativeLayout and a SquareImageView. bind looks them up
 * one by one in a fixed order and throws a NullPointerException at the first missing one, naming
 * its ID, so later lookups never run after a miss. Both inflate overloads go through bind and the
 * constructor is private, so every instance carries eleven non-null views.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.SquareImageView;

/**
 * This class holds all view objects in the corresponding layout resource file, popular_grid_row.xml.
 */
public final class PopularGridRowBinding implements ViewBinding {

    /**
     * Root of the inflated row; it is kept private and exposed only through getRoot, which returns
     * it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView popularGradCntImg;

    @NonNull
    public final LinearLayout popularGradCurrencyLayout;

    @NonNull
    public final TextView popularGradCurrencyPrice;

    @NonNull
    public final TextView popularGradDisCurrency;

    @NonNull
    public final LinearLayout popularGradDisCurrencyLayout;

    @NonNull
    public final TextView popularGradDisCurrencyPrice;

    /**
     * Typed as the project's SquareImageView, so the layout must declare that class for this ID,
     * or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SquareImageView popularGradImg;

    @NonNull
    public final RelativeLayout popularGradLayout;

    @NonNull
    public final ImageView popularGradShareBtn;

    @NonNull
    public final TextView popularGradTitle;

    @NonNull
    public final TextView popularGridLabel;

    private PopularGridRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView popularGradCntImg, @NonNull LinearLayout popularGradCurrencyLayout, @NonNull TextView popularGradCurrencyPrice, @NonNull TextView popularGradDisCurrency, @NonNull LinearLayout popularGradDisCurrencyLayout, @NonNull TextView popularGradDisCurrencyPrice, @NonNull SquareImageView popularGradImg, @NonNull RelativeLayout popularGradLayout, @NonNull ImageView popularGradShareBtn, @NonNull TextView popularGradTitle, @NonNull TextView popularGridLabel) {
        this.rootView = rootView;
        this.popularGradCntImg = popularGradCntImg;
        this.popularGradCurrencyLayout = popularGradCurrencyLayout;
        this.popularGradCurrencyPrice = popularGradCurrencyPrice;
        this.popularGradDisCurrency = popularGradDisCurrency;
        this.popularGradDisCurrencyLayout = popularGradDisCurrencyLayout;
        this.popularGradDisCurrencyPrice = popularGradDisCurrencyPrice;
        this.popularGradImg = popularGradImg;
        this.popularGradLayout = popularGradLayout;
        this.popularGradShareBtn = popularGradShareBtn;
        this.popularGradTitle = popularGradTitle;
        this.popularGridLabel = popularGridLabel;
    }

    /**
     * Returns the same root on every call; the binding does not re-inflate or re-query views after
     * bind.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static PopularGridRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like inflating with no parent: the row gets no layout params from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static PopularGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself rather than the parent, which is
        // what bind expects. The row is then attached by addView, which throws if attachToParent
        // is true and parent is null.
        View root = inflater.inflate(R.layout.popular_grid_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static PopularGridRowBinding bind(@NonNull View rootView) {
        // Each lookup searches the root and its descendants by ID and then casts the result. A
        // view of the wrong widget type throws ClassCastException here, not the null check's
        // exception.
        ImageView popularGradCntImg = (ImageView)rootView.findViewById(R.id.popular_grad_cnt_img);
        if (popularGradCntImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_cnt_img)));
        }

        LinearLayout popularGradCurrencyLayout = (LinearLayout)rootView.findViewById(R.id.popular_grad_currency_layout);
        if (popularGradCurrencyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_currency_layout)));
        }

        TextView popularGradCurrencyPrice = (TextView)rootView.findViewById(R.id.popular_grad_currency_price);
        if (popularGradCurrencyPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_currency_price)));
        }

        TextView popularGradDisCurrency = (TextView)rootView.findViewById(R.id.popular_grad_dis_currency);
        if (popularGradDisCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_dis_currency)));
        }

        LinearLayout popularGradDisCurrencyLayout = (LinearLayout)rootView.findViewById(R.id.popular_grad_dis_currency_layout);
        if (popularGradDisCurrencyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_dis_currency_layout)));
        }

        TextView popularGradDisCurrencyPrice = (TextView)rootView.findViewById(R.id.popular_grad_dis_currency_price);
        if (popularGradDisCurrencyPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_dis_currency_price)));
        }

        // Example: if this ID exists but belongs to a view of any class other than
        // SquareImageView, findViewById succeeds but this cast throws before the null check runs.
        SquareImageView popularGradImg = (SquareImageView)rootView.findViewById(R.id.popular_grad_img);
        if (popularGradImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_img)));
        }

        RelativeLayout popularGradLayout = (RelativeLayout)rootView.findViewById(R.id.popular_grad_layout);
        if (popularGradLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_layout)));
        }

        ImageView popularGradShareBtn = (ImageView)rootView.findViewById(R.id.popular_grad_share_btn);
        if (popularGradShareBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_share_btn)));
        }

        TextView popularGradTitle = (TextView)rootView.findViewById(R.id.popular_grad_title);
        if (popularGradTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grad_title)));
        }

        TextView popularGridLabel = (TextView)rootView.findViewById(R.id.popular_grid_label);
        if (popularGridLabel == null) {
            // Reached only when all ten earlier lookups succeeded; a missing label here still
            // discards those results, because no binding is returned.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_grid_label)));
        }

        // The root is not cast until this point, so a root that is not a RelativeLayout throws
        // ClassCastException only after all eleven lookups succeed.
        return new PopularGridRowBinding((RelativeLayout) rootView, popularGradCntImg, popularGradCurrencyLayout, popularGradCurrencyPrice, popularGradDisCurrency, popularGradDisCurrencyLayout, popularGradDisCurrencyPrice, popularGradImg, popularGradLayout, popularGradShareBtn, popularGradTitle, popularGridLabel);
    }
}
