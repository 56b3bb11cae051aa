/*
 * Renders a customer's saved payment accounts in a RecyclerView, one shared row layout per entry,
 * and routes taps on the row's edit views. onBindViewHolder branches on the entry's account type
 * string (CREDIT, G_PAY, BANCONTACT, IDEAL, LOYALTY, PAYPAL, otherwise the card type), fills icons
 * through getCardIcon and hands credit and PayPal rows to helper methods. A final pass then sets
 * the default tick mark and bold number text from isDefault and Config flags.
 * validateCreditCardExistInAppConfig scans the whole list, so a row's look can depend on other
 * entries, and holders read the adapter's current list when clicked.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.utils.CommonUtils;

import java.util.List;

public class PayPalAdapter extends RecyclerView.Adapter<PayPalAdapter.PayPalItemHolder> {
	
	/**
	 * Not final: appendData swaps it out, and both binding and clicks index into whichever list is
	 * current; it may be null, which getItemCount reports as zero rows.
	 */
	private List<Cards> list;
	
	/**
	 * Used to load font assets and localized strings while binding.
	 */
	private final Context mContext;
	
	/**
	 * Static, so every instance shares the one listener; nothing in this class assigns it, so a
	 * loyalty edit click with no listener set is ignored.
	 */
	private static OnEditClickListener mEditClickListener;

	/**
	 * Inner (non-static) class so that onClick can read the adapter's list directly; one holder
	 * serves every account type by showing or hiding parts of the shared layout.
	 */
	public class PayPalItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private final TextView mPayPalText;
		private final ImageView mSelectedCardIcon;
		private final TextView mCardSubText;
		private final TextView mPayPalEmailId;
		private final ImageView mCardIcon;
		private final ImageView mSelectedPayPalIcon;
		private final TextView mCardNumber;
		private final TextView mEdit;
		private final RelativeLayout mPaypalLayout;
		private final ImageView arrowIcon;
		private final View payPalAccountDivider;


		public PayPalItemHolder(@NonNull View itemView) {
			super(itemView);
			mPayPalText = itemView.findViewById(R.id.account_paypal_text);
			// Kept only as a local: the PayPal edit view needs no later changes, just the click
			// listener below.
			TextView payPalItemEdit = itemView.findViewById(R.id.paypal_item_edit);
			mPayPalEmailId = itemView.findViewById(R.id.paypal_account_emailid);
			mSelectedPayPalIcon = itemView.findViewById(R.id.selected_item);

			mPaypalLayout = itemView.findViewById(R.id.paypal_account_layout);

			mSelectedCardIcon = itemView.findViewById(R.id.selected_card_tickmark);
			mCardIcon = itemView.findViewById(R.id.account_card_type);
			mCardNumber = itemView.findViewById(R.id.account_card_number);
			mEdit = itemView.findViewById(R.id.item_edit);

			mCardSubText = itemView.findViewById(R.id.account_card_sub_text);
			arrowIcon = itemView.findViewById(R.id.account_arrow_icon);

			// Both edit views report to the same onClick, which tells them apart by view id.
			payPalItemEdit.setOnClickListener(this);
			mEdit.setOnClickListener(this);
			payPalAccountDivider = itemView.findViewById(R.id.account_paypal_divider);
		}

		@Override
		public void onClick(View v) {

			int id = v.getId();
			int adapterPosition = getBindingAdapterPosition();

			// getBindingAdapterPosition returns NO_POSITION (-1) while the row is being removed or
			// rebound, so such clicks are ignored; the position is read on every click before the id
			// is checked.
			if (adapterPosition == RecyclerView.NO_POSITION) {
				return;
			}
			// The entry is fetched from the list as it is now, not at bind time, so a list swapped
			// in by appendData without a rebind decides which entry a tap acts on.
			Cards cards = list.get(adapterPosition);

			// PAYPAL and CREDIT taps only log; only LOYALTY reaches the listener, with the adapter
			// position as its argument.
			if ((id == R.id.item_edit) || (id == R.id.paypal_item_edit)) {
				if (cards.getAccountType().equalsIgnoreCase("PAYPAL")) {
					AppLog.printLog("TAG", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "PAYPAL");
				} else if (cards.getAccountType().equalsIgnoreCase("CREDIT")) {
					AppLog.printLog("TAG", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "CREDIT");
				} else if (cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
					if (mEditClickListener != null) {
						mEditClickListener.onLoyaltyDeleteClick(adapterPosition);
					}
				}

				// Runs after the type branch for every tap on either edit view, whatever the
				// account type, including types with no branch.
				CommonUtils.updateMWise("AccountEditPayment", null);
			}
		}
	}
	
	@Override
	public void onBindViewHolder(@NonNull PayPalItemHolder payPalItemHolder, int position) {
		// Each bind first resets shared views (PayPal block, sub text, arrow, edit, number font)
		// and then lets the type branch turn parts back on, since recycled rows keep whatever the
		// previous entry set.
		Cards cards = list.get(position);
		
		// Only the PAYPAL branch (via handlePaypalView) makes this block visible again.
		if (!cards.getAccountType().equalsIgnoreCase("PAYPAL")){
			payPalItemHolder.mPaypalLayout.setVisibility(View.GONE);
		}

		payPalItemHolder.mCardSubText.setVisibility(View.GONE);
		payPalItemHolder.arrowIcon.setVisibility(View.GONE);
		payPalItemHolder.mEdit.setVisibility(View.INVISIBLE);
		payPalItemHolder.mCardNumber.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/EMprint-Regular.ttf"), Typeface.NORMAL);

		if (cards.getAccountType().equalsIgnoreCase("CREDIT")) {
			handleCardPaymentView(payPalItemHolder, cards);
		} else if (cards.getAccountType().equalsIgnoreCase("G_PAY")) {
			payPalItemHolder.mEdit.setVisibility(View.INVISIBLE);
			payPalItemHolder.mCardIcon.setImageResource(getCardIcon(cards.getCardType(), payPalItemHolder.mCardIcon));
			payPalItemHolder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.google_pay));
		} else if (cards.getAccountType().equalsIgnoreCase("BANCONTACT")){
			payPalItemHolder.mEdit.setVisibility(View.INVISIBLE);
			payPalItemHolder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), payPalItemHolder.mCardIcon));
			payPalItemHolder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(mContext,R.string.ct_bancontact));
			// Tick shows only for a default entry when local payment methods are enabled; the pass
			// at the end of the method may override this.
			if(cards.isDefault() && Config.isLocalPaymentMethodSupported())
			{
				payPalItemHolder.mSelectedCardIcon.setVisibility(View.VISIBLE);
			}else
			{
				payPalItemHolder.mSelectedCardIcon.setVisibility(View.INVISIBLE);
			}
		} else if (cards.getAccountType().equalsIgnoreCase("IDEAL")) {
			payPalItemHolder.mEdit.setVisibility(View.INVISIBLE);
			payPalItemHolder.mCardIcon.setImageResource(getCardIcon(cards.getAccountType(), payPalItemHolder.mCardIcon));
			payPalItemHolder.mCardNumber.setText($InternalALPlugin.getStringNoDefaultValue(mContext,R.string.ct_ideal));
			if(cards.isDefault() && Config.isLocalPaymentMethodSupported())
			{
				payPalItemHolder.mSelectedCardIcon.setVisibility(View.VISIBLE);
			}else
			{
				payPalItemHolder.mSelectedCardIcon.setVisibility(View.INVISIBLE);
			}
		} else if (cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
			// The edit view gets the delete label, and its tap is the one that reaches
			// onLoyaltyDeleteClick; the card icon is hidden.
			payPalItemHolder.mEdit.setText($InternalALPlugin.getStringNoDefaultValue(mContext.getResources(),R.string.delete));
			payPalItemHolder.mCardIcon.setVisibility(View.INVISIBLE);
		} else if (cards.getAccountType().equalsIgnoreCase("PAYPAL")) {
			handlePaypalView(payPalItemHolder, cards);
			// With a single entry there is no row below to separate from, so the divider is
			// hidden.
			if(list.size() == 1){
				payPalItemHolder.payPalAccountDivider.setVisibility(View.GONE);
			}
		} else {
			// Unrecognized account types are shown by card type, so getCardIcon must know that
			// name as a PaymentType constant.
			payPalItemHolder.mCardIcon.setVisibility(View.VISIBLE);
			payPalItemHolder.mCardIcon.setImageResource(getCardIcon(cards.getCardType(), payPalItemHolder.mCardIcon));
		}

		// Applies to every row type, after the branch above. Example: a default BANCONTACT row
		// with credit cards enabled but no valid default credit card keeps the tick its branch
		// chose, because the inner check fails and neither else arm runs.
		if (cards.isDefault() && Config.isCreditCardSupported()) {
			if (validateCreditCardExistInAppConfig()) {
				setCardIcon(payPalItemHolder, mContext);
			}
		} else if(cards.isDefault() && Config.isLocalPaymentMethodSupported()){
			setCardIcon(payPalItemHolder, mContext);
		} else {
			payPalItemHolder.mSelectedCardIcon.setVisibility(View.INVISIBLE);
		}
	}
	
	@NonNull
	@Override
	public PayPalItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row inflates the same layout; viewType is not used.
		View view = LayoutInflater.from(parent.getContext()).inflate(
			R.layout.account_fragment_lyt_row_item, parent, false);
		return new PayPalItemHolder(view);
	}

	public PayPalAdapter(List<Cards> list, Context c) {
		this.list = list;
		mContext = c;
	}

	/**
	 * Only replaces the reference; RecyclerView is not notified here, so the rows change after the
	 * caller triggers a notify or a rebind.
	 */
	public void appendData(List<Cards> list) {
		this.list = list;
	}

	@Override
	public int getItemCount() {
		if (list != null && !list.isEmpty()) {
			AppLog.printLog("list size", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), String.valueOf(list.size()));
		}
		// A null list counts as zero rows; the log line is skipped when the list is empty.
		return list != null ? list.size() : 0;
	}
	
	/**
	 * Returns the drawable for the given payment type and sets the icon's content description where defined.
	 * @param cards payment type name
	 * @param arrow icon view
	 * @return card icon
	 */
	private int getCardIcon(String cards, ImageView arrow) {
		int paymentName = 0;
		
		// The string must match a PaymentType constant name exactly (case sensitive); Enum.valueOf
		// throws IllegalArgumentException otherwise, and NullPointerException for null.
		PaymentType type = PaymentType.valueOf(cards);

		switch (type) {
			case VISA:
				arrow.setContentDescription($InternalALPlugin.getStringNoDefaultValue(Resources.getSystem(), R.string.visa_logo));
				paymentName = R.drawable.ic_account_visa;
				break;
			case AMEX:
				arrow.setContentDescription($InternalALPlugin.getStringNoDefaultValue(Resources.getSystem(), R.string.amex_logo));
				paymentName = R.drawable.ic_account_amex;
				break;
			case MASTERCARD:
				arrow.setContentDescription($InternalALPlugin.getStringNoDefaultValue(Resources.getSystem(), R.string.edit_pay_mastercard_logo));
				paymentName = R.drawable.ic_account_master;
				break;
			// PAYPAL, like any constant without a case, leaves the result at 0, so
			// setImageResource receives 0 and no content description is set.
			case PAYPAL:
				break;
			case DISCOVER:
				arrow.setContentDescription($InternalALPlugin.getStringNoDefaultValue(Resources.getSystem(), R.string.edit_pay_mastercard_logo));
				paymentName = R.drawable.ic_discover;
				break;
			case GOOGLE_PAY:
				paymentName = R.drawable.google_pay_logo;
				break;
			case BANCONTACT:
				paymentName = R.drawable.bancontact_logo;
				break;
			case IDEAL:
				paymentName = R.drawable.ideal_logo;
				break;
		}
		
		return paymentName;
	}

	/**
	 * Method to handle entries for Payment account card view.
	 *
	 * @param payPalItemHolder {@link PayPalItemHolder}
	 * @param cards           {@link Cards}
	 */
	private void handleCardPaymentView(PayPalItemHolder payPalItemHolder, Cards cards) {
		// The selected styling needs more than one entry; with exactly one default credit card the
		// else arm below still shows the tick through setUnselectedCardIcon.
		if (cards.isDefault() && Config.isCreditCardSupported() && list.size() > 1) {
			if (validateCreditCardExistInAppConfig()) {
				setDefaultCardIcon(payPalItemHolder, mContext);
			}
		} else {
			payPalItemHolder.mSelectedCardIcon.setVisibility(View.INVISIBLE);
			payPalItemHolder.mCardNumber.setTypeface(null, Typeface.NORMAL);
			if (cards.isDefault() && Config.isCreditCardSupported() && list.size() == 1) {
				if (validateCreditCardExistInAppConfig()) {
					setUnselectedCardIcon(payPalItemHolder, mContext, cards);
				}
			}
		}

		// The alias follows four asterisks, e.g. alias "4821" gives "****4821".
		String cardNumberText = String.format("****%s", cards.getCardAlias());
		payPalItemHolder.mCardNumber.setText(cardNumberText);
		payPalItemHolder.mCardIcon.setVisibility(View.VISIBLE);
		payPalItemHolder.mCardIcon.setImageResource(getCardIcon(cards.getCardType(), payPalItemHolder.mCardIcon));
		// Credit rows are the only type that turns the edit view visible after the reset in
		// onBindViewHolder.
		payPalItemHolder.mEdit.setVisibility(View.VISIBLE);
	}

	/**
	 * Method to handle entries for PayPal Account card view.
	 *
	 * @param payPalItemHolder {@link PayPalItemHolder}
	 * @param cards           {@link Cards}
	 */
	private void handlePaypalView(PayPalItemHolder payPalItemHolder, Cards cards) {
		payPalItemHolder.mPaypalLayout.setVisibility(View.VISIBLE);
		payPalItemHolder.mPayPalEmailId.setTypeface(null, Typeface.NORMAL);
		payPalItemHolder.mPayPalEmailId.setText(cards.getEmail());

		// An empty or null nickname falls back to the localized default label.
		if (!TextUtils.isEmpty(cards.getNickName())) {
			payPalItemHolder.mPayPalText.setText(cards.getNickName());
		} else {
			payPalItemHolder.mPayPalText.setText($InternalALPlugin.getStringNoDefaultValue(mContext, R.string.paypal_nickname));
		}

		// Default PayPal entries get the tick and the semibold font; the single-entry case also
		// sets the entry's default flag on the model.
		if (cards.isDefault() && Config.isPaypalSupported() && list.size() > 1) {
			payPalItemHolder.mSelectedPayPalIcon.setVisibility(View.VISIBLE);
			payPalItemHolder.mPayPalText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
		} else if (cards.isDefault() && Config.isPaypalSupported() && list.size() == 1) {
			payPalItemHolder.mSelectedPayPalIcon.setVisibility(View.VISIBLE);
			cards.setIsDefault(true);
			payPalItemHolder.mPayPalText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.NORMAL);
		} else {
			payPalItemHolder.mSelectedPayPalIcon.setVisibility(View.INVISIBLE);
			payPalItemHolder.mPayPalText.setTypeface(null, Typeface.NORMAL);
		}
	}

	/**
	 * If credit card is default then defined required font icon.
	 * @param holder {@link PayPalItemHolder}.
	 * @param context {@link Context}.
	 */
	private void setCardIcon(PayPalItemHolder holder, Context context) {
		// Shared by the final pass of onBindViewHolder for default rows, whatever their type.
		holder.mCardNumber.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
		holder.mSelectedCardIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * If credit card is default then defined required icon.
	 * @param payPalItemHolder {@link PayPalItemHolder}.
	 * @param context {@link Context}.
	 */
	private void setDefaultCardIcon(PayPalItemHolder payPalItemHolder, Context context) {
		payPalItemHolder.mSelectedCardIcon.setVisibility(View.VISIBLE);
		payPalItemHolder.mCardNumber.setTypeface(null, Typeface.BOLD);
		payPalItemHolder.mPayPalText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/EMprint-Regular.ttf"), Typeface.BOLD);
	}

	/**
	 * If there is only one credit card then set that card as default and defined font icon.
	 *
	 * @param payPalItemHolder {@link PayPalItemHolder}.
	 * @param context {@link Context}.
	 * @param cards {@link Cards}.
	 */
	private void setUnselectedCardIcon(PayPalItemHolder payPalItemHolder, Context context, Cards cards) {
		payPalItemHolder.mSelectedCardIcon.setVisibility(View.VISIBLE);
		// Writes back to the model, so the flag stays set for later binds and for other code
		// holding this Cards object.
		cards.setIsDefault(true);
		payPalItemHolder.mCardNumber.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/EMprint-Regular.ttf"), Typeface.BOLD);
	}

	/**
	 * Method to verify if any credit card is configured and default.
	 * @return {@code Boolean}
	 */
	private boolean validateCreditCardExistInAppConfig() {
		// Looks at every entry, not the row being bound: it returns true if any CREDIT entry is
		// default and its card type is MASTERCARD, VISA or AMEX with that brand enabled in Config.
		// Example: list [default VISA credit, PayPal] with Visa enabled gives true for both rows,
		// while a default DISCOVER card alone gives false.
		if (list != null && list.size() > 0) {
			for (Cards cards : list) {
				if (Config.isCreditCardSupported() && cards.getAccountType().equalsIgnoreCase("CREDIT")) {
					if (Config.isMastercardCardSupported() && cards.getCardType().equalsIgnoreCase(PaymentType.MASTERCARD.name())
							&& cards.isDefault()) {
						return true;
					} else if (Config.isVisaCardSupported() && cards.getCardType().equalsIgnoreCase(PaymentType.VISA.name())
							&& cards.isDefault()) {
						return true;
					} else if (Config.isAMEXCardSupported() && cards.getCardType().equalsIgnoreCase(PaymentType.AMEX.name())
							&& cards.isDefault()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public interface OnEditClickListener {
		/**
		 * Gets the adapter position of the tapped LOYALTY row.
		 */
		void onLoyaltyDeleteClick(int position);
	}
}
