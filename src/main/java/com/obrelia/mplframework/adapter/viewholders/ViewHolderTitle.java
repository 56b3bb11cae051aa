/*
 * Holds a section title row whose single text view is found once and returned for the adapter to
 * set.
 */
package com.obrelia.mplframework.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;

public class ViewHolderTitle  extends RecyclerView.ViewHolder{
    private final TextView txtSectionTitle;
    public ViewHolderTitle(View itemView) {
        super(itemView);
        txtSectionTitle = itemView.findViewById(R.id.txtSectionTitle);
    }
    public TextView getTxtSectionTitle() {
        return txtSectionTitle;
    }
}
