/*
 * Shows a station's services as rows with an HTML-rendered name and an icon that Picasso fetches
 * from each entry's URL. The list is fixed at construction, and no method replaces it.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.ViewHolderStationServices;
import com.obrelia.mplframework.fuelfinder.model.Services;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StationServicesAdapter extends RecyclerView.Adapter {

    private final ArrayList<Services> list;
    private final Context context;

    public StationServicesAdapter(Context context, ArrayList<Services> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layout_station_services, parent, false);

        return new ViewHolderStationServices(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fillData((ViewHolderStationServices) holder, position);
    }

    private void fillData(ViewHolderStationServices holder, int position) {
        // A null entry leaves the holder untouched.
        if (list.get(position) != null) {
            Services services = list.get(position);
            // Unlike the filter adapter, the value is parsed as compact HTML without trimming; a
            // null or empty value falls back to the empty_string resource.
            holder.getTxtServiceName().setText(!TextUtils.isEmpty(services.getValue()) ? Html.fromHtml(services.getValue(), Html.FROM_HTML_MODE_COMPACT)
                    : $InternalALPlugin.getStringNoDefaultValue(context, R.string.empty_string));
            // The icon loads asynchronously into the holder's image view.
            Picasso.get().load(services.getIconUrl()).into(holder.getServiceFilterImage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }
}
