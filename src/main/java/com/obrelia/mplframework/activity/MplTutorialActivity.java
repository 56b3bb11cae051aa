/*
 * Runs the first-launch tutorial as a ViewPager of fragments with one indicator dot per page and
 * next, done, skip and close buttons. onCreate fixes the page count from the product-type checks
 * before the adapter and dots are built, because getCount, buildCircles and setIndicator all read
 * it. Selecting a page refreshes the dots and swaps next for done on the last page. For some
 * product types a page transformer also drives per-page image animations while the user drags;
 * these share the count, isEnd, flag and isAnimReq fields with the chained wave animation near the
 * end of the class. Done or skip records the first-time preference and opens the next screen,
 * which depends on the API level.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fragments.MplTutorialEndFragment;
import com.obrelia.mplframework.fragments.MplTutorialFourFragment;
import com.obrelia.mplframework.fragments.MplTutorialFuelFragment;
import com.obrelia.mplframework.fragments.MplTutorialStartFragment;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.BasePageTransformer;
import com.obrelia.mplframework.views.MplTextView;
import com.obrelia.mplframework.views.MplViewPager;
import com.nineoldandroids.view.ViewHelper;

/**
 * Tutorial activity class
 */
public class MplTutorialActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Page count read by the adapter, the dots and the selection logic; being static, it is shared
     * by every instance and must be set in onCreate before setAdapter and buildCircles run.
     */
    private static int NUM_PAGES;
    private static final int NUM_PAGES_3 = 3;
    private static final int NUM_PAGES_4 = 4;

    /**
     * Found only in initAnimation, so it stays null for product types that never call it; the
     * transformer that uses it is also installed only there.
     */
    private RelativeLayout mTutorialSecondPage;
    private LinearLayout mCirclesLayout;
    private MplViewPager tutorialPager;
    private Button mNextBtn,mDoneBtn;
    private MplTextView mHeaderRightText;
    /**
     * Assigned only when the activity was opened from help, so it is null otherwise; the page
     * listener checks for null before touching it.
     */
    private TextView mBackButton;
    /**
     * fromHelp comes from the "from_help" extra and makes done and the close button finish instead
     * of moving on. isEnd is set while the third animated page is settled and stops the right-side
     * drag from moving the car there.
     */
    private boolean fromHelp,isEnd;
    /**
     * Set when the fourth animated page starts its slide-up, and cleared on a later left-side drag
     * of the third animated page, so that drag shows that view only once.
     */
    private boolean flag;

    /**
     * Pump station, lines and pump images whose alpha and translation the transformer changes;
     * mLinesImg is reassigned from whichever page was transformed last.
     */
    private ImageView mPumpStationImg;
    private View mLinesImg;
    private View mPumpImg;

    /**
     * Separate instances of the same fade resources, so each wave in the chain can carry its own
     * listener; startAnimation replaces the listener on whichever instance it receives.
     */
    private Animation mFadeIn1, mFadeIn2, mFadeIn3, mFadeOut1, mFadeOut2, mFadeOut3;

    /**
     * Steps of the wave chain tracked in count. NO_ANIMATION has the same value as
     * FIRST_ANIMATION, so resetting to it lets the next chain start again from the first wave.
     */
    private final int FIRST_ANIMATION = 1;
    private final int SECOND_ANIMATION = 2;
    private final int THIRD_ANIMATION = 3;
    private final int NO_ANIMATION = 1;

    /**
     * Delays in milliseconds before the third-page car animation and the pump image move, and the
     * length of the first-page car slide-in.
     */
    private static final int CAR_ANIMATION_DELAY_MILLIS = 100;
    private static final int PUMP_IMG_ANIMATION_DELAY_MILLIS = 100;
    private static final int CAR_ANIMATION_DURATION_MILLIS = 1000;

    /**
     * True once the fourth-page slide-up has ended; the next right-side drag of that page fades
     * the image out and clears it.
     */
    private boolean isAnimReq;
    /**
     * Shared step counter for the wave chain in startAnimation, reset to 1 when the second
     * animated page settles.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        final RelativeLayout headerLayout = (RelativeLayout)findViewById(R.id.header_lyt);

        // The status bar colour depends on product type; a type that matches none of these checks
        // keeps the default colour.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(this, R.color.status_bar);
        } else if (Utility.isProductTypeBene()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
        }

        // For Germany there are only three pages
        if(Utility.isProductTypeGermany()){
            NUM_PAGES = NUM_PAGES_3;
        }

        // Defaults to false when the extra is missing, which gives the normal first-run flow with
        // a skip button.
        fromHelp = getIntent().getBooleanExtra("from_help", false);
        if (headerLayout != null)
            headerLayout.setBackgroundColor(Color.TRANSPARENT);
        tutorialPager = (MplViewPager)findViewById(R.id.tutorial_view_pager);
        // Norway gets four pages and the animated transformer. Germany, Nectar status or UK get
        // three pages with animation. Every other type gets three plain pages and no transformer.
        if (Utility.isProductTypeNorway()) {
            NUM_PAGES = NUM_PAGES_4;
            initAnimation();
        } else if(Utility.isProductTypeGermany() || Utility.getNectarStatus() || Utility.isProductTypeUk()){
            NUM_PAGES = NUM_PAGES_3;
            initAnimation();
        } else {
            NUM_PAGES = NUM_PAGES_3;
        }
        // The adapter's getItem uses the same product checks to choose which fragment fills each
        // index, so these two branches must stay in step.
        TutorialPageAdapter pageAdapter = new TutorialPageAdapter(getSupportFragmentManager());
        mCirclesLayout = (LinearLayout)findViewById(R.id.tutorial_page_circles);
        tutorialPager.setAdapter(pageAdapter);
        // Keeps one page alive on each side of the current one, so the transformer can find the
        // neighbour's views while the user drags.
        tutorialPager.setOffscreenPageLimit(1);
        tutorialPager.setScrollDurationFactor(1.0);
        mDoneBtn = (Button)findViewById(R.id.done_btn);
        mNextBtn = (Button)findViewById(R.id.next_btn);
        mNextBtn.setTextColor(ContextCompat.getColor(this,R.color.tutorial_next_btn_color));
        mHeaderRightText = (MplTextView)findViewById(R.id.header_right_txt);
        // Bene hides the skip text entirely; other types show it with the skip string and colour.
        if(Utility.isProductTypeBene()){
            mHeaderRightText.setVisibility(View.GONE);
        } else {
            mHeaderRightText.setVisibility(View.VISIBLE);
            setResText(mHeaderRightText,R.string.paypal_header_skip_text);
            mHeaderRightText.setTextColor(ContextCompat.getColor(this,R.color.tutorial_skip_close_color));
        }
        // Coming from help swaps skip for a close button on the left. The close wording differs
        // for Germany, and the colour differs for Bene.
        if (fromHelp) {
            mBackButton = (TextView) findViewById(R.id.header_left_txt);
            mBackButton.setVisibility(View.VISIBLE);
            if (Utility.isProductTypeGermany()) {
                mBackButton.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.survey_close));
            } else {
                mBackButton.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_close_btn_txt));
            }
            if(Utility.isProductTypeBene()) {
                mBackButton.setTextColor(ContextCompat.getColor(this, R.color.info_120));
            } else {
                mBackButton.setTextColor(ContextCompat.getColor(this, R.color.tutorial_skip_close_color));
            }
            mBackButton.setOnClickListener(this);
            mHeaderRightText.setVisibility(View.GONE);
        }
        // All four buttons go to onClick in this activity, which tells them apart by view id.
        mDoneBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mHeaderRightText.setOnClickListener(this);
        // Must run after the page count is set, because it adds one dot per page and then
        // highlights page 0.
        buildCircles();

        // Only selection is handled; the scroll callbacks are left empty because the page
        // transformer already reacts to drag progress.
        tutorialPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called before the button changes because, for Bene, setIndicator also sets the
                // next button's text and colour.
                setIndicator(position);
                // Last page, for example index 2 of 3: done replaces next and the done text
                // depends on Bene. Skip and close are hidden so the user has to press done.
                if (position == getNumPages() - 1) {
                    if (Utility.isProductTypeBene()) {
                        mDoneBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplTutorialActivity.this.getResources(),R.string.tutorial3_nextbtn));
                    } else {
                        mDoneBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplTutorialActivity.this.getResources(), R.string.get_started_btn));
                    }
                    mNextBtn.setVisibility(View.GONE);
                    mDoneBtn.setVisibility(View.VISIBLE);
                    if (!Utility.isProductTypeBene()) {
                        mDoneBtn.setTextColor(getResources().getColor(R.color.tutorial_next_btn_color));
                    }
                    mHeaderRightText.setVisibility(View.GONE);
                    if (mBackButton != null)
                        mBackButton.setVisibility(View.GONE);

                } else {
                    // Any page but the last shows next. Skip comes back only outside help and not
                    // for Bene; otherwise the close button returns if it exists.
                    mNextBtn.setVisibility(View.VISIBLE);
                    mDoneBtn.setVisibility(View.GONE);
                    if (!Utility.isProductTypeBene()) {
                        mNextBtn.setTextColor(getResources().getColor(R.color.tutorial_next_btn_color));
                    }
                    if((!fromHelp) && (!Utility.isProductTypeBene())) {
                        mHeaderRightText.setVisibility(View.VISIBLE);
                    } else if (mBackButton != null) {
                        mBackButton.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Initialize the Views and Animations.
     */
    private void initAnimation() {
        // Installing the transformer here means the page animations run only for the product types
        // that call this method.
        tutorialPager.setPageTransformer(true, new TutorialPageTransformer());
        //Left side views
        mTutorialSecondPage = (RelativeLayout) findViewById(R.id.tutorial_second_page);
        mPumpImg = findViewById(R.id.tutorial_pump_iv);
        mPumpStationImg = (ImageView) findViewById(R.id.station_iv);
        // Three fade-ins and three fade-outs, one for each wave view, as used by startAnimation
        // and carFadeOutAnimation.
        mFadeIn1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        mFadeIn2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        mFadeIn3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        mFadeOut1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        mFadeOut2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        mFadeOut3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
    }

    /**
     * Sets the text through the plugin when the view is a TextView, and otherwise through the
     * view's own setText.
     */
    private static void setResText(MplTextView txt, int resId) {
        if (txt instanceof TextView) $InternalALPlugin.setText(txt, resId);
        else txt.setText(resId);
    }
    @Override
    protected void attachBaseContext(Context base) {
        // Hands the plugin-wrapped context to the superclass, so resources resolved by this
        // activity go through that wrapper.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }
    /**
     * Lets the plugin see each inflated view name before normal view creation goes ahead.
     */
    @Override public View onCreateView(String name, Context context, AttributeSet attrs) { $InternalALPlugin.onCreateView(name,context,attrs); return super.onCreateView(name, context, attrs); }

    @Override
    public void onBackPressed() {
        // Super is not called, so a back press only sets a pending transition and does not close
        // the tutorial.
        overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);
    }

    @Override
    public void onClick(View view) {
        // The close button finishes with a push-down exit animation.
        if (view.getId() == R.id.header_left_txt) {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        } else if (view.getId() == R.id.done_btn) {
            // Done inside help just closes the tutorial; in the first-run flow it moves to the
            // next screen like skip does.
            if(fromHelp){
                finish();
                overridePendingTransition(R.anim.no_anim,R.anim.push_down);
            }else {
                navigateToNextLogicalScreen();
            }
        } else if(view.getId() == R.id.next_btn){
            // Moves forward one page and reports the "TutorialNextButtonClicked" event with no
            // extra data.
            if(tutorialPager.getCurrentItem() <= (NUM_PAGES -1)){
                tutorialPager.setCurrentItem(tutorialPager.getCurrentItem() + 1);
                CommonUtils.updateMWise("TutorialNextButtonClicked", null);
            }
        } else if(view.getId() == R.id.header_right_txt){
            navigateToNextLogicalScreen();
        }

    }

    /**
     * Handles the tutorial next btn functionality.
     */
    private void navigateToNextLogicalScreen() {
        // Writes the "IS_FIRST_TIME" preference as true before leaving, whether reached from done
        // or from skip.
        PreferenceUtil.instance().saveBooleanParam("IS_FIRST_TIME", true);
        Intent intent = null;
       // On API levels above S_V2, that is 33 and up, the flow goes to the notification screen;
       // older levels go straight to the base activity.
       if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            intent = new Intent(this,MplAllowNotificationActivity.class);
        } else {
            intent = new Intent(this,MplBaseActivity.class);
        }
        // Finishing after the launch keeps the tutorial out of the back stack.
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Creates one small circle per page in the bottom to show the position of the current page.
     */
    private void buildCircles() {
        // Turns 5 dp into whole pixels, rounding to the nearest: density 2.0 gives 5*2+0.5=10.5,
        // so 10 px; density 1.5 gives 8.0, so 8 px.
        float scale = getResources().getDisplayMetrics().density;
        int padding = (int) (5 * scale + 0.5f);
        ImageView circle = null;
        // Adds one unselected dot per page in page order, so child index i of the layout matches
        // page i, as setIndicator expects.
        for (int i = 0; i <= getNumPages() -1; i ++) {
             circle = new ImageView(this);
             circle.setImageResource(R.drawable.disable_circle);
            //each item in 'circle' is an "ImageView"
            circle.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, 0, padding, 0);
            mCirclesLayout.addView(circle);
        }
        // Highlights the first dot because the pager opens on page 0.
        setIndicator(0);
    }

    /**
     * Static accessor used by the adapter and indicator code so they all read the same page count.
     */
    private static int getNumPages() {
        return NUM_PAGES;
    }

    /**
     * Sets the indicator for the page.
     * @param pageType The position of the page.
     */
    private void setIndicator(int pageType) {
        // Indexes at or beyond the page count change nothing.
        if (pageType < getNumPages()) {
            // Bene varies the dot and the buttons by page. Page 0 gets the enabled dot and the
            // custom next colour, page 1 a different indicator drawable and the normal colour, and
            // page 2 the enabled dot with the done button in the custom colour. A selected index
            // of 3 or more leaves its dot as it was.
            if(Utility.isProductTypeBene()){
                for (int i = 0; i <= getNumPages() - 1; i++) {

                    ImageView circle = (ImageView) mCirclesLayout.getChildAt(i);
                    if (i == pageType) {
                        if (i == 0) {
                            circle.setImageResource(R.drawable.enabled__circle);
                            mNextBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplTutorialActivity.this.getResources(), R.string.tutorial3_nextbtn));
                            mNextBtn.setTextColor(ContextCompat.getColor(MplTutorialActivity.this, R.color.tutorial_next_btn_color_custom));
                        }
                        if (i == 1) {
                            mNextBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplTutorialActivity.this.getResources(), R.string.tutorial3_nextbtn));
                            circle.setImageResource(R.drawable.tutorial_page_indicator);
                            mNextBtn.setTextColor(ContextCompat.getColor(MplTutorialActivity.this, R.color.tutorial_next_btn_color));
                        }
                        if (i == 2) {
                            circle.setImageResource(R.drawable.enabled__circle);
                            mNextBtn.setText($InternalALPlugin.getStringNoDefaultValue(MplTutorialActivity.this.getResources(), R.string.tutorial3_nextbtn));
                            mDoneBtn.setTextColor(ContextCompat.getColor(MplTutorialActivity.this, R.color.tutorial_next_btn_color_custom));
                        }

                    } else {
                        circle.setImageResource(R.drawable.disable_circle);
                    }


                }
            }else{
                // Other product types only mark the selected dot as enabled and every other dot as
                // disabled.
                for (int i = 0; i <= getNumPages() - 1; i++) {

                    ImageView circle = (ImageView) mCirclesLayout.getChildAt(i);
                    if (i == pageType) {
                        circle.setImageResource(R.drawable.enabled__circle);
                    } else {
                        circle.setImageResource(R.drawable.disable_circle);
                    }
                }
            }
        }

    }

    /**
     * Pager adapter for the tutorial pages.
     */
    private class TutorialPageAdapter extends FragmentStatePagerAdapter {
        public TutorialPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Index 0 is always the start page. For types without animation (not Germany, Nectar
            // or UK) the order is start, fuel, end. For the others it is start, end, four. Norway,
            // with four pages, gets start, fuel, end, four.
            switch (position) {
                case 0:
                    return new MplTutorialStartFragment();

                case 1:
                    if(!Utility.isProductTypeGermany() && !Utility.getNectarStatus() && !Utility.isProductTypeUk()) {
                        return new MplTutorialFuelFragment();
                    } else {
                        return new MplTutorialEndFragment();
                    }
                case 2:
                    if(!Utility.isProductTypeGermany() && !Utility.getNectarStatus() && !Utility.isProductTypeUk()) {
                        return new MplTutorialEndFragment();
                    } else {
                        return new MplTutorialFourFragment();
                    }
                case 3:
                    return new MplTutorialFourFragment();


            }
            // Any index outside the switch falls back to a new start fragment.
            return new MplTutorialStartFragment();
        }

        @Override
        public int getCount() {
            // Matches the dot count, so the adapter and the indicators always agree.
            return getNumPages();
        }

    }

    /**
     * Page transitions transformation class.
     */
    private class TutorialPageTransformer extends BasePageTransformer {
        @Override
        protected void transformPage(View view, int position, float positionOffset) {
            // Looks each view up inside the page being transformed; a page without that id yields
            // null. mLinesImg is overwritten on every call, so it follows the latest page.
            View descriptionId = view.findViewById(R.id.tutorial_page_title);
            View subDescriptionId = view.findViewById(R.id.tutorial_page_sub_title);
            final View carImg = view.findViewById(R.id.tutorial_car_iv);
            View pageThreeCarImg = view.findViewById(R.id.tutorial_page_three_car_iv);
            View pageThreeCarImg1 = view.findViewById(R.id.tutorial_page_three_car_iv1);
            View pageThreeNotificationImg = view.findViewById(R.id.tutorial_page_three_notification_iv);
            View pageFourMobileImg = view.findViewById(R.id.tutorial_four_mobile_iv);
            // This animation option for pump image
            mLinesImg = view.findViewById(R.id.tutorial_lines_iv);
            // Animation for notification logo in 3 rd notification
            View wave_1 = view.findViewById(R.id.notification_wave_icon1);
            View wave_2 = view.findViewById(R.id.notification_wave_icon2);
            View wave_3 = view.findViewById(R.id.notification_wave_icon3);
            // Page width in pixels, used to scale the horizontal moves in the left and right side
            // handlers.
            double width;
            width = view.getWidth();
            // The base class tests decide the branch. Right-side drags fade the text and move
            // images, left-side drags use their own handler, and the remaining in-range case runs
            // the per-position settle animations.
            if (inRange(positionOffset)) {
                if (isRightPage(positionOffset)) {
                    pageTextAnimation(positionOffset, descriptionId, subDescriptionId);
                    mTutorialSecondPage.setVisibility(View.VISIBLE);
                    animateRightSidePages(position, positionOffset, pageThreeCarImg, pageThreeNotificationImg, pageFourMobileImg, width, wave_1, wave_2, wave_3, pageThreeCarImg1);
                } else if (isLeftPage(positionOffset)) {
                    animateLeftSidePages(position, positionOffset, width, pageThreeNotificationImg, pageThreeCarImg1);
                } else {
                    // Position 1 settles after 500 ms: the car slides from -800 to -80 px over one
                    // second, and fill-after keeps it at -80.
                    if (position == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (carImg != null) {
                                    carImg.setVisibility(View.VISIBLE);
                                    // The x values are pixel offsets relative to the car's
                                    // laid-out place, so it ends 80 px left of that place.
                                    TranslateAnimation translateAnimation = new TranslateAnimation(-800, -80, 0, 0);
                                    translateAnimation.setDuration(CAR_ANIMATION_DURATION_MILLIS);
                                    translateAnimation.setFillAfter(true);
                                    carImg.setAnimation(translateAnimation);
                                }
                            }
                        }, 500);
                    } else if (position == 2) {
                        // Settling position 2 clears isEnd and resets the wave counter, so a later
                        // visit to position 3 starts the wave chain from the first wave.
                        isEnd = false;
                        count = 1;
                        mTutorialSecondPage.setVisibility(View.VISIBLE);
                        animatePumpImage();
                    } else if (position == 3) {
                        // isEnd stops the right-side drag from moving the car while position 3
                        // runs. The notification is hidden and the second car shown before
                        // animateCar starts 100 ms later.
                        isEnd = true;
                        pageThreeNotificationImg.setVisibility(View.INVISIBLE);
                        pageThreeCarImg1.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animateCar(pageThreeCarImg, pageThreeCarImg1, pageThreeNotificationImg, wave_1, wave_2, wave_3);
                            }
                        }, CAR_ANIMATION_DELAY_MILLIS);
                    } else if (position == 4) {
                        // The slide-up starts only while isAnimReq is false. Its end sets the
                        // flag, so replays stop until a right-side drag of this page fades the
                        // image and clears it.
                        if (!isAnimReq()) {
                            flag = true;
                            if (pageFourMobileImg != null) {
                                pageFourMobileImg.clearAnimation();
                                pageFourMobileImg.setVisibility(View.VISIBLE);
                                Animation slideUpAnimation = AnimationUtils.loadAnimation(MplTutorialActivity.this, R.anim.slide_up);
                                slideUpAnimation.setFillAfter(true);
                                pageFourMobileImg.setAnimation(slideUpAnimation);

                                slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        setAnimReq(true);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }
                        }
                    }
                }
            }
        }

        /**
         * Animate the Pump image.
         */
        private void animatePumpImage() {
        // Shows the lines image and fades it in over 400 ms, replacing the length given in the
        // resource, after clearing any earlier animation.
        if (mLinesImg != null) {
            mLinesImg.setVisibility(View.VISIBLE);
            mLinesImg.clearAnimation();
            Animation fadeInAnimation = AnimationUtils.loadAnimation(MplTutorialActivity.this, R.anim.fade_in);
            fadeInAnimation.setDuration(400);
            mLinesImg.setAnimation(fadeInAnimation);
        }

        }

        /**
         * Animate the tutorial pages on the left side.
         * @param pagePosition Gets the page position.
         * @param positionOffset Offset position of the view.
         * @param width Width of the page to animate the view horizontally.
         */
        private void animateLeftSidePages(int pagePosition, float positionOffset, double width, View wave_1, View wave_2) {
            // Callers pass the notification image as wave_1 and the second car image as wave_2.
            // Position 1 fades the pump station as alpha 0.7 - |offset|, so an offset of 0.2 gives
            // 0.5.
            if (pagePosition == 1) {
                if (mPumpStationImg != null)
                    ViewHelper.setAlpha(mPumpStationImg, 0.7f - Math.abs(positionOffset));
            } else if (pagePosition == 2) {
                // Position 2 hides the lines and moves the pump by width/20 × offset. On a 1080 px
                // page with offset 0.5 that is 27 px, with alpha 0.2.
                mLinesImg.setVisibility(View.INVISIBLE);
                if (mPumpImg != null) {
                    mPumpImg.setVisibility(View.VISIBLE);
                    ViewHelper.setAlpha(mPumpImg, 0.7f - Math.abs(positionOffset));
                    ViewHelper.setTranslationX(mPumpImg, (float) (width / 20.0 * positionOffset));
                }
            } else if (pagePosition == 3) {
                // Shows wave_2 only when flag is set, then clears flag, so this runs once per
                // slide-up of the fourth page.
                if ((wave_2 != null) && (flag)) {
                    wave_2.clearAnimation();
                    wave_2.setVisibility(View.VISIBLE);
                    flag=false;
                }
                if (wave_1 != null) {
                    wave_1.setVisibility(View.INVISIBLE);
                }
            }
            // While the pager sits on item 2 or 3, the pump image is removed from layout whatever
            // the branch above did.
            if (tutorialPager.getCurrentItem() == 2 || tutorialPager.getCurrentItem() == 3) {
                if (mPumpImg != null)
                    mPumpImg.setVisibility(View.GONE);
            }
        }

        /**
         * Animate the tutorial pages on the right side.
         * @param pagePosition Gets the page position.
         * @param positionOffset Offset position of the view.
         * @param width Width of the page to animate the view horizontally.
         */
        private void animateRightSidePages(int pagePosition, final float positionOffset, final View carMoveImg, View pageThreeNotificationImg, final View pageFourMobileImg, final double width, final View wave_1, final View wave_2, final View wave_3, final View pageThreeCarImg1) {
            // The offset and width are captured as finals, so the delayed run uses the values from
            // the call that posted it. Width 1080 and offset 0.5 give -54 px and alpha 0.4.
            if (pagePosition == 2) {
                mLinesImg.clearAnimation();
                mLinesImg.setVisibility(View.INVISIBLE);
                // A separate delayed runnable is posted on each transform call while this page is
                // dragged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPumpImg != null) {
                            mPumpImg.setVisibility(View.VISIBLE);
                            ViewHelper.setTranslationX(mPumpImg, (float) (-(width / 10.0f * positionOffset)));
                            ViewHelper.setAlpha(mPumpImg, 0.9f - Math.abs(positionOffset));
                        }

                    }
                }, PUMP_IMG_ANIMATION_DELAY_MILLIS);
            } else if (pagePosition == 3) {
                // Hides the notification, all three waves and the second car so that a drag on
                // position 3 shows only the moving car.
                pageThreeNotificationImg.setVisibility(View.INVISIBLE);
                pageThreeNotificationImg.clearAnimation();
                if (wave_1 != null) {
                    wave_1.clearAnimation();
                    wave_1.setVisibility(View.INVISIBLE);
                }
                if (wave_2 != null) {
                    wave_2.clearAnimation();
                    wave_2.setVisibility(View.INVISIBLE);
                }
                if (wave_3 != null) {
                    wave_3.clearAnimation();
                    wave_3.setVisibility(View.INVISIBLE);
                }
                pageThreeCarImg1.setVisibility(View.INVISIBLE);
                // Moves the car left by width/4 × offset, for example -(1080/4 × 0.5) = -135 px,
                // but only while position 3 has not settled.
                if (!isEnd) {
                    carMoveImg.setVisibility(View.VISIBLE);
                    ViewHelper.setTranslationX(carMoveImg, (float) -(width / 4.0f * positionOffset));
                }
            } else if (pagePosition == 4) {
                // Runs once per slide-up: clearing isAnimReq first keeps the next frames of the
                // same drag from restarting the fade, and the image becomes invisible when the
                // one-second fade ends.
                if (isAnimReq()) {
                    setAnimReq(false);
                    final Animation fadeOutAnimation = AnimationUtils.loadAnimation(MplTutorialActivity.this, R.anim.fade_out);
                    fadeOutAnimation.setDuration(1000);
                    pageFourMobileImg.clearAnimation();
                    pageFourMobileImg.setAnimation(fadeOutAnimation);
                    fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            pageFourMobileImg.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            }
            // Same pump hiding as on the left side, keyed on the pager's current item, not the
            // transformed position.
            if (tutorialPager.getCurrentItem() == 2 || tutorialPager.getCurrentItem() == 3) {
                if (mPumpImg != null)
                    mPumpImg.setVisibility(View.GONE);
            }
        }

        /**
         * Animate the page text.
         * @param positionOffset Offset of the view.
         * @param viewOne TextView one.
         * @param viewTwo TextView two.
         */
        private void pageTextAnimation(float positionOffset, View viewOne, View viewTwo) {
            //animating description and subDescription Views
            if(viewOne != null) {
                // Text alpha falls with drag distance: an offset of -0.25 gives 0.75, and a full
                // page gives 0.
                ViewHelper.setAlpha(viewOne, 1 - Math.abs(positionOffset));
            }
            if(viewTwo != null) {
                ViewHelper.setAlpha(viewTwo, 1 - Math.abs(positionOffset));
            }
        }
    }

    /**
     * Accessors for the flag shared between the transform passes and the slide-up listener.
     */
    private boolean isAnimReq() {
        return isAnimReq;
    }

    private void setAnimReq(boolean isAnimReq) {
        this.isAnimReq = isAnimReq;
    }

    /**
     * Staggers the fade-outs. The first view gets the passed animation at once, the second gets
     * mFadeOut2 after 200 ms and the third gets mFadeOut3 after 400 ms.
     */
    private void carFadeOutAnimation(final View firstView, final View secondView, final View thirdView, Animation fadeOutAnimate) {
        firstView.setAnimation(fadeOutAnimate);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                secondView.setAnimation(mFadeOut2);
            }
        }, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                thirdView.setAnimation(mFadeOut3);
            }
        }, 400);
    }

    /**
     * Swaps the parked car for the moving one, then zooms the notification in. When that ends, the
     * wave chain starts on wave_1 with mFadeIn3.
     */
    private void animateCar(final View carImg, final View pageThreeCarMoveImg, final View notificationImg, final View wave_1, final View wave_2, final View wave_3) {
        pageThreeCarMoveImg.clearAnimation();
        pageThreeCarMoveImg.setVisibility(View.VISIBLE);
        carImg.setVisibility(View.INVISIBLE);
        notificationImg.setVisibility(View.VISIBLE);
        notificationImg.clearAnimation();
        // The listener is set before the animation is attached, so the end callback is in place
        // when the zoom finishes.
        Animation fadeInZoomAnimation = AnimationUtils.loadAnimation(MplTutorialActivity.this, R.anim.fade_in_zoom_in);
        fadeInZoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                wave_1.clearAnimation();
                startAnimation(wave_1, mFadeIn3, pageThreeCarMoveImg, wave_2, wave_3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        notificationImg.setAnimation(fadeInZoomAnimation);
    }

    /**
     * Run the start tutorial animation.
     * @param waveImg The notification wave image.
     * @param startAnimation Start animation of the notification wave.
     * @param carMoveImg Car move image.
     * @param secWave The second wave image.
     * @param thirdWave The third wave image.
     */
    private void startAnimation(final View waveImg, Animation startAnimation, final View carMoveImg, final View secWave, final View thirdWave) {
        // A missing wave view stops the chain at this step, leaving count where it was.
        if (waveImg == null) {
            return;
        }
        waveImg.setVisibility(View.VISIBLE);
        waveImg.clearAnimation();
        // Drops any animation still attached, so the fade-in below is the only one running on this
        // view.
        waveImg.setAnimation(null);
        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next step depends on the shared count, not on which wave just ended. Each
                // step passes the views in a rotated order, so that call 1 fades in wave_1, call 2
                // wave_2 and call 3 wave_3.
                if (count == FIRST_ANIMATION) {
                    count = SECOND_ANIMATION ;
                    // The second call gets secWave as its wave, and the first wave moves into its
                    // secWave slot.
                    startAnimation(secWave, mFadeIn1, carMoveImg, waveImg, thirdWave);
                } else if (count == SECOND_ANIMATION) {
                    count = THIRD_ANIMATION ;
                    // In this third call secWave holds the first wave and thirdWave holds the
                    // second, which is what the fade-out order below uses.
                    startAnimation(thirdWave, mFadeIn2, carMoveImg, secWave, waveImg);
                } else if (count == THIRD_ANIMATION) {
                    // Two seconds after the third wave appears, the car slides 10000 px to the
                    // right over 2 s and stays there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 10000, 0, 0);
                            translateAnimation.setDuration(2000);
                            translateAnimation.setFillAfter(true);
                            carMoveImg.setAnimation(translateAnimation);
                            waveImg.clearAnimation();
                            secWave.clearAnimation();
                            thirdWave.clearAnimation();
                            // With the rotated arguments this fades the first wave at once, the
                            // second after 200 ms and the third after 400 ms.
                            carFadeOutAnimation(secWave,thirdWave,waveImg,mFadeOut1);
                            // Resetting to 1 lets a later visit start the chain again from the
                            // first wave.
                            count = NO_ANIMATION;
                        }
                    }, 2000);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starting the animation here, after the listener is set, is what drives the next step
        // when it ends.
        waveImg.startAnimation(startAnimation);
    }
}
