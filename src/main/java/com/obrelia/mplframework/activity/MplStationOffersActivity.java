/*
 * Shows up to three offer pages in a swipeable pager with a row of dot indicators. onCreate reads
 * the offer URL list from the intent extras before building the UI. Each page is a new
 * MplOffersFirstFragment whose arguments carry the URL at its position, when one exists.
 * buildCircles adds one dot per page, and a page-change listener keeps the selected dot in step
 * with the current page. Leaving by the header button or by back sets the application's dashboard
 * refresh flag first.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fragments.MplOffersFirstFragment;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplViewPager;

import java.util.ArrayList;
import java.util.List;

public class MplStationOffersActivity extends MplCoreActivity implements View.OnClickListener {
    private List<String> mOffersList = new ArrayList<>();
    private MplViewPager mViewPager;
    private LinearLayout mPageIndicatorLyt;
    /**
     * Sets both the pager's page count and the number of dots to 3, whatever the size of the URL
     * list.
     */
    private static final int NUM_PAGES = 3;
    private ImageButton mHeaderBackBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_offers);

        fetchDataFromBundle();
        initUI();
    }

    /*
        method used to read the offer urls from the intent extras
    * */
    private void fetchDataFromBundle(){
        Bundle bundle = getIntent().getExtras();
        // If the extra holds something other than a string list, getStringArrayList returns null;
        // getItem checks for null before reading the list.
        if (bundle != null && bundle.containsKey("OFFERS_URL"))
            mOffersList = bundle.getStringArrayList("OFFERS_URL");
    }

    /**
     * Initialize the ui
     */
    private void initUI(){
        TextView headerText = findViewById(R.id.header_text);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        headerText.setVisibility(View.VISIBLE);
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderBackBtn.setOnClickListener(this);
        headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.offers_header));
        initViewPager();
    }

    /**
     * Initializes the view page
     */
    private void initViewPager() {
        // Instantiate a ViewPager and a PagerAdapter.
        mViewPager = findViewById(R.id.tutorial_view_pager);
        // Keeps one page on each side of the current one alive, so with three pages the middle
        // position holds all of them.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setScrollDurationFactor(1);
        mViewPager.setPageMargin(getResources().getInteger(R.integer.page_margin));
        ViewPageAdapter mPagerAdapter = new ViewPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mPageIndicatorLyt = findViewById(R.id.offer_page_indicator_lyt);
        buildCircles();
        setPagerIndicator();
    }

    /**
     * Builds a chain of circles.This chain act as a dot navigation for the view pager for this activity.
     */
    private void buildCircles() {
        final float scale = getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels with rounding. At density 2.0, 5*2+0.5 = 10.5, which is cast to
        // 10 px.
        int circlePadding = (int) (5 * scale + 0.5f);
        ImageView circles;
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i <= NUM_PAGES - 1; i++) {
            circles = new ImageView(this);
            circles.setImageResource(R.drawable.disable_circle);
            circles.setLayoutParams(lp);
            circles.setAdjustViewBounds(true);
            circles.setPadding(circlePadding, 0, circlePadding, 0);
            // Dots are appended in page order, so child i stands for page i; setIndicator relies
            // on the dots being the layout's first children.
            mPageIndicatorLyt.addView(circles);
        }
        // Page 0 is marked active at start, before any page-change event arrives.
        setIndicator(0);
    }

    /**
     * Sets the state of the indicators
     *
     * @param index active circle index
     */
    private void setIndicator(int index) {
        // An index at or past NUM_PAGES changes nothing; otherwise exactly one dot gets the
        // enabled image. Example: position 2 enables the third dot and disables the first two.
        if (index < NUM_PAGES) {
            for (int i = 0; i <= NUM_PAGES - 1; i++) {
                ImageView circles = (ImageView) mPageIndicatorLyt.getChildAt(i);
                if (i == index)
                    circles.setImageResource(R.drawable.enabled__circle);
                else
                    circles.setImageResource(R.drawable.disable_circle);
            }
        }
    }

    /**
     * sets the circle indicator to be changed according to the pages of the view pager.
     */

    private void setPagerIndicator() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            FirstFuelApplication.getInstance().setDashboardRefresh(true);
            onBackPressed();
        }
    }

    private class ViewPageAdapter extends FragmentPagerAdapter {
        public ViewPageAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Pages past the end of the list, or every page when the list is null, get an empty
            // bundle with no OFFERS_URL. With two URLs, page 2 gets none.
            if(mOffersList != null && mOffersList.size() > position)
                bundle.putString("OFFERS_URL", getOffersList().get(position));
            // A new fragment is created on each call, and FragmentPagerAdapter calls getItem only
            // when the manager has no fragment for that position yet.
            Fragment offersFragment = new MplOffersFirstFragment();
            offersFragment.setArguments(bundle);
            return offersFragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        //-------------Sydalio override this method------------------
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
        //-----------------------------------------------------------------
    }

    private List<String> getOffersList(){
        return mOffersList;
    }
}
