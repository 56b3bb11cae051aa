/*
 * Shows a bottom-anchored chat dialog that walks the user through a tree of canned answer cards,
 * plus a FAQ question search. On view creation it requests the assistant cards from the network,
 * observes the stored copy through AppAssistantViewModel, and requests FAQ data. A successful
 * assistant reply is only written to storage through the view model. The observer turns the first
 * non-null stored entity into an AppAssistantResponse that seeds the chat. Option taps come back
 * through itemClick, which either navigates away and dismisses, or looks up cards by id in
 * getResponse to append chat messages and offer new buttons. The FAQ reply feeds an
 * AutoCompleteTextView whose listeners switch between the no-result text and the picked question
 * and answer.
 */
package com.obrelia.mplframework.appassistant.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplFAQCategoryActivity;
import com.obrelia.mplframework.adapter.AppAssistantChatRecyclerViewAdapter;
import com.obrelia.mplframework.adapter.FAQQuestionAdapter;
import com.obrelia.mplframework.adapter.OptionsRecyclerAdapter;
import com.obrelia.mplframework.appassistant.entity.AppAssistantResponseEntity;
import com.obrelia.mplframework.appassistant.entity.ButtonEntity;
import com.obrelia.mplframework.appassistant.entity.CardEntity;
import com.obrelia.mplframework.appassistant.entity.ResponseCardEntity;
import com.obrelia.mplframework.appassistant.viewmodel.AppAssistantViewModel;
import com.obrelia.mplframework.fragments.MplHelpSectionFragment;
import com.obrelia.mplframework.model.FaqNew.FAQCommonResponse;
import com.obrelia.mplframework.model.FaqNew.FaqSubList;
import com.obrelia.mplframework.model.FaqNew.ResponseData;
import com.obrelia.mplframework.model.appassistant.AppAssistantCommonResponse;
import com.obrelia.mplframework.model.appassistant.AppAssistantResponse;
import com.obrelia.mplframework.model.appassistant.Button;
import com.obrelia.mplframework.model.appassistant.Card;
import com.obrelia.mplframework.model.appassistant.ChatMessages;
import com.obrelia.mplframework.model.appassistant.OptionsResponse;
import com.obrelia.mplframework.model.appassistant.ResponseCard;
import com.obrelia.mplframework.network.manager.appassistant.AppAssistantNetworkManager;
import com.obrelia.mplframework.network.manager.appassistant.AppAssistantResponseListener;
import com.obrelia.mplframework.network.manager.faq.FAQNetworkManager;
import com.obrelia.mplframework.network.manager.faq.FAQResponseListener;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

/** @noinspection ALL*/
public class AppAssistantDialogFragment extends DialogFragment implements View.OnClickListener, OptionsRecyclerAdapter.ClickListener, FAQResponseListener, AppAssistantResponseListener {

    private ImageView imageClose;

    private TextView textClose;

    private LinearLayout searchLayout;

    private TextView searchedTextViewQus;

    private TextView searchedTextViewAns;

    private TextView noSearchResultText;

    private TextView textSearchview;

    private ConstraintLayout chatLayout;

    private ImageView imageBack;

    private LinearLayout optLayout;

    private AutoCompleteTextView autoCompleteTextView;

    private TextView txtOptAssistant;

    private FAQQuestionAdapter adapter;

    /**
     * Set to true after a suggestion is picked. onTextChanged sets it back to false before every
     * getSearchView call, and getSearchView reads it only when the text is empty.
     */
    boolean isTapped = false;

    private RecyclerView optionsRecyclerview;

    private RecyclerView chatListRecyclerview;

    private AppAssistantViewModel appAssistantViewModel;

    private AppAssistantChatRecyclerViewAdapter chatRecyclerViewAdapter;

    /**
     * The running conversation. It stays null until setChatAdapter creates it with the welcome
     * message; itemClick and getResponse append to it, and the whole list is handed to
     * updateChatMessage each time.
     */
    private List<ChatMessages> chatMessagesList;

    /**
     * Holds this fragment once onCreateView runs; every OptionsRecyclerAdapter built in
     * initOptionRecyclerView gets it, so option taps arrive in itemClick.
     */
    private OptionsRecyclerAdapter.ClickListener clickListener;

    /**
     * Categories from the latest FAQ reply; handleFaqResposne sorts each category's sub list in
     * place before the search list is built from them.
     */
    private List<ResponseData> mFaqCategoryList;
    /**
     * Card tree converted from the stored entity. getResponse scans its cards by id, and
     * setChatAdapter takes the entry buttons from its first card.
     */
    private AppAssistantResponse appAssistantResponse;

