/*
 * Shows a modal with an optional title, an HTML description, either a looping Lottie animation or
 * a static image, an optional close button, divider and logo, and a single action button. The
 * setters only store values in fields, and onCreate inflates the layout, looks up the views and
 * applies those values once. Setters therefore have to be called before the dialog is first shown,
 * because later changes are not pushed to the views. enableDetailsLayout works on the views
 * directly, so it needs onCreate to have run first.
 */
package com.obrelia.mplframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.obrelia.mplframework.R;

public class GenericDialog extends Dialog {

    private final String titleText;
    private final String descText;
    private Button positiveButton;
    private RelativeLayout defaultLayout;
    private boolean showLogo;
    private OnPositiveButtonClickListener positiveButtonClickListener;
    private LinearLayout detailLayout;
    private int lottieResId;
    private Drawable imageDrawable;
    private TextView descriptionTextView;
    private LottieAnimationView animationView;
    private TextView titleTextView;
    private ImageButton closeButton;
    private boolean closeButtonEnabled;
    private String dismissBtnText;
    private boolean dividerEnabled;
    private View dividerView;
    private ImageView dcCardLogo;
    private ImageView imageView;

    public GenericDialog(@NonNull Context context, String titleText, String descText) {
        super(context);
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * Every id is looked up in offers_modal_pop_up_lyt, so this must run after setContentView or
     * each lookup returns null.
     */
    private void initUI() {
        defaultLayout = findViewById(R.id.default_layout);
        detailLayout = findViewById(R.id.loyalty_details_lyt);
        positiveButton = findViewById(R.id.dismiss_button);
        animationView = findViewById(R.id.firework_animation);
        descriptionTextView = findViewById(R.id.description_text_view);
        titleTextView = findViewById(R.id.title_text_view);
        imageView = findViewById(R.id.pop_up_imageview);
        closeButton = findViewById(R.id.btnClose);
        dividerView = findViewById(R.id.divider);
        dcCardLogo = findViewById(R.id.pop_up_logo);
    }

    private void setDataToUI() {
        // A null or empty title gives empty text and GONE, so the title takes no space at all.
        titleTextView.setText(!TextUtils.isEmpty(titleText) ? titleText : "");
        titleTextView.setVisibility(!TextUtils.isEmpty(titleText) ? View.VISIBLE : View.GONE);

        // Flag 0 is the legacy HTML mode, so the description may carry simple markup such as bold
        // or line breaks.
        descriptionTextView.setText(Html.fromHtml(!TextUtils.isEmpty(descText) ? descText : "",0));
        descriptionTextView.setVisibility(!TextUtils.isEmpty(descText) ? View.VISIBLE : View.GONE);

        // A positive Lottie id wins over a drawable when both are set. If neither is set, both
        // views keep the visibility given in the layout.
        if (lottieResId > 0) {
            animationView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            animationView.setAnimation(lottieResId);
            animationView.playAnimation();
            // The animation loops until the dialog goes away.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
        } else if (imageDrawable != null) {
            animationView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackground(imageDrawable);
        }

        // When disabled, nothing is changed here, so the close button keeps whatever visibility
        // the layout gives it.
        if (closeButtonEnabled) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(view -> dismiss());
        }

        // An empty or null text keeps the button label defined in the layout.
        if (!TextUtils.isEmpty(dismissBtnText)) {
            positiveButton.setText(dismissBtnText);
        }
        // INVISIBLE rather than GONE keeps the divider's space, so the layout does not shift when
        // it is hidden.
        dividerView.setVisibility(dividerEnabled ? View.VISIBLE : View.INVISIBLE);


        // Without a listener the tap just dismisses the dialog; a listener set before show is
        // called instead and must close the dialog itself if needed.
        positiveButton.setOnClickListener(view -> {
            if (positiveButtonClickListener != null) {
                positiveButtonClickListener.onPositiveButtonClick();
            } else {
                dismiss();
            }
        });

        // Uses the flag stored by handleDCLogo before show.
        dcCardLogo.setVisibility(showLogo ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the default content for the details block. It dereferences fields set in initUI, so it
     * is only valid after onCreate.
     */
    public void enableDetailsLayout() {
        detailLayout.setVisibility(View.VISIBLE);
        defaultLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the flag only; setDataToUI applies it when the dialog is created.
     */
    public void handleDCLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android throws if
        // content has already been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.offers_modal_pop_up_lyt);

        // The views must be looked up before setDataToUI writes to them.
        initUI();
        setDataToUI();
    }

    public void setCloseButtonEnabled(boolean closeButtonEnabled) {
        this.closeButtonEnabled = closeButtonEnabled;
    }

    public void setDismissBtnText(String dismissBtnText) {
        this.dismissBtnText = dismissBtnText;
    }

    public void setDividerVisibility(boolean dividerEnabled) {
        this.dividerEnabled = dividerEnabled;
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    /**
     * Any value above 0 selects the animation branch in setDataToUI, and the default 0 means no
     * animation.
     */
    public void setLottieResId(int lottieResId) {
        this.lottieResId = lottieResId;
    }

    /**
     * A non-null listener replaces the default dismiss on the action button, so it must close the
     * dialog itself if that is wanted.
     */
    public void setPositiveButtonClickListener(OnPositiveButtonClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public interface OnPositiveButtonClickListener {
        void onPositiveButtonClick();
    }
}
