/*
 * Shows FAQ question strings as list rows and narrows them as the user types, through an
 * ArrayAdapter whose count and items come from its own dataList field. ListFilter keeps a full
 * copy of the questions, taken from dataList the first time it filters. It hands the typed text
 * and that copy to the owning fragment's getFAQSearchData, and on publish the result replaces
 * dataList. An empty query restores the full copy.
 */
package com.obrelia.mplframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.appassistant.fragment.AppAssistantDialogFragment;

import java.util.ArrayList;

/**
 * The <code>FAQQuestionAdapter</code> class extends <code>ArrayAdapter</code> and inflates the FAQ question data to the list items.
 *
 */
public class FAQQuestionAdapter extends ArrayAdapter {
    /**
     * Supplies the search matching used by ListFilter.
     */
    private final AppAssistantDialogFragment fragment;
    /**
     * The rows currently shown; getCount, getItem and getItemViewType read it, and publishResults
     * replaces it.
     */
    private ArrayList<String> dataList;
    private final int itemLayout;
    /**
     * Every getFilter call returns this one instance, so its snapshot persists across queries.
     */
    private final ListFilter listFilter = new ListFilter();
    /**
     * Full-list snapshot, created lazily on the first filter run and then reused as the search
     * source; later changes to dataList are not copied into it.
     */
    private ArrayList<String> dataListAllItems;

    /**
     * Constructor method
     * Initializes instance variables.
     *
     * @param context    the context of the fragment which is attaching
     * @param adapter    is the layout of an adapter
     * @param dataArrayList is the FAQ question  details
     */
    public FAQQuestionAdapter(Context context, int adapter, ArrayList<String> dataArrayList, AppAssistantDialogFragment fragment) {
        // The superclass also receives the list, but counting and item lookup are overridden to
        // read dataList instead.
        super(context, adapter, dataArrayList);
        dataList = dataArrayList;
        itemLayout = adapter;
        this.fragment = fragment;
    }

    @Override
    public int getViewTypeCount() {
        // Returns the number of view types getItemViewType can yield: 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside dataList are type 0 and anything beyond is type 1, matching the two
        // types declared above.
        if (position < dataList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as is; only a null convertView is inflated.
        if (convertView == null) {
            LayoutInflater inflator = LayoutInflater.from(parent.getContext());
            convertView = inflator.inflate(itemLayout, parent, false);
        }
        View view = convertView.findViewById(R.id.line_separator);
        // Only the first row shows the separator; the else branch hides it again on recycled rows
        // that were once first.
        if (position == 0) {
            view.setVisibility(View.VISIBLE);
        } else if (position >= 1) {
            view.setVisibility(View.GONE);
        }
        TextView faqTextView = convertView.findViewById(R.id.textView);
        faqTextView.setText(getItem(position));
        return convertView;
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return listFilter;
    }

    public class ListFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // performFiltering runs on Filter's worker thread; the snapshot is taken from whatever
            // dataList holds at the first query.
            if (dataListAllItems == null) {
                synchronized (lock) {
                    dataListAllItems = new ArrayList<>(dataList);
                }
            }
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
            } else {
                // The query is lower-cased with the default locale before matching.
                // getFAQSearchData is called once for the values and again for the count.
                String searchStr = prefix.toString().toLowerCase();
                results.values = fragment.getFAQSearchData(dataListAllItems, searchStr);
                results.count = fragment.getFAQSearchData(dataListAllItems, searchStr).size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread; a null result sets dataList to null.
            if (results.values != null) {
                dataList = (ArrayList<String>) results.values;
            } else {
                dataList = null;
            }
            // A non-empty result refreshes the list; zero matches invalidates the data set
            // instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