    /**
     * Set from getDialog() on each onStart, so it refers to the dialog of the latest start.
     */
    private Dialog mOverlayDialog;


    private static final String TAG = AppAssistantDialogFragment.class.getSimpleName();


    /**
     * Data loading starts before initUI finds the views. The stored-data observer is bound to this
     * fragment's lifecycle, so LiveData delivers onChanged only once the fragment is started,
     * after the view fields are set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.app_assistant_chat_layout, container, false);

        createChatConfig();
        // Must be assigned before any options adapter is built, or taps on options would reach a
        // null listener.
        clickListener = this;
        initUI(rootView);
        return rootView;
    }

    /**
     * Starts three independent loads: the assistant request and the FAQ request each show a
     * progress dialog through Utility when online, and the stored-data observer waits for a
     * non-null entity.
     */
    private void createChatConfig() {
        getAppAssistantFromAPI();
        getAppAssistantRoomDBData();
        callFaqDataFromAPI();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the DialogAnimation style to the dialog window so its show and hide use those
        // animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * The fragment is made non-cancelable, so back presses and outside touches do not close it; it
     * closes only through the explicit dismiss calls in this class.
     */
    public static AppAssistantDialogFragment newInstance(Bundle arguments) {
        AppAssistantDialogFragment fragment = new AppAssistantDialogFragment();
        fragment.setArguments(arguments);
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the host activity, so this dialog shares it with anything
        // else in that activity and it outlives the dialog.
        appAssistantViewModel = ViewModelProviders.of(getActivity()).get(AppAssistantViewModel.class);
    }


    /**
     * init UI handling
     *
     * @param rootView the inflated dialog layout.
     */
    private void initUI(View rootView) {
        textClose = rootView.findViewById(R.id.text_close);
        searchLayout = rootView.findViewById(R.id.search_layout);
        searchedTextViewQus = rootView.findViewById(R.id.text_view_search_qus);
        searchedTextViewAns = rootView.findViewById(R.id.text_view_search_ans);
        noSearchResultText = rootView.findViewById(R.id.no_search_result_text);
        textSearchview = rootView.findViewById(R.id.text_searchview);
        imageClose = rootView.findViewById(R.id.image_close);
        imageBack = rootView.findViewById(R.id.image_back);
        chatLayout = rootView.findViewById(R.id.chat_layout);
        autoCompleteTextView = rootView.findViewById(R.id.autoCompleteTextView);
        chatListRecyclerview = rootView.findViewById(R.id.chat_list_recyclerview);
        optionsRecyclerview = rootView.findViewById(R.id.options_recyclerview);
        optLayout = rootView.findViewById(R.id.opt_layout);
        txtOptAssistant = rootView.findViewById(R.id.txt_opt_assistant);
        txtOptAssistant.setVisibility(View.GONE);
        optLayout.setVisibility(View.GONE);
        optionsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatLayout.setOnClickListener(this);
        imageBack.setOnClickListener(this);
        textSearchview.setOnClickListener(this);
        textClose.setOnClickListener(this);
        imageClose.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        mOverlayDialog = getDialog();

        // When the application flag says the redeem dialog is visible, this dialog closes itself
        // and clears the flag, so the next start is not closed for the same reason.
        if (mOverlayDialog != null && mOverlayDialog.isShowing() && FirstFuelApplication.getInstance().isRedeemDialogVisible()) {
            mOverlayDialog.dismiss();
            FirstFuelApplication.getInstance().setRedeemDialogVisible(false);
        }

        // Sizes the window to 90 percent of the display height at full width, anchored to the
        // bottom. For example, a 2000 px tall display gives (int) (2000 * .9) = 1800 px. The
        // transparent background leaves only the layout's own drawing visible.
        if (mOverlayDialog != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int height = (int) (displaymetrics.heightPixels * .9);
            mOverlayDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            mOverlayDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mOverlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default Dialog from DialogFragment unchanged.
        return super.onCreateDialog(savedInstanceState);
    }

    /*  (non-Javadoc)
     * @see androidx.fragment.app.DialogFragment#onCancel(android.content.DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Applies setCancelable(false) again after any cancel, matching what newInstance sets.
        setCancelable(false);
    }


    /**
     * Dispatches by view id. chat_layout is registered in initUI but matches no branch, so a tap
     * on it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_close) {
            appAssistantClose();
            dismiss();
        } else if (v.getId() == R.id.text_searchview) {
            searchAppAssistantText();
        } else if (v.getId() == R.id.image_back) {
            appAssistantSearchBack();
        } else if (v.getId() == R.id.image_close) {
            appAssistantSearchClose();

        }
    }

    /**
     * Clears the search text and hides the keyboard before the dialog goes away.
     */
    private void appAssistantClose() {
        removeDefaultFAQText();
        dismiss();
    }

    /**
     * Reverses searchAppAssistantText: it hides the search panel and the back arrow and shows the
     * chat and the search entry again.
     */
    private void appAssistantSearchBack() {
        noSearchResultText.setVisibility(View.GONE);
        autoCompleteTextView.clearFocus();
        searchLayout.setVisibility(View.GONE);
        textSearchview.setVisibility(View.VISIBLE);
        chatLayout.setVisibility(View.VISIBLE);
        imageBack.setVisibility(View.GONE);
        // Any exception from fetching the input service or hiding the keyboard is swallowed, so
        // the view switch above still stands.
        try {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(imageBack.getWindowToken(), 0);
        } catch (Exception e) {
            //ignore
        }

        removeDefaultFAQText();

    }

    /**
     * The clear icon inside the search panel empties the query, hides itself, keeps focus in the
     * field and toggles the keyboard with SHOW_FORCED so it stays up for a new query.
     */
    private void appAssistantSearchClose() {
        imageClose.setVisibility(View.GONE);
        autoCompleteTextView.setText("");
        autoCompleteTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void removeDefaultFAQText() {
        autoCompleteTextView.setText("");
        hideSoftKeyboard(autoCompleteTextView);
    }

    /**
     * When online, the request is answered through onAppAssistantResponse, onAppAssistantFailure
     * or onAppAssistantErrorResponse, and each of these hides the progress dialog. When offline,
     * the network error prompt is shown through both Utility.showAlertMessage overloads. Any
     * exception is only logged.
     */
    private void getAppAssistantFromAPI() {
        try {
            if (Utility.isNetworkAvailable(getContext())) {
                Utility.showProgressDialog(getContext());
                AppAssistantNetworkManager.getAppAssistantDetails(getContext(), this);

            } else {
                Utility.showAlertMessage(getContext(), $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
                Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2),
                        "Network Error", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            }
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
    }


    /**
     * Same pattern as getAppAssistantFromAPI, but answered through onResponse or onFailure. The
     * two requests run side by side, each with its own showProgressDialog call.
     */
    private void callFaqDataFromAPI() {
        try {
            if (Utility.isNetworkAvailable(getContext())) {
                Utility.showProgressDialog(getContext());
                FAQNetworkManager.faqDetails(getContext(), this);

            } else {
                Utility.showAlertMessage(getContext(), $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
                Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2),
                        "Network Error", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
            }
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
    }

    /**
     * Null emissions are ignored. After the first non-null entity the observer removes itself, so
     * the chat is built once. A later insert from saveAppAssistantApiDataToRoomDB does not rebuild
     * it: if stored data already existed, that copy seeds the chat and the fresh reply is only
     * stored.
     */
    private void getAppAssistantRoomDBData() {
        appAssistantViewModel.getAppAssistantData().observe(this, new Observer<AppAssistantResponseEntity>() {
            @Override
            public void onChanged(@Nullable AppAssistantResponseEntity appAssistantDataEntity) {
                if (appAssistantDataEntity != null) {
                    appAssistantViewModel.getAppAssistantData().removeObserver(this);
                    appAssistantResponse = convertAppAssistantDataEntityToappAssistantResponse(appAssistantDataEntity);
                    setChatAdapter(appAssistantResponse);
                }
            }
        });
    }

    /**
     * Does nothing unless the response has at least one card. It seeds the chat with the welcome
     * string as a "bot" message with id 0 and installs a fresh chat adapter.
     */
    private void setChatAdapter(AppAssistantResponse appAssistantResponse) {
        if (null != appAssistantResponse && appAssistantResponse.getCards().size() > 0) {
            ChatMessages intialMsg = new ChatMessages($InternalALPlugin.getStringNoDefaultValue(this,R.string.text_app_assistance_welcome_msg),
                    "bot", 0);
            chatMessagesList = new ArrayList<>();
            chatMessagesList.add(intialMsg);

            chatRecyclerViewAdapter = new AppAssistantChatRecyclerViewAdapter(getContext(), new ArrayList<>());
            chatListRecyclerview.setAdapter(chatRecyclerViewAdapter);
            chatRecyclerViewAdapter.updateChatMessage(chatMessagesList);

            // The Handler is bound to the calling thread's looper, the main thread here. Together
            // with the 300 ms in initOptionRecyclerView, the entry buttons appear about 800 ms
            // after the welcome message.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                List<Button> buttons = appAssistantResponse.getCards().get(0).getButtons();
                initOptionRecyclerView(buttons);
            }, 500);

        }
    }

    /**
     * Maps each Button to an OptionsResponse carrying its name and response cards. A null or empty
     * list changes nothing, so the option panel keeps whatever visibility it had.
     */
    private void initOptionRecyclerView(List<Button> buttons) {
        List<OptionsResponse> optionsResponses = new ArrayList<>();
        if (null != buttons && !buttons.isEmpty()) {

            for (Button button : buttons) {
                optionsResponses.add(new OptionsResponse(button.getName(), button.getResponseCards()));
            }

            // After 300 ms it shows the panel, replaces the options adapter with a new one listing
            // these buttons and fades the panel in. Each call fully replaces the previous option
            // set.
            Handler handler = new Handler();
            handler.postDelayed(() -> {


                optLayout.setVisibility(View.VISIBLE);

                optionsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                OptionsRecyclerAdapter recyclerViewAdapter = new OptionsRecyclerAdapter(getContext(),
                        new ArrayList<>(), clickListener);
                optionsRecyclerview.setAdapter(recyclerViewAdapter);
                recyclerViewAdapter.setOptionsResponseList(optionsResponses);

                runFadeInAnimation(optLayout);
            }, 300);
        }
    }

    /**
     * Four button names, compared case-insensitively, lead away from the chat, and each of them
     * dismisses the dialog. Any other name continues the conversation through the cards its button
     * points to.
     */
    @Override
    public void itemClick(String name, List<ResponseCard> responseCards) {
        // Opens the FAQ category screen with isFromAppAssistant set, and applies a slide
        // transition before dismissing.
        if ("FAQ".equalsIgnoreCase(name)) {
            Intent faqIntent = new Intent(getActivity(), MplFAQCategoryActivity.class);
            faqIntent.putExtra("isFromAppAssistant", true);
            startActivity(faqIntent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            dismiss();
        } else if ("Email Customer Care".equalsIgnoreCase(name)) {
            ((MplBaseActivity) getActivity()).getBottomNavigationView().setSelectedItemId(R.id.action_more); //Help Section for Email
            Bundle actionBundle = new Bundle();
            actionBundle.putSerializable("isFromAppAssistant", true);
            actionBundle.putSerializable("appAssistantNavOpt", "Email Customer Care");
            FirstFuelApplication.getInstance().setmIsMenuItemSelected(true);
            doHelpFragmentTrasaction(actionBundle);
            dismiss();
        } else if ("Call Customer Care".equalsIgnoreCase(name)) {
            ((MplBaseActivity) getActivity()).getBottomNavigationView().setSelectedItemId(R.id.action_more); //Help Section for Call
            Bundle actionBundle = new Bundle();
            actionBundle.putSerializable("isFromAppAssistant", true);
            actionBundle.putSerializable("appAssistantNavOpt", "Call Customer Care");
            FirstFuelApplication.getInstance().setmIsMenuItemSelected(true);
            doHelpFragmentTrasaction(actionBundle);
            dismiss();
        } else if ("Yes, thank you!".equalsIgnoreCase(name)) {
            dismiss();
        } else {
            // With a chat in place and response cards present, the topic is logged to analytics
            // and the options fade out. getResponse is then scheduled once per response card id.
            // All posts use the same 500 ms delay with non-decreasing due times, so they run in
            // the order of the list.
            if (null != chatRecyclerViewAdapter && null != responseCards) {
                AnalyticsTracker.get().tapAppAssistantTopic(name);
                runFadeOutAnimation(optLayout);
                for (ResponseCard responseCard : responseCards) {
                    Handler handler = new Handler();
                    handler.postDelayed(() -> getResponse(name, responseCard.getId()), 500);
                }
            } else {
                ChatMessages chatMessages = new ChatMessages(name, "user", 0);
                chatMessagesList.add(chatMessages);
                if (null != chatRecyclerViewAdapter) {
                    chatRecyclerViewAdapter.updateChatMessage(chatMessagesList);
                }
                optLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Records the help fragment as the activity's current fragment, then replaces content_frame,
     * tagged with the fragment's simple class name. commitAllowingStateLoss lets the commit go
     * through even after the activity saved its state, at the cost of the change being lost on
     * restore.
     */
    private void doHelpFragmentTrasaction(Bundle bundle) {

        Fragment fragment = new MplHelpSectionFragment();
        fragment.setArguments(bundle);
        ((MplBaseActivity) getActivity()).setCurrentFrament(fragment);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment, MplHelpSectionFragment.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Scans every card and acts on each one whose id matches, then pushes the whole message list
     * to the adapter once. For example, picking a topic whose response card id is 12 finds card
     * 12; if its value is text of type "bot" with two buttons, the chat gains that text, the
     * prompt label shows the same text, and two options appear 300 ms later.
     */
    private void getResponse(String name, int id) {
        if (null != chatRecyclerViewAdapter && null != chatMessagesList) {
            for (Card card : appAssistantResponse.getCards()) {
                if (card.getId() == id) {
                    if (!TextUtils.isEmpty(card.getValue())) {
                        // A card with text hides the options and the prompt label first, so a new
                        // prompt is shown only when this card has buttons of its own.
                        optLayout.setVisibility(View.GONE);
                        txtOptAssistant.setVisibility(View.GONE);
                        // Id 7 is echoed as a "user" message with the tapped button's name, while
                        // every other id adds the card's own text with its type and id.
                        if (card.getId() != 7) {
                            ChatMessages botMessages = new ChatMessages(card.getValue(), card.getType(), card.getId());
                            chatMessagesList.add(botMessages);
                        } else if (card.getId() == 7) {
                            ChatMessages chatMessages = new ChatMessages(name, "user", card.getId());
                            chatMessagesList.add(chatMessages);
                        }
                        // The prompt label shows the card text only for "bot" cards that also
                        // offer buttons; initOptionRecyclerView then shows those buttons.
                        if (null != card.getButtons() && !card.getButtons().isEmpty()) {
                            if (!TextUtils.isEmpty(card.getValue())) {
                                if(card.getType().equalsIgnoreCase("bot")){
                                    txtOptAssistant.setText(card.getValue());
                                    txtOptAssistant.setVisibility(View.VISIBLE);
                                }
                            }
                            initOptionRecyclerView(card.getButtons());
                        }
                    } else {
                        // A bot card with empty text also echoes the user's choice. This must run
                        // before its buttons are shown so the chat reads in order. card.getValue()
                        // may be null here, so the empty string is compared from the literal side.
                        if(card.getType().equalsIgnoreCase("bot") && "".equals(card.getValue())){
                            ChatMessages chatMessages = new ChatMessages(name, "user", card.getId());
                            chatMessagesList.add(chatMessages);
                        }
                        if (null != card.getButtons() && !card.getButtons().isEmpty()) {
                            initOptionRecyclerView(card.getButtons());
                        }
                    }
                }
            }
            chatRecyclerViewAdapter.updateChatMessage(chatMessagesList);
        }
    }

    /**
     * Builds the screen model from the stored entity field by field: card id, content type, type
     * and value, each button's name and each response card's id. A null button or response-card
     * list stays unset on the copy. A null entity, or any exception while copying, yields null,
     * and setChatAdapter treats null as nothing to show.
     */
    private AppAssistantResponse convertAppAssistantDataEntityToappAssistantResponse(AppAssistantResponseEntity
                                                                                         appAssistantDataEntity) {
        AppAssistantResponse appAssistantData = null;
        try {
            if (null != appAssistantDataEntity) {

                appAssistantData = new AppAssistantResponse();

                List<Card> cards = new ArrayList<>();
                cards.clear();


                // The entity's card list must not be null; iterating it throws otherwise, and the
                // catch below turns that into a null result.
                for (CardEntity cardEntity : appAssistantDataEntity.getCards()) {
                    Card card = new Card();
                    card.setId(cardEntity.getCardId());
                    card.setContentType(cardEntity.getContentType());
                    card.setType(cardEntity.getType());
                    card.setValue(cardEntity.getValue());

                    if (null != cardEntity.getButtons()) {
                        List<Button> responseButton = new ArrayList<>();
                        responseButton.clear();

                        for (ButtonEntity buttonEntity : cardEntity.getButtons()) {
                            Button button = new Button();
                            button.setName(buttonEntity.getName());

                            if (null != buttonEntity.getResponseCards()) {
                                List<ResponseCard> responseCardsData = new ArrayList<>();
                                responseCardsData.clear();

                                for (ResponseCardEntity responseCardEntity : buttonEntity.getResponseCards()) {
                                    ResponseCard responseCard = new ResponseCard();
                                    responseCard.setId(responseCardEntity.getId());
                                    responseCardsData.add(responseCard);
                                }
                                button.setResponseCards(responseCardsData);

                            }

                            responseButton.add(button);

                        }
                        card.setButtons(responseButton);
                    }

                    cards.add(card);

                }

                appAssistantData.setCards(cards);
                appAssistantData.setMessage(appAssistantDataEntity.getMessage());


            }
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
            appAssistantData = null;
        }

        return appAssistantData;

    }

    /**
     * Returns early when Utility.isActivityNotFinishing reports false for the host. reset and
     * clearAnimation replace any fade still running on the view. Neither fade method changes
     * visibility; initOptionRecyclerView and getResponse set that.
     */
    private void runFadeInAnimation(View view) {
        if (!Utility.isActivityNotFinishing(getActivity())) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.help_fade_in);
        animation.reset();
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /**
     * Started by itemClick just before the delayed getResponse calls, which then hide or refill
     * the option panel.
     */
    private void runFadeOutAnimation(View view) {
        if (!Utility.isActivityNotFinishing(getActivity())) {
            return;
        }
        Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(),
                R.anim.help_fade_out);
        animationFadeOut.reset();
        view.clearAnimation();
        view.startAnimation(animationFadeOut);

    }

    /**
     * Mirror of the conversion above in the other direction. Here a null card list leaves the
     * entity's cards unset instead of failing. The view model's insert is the only path from a
     * network reply to the screen, and only while the observer in getAppAssistantRoomDBData is
     * still attached. Exceptions are logged and nothing is inserted.
     */
    private void saveAppAssistantApiDataToRoomDB(AppAssistantResponse appAssistantDataEntity) {
        try {
            if (null != appAssistantDataEntity) {

                AppAssistantResponseEntity appAssistantData = new AppAssistantResponseEntity();
                appAssistantData.setMessage(appAssistantDataEntity.getMessage());
                if (null != appAssistantDataEntity.getCards()) {
                    List<CardEntity> cards = new ArrayList<>();
                    cards.clear();

                    for (Card card : appAssistantDataEntity.getCards()) {
                        CardEntity cardModel = new CardEntity();
                        cardModel.setCardId(card.getId());
                        cardModel.setContentType(card.getContentType());
                        cardModel.setType(card.getType());
                        cardModel.setValue(card.getValue());

                        if (null != card.getButtons()) {
                            List<ButtonEntity> buttonsData = new ArrayList<>();
                            buttonsData.clear();

                            for (Button buttons : card.getButtons()) {
                                ButtonEntity buttonModel = new ButtonEntity();
                                buttonModel.setName(buttons.getName());

                                if (null != buttons.getResponseCards()) {
                                    List<ResponseCardEntity> buttonModels = new ArrayList<>();
                                    buttonModels.clear();

                                    for (ResponseCard responseCard : buttons.getResponseCards()) {
                                        ResponseCardEntity responseCardEntity = new ResponseCardEntity();
                                        responseCardEntity.setId(responseCard.getId());
                                        buttonModels.add(responseCardEntity);
                                    }
                                    buttonModel.setResponseCards(buttonModels);

                                }

                                buttonsData.add(buttonModel);

                            }
                            cardModel.setButtons(buttonsData);
                        }

                        cards.add(cardModel);

                    }
                    appAssistantData.setCards(cards);
                }

                appAssistantViewModel.insert(appAssistantData);
            }
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }

    }

    /**
     * Swaps the chat for the search panel, hides any earlier answer or no-result text, and toggles
     * the keyboard with SHOW_FORCED so typing can start at once.
     */
    private void searchAppAssistantText() {
        noSearchResultText.setVisibility(View.GONE);
        textSearchview.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        chatLayout.setVisibility(View.GONE);
        imageBack.setVisibility(View.VISIBLE);
        imageClose.setVisibility(View.GONE);
        autoCompleteTextView.requestFocus();

        setDefaultFAQText();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Network failure for the assistant request: the progress dialog is hidden and a generic
     * network failure alert is shown.
     */
    @Override
    public void onAppAssistantFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(getContext());
    }

    /**
     * A successful body is cast to AppAssistantCommonResponse and only stored. Any other response
     * goes to Utility.handleErrorResponse.
     */
    @Override
    public void onAppAssistantResponse(Response response) {
        Utility.hideProgressDialog();
        if (response.isSuccessful() && response.body() != null) {
            AppAssistantCommonResponse appAssistantCommonResponse = (AppAssistantCommonResponse) response.body();
            handleAppAssistantCommonResposne(appAssistantCommonResponse);
        } else {
            Utility.handleErrorResponse(getContext(), response);
        }
    }

    /**
     * A null inner response is passed on as is; saveAppAssistantApiDataToRoomDB ignores it.
     */
    private void handleAppAssistantCommonResposne(AppAssistantCommonResponse appAssistantCommonResponse) {
        if (null != appAssistantCommonResponse) {
            AppAssistantResponse apsAssistantResponse = appAssistantCommonResponse.getAppAssistantResponse();
            saveAppAssistantApiDataToRoomDB(apsAssistantResponse);
        }
    }

    /**
     * Error callbacks hide the progress dialog and pass the response to
     * Utility.handleErrorResponse.
     */
    @Override
    public void onErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(getContext(), response);
    }

    @Override
    public void onAppAssistantErrorResponse(Response response) {
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(getContext(), response);

    }

    /**
     * Hides the answer, the no-result text and the clear icon. Callers that want the no-result
     * text, such as the search key handler, make it visible again afterwards.
     */
    private void setNoResultFound() {

        searchedTextViewQus.setVisibility(View.GONE);
        searchedTextViewAns.setVisibility(View.GONE);
        noSearchResultText.setVisibility(View.GONE);
        imageClose.setVisibility(View.GONE);
    }

    /**
     * Hides the answer views and the no-result text but leaves the clear icon alone, unlike
     * setNoResultFound.
     */
    private void setDefaultFAQText() {

        searchedTextViewQus.setVisibility(View.GONE);
        searchedTextViewAns.setVisibility(View.GONE);
        noSearchResultText.setVisibility(View.GONE);
    }

    /**
     * Shows the picked question and answer and hides the no-result text; used after a suggestion
     * is chosen.
     */
    private void setDefaultFAQVisibility() {

        searchedTextViewQus.setVisibility(View.VISIBLE);
        searchedTextViewAns.setVisibility(View.VISIBLE);
        noSearchResultText.setVisibility(View.GONE);
    }

    /**
     * While a query is being typed, the clear icon shows and any earlier answer is hidden.
     */
    private void setAutoPopUpNotDisplayed() {
        imageClose.setVisibility(View.VISIBLE);
        searchedTextViewQus.setVisibility(View.GONE);
        searchedTextViewAns.setVisibility(View.GONE);
    }


    /**
     * Network failure for the FAQ request, handled like onAppAssistantFailure.
     */
    @Override
    public void onFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(getContext());
    }

    /**
     * A successful body is cast to FAQCommonResponse; any other response goes to
     * Utility.handleErrorResponse.
     */
    @Override
    public void onResponse(Response response) {
        Utility.hideProgressDialog();
        if (response.isSuccessful() && response.body() != null) {
            FAQCommonResponse commonData = (FAQCommonResponse) response.body();
            handleFaqResposne(commonData);
        } else {
            Utility.handleErrorResponse(getContext(), response);
        }
    }

    /**
     * Stores the whole reply on the application instance before processing it.
     */
    private void handleFaqResposne(FAQCommonResponse commonData) {
        if (null != commonData) {
            FirstFuelApplication.getInstance().setmFaqResponse(commonData);
            mFaqCategoryList = commonData.getResponseData();

            if (null != mFaqCategoryList && !mFaqCategoryList.isEmpty()) {
                for (ResponseData responseData : mFaqCategoryList) {
                    if (null != responseData.getFaqSubList()) {
                        // Sorts each category's questions in place, ascending by sequence parsed
                        // as an int. For example, "3", "1", "2" becomes 1, 2, 3. Sequence strings
                        // must be numeric, since parseInt throws otherwise.
                        Collections.sort(responseData.getFaqSubList(), new Comparator<FaqSubList>() {
                            @Override
                            public int compare(FaqSubList a, FaqSubList b) {
                                return Integer.parseInt(a.getSequence()) > Integer.parseInt(b.getSequence()) ? 1 : -1;
                            }
                        });
                    }
                }

                // The search list is built only when at least one category arrived.
                this.setFAQQuesandAns(mFaqCategoryList);
            }
        }
    }

    /**
     * Flattens all categories into two parallel lists: question strings for the suggestions, and
     * the FaqSubList objects for lookup on selection. Both follow category order, then sequence
     * order.
     */
    private void setFAQQuesandAns(List<ResponseData> mFaqCategoryList) {
        ArrayList<String> dataList = new ArrayList<>();
        dataList.clear();
        ArrayList<FaqSubList> dataList2 = new ArrayList<>();
        dataList2.clear();

        if (null != mFaqCategoryList) {
            for (ResponseData responseData : mFaqCategoryList) {
                if (null != responseData.getFaqSubList()) {
                    for (FaqSubList faqSubList : responseData.getFaqSubList()) {
                        dataList.add(faqSubList.getQuestion());
                        dataList2.add(faqSubList);
                    }
                }
            }
        }

        setDefaultFAQText();

        // The search key is always consumed. With an empty field it shows the no-result text and
        // hides the clear icon; with text it leaves the views as they are.
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (v.length() == 0) {
                        imageClose.setVisibility(View.GONE);
                        setNoResultFound();
                        noSearchResultText.setVisibility(View.VISIBLE);

                    }
                    return true;
                }
                return false;
            }
        });

        setFAQAdapter(dataList, dataList2);

        // Every keystroke routes through getSearchView with the full current text.
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                isTapped = false;
                getSearchView(dataList, s.toString());


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Returns early when Utility.isActivityNotFinishing reports false. A threshold of 1 makes
     * suggestions drop down after the first typed character.
     */
    private void setFAQAdapter(ArrayList<String> dataList, ArrayList<FaqSubList> dataList2) {
        if (!Utility.isActivityNotFinishing(getActivity())) {
            return;
        }

        adapter = new FAQQuestionAdapter(getContext(), R.layout.faq_list_item,
                dataList, this);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setThreshold(1);

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The search is logged to analytics on every suggestion pick.
                AnalyticsTracker.get().searchAppAssitant();
                if (null != dataList2) {
                    // The picked string is compared case-insensitively with every question. Every
                    // match overwrites the shown answer, so when two entries share the same
                    // question text, the later one in the list stays on screen.
                    for (FaqSubList faqSubList : dataList2) {


                        if (faqSubList.getQuestion().equalsIgnoreCase(parent.getItemAtPosition(position).toString())) {

                            autoCompleteTextView.setText("");
                            isTapped = true;
                            imageClose.setVisibility(View.GONE);
                            setDefaultFAQVisibility();


                            searchedTextViewQus.setText(faqSubList.getQuestion());                          // set title text
                            // LinkMovementMethod makes links in the rendered answer respond to
                            // taps.
                            searchedTextViewAns.setText(Html.fromHtml(faqSubList.getAnswer(), Html.FROM_HTML_MODE_LEGACY)); // SET ANSWER TEXT
                            searchedTextViewAns.setMovementMethod(LinkMovementMethod.getInstance());
                            hideSoftKeyboard(autoCompleteTextView);

                        }
                    }

                }
            }

        });
    }

    public ArrayList<String> getFAQSearchData(ArrayList<String> dataList, String text) {
        ArrayList<String> temp = new ArrayList<>();
        temp.clear();

        for (String chld : dataList) {
            // case-insensitive match on the FAQ question
            if (chld.toLowerCase().contains(text.trim().toLowerCase())) {
                temp.add(chld);
            }
        }

        return temp;
    }

    /**
     * For non-empty text, the local match count decides the no-result text: zero matches, or no
     * question list at all, shows it. The dropdown contents come from the adapter's own filter on
     * the untrimmed text.
     */
    private void getSearchView(ArrayList<String> dataList, String s) {
        if (s.length() > 0) {
            setAutoPopUpNotDisplayed();
            setDefaultFAQText();//making default views as GONE

            if (dataList != null && dataList.size() > 0) {

                if (getFAQSearchData(dataList, s).size() > 0) {
                    noSearchResultText.setVisibility(View.GONE);
                } else {
                    noSearchResultText.setVisibility(View.VISIBLE);
                }
            } else {
                noSearchResultText.setVisibility(View.VISIBLE);
            }

            // The adapter is refreshed and then filtered with the current text; getFAQSearchData
            // is used here only for its count.
            adapter.notifyDataSetChanged();
            adapter.getFilter().filter(s);
        } else if (s.length() == 0 && !isTapped) {
            imageClose.setVisibility(View.GONE);
            setNoResultFound();
            isTapped = false;
        }

    }


    /**
     * Hides the keyboard for the window holding the given field; appAssistantClose,
     * appAssistantSearchBack and the suggestion pick use it.
     */
    protected void hideSoftKeyboard(AutoCompleteTextView input) {
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

}
