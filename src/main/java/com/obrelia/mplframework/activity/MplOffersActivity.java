/*
 * Shows the offers screen and works in one of two modes chosen by Utility.isProductTypeGermany().
 * In the Germany mode it binds its own list views and footer and requests offers through
 * LoyaltyProvider. The reply comes back as an OffersAPIResponse to onEvent, which passes it
 * through setDataToUI to fill the two offer lists, the footer and the visit-count ticks. In the
 * other mode it only hosts MplOffersFragment, and the Germany-only view fields stay null, so the
 * rendering methods depend on the Germany branch of initUI having run. Adding a loyalty card opens
 * MplAddLoyaltyCardActivity with request code 102, and a RESULT_OK return fetches the offers
 * again.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.ab.android.utility.EventDispatcher;
import com.adapter.loyalty.LoyaltyProvider;
import com.adapter.loyalty.model.api.response.OffersAPIResponse;
import com.adapter.loyalty.model.request.card.CardResponseData;
import com.adapter.loyalty.model.response.offers.NonLoyaltyOffers;
import com.adapter.loyalty.model.response.offers.OfferDetails;
import com.adapter.loyalty.model.response.offers.Offers;
import com.adapter.loyalty.utils.AppSessionHeaders;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.LoyaltyOffersAdapter;
import com.obrelia.mplframework.adapter.NonLoyaltyOffersAdapter;
import com.obrelia.mplframework.fragments.MplOffersFragment;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Container activity to hold offer fragment
 */

