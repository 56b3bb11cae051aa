/*
 * Lists the FAQ categories from the FAQ held by the application, fetching it through
 * FAQNetworkManager.faqDetails only when none is held. onResponse stores a usable answer in the
 * application before showing it, so later openings skip the request. showCategories is the one
 * place where a list becomes an adapter, and subclasses override it to change the rows while
 * keeping the loading, the callbacks and onFaqCategorySelected.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.FaqCategoryAdapter;
import com.obrelia.mplframework.listeners.FaqCategoryItemSelectedListener;
import com.obrelia.mplframework.model.FaqNew.FAQCommonResponse;
import com.obrelia.mplframework.model.FaqNew.ResponseData;
import com.obrelia.mplframework.network.manager.faq.FAQNetworkManager;
import com.obrelia.mplframework.network.manager.faq.FAQResponseListener;
import com.obrelia.mplframework.utils.Utility;

import java.util.List;

import retrofit2.Response;

/**
 * The FAQ categories (help section, app assistant, car wash). The FAQ is loaded once (GET faqnew)
 * and kept in the application, where MplFaqsActivity reads the questions of the category chosen
 * here ("FAQ_CATEGORY" = its position, "FAQ_CATEGORY_TYPE" = its title).
 */
public class MplFAQCategoryActivity extends MplCoreActivity implements View.OnClickListener,
        FaqCategoryItemSelectedListener, FAQResponseListener {

    /**
     * Protected so that a subclass's showCategories can set its own adapter; onCreate gives it a
     * layout manager before any list is shown.
     */
    protected RecyclerView mCategoryList;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_faqcategory);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.faq_txt);
        View backBtn = findViewById(R.id.header_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        mCategoryList = findViewById(R.id.faq_category_list);
        mCategoryList.setLayoutManager(new LinearLayoutManager(this));
        FAQCommonResponse faq = FirstFuelApplication.getInstance().getmFaqResponse();
        // A held FAQ counts only when its response data is present too; otherwise it is fetched
        // again.
        if (faq != null && faq.getResponseData() != null) {
            showCategories(faq.getResponseData());
        } else if (Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            FAQNetworkManager.faqDetails(this, this);
        } else {
            // Without a network and with nothing held, only an alert is shown and the list stays
            // empty.
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    protected void showCategories(List<ResponseData> categories) {
        // The click listener is set through a static setter on the adapter class, not on the
        // adapter instance created below.
        FaqCategoryAdapter.setmItemClickListener(this);
        mCategoryList.setAdapter(new FaqCategoryAdapter(this, categories));
    }

    @Override
    public void onResponse(Response response) {
        Utility.hideProgressDialog();
        FAQCommonResponse faq = (FAQCommonResponse) response.body();
        // A null body or null data hides the dialog but caches nothing and shows nothing, with no
        // message.
        if (faq != null && faq.getResponseData() != null) {
            FirstFuelApplication.getInstance().setmFaqResponse(faq);
            showCategories(faq.getResponseData());
        }
    }

    @Override
    public void onErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, response);
    }

    @Override
    public void onFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void onFaqCategorySelected(int position, String categoryName) {
        Intent intent = new Intent(this, MplFaqsActivity.class);
        // The position is the category's index in the response data, so it matches the order that
        // showCategories received.
        intent.putExtra("FAQ_CATEGORY", position);
        intent.putExtra("FAQ_CATEGORY_TYPE", categoryName);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_btn) {
            // Calling overridePendingTransition after finish applies the slide to this screen's
            // exit.
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
