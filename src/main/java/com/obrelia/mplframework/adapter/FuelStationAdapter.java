/*
 * Renders a mixed list of section headings and fuel station rows from one list of plain objects,
 * where the runtime type of each entry decides its row layout. getItemViewType maps each entry to
 * TITLE or STATIONS, onCreateViewHolder inflates the matching layout, and onBindViewHolder routes
 * to fillData for headings or fileData for stations. Station rows show a name, the first address
 * line, a distance-and-city line and a mobile-pay icon, and they forward taps to the listener as
 * direction or station clicks by position. updateDivider sets a flag that later binds read when
 * deciding divider visibility.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.viewholders.ViewHolderStation;
import com.obrelia.mplframework.adapter.viewholders.ViewHolderTitle;
import com.obrelia.mplframework.model.fuelfinder.StationList;
import com.obrelia.mplframework.model.fuelfinder.StationSectionTitle;
import com.obrelia.mplframework.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FuelStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on when creating and binding holders.
     * The value 1 of STATIONS is also compared with the row position in fileData.
     */
    private final int TITLE = 0;
    private final int STATIONS = 1;
    private final Context context;
    private final ArrayList<Object> list;
    private final onStationItemClickListener listener;
    /**
     * False until updateDivider is called. It is read on every station bind, so a change only
     * affects rows bound afterwards.
     */
    private boolean isDividerRequired;
    public FuelStationAdapter(Context context, ArrayList<Object> list, onStationItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TITLE:
                itemView = inflater.inflate(R.layout.list_layout_title, parent, false);
                viewHolder = new ViewHolderTitle(itemView);
                break;
            case STATIONS:
                itemView = inflater.inflate(R.layout.list_layout_firstfuel_statin, parent, false);
                viewHolder = new ViewHolderStation(itemView);
                break;
            default:
                // Reached for type -1, which getItemViewType returns for an entry that is neither
                // a heading nor a station, including a null entry.
                throw new IllegalArgumentException("Invalid View type: " + viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's view type, which matches the type it was created for, so each
        // cast below is to the holder class inflated for that type.
        switch (holder.getItemViewType()) {
            case TITLE:
                fillData((ViewHolderTitle) holder, position);
                break;
            case STATIONS:
                fileData((ViewHolderStation) holder, position);
                break;
            default:
                break;
        }
    }

    private void fileData(ViewHolderStation viewHolder, int position) {
        if (list.get(position) != null) {
            // The cast holds because this method is only reached for positions typed STATIONS.
            final StationList stationList = (StationList) list.get(position);
            if(!TextUtils.isEmpty(stationList.getSiteName())){
                viewHolder.getTxtStationName().setText(stationList.getSiteName());
            }
            // getAddress() is dereferenced directly, so every station needs a non-null address
            // object; only its first line is shown, trimmed.
            if(stationList.getAddress().getAddressLine1() != null){
                viewHolder.getTxtStationAddress().setText(stationList.getAddress().getAddressLine1().trim());
            }
            String city = "";
            if (!TextUtils.isEmpty(stationList.getCity())) {
                city = stationList.getCity();
            }
            //Distance is shown with up to 2 decimal places, eg. 0.77
            DecimalFormat df = new DecimalFormat("#.##");
            // A distance of 0.7712 becomes "0.77", followed by the distance_metric string, then
            // "., " and the city. "#.##" drops trailing zeros, so 3.0 shows as "3". A distance of
            // 0 or less drops that prefix and leaves just the city, or an empty string if the city
            // is empty too.
            viewHolder.getTxtMileAndLoc().setText(String.format("%s%s", (stationList.getDistance() > 0) ?
                    df.format(stationList.getDistance()) +
                            $InternalALPlugin.getStringNoDefaultValue(context, R.string.distance_metric) +
                            "., " : "", city));
            // Each bind replaces the row's click handler. A tap plays the button animation on the
            // row and then reports the bound position as a direction click.
            viewHolder.getRelativeLayout().setOnClickListener(v -> {
                Utility.applyBtnAnimation(context,viewHolder.getRelativeLayout());
                listener.onDirectionClick(position);
            });
            // The divider is reset to visible on every bind because holders are recycled;
            // otherwise a row hidden once would stay hidden at other positions.
            viewHolder.getViewHorizontal().setVisibility(View.VISIBLE);
            // When dividers are not required, only the row at adapter position 1 hides its
            // divider. It is made INVISIBLE, so the row height stays the same.
            if (!isDividerRequired) {
                if (position ==  STATIONS){
                    viewHolder.getViewHorizontal().setVisibility(View.INVISIBLE);
                }
            }
          // A tap on the station info area animates the name text and reports a station click,
          // separate from the direction click on the outer layout.
          viewHolder.getStationInfoLyt().setOnClickListener(view -> {
              Utility.applyBtnAnimation(context, viewHolder.getTxtStationName());
              listener.onStationClick(position);
          });

            // Picks the enabled or disabled mobile pay icon. Both branches set a drawable, so a
            // recycled row never keeps the previous station's icon.
            if(stationList.getHasMobilePay()){
                viewHolder.getIvWifi().setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_mobile_pay_enabled));
            }else{
                viewHolder.getIvWifi().setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_no_mobile_pay));
            }
        }
    }

    private void fillData(ViewHolderTitle viewHolder, int position) {
        if (list.get(position) != null) {
            // The entry at a TITLE position is a StationSectionTitle, so its heading text is shown
            // as is.
            viewHolder.getTxtSectionTitle().setText(((StationSectionTitle) this.list.get(position)).getSectionTitle());
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Classification is by runtime type: StationSectionTitle entries become TITLE and
        // StationList entries become STATIONS.
        if (list.get(position) instanceof StationSectionTitle) {
            return TITLE;
        } else if (list.get(position) instanceof StationList) {
            return STATIONS;
        }
        return -1;
    }

    /**
     * Only stores the flag; the adapter does not refresh itself, so rows already on screen keep
     * their divider state until they are rebound.
     */
    public void updateDivider(boolean status) {
        isDividerRequired = status;
    }


    /**
     * Callbacks receive the adapter position of the station row, which counts heading entries too,
     * so callers index into the same mixed list.
     */
    public interface onStationItemClickListener {
        void onDirectionClick(int position);

        void onStationClick(int position);
    }
}
