/*
 * Binds the header_lyt layout, whose root is a RelativeLayout, to typed final fields for its
 * header controls. inflate builds the tree and hands the root to bind. bind first takes the root
 * itself as commonHeader. It then looks up eighteen required descendants by ID and builds the
 * binding through the private constructor only if all are present. The first missing ID ends the
 * search and is named in a NullPointerException, so no field of a returned binding is null.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Nineteen public views, all final and set once. commonHeader is the root itself, and the rest are
 * descendants found by bind.
 */
public final class HeaderLytBinding implements ViewBinding {

    /**
     * Same object as commonHeader. It is also kept here so that getRoot can return it under the
     * ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root view rather than a child. bind fills it by casting rootView, not by an ID
     * lookup.
     */
    @NonNull
    public final RelativeLayout commonHeader;

    @NonNull
    public final ImageView favorateImg;

    @NonNull
    public final MplTextView favorateImgDesc;

    @NonNull
    public final RelativeLayout favorateLayout;

    @NonNull
    public final MplTextView filterCount;

    @NonNull
    public final ImageButton headerBackBtn;

    @NonNull
    public final ImageButton headerBackImageBtn;

    @NonNull
    public final ImageButton headerFilter;

    @NonNull
    public final View headerFooterView;

    @NonNull
    public final MplTextView headerLeftCountTxt;

    @NonNull
    public final MplTextView headerLeftTxt;

    @NonNull
    public final ImageView headerLogo;

    @NonNull
    public final ImageButton headerRightBtn;

    @NonNull
    public final ImageButton headerRightBtnCross;

    @NonNull
    public final MplTextView headerRightTxt;

    @NonNull
    public final MplTextView headerStationNameText;

    @NonNull
    public final MplTextView headerText;

    @NonNull
    public final LinearLayout headerTextLyt;

