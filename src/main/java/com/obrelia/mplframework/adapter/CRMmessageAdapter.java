/*
 * Binds a list of message strings to rows holding one text view each, one string per row; a null
 * list shows no rows.
 */
package com.obrelia.mplframework.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;

import java.util.List;

/**
 * CRM message adapter to show message list
 */
public class CRMmessageAdapter extends RecyclerView.Adapter<CRMmessageAdapter.CRMMessageItemHolder> {

    /**
     * Package-private and set only in the constructor.
     */
    List<String> mCRMMessageList;


    public static class CRMMessageItemHolder extends RecyclerView.ViewHolder {

        // each data item is a single CRM message text

        private final TextView mMessage;

        public CRMMessageItemHolder(View v) {
            super(v);
            mMessage = v.findViewById(R.id.crm_message_text);
        }
    }

    public CRMmessageAdapter(List<String> mCRMMessageList) {
        this.mCRMMessageList = mCRMMessageList;

    }

    @Override
    public @NonNull
    CRMMessageItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.crm_msg_row, parent, false);
        CRMMessageItemHolder vh = new CRMMessageItemHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull CRMMessageItemHolder holder, int position) {



        // Null or empty strings are skipped, so such a row keeps the text from its layout or from
        // an earlier bind.
        if (mCRMMessageList != null && !mCRMMessageList.isEmpty() && !TextUtils.isEmpty(mCRMMessageList.get(position))) {
            holder.mMessage.setText(mCRMMessageList.get(position));
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which is what keeps onBindViewHolder's own null check
        // from being reached with a null list.
        return mCRMMessageList != null ? mCRMMessageList.size() : 0;
    }

}
