/*
 * Shows the payment methods that can be added, one RecyclerView row per PaymentMethodsModel, each
 * with a logo, title and description. Card brand icons are switched on from Config, then hidden
 * again for PayPal, Google Pay and giropay rows, and for every row when
 * Utility.isProductTypeBene() is true. Tapping a row passes its model's key to the onItemClick
 * callback, and the info icon opens an alert. delete removes a row from the list and notifies the
 * view.
 */
package com.obrelia.mplframework.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplAddPaymentMethodActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.model.payment.PaymentMethodsModel;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentItemViewHolder> {

    private final onItemClick onItemClickListener;
    /**
     * Held by reference; delete() removes from it, so the list passed in must support remove().
     */
    private final List<PaymentMethodsModel> pPaymentModelList;
    private final Activity activity;

    /**
     * Constructor
     */
    public PaymentMethodAdapter(MplAddPaymentMethodActivity activity, List<PaymentMethodsModel> paymentModelList,
                                onItemClick onItemClickListener) {
        this.activity = activity;
        this.pPaymentModelList = paymentModelList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inflating the layout
     */
    @NonNull
    @Override
    public PaymentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_redesign, parent, false);
        return new PaymentItemViewHolder(view);
    }

    /**
     * Binding the data to the view
     */
    @Override
    public void onBindViewHolder(@NonNull PaymentItemViewHolder holder, int position) {

        holder.paymentLogo.setImageResource(pPaymentModelList.get(position).paymentLogo);
        // The raw type "GOOGLE_PAY" is replaced with its display string, and other types are shown
        // as stored; the check below reads this displayed text back.
        holder.paymentTypeTv.setText(pPaymentModelList.get(position).paymentType.equals("GOOGLE_PAY") ?
                $InternalALPlugin.getStringNoDefaultValue(activity, R.string.google_pay_text) : pPaymentModelList.get(position).paymentType);
        holder.paymentDescTv.setText(pPaymentModelList.get(position).paymentDesc);

        // Icons are switched on first and hidden afterwards for rows that take no cards, so this
        // order lets the later hide win.
        if (Config.isAMEXCardSupported()) {
            holder.paymentTypeAmex.setVisibility(View.VISIBLE);
        }
        if (Config.isVisaCardSupported()) {
            holder.paymentTypeVisa.setVisibility(View.VISIBLE);
        }
        if (Config.isMastercardCardSupported()) {
            holder.paymentTypeMaster.setVisibility(View.VISIBLE);
        }

        // PAYPAL is matched case-insensitively, while Google Pay and giropay must equal their
        // display strings exactly.
        if (holder.paymentTypeTv.getText().toString().equalsIgnoreCase("PAYPAL") ||
                holder.paymentTypeTv.getText().toString().equals($InternalALPlugin.getStringNoDefaultValue(activity, R.string.google_pay_text)) ||
                holder.paymentTypeTv.getText().toString().equals($InternalALPlugin.getStringNoDefaultValue(activity, R.string.giro_pay_text))) {
            handleVisibilityCardTypesAndInfo(holder);
        }

        // In the bene product type, every row hides the brand icons and the info icon.
        if (Utility.isProductTypeBene()) {
            handleVisibilityCardTypesAndInfo(holder);
        }

        // The position is read from the holder at click time, so it stays current after delete().
        holder.itemView.findViewById(R.id.card_view).setOnClickListener(view -> {
            // NO_POSITION (-1) is returned while the holder is not bound to an item, and the tap
            // is then dropped.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClickListener.onPaymentTypeClick(pPaymentModelList.get(currentPosition).key);
        });

        // Set on every bind; the alert text does not depend on the row, so every row shows the
        // same dialog.
        holder.itemView.findViewById(R.id.info_icon).setOnClickListener(view -> {
            DialogUtils.showAlert(activity, null,
                    Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.text_info_alert_desc), ""),
                    $InternalALPlugin.getStringNoDefaultValue(activity.getResources(), R.string.global_ok_btn_txt), null,
                    null, null, R.style.alertDialogThemeCustom);
        });
    }

    /**
     * Only hides; the brand icons return on a later bind through the Config checks above.
     */
    private void handleVisibilityCardTypesAndInfo(@NonNull PaymentItemViewHolder holder) {
        holder.paymentTypeMaster.setVisibility(View.GONE);
        holder.paymentTypeVisa.setVisibility(View.GONE);
        holder.paymentTypeAmex.setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.info_icon).setVisibility(View.GONE);
    }

    /**
     * method to remove items
     */
    public void delete(int position) {
        // The position must be in range, or List.remove throws IndexOutOfBoundsException;
        // notifyItemRemoved then shifts later rows, whose click handlers read their position
        // fresh.
        pPaymentModelList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Adding List Count to the view
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, while getSize() reads the list without this check.
        if (pPaymentModelList != null) {
            return pPaymentModelList.size();
        }
        return 0;
    }

    /**
     * Getting list size
     */
    public int getSize() {
        return pPaymentModelList.size();
    }

    /**
     * View Item of the RecyclerView
     */
    public static class PaymentItemViewHolder extends RecyclerView.ViewHolder {
        ImageView paymentLogo;
        MplTextView paymentTypeTv;
        MplTextView paymentDescTv;
        ImageView paymentTypeMaster;
        ImageView paymentTypeVisa;
        ImageView paymentTypeAmex;

        public PaymentItemViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentLogo = itemView.findViewById(R.id.payment_logo);
            paymentTypeTv = itemView.findViewById(R.id.payment_method_tv);
            paymentDescTv = itemView.findViewById(R.id.payment_description_tv);
            paymentTypeMaster = itemView.findViewById(R.id.icon_master);
            paymentTypeVisa = itemView.findViewById(R.id.icon_visa);
            paymentTypeAmex = itemView.findViewById(R.id.icon_amex);
        }
    }

    /**
     * Interface to use it as a onItem Click Listener
     */
    public interface onItemClick {
        /**
         * Receives the key field of the tapped PaymentMethodsModel, not its displayed title.
         */
        void onPaymentTypeClick(String type);
    }
}