    @NonNull
    public final FrameLayout layoutFilter;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private HeaderLytBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout commonHeader,
            @NonNull ImageView favorateImg, @NonNull MplTextView favorateImgDesc,
            @NonNull RelativeLayout favorateLayout, @NonNull MplTextView filterCount,
            @NonNull ImageButton headerBackBtn, @NonNull ImageButton headerBackImageBtn,
            @NonNull ImageButton headerFilter, @NonNull View headerFooterView,
            @NonNull MplTextView headerLeftCountTxt, @NonNull MplTextView headerLeftTxt,
            @NonNull ImageView headerLogo, @NonNull ImageButton headerRightBtn,
            @NonNull ImageButton headerRightBtnCross, @NonNull MplTextView headerRightTxt,
            @NonNull MplTextView headerStationNameText, @NonNull MplTextView headerText,
            @NonNull LinearLayout headerTextLyt, @NonNull FrameLayout layoutFilter) {
        this.rootView = rootView;
        this.commonHeader = commonHeader;
        this.favorateImg = favorateImg;
        this.favorateImgDesc = favorateImgDesc;
        this.favorateLayout = favorateLayout;
        this.filterCount = filterCount;
        this.headerBackBtn = headerBackBtn;
        this.headerBackImageBtn = headerBackImageBtn;
        this.headerFilter = headerFilter;
        this.headerFooterView = headerFooterView;
        this.headerLeftCountTxt = headerLeftCountTxt;
        this.headerLeftTxt = headerLeftTxt;
        this.headerLogo = headerLogo;
        this.headerRightBtn = headerRightBtn;
        this.headerRightBtnCross = headerRightBtnCross;
        this.headerRightTxt = headerRightTxt;
        this.headerStationNameText = headerStationNameText;
        this.headerText = headerText;
        this.headerTextLyt = headerTextLyt;
        this.layoutFilter = layoutFilter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so the parent supplies only layout parameters and the
        // inflated root, not the parent, is what the method returns and binds.
        View root = inflater.inflate(R.layout.header_lyt, parent, false);
        // Requires a non-null parent when true, otherwise addView throws. The view is attached
        // before bind validates it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLytBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the error path can say which view was
        // missing.
        int id;
        // Leaving this block by break means a lookup failed. Only the return inside it means
        // success.
        missingId: {
            // The root is cast first, before any lookup. A root that is not a RelativeLayout
            // therefore fails with ClassCastException before any missing ID can be reported.
            RelativeLayout commonHeader = (RelativeLayout) rootView;
            id = R.id.favorate_img;
            // Returns null when no descendant of the root has the ID. The assignment to ImageView
            // throws ClassCastException if the view with that ID has another type.
            ImageView favorateImg = ViewBindings.findChildViewById(rootView, id);
            if (favorateImg == null) {
                break missingId;
            }
            id = R.id.favorate_img_desc;
            MplTextView favorateImgDesc = ViewBindings.findChildViewById(rootView, id);
            if (favorateImgDesc == null) {
                break missingId;
            }
            id = R.id.favorate_layout;
            RelativeLayout favorateLayout = ViewBindings.findChildViewById(rootView, id);
            if (favorateLayout == null) {
                break missingId;
            }
            id = R.id.filter_count;
            MplTextView filterCount = ViewBindings.findChildViewById(rootView, id);
            if (filterCount == null) {
                break missingId;
            }
            id = R.id.header_back_btn;
            ImageButton headerBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerBackBtn == null) {
                break missingId;
            }
            id = R.id.header_back_image_btn;
            ImageButton headerBackImageBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerBackImageBtn == null) {
                break missingId;
            }
            id = R.id.header_filter;
            ImageButton headerFilter = ViewBindings.findChildViewById(rootView, id);
            if (headerFilter == null) {
                break missingId;
            }
            id = R.id.header_footer_view;
            View headerFooterView = ViewBindings.findChildViewById(rootView, id);
            if (headerFooterView == null) {
                break missingId;
            }
            id = R.id.header_left_count_txt;
            MplTextView headerLeftCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (headerLeftCountTxt == null) {
                break missingId;
            }
            id = R.id.header_left_txt;
            MplTextView headerLeftTxt = ViewBindings.findChildViewById(rootView, id);
            if (headerLeftTxt == null) {
                break missingId;
            }
            id = R.id.header_logo;
            ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }
            id = R.id.header_right_btn;
            ImageButton headerRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (headerRightBtn == null) {
                break missingId;
            }
            id = R.id.header_right_btn_cross;
            ImageButton headerRightBtnCross = ViewBindings.findChildViewById(rootView, id);
            if (headerRightBtnCross == null) {
                break missingId;
            }
            id = R.id.header_right_txt;
            MplTextView headerRightTxt = ViewBindings.findChildViewById(rootView, id);
            if (headerRightTxt == null) {
                break missingId;
            }
            id = R.id.header_station_name_text;
            MplTextView headerStationNameText = ViewBindings.findChildViewById(rootView, id);
            if (headerStationNameText == null) {
                break missingId;
            }
            id = R.id.header_text;
            MplTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.header_text_lyt;
            LinearLayout headerTextLyt = ViewBindings.findChildViewById(rootView, id);
            if (headerTextLyt == null) {
                break missingId;
            }
            id = R.id.layout_filter;
            FrameLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }
            // Reached only after all eighteen lookups succeeded. rootView is passed twice, once as
            // the private root and once as commonHeader.
            return new HeaderLytBinding((RelativeLayout) rootView, commonHeader, favorateImg, favorateImgDesc,
                    favorateLayout, filterCount, headerBackBtn, headerBackImageBtn, headerFilter, headerFooterView,
                    headerLeftCountTxt, headerLeftTxt, headerLogo, headerRightBtn, headerRightBtnCross,
                    headerRightTxt, headerStationNameText, headerText, headerTextLyt, layoutFilter);
        }
        // Example: if header_filter is missing, id was last set to R.id.header_filter, so the
        // message ends with its full package:id/header_filter resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
