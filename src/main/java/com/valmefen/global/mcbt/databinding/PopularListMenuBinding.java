/*
 * Binds a menu layout with a LinearLayout root and nine child views: two ImageView and
 * RelativeLayout pairs, two plain View lines, a LinearLayout, a FrameLayout and a CustomSpinner.
 * bind resolves them in declaration order and stops at the first missing one with a
 * NullPointerException naming its ID. Otherwise it passes all nine to the private constructor.
 * Both inflate overloads inflate the layout and call bind, so every instance has non-null fields.
 */
package com.valmefen.global.mcbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.common.spinner.CustomSpinner;

/**
 * This class holds all view objects in the corresponding layout resource file, popular_list_menu.xml.
 */
public final class PopularListMenuBinding implements ViewBinding {

    /**
     * The inflated root, kept private and returned by getRoot as a LinearLayout so callers get the
     * concrete type without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView popularListMenuGrid;

    @NonNull
    public final RelativeLayout popularListMenuGridLayout;

    @NonNull
    public final ImageView popularListMenuList;

    @NonNull
    public final RelativeLayout popularListMenuListLayout;

    /**
     * Declared as a plain View, so any widget class in the layout fits; bind checks only that a
     * view with this ID exists.
     */
    @NonNull
    public final View popularListMenuSortBottomLine;

    @NonNull
    public final LinearLayout popularListMenuSortLayout;

    @NonNull
    public final View popularListMenuSortVerticalLine;

    @NonNull
    public final FrameLayout popularListMenuSpinnerLayout;

    /**
     * Typed as the project's CustomSpinner, and bind casts to it, so a different class under this
     * ID fails with ClassCastException.
     */
    @NonNull
    public final CustomSpinner popularSpinner;

    private PopularListMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView popularListMenuGrid, @NonNull RelativeLayout popularListMenuGridLayout, @NonNull ImageView popularListMenuList, @NonNull RelativeLayout popularListMenuListLayout, @NonNull View popularListMenuSortBottomLine, @NonNull LinearLayout popularListMenuSortLayout, @NonNull View popularListMenuSortVerticalLine, @NonNull FrameLayout popularListMenuSpinnerLayout, @NonNull CustomSpinner popularSpinner) {
        this.rootView = rootView;
        this.popularListMenuGrid = popularListMenuGrid;
        this.popularListMenuGridLayout = popularListMenuGridLayout;
        this.popularListMenuList = popularListMenuList;
        this.popularListMenuListLayout = popularListMenuListLayout;
        this.popularListMenuSortBottomLine = popularListMenuSortBottomLine;
        this.popularListMenuSortLayout = popularListMenuSortLayout;
        this.popularListMenuSortVerticalLine = popularListMenuSortVerticalLine;
        this.popularListMenuSpinnerLayout = popularListMenuSpinnerLayout;
        this.popularSpinner = popularSpinner;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static PopularListMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and gives a detached menu whose root has no layout params from
        // a container.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static PopularListMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the menu's own root instead of the
        // parent, so bind gets the right view. A given parent still produces layout params, and
        // addView then attaches the root. A true attachToParent needs a non-null parent, or
        // addView throws.
        View root = inflater.inflate(R.layout.popular_list_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static PopularListMenuBinding bind(@NonNull View rootView) {
        // Example: if the grid image exists but popular_list_menu_list is missing, the first two
        // lookups succeed and the third throws with that ID's full resource name. The remaining
        // six views are never looked up.
        ImageView popularListMenuGrid = (ImageView)rootView.findViewById(R.id.popular_list_menu_grid);
        if (popularListMenuGrid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_grid)));
        }

        RelativeLayout popularListMenuGridLayout = (RelativeLayout)rootView.findViewById(R.id.popular_list_menu_grid_layout);
        if (popularListMenuGridLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_grid_layout)));
        }

        ImageView popularListMenuList = (ImageView)rootView.findViewById(R.id.popular_list_menu_list);
        if (popularListMenuList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_list)));
        }

        RelativeLayout popularListMenuListLayout = (RelativeLayout)rootView.findViewById(R.id.popular_list_menu_list_layout);
        if (popularListMenuListLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_list_layout)));
        }

        // The cast to View cannot fail, so for this view the null check is the only test.
        View popularListMenuSortBottomLine = (View)rootView.findViewById(R.id.popular_list_menu_sort_bottom_line);
        if (popularListMenuSortBottomLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_sort_bottom_line)));
        }

        LinearLayout popularListMenuSortLayout = (LinearLayout)rootView.findViewById(R.id.popular_list_menu_sort_layout);
        if (popularListMenuSortLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_sort_layout)));
        }

        View popularListMenuSortVerticalLine = (View)rootView.findViewById(R.id.popular_list_menu_sort_vertical_line);
        if (popularListMenuSortVerticalLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_sort_vertical_line)));
        }

        FrameLayout popularListMenuSpinnerLayout = (FrameLayout)rootView.findViewById(R.id.popular_list_menu_spinner_layout);
        if (popularListMenuSpinnerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_list_menu_spinner_layout)));
        }

        // This is the last lookup; reaching it means the eight views before it were all found.
        CustomSpinner popularSpinner = (CustomSpinner)rootView.findViewById(R.id.popular_spinner);
        if (popularSpinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.popular_spinner)));
        }

        // The root is cast only here, so a root that is not a LinearLayout throws
        // ClassCastException after every child view was found.
        return new PopularListMenuBinding((LinearLayout) rootView, popularListMenuGrid, popularListMenuGridLayout, popularListMenuList, popularListMenuListLayout, popularListMenuSortBottomLine, popularListMenuSortLayout, popularListMenuSortVerticalLine, popularListMenuSpinnerLayout, popularSpinner);
    }
}