public class MplOffersActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Bound only in the Germany branch of initUI; both stay null in the fragment mode.
     */
    private ExpandableListView mLoyaltyOffersListView, mNonLoyaltyOffersListView;
    /**
     * The same list instance is reused: it is cleared and refilled on each response rather than
     * replaced.
     */
    private final List<Offers> mLoyaltyOffersList = new ArrayList<>();
    /**
     * Unlike the loyalty list, this reference is replaced by the response's own list whenever that
     * list is non-empty.
     */
    private List<NonLoyaltyOffers> mNonLoyaltyOffersList = new ArrayList<>();
    private ImageButton mHeaderBackBtn;
    private LinearLayout mFooterLyt;
    private TextView mLoyaltyCardInfo, mFooterDescWhenLoyaltyCardAdded, mFooterDescWhenNoLoyaltyCardAdded;
    /**
     * The five tick icons pair by position with the five count labels below, one per counted
     * visit.
     */
    private ImageView mFirstTick, mSecondTick, mThirdTick, mFourthTick, mFifthTick;
    private LinearLayout mTickMarkLyt;
    private TextView mFirstTxnCountView, mSecondTxnCountView, mThirdTxnCountView,
                     mFourthTxnCountView, mFifthTxnCountView;
    private RelativeLayout mNoOffersLyt;
    private TextView mFooterTitle;
    private TextView mAddLoyaltyCardBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_offers);

        initUI();
        EventDispatcher.register(this);

        // The fetch is limited to the Germany mode because onEvent writes into views that initUI
        // binds only in that mode.
        if (Utility.isProductTypeGermany()) {
            fetchOffersDataFromAPI();
        }
    }

    private void fetchOffersDataFromAPI() {
        // Both values are read from PreferenceUtil by key on every fetch, so a repeat fetch after
        // adding a card uses the current token.
        final String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");

        // The request is skipped only when both stored values equal the literal string "null"; if
        // only one of them does, the request still goes ahead.
        if ("null".equals(userId) && "null".equals(token)) {
            return;
        }

        // When offline, only an alert is shown: no progress dialog opens and no request is made.
        if (Utility.isNetworkAvailable(MplOffersActivity.this)) {
            // The progress dialog is closed in onEvent whatever the outcome.
            Utility.showProgressDialog(MplOffersActivity.this);
            // The token and masking key are set on the shared AppSessionHeaders instance before
            // the call, because the provider is handed that same instance.
            AppSessionHeaders.getInstance().setAuthToken(token);
            AppSessionHeaders.getInstance().setEncryptKey(PreferenceUtil.instance().getStringParam("card_masking_key"));
            // The result does not come back from this call; it arrives later as an
            // OffersAPIResponse in onEvent, which receives it while the activity is
            // registered between onCreate and onDestroy.
            LoyaltyProvider.INSTANCE.showOfferOrRewards(this, userId, AppSessionHeaders.getInstance());
        } else {
            Utility.showAlertMessage(MplOffersActivity.this, $InternalALPlugin.getStringNoDefaultValue(this,
                    R.string.network_error_prompt2));
        }
    }

    private void initUI() {
        // List views are looked up only in Germany mode; the layout is shared with the fragment
        // mode.
        if (Utility.isProductTypeGermany()) {
            mLoyaltyOffersListView = findViewById(R.id.loyalty_offers_point_list_view);
            mNonLoyaltyOffersListView = findViewById(R.id.nonloyalty_offers_point_list_view);
        }
        TextView header = findViewById(R.id.header_text);
        header.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.offers_header));
        header.setVisibility(View.VISIBLE);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        // Clicks on the back button are routed to onClick, which plays the button animation and
        // then calls onBackPressed.
        mHeaderBackBtn.setOnClickListener(this);

        if (Utility.isProductTypeGermany()) {
            mAddLoyaltyCardBtn = findViewById(R.id.add_clubcard_card_txt);
            mFooterTitle = findViewById(R.id.title_text_view);
            mFooterDescWhenLoyaltyCardAdded = findViewById(R.id.desc_with_loyalty_card_text_view);
            mFooterDescWhenNoLoyaltyCardAdded = findViewById(R.id.desc_without_loyalty_card_text_view);
            mLoyaltyCardInfo = findViewById(R.id.clubcard_info_text_view);
            mFirstTick = findViewById(R.id.indicator_icon1);
            mSecondTick = findViewById(R.id.indicator_icon2);
            mThirdTick = findViewById(R.id.indicator_icon3);
            mFourthTick = findViewById(R.id.indicator_icon4);
            mFifthTick = findViewById(R.id.indicator_icon5);
            mFooterLyt = findViewById(R.id.offer_footer_lyt);
            mTickMarkLyt = findViewById(R.id.footer_lyt);
            mFirstTxnCountView = findViewById(R.id.number_text1);
            mSecondTxnCountView = findViewById(R.id.number_text2);
            mThirdTxnCountView = findViewById(R.id.number_text3);
            mFourthTxnCountView = findViewById(R.id.number_text4);
            mFifthTxnCountView = findViewById(R.id.number_text5);
            mNoOffersLyt = findViewById(R.id.no_offers_lyt);
        } else {
            // In the non-Germany mode the fragment replaces whatever is in content_frame under the
            // tag "a", and none of the footer or tick fields are bound.
            ViewGroup contentFrame = findViewById(R.id.content_frame);
            getSupportFragmentManager().beginTransaction().replace(contentFrame.getId(), new MplOffersFragment(), "a").commit();

        }
    }

     /**
      * A response without offer details switches the screen to the no-offers layout. Otherwise the
      * non-loyalty list is shown, while the loyalty list and the footer each decide their own
      * visibility in the methods called next.
      */
     private void setDataToUI(CardResponseData responseData) {
        OfferDetails offerDetails = responseData.getOfferDetails();

        if (offerDetails != null) {
            mNoOffersLyt.setVisibility(View.GONE);
            mNonLoyaltyOffersListView.setVisibility(View.VISIBLE);
            setLoyaltyOffersUI(offerDetails);
            setNonLoyaltyOffersUI(offerDetails);
            handleOfferFooterUI(offerDetails);
        } else {
            mNonLoyaltyOffersListView.setVisibility(View.GONE);
            mLoyaltyOffersListView.setVisibility(View.GONE);
            mFooterLyt.setVisibility(View.GONE);
            mNoOffersLyt.setVisibility(View.VISIBLE);
        }
    }

    private void handleOfferFooterUI(OfferDetails offerDetails) {
        // The footer is shown only when the details carry a footer object; otherwise it is hidden
        // and the tick row is left as it was.
        if (offerDetails != null && offerDetails.getOfferFooter() != null) {
            mFooterLyt.setVisibility(View.VISIBLE);
            mFooterTitle.setText(offerDetails.getOfferFooter().getTitle());
            // A card alias switches the footer to its card-added text. For example, alias "1234"
            // gives the offers_clubcard_info_txt string, a space, and "****1234".
            if (!TextUtils.isEmpty(offerDetails.getOfferFooter().getCardAlias())) {
                mLoyaltyCardInfo.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.offers_clubcard_info_txt) + " " +
                        String.format("****%s", offerDetails.getOfferFooter().getCardAlias()));
                mLoyaltyCardInfo.setVisibility(View.VISIBLE);
                mFooterDescWhenLoyaltyCardAdded.setText(offerDetails.getOfferFooter().getDescription());
                mFooterDescWhenLoyaltyCardAdded.setVisibility(View.VISIBLE);
                mFooterDescWhenNoLoyaltyCardAdded.setVisibility(View.GONE);
            } else {
                mLoyaltyCardInfo.setVisibility(View.GONE);
                mFooterDescWhenNoLoyaltyCardAdded.setText(offerDetails.getOfferFooter().getDescription());
                mFooterDescWhenNoLoyaltyCardAdded.setVisibility(View.VISIBLE);
                mFooterDescWhenLoyaltyCardAdded.setVisibility(View.GONE);
            }

            // The visit count arrives as a string and is matched by exact text, not parsed as a
            // number.
            handleOfferFooterTickUI(offerDetails.getOfferFooter().getVisitCount());
        } else {
            mFooterLyt.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null count hides the tick row. For "0" to "5", the first N ticks turn blue and
     * the rest gray, and the first N count labels take the info_80 color. For example, "3" makes
     * ticks one to three blue and four and five gray. For "-1", the tick row is replaced by the
     * add-card button.
     */
    private void handleOfferFooterTickUI(String visitCount) {
        if (!TextUtils.isEmpty(visitCount)) {
            mTickMarkLyt.setVisibility(View.VISIBLE);
            // For any non-empty count the add-card button is hidden first, and only the "-1" case
            // shows it again.
            mAddLoyaltyCardBtn.setVisibility(View.GONE);

            switch (visitCount) {
                // The "0" case sets every tick gray but changes no label color, so labels keep
                // whatever color they already have.
                case "0":
                    mFirstTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mSecondTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mThirdTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFourthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFifthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    break;

                case "1":
                    mFirstTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mSecondTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mThirdTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFourthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFifthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFirstTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    break;

                case "2":
                    mFirstTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mSecondTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mThirdTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFourthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFifthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFirstTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mSecondTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    break;

                case "3":
                    mFirstTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mSecondTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mThirdTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mFourthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFifthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFirstTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mSecondTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mThirdTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    break;

                case "4":
                    mFirstTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mSecondTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mThirdTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mFourthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mFifthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.gray_tick_circle));
                    mFirstTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mSecondTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mThirdTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mFourthTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    break;

                case "5":
                    mFirstTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mSecondTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mThirdTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mFourthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mFifthTick.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.blue_tick_circle));
                    mFirstTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mSecondTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mThirdTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mFourthTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    mFifthTxnCountView.setTextColor(ContextCompat.getColor(this, R.color.info_80));
                    break;

                // The add-card click listener is attached only here, so onClick's add-card branch
                // can run only after a response with count "-1".
                case "-1":
                    mTickMarkLyt.setVisibility(View.GONE);
                    mAddLoyaltyCardBtn.setVisibility(View.VISIBLE);
                    mAddLoyaltyCardBtn.setOnClickListener(this);
                    break;

                // Any other non-empty value still shows the tick row and hides the add button, but
                // leaves the tick images and label colors as they were.
                default:
                    break;
            }
        } else {
            mTickMarkLyt.setVisibility(View.GONE);
        }
    }

    private void setLoyaltyOffersUI(OfferDetails offerDetails) {
        // Clearing first keeps a repeat fetch, such as the one after adding a card, from appending
        // duplicates.
        mLoyaltyOffersList.clear();
        if (offerDetails.getOffers() != null && offerDetails.getOffers().size() > 0) {
            mLoyaltyOffersListView.setVisibility(View.VISIBLE);
            mLoyaltyOffersList.addAll(offerDetails.getOffers());
            // A new adapter is built on each response, and it is handed the activity's own list
            // instance.
            LoyaltyOffersAdapter loyaltyOffersAdapter =
                    new LoyaltyOffersAdapter(this, mLoyaltyOffersList);
            mLoyaltyOffersListView.setAdapter(loyaltyOffersAdapter);
            loyaltyOffersAdapter.notifyDataSetChanged();
        } else {
            mLoyaltyOffersListView.setVisibility(View.GONE);
        }
    }

    /**
     * This list view always gets an adapter, even an empty one, whereas the loyalty list is hidden
     * when it has no offers.
     */
    private void setNonLoyaltyOffersUI(OfferDetails offerDetails) {
        mNonLoyaltyOffersList.clear();
        if (offerDetails.getNonLoyaltyOffers() != null && offerDetails.getNonLoyaltyOffers().size() > 0) {
            // The field now refers to the response's list itself, so the clear() on the next call
            // empties that list.
            mNonLoyaltyOffersList = offerDetails.getNonLoyaltyOffers();
        }
        NonLoyaltyOffersAdapter nonLoyaltyOffersAdapter = new NonLoyaltyOffersAdapter(this, mNonLoyaltyOffersList);
        mNonLoyaltyOffersListView.setAdapter(nonLoyaltyOffersAdapter);
        nonLoyaltyOffersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after super.onBackPressed(), which starts finishing this activity; the
        // dashboard reads it to decide on a refresh.
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        // Replaces the default exit transition with a slide to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            onBackPressed();
        } else if (v.getId() == R.id.add_clubcard_card_txt) {
            // The same mode check as in onCreate; outside the Germany mode this click does
            // nothing.
            if (Utility.isProductTypeGermany()) {
                Intent intent = new Intent(this, MplAddLoyaltyCardActivity.class);
                intent.putExtra("skip_paypal_inter_screen", true);
                intent.putExtra("First_card", true);
                // Request code 102 must match the check in onActivityResult, or the offers will
                // not be fetched again after a card is added.
                startActivityForResult(intent, 102);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add-card screen or any other request code leaves the shown offers unchanged.
        if (resultCode == RESULT_OK && requestCode == 102) {
            if (Utility.isProductTypeGermany()) {
                fetchOffersDataFromAPI();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Registration is tied to onCreate/onDestroy, so an offers response that arrives while the
        // activity is stopped is still delivered here.
        EventDispatcher.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by $InternalALPlugin.wrap before the activity uses it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * MAIN thread mode lets this handler update views directly, whatever thread posted the
     * response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final OffersAPIResponse response) {
        // The dialog is dismissed before the branches so that it closes on success, on error and
        // on an empty reply.
        Utility.hideProgressDialog();
        // A reply counts as data only if the response data exists and its toString() is not "{}".
        // An empty object such as "{}" falls through to the error handling instead.
        if (response.getApiResponse() != null && response.getApiResponse().getResponseData() != null && !response.getApiResponse()
                .getResponseData().toString().equals("{}")) {
            setDataToUI(response.getApiResponse().getResponseData());
        } else {
            // An API response without usable data goes to handleErrorResponse. Without one, an
            // exception message triggers the network failure alert, and if neither is present
            // nothing is shown beyond closing the dialog.
            if (response.getApiResponse() != null) {
                Utility.handleErrorResponse(this, response.getApiResponse());
            } else if (response.getExceptionMessage() != null) {
                Utility.showNetworkFailureAlertMessage(this);
            }
        }
    }
}
