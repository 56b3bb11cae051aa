/*
 * Binds a list of service and facility filter entries into rows that show an HTML-rendered label,
 * a remote icon and a selection marker. The constructor takes the list and a preference map by
 * reference. Tapping a row or its marker first notifies a listener held in a static field, which
 * has to be set through setOnItemClickListener before any tap. It then toggles that entry's
 * category in the shared map. The marker and bold font come only from each model's isSelected
 * flag, so the map and the drawn state can differ until the models are updated and rebound.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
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
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for services and facilities filter recyclerview
 */
public class ServicesFacilitiesFilterAdapter extends RecyclerView.Adapter<ServicesFacilitiesFilterAdapter.ServicesFilterItemHolder> {

   /**
    * Static, so one listener is shared by every instance of this adapter, and the last call to
    * setOnItemClickListener replaces it for all of them.
    */
   private static OnItemClickListener mItemClickListener;
   private final Context mContext;
   private List<ServicesFacilitiesFilterModel> items = null;
   /**
    * A key present in this map means the category is chosen; onClick only ever inserts the value
    * true, and toggling off removes the key.
    */
   private HashMap<String, Boolean> mLocalFilterPref = new HashMap<>();

   /**
    * Constructor for services and facilities adapter
    *
    * @param context         context of the parent view
    * @param items           services and facilities array list
    * @param localFilterPref selected services and facilities for filtering
    */
   public ServicesFacilitiesFilterAdapter(Context context, List<ServicesFacilitiesFilterModel> items, HashMap<String, Boolean> localFilterPref) {
      this.mContext = context;
      this.items = items;
      // Stores the caller's map reference, so the puts and removes in onClick change the caller's
      // own state.
      this.mLocalFilterPref = localFilterPref;
   }

   /*********
    * setListener
    ************/
   public static void setOnItemClickListener(OnItemClickListener listener) {
      mItemClickListener = listener;
   }

   @NonNull
   @Override
   public ServicesFilterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_facilities_filter_row, parent, false);
      return new ServicesFilterItemHolder(view);
   }

   @Override
   public void onBindViewHolder(ServicesFilterItemHolder holder, int position) {
      ServicesFacilitiesFilterModel item = items.get(position);

      // The key is trimmed and parsed as compact HTML, so tags and entities render as formatting;
      // a null or empty key falls back to the empty_string resource.
      holder.mServiceFilterCatText.setText(
              !TextUtils.isEmpty(item.getServicesFilterKey())
                      ? Html.fromHtml(item.getServicesFilterKey().trim(), Html.FROM_HTML_MODE_COMPACT)
                      : $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.empty_string));
      // Picasso loads the icon asynchronously into the holder's ImageView, which is reused across
      // rows as the list scrolls.
      Picasso.get().load(item.getServicesFilterIcon()).into(holder.mServiceFilterImage);
      // Both branches set visibility and typeface so a recycled holder never keeps the previous
      // row's look; INVISIBLE, unlike GONE, keeps the marker's space in the layout.
      if (item.isSelected()) {
         holder.mFilterIcon.setVisibility(View.VISIBLE);
         holder.mServiceFilterCatText.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                 $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.FONT_BOLD)));
      } else {
         holder.mFilterIcon.setVisibility(View.INVISIBLE);
         holder.mServiceFilterCatText.setTypeface(Typeface.createFromAsset(mContext.getAssets(),
                 $InternalALPlugin.getStringNoDefaultValue(mContext, R.string.FONT_LIGHT)));
      }
   }

   @Override
   public int getItemCount() {
      // A null list yields zero rows instead of failing.
      return (null != items ? items.size() : 0);
   }

   public interface OnItemClickListener {
      void onServicesFilterItemClick(int position);

   }

   /**
    * View Holder for services filter row item
    */
   public class ServicesFilterItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      ImageView mFilterIcon;
      TextView mServiceFilterCatText;
      RelativeLayout mChildLayout;

      ImageView mServiceFilterImage;

      /**
       * Constructor for services filter row item
       *
       * @param itemView
       */
      ServicesFilterItemHolder(View itemView) {
         super(itemView);
         this.mFilterIcon = itemView.findViewById(R.id.services_filter_selected);
         this.mServiceFilterCatText = itemView.findViewById(R.id.services_filter_categories_tv);
         this.mChildLayout = itemView.findViewById(R.id.childItemLayout);
         this.mServiceFilterImage = itemView.findViewById(R.id.services_filter_image);
         // The row and the marker share one handler, so a tap on either has the same effect.
         mChildLayout.setOnClickListener(this);
         mFilterIcon.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         // The listener receives the layout position, while the map update below uses the binding
         // adapter position; the two can differ while a layout pass is pending.
         mItemClickListener.onServicesFilterItemClick(getLayoutPosition());

         try {
            // The key is the category concatenated onto "", so a null category becomes "null". A
            // missing key is added and an existing one removed, so two taps restore the map.
            if (!mLocalFilterPref.containsKey("" + items.get(getBindingAdapterPosition()).getServicesFilterCategory())) {
               mLocalFilterPref.put("" + items.get(getBindingAdapterPosition()).getServicesFilterCategory(), true);
            } else {
               mLocalFilterPref.remove("" + items.get(getBindingAdapterPosition()).getServicesFilterCategory());
            }
         } catch (Exception e) {
            // Failures such as items.get receiving NO_POSITION (-1) are logged, and the map is
            // left as it was.
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
         }

      }
   }

}
