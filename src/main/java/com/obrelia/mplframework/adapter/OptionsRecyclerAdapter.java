/*
 * Lists assistant reply options as tappable text rows, one per OptionsResponse. A tap reports that
 * option's button text and response cards to the ClickListener given at construction.
 * setOptionsResponseList swaps in a new list and redraws every row.
 */
package com.obrelia.mplframework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.appassistant.OptionsResponse;
import com.obrelia.mplframework.model.appassistant.ResponseCard;

import java.util.List;

public class OptionsRecyclerAdapter extends RecyclerView.Adapter<OptionsRecyclerAdapter.CustomViewHolder> {

    private final Context context;
    private final ClickListener clickListener;
    /**
     * Not final because setOptionsResponseList replaces it; all bindings read from the current
     * list.
     */
    private List<OptionsResponse> optionsResponseList;

    public OptionsRecyclerAdapter(Context context, List<OptionsResponse> optionsResponseList, ClickListener clickListener) {
        this.context = context;
        this.optionsResponseList = optionsResponseList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.option_recyclerview_item, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {

        holder.textOption.setText(optionsResponseList.get(position).getButtonText());

        // The lambda captures the bind-time position and looks the option up again on tap. This
        // stays consistent because any list replacement rebinds every row through
        // notifyDataSetChanged.
        holder.textOption.setOnClickListener(view ->
                clickListener.itemClick(optionsResponseList.get(position).getButtonText(), optionsResponseList.get(position).getResponseCards())
        );

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return optionsResponseList.size();
    }

    public interface ClickListener {
        void itemClick(String option, List<ResponseCard> responseCard);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setOptionsResponseList(List<OptionsResponse> optionsResponseList) {
        this.optionsResponseList = optionsResponseList;
        // A full redraw rebinds all rows, so click handlers pick up positions in the new list.
        notifyDataSetChanged();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView textOption;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            textOption = itemView.findViewById(R.id.text_option);

        }
    }
}
