/*
 * Supplies dropdown suggestions for an autocomplete field from Google Places predictions. The
 * adapter's filter runs on a worker thread. performFiltering starts an asynchronous prediction
 * request through performQuerySearch, then blocks on lockTwo until the success or failure callback
 * sets placeResults. publishResults then hides the progress bar, swaps the result list into
 * dataList, and either refreshes the list or tells the no-result listener. getView, getCount and
 * getItem all read dataList, not the ArrayAdapter's own list, and every request shares the one
 * session token created in the constructor.
 */
package com.obrelia.mplframework.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Google places API autocomplete suggestions.
 */
public class PlaceAutocompleteAdapter
        extends ArrayAdapter<AutocompletePrediction> {
    public static final String TAG = "PlaceAutocompleteAdapter";
    /**
     * One shared span is passed to getPrimaryText and getSecondaryText, so the parts of each
     * suggestion that match the query are drawn in bold.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);
    private final CustomAutoCompleteFilter listFilter = new CustomAutoCompleteFilter();
    private final Activity mContext;
    private final PlacesClient placesClient;
    private final AutocompleteSessionToken token;
    private final ProgressBar mProgressBar;
    /**
     * Assigned only in publishResults; it has no value until the first filtering pass publishes.
     */
    private List<AutocompletePrediction> dataList;
    private OnNoResultListener mListener;
    /**
     * The last query sent, kept so publishResults can report it to the listener when nothing
     * matched.
     */
    private String mSearchString;

    public PlaceAutocompleteAdapter(Activity context, ProgressBar progressBar) {
        // The list handed to the superclass is never filled; the overrides below take counts and
        // items from dataList instead.
        super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<AutocompletePrediction>());
        mContext = context;
        // Create a new Places client instance.
        placesClient = Places.createClient(mContext);
        // Created once per adapter, so every query typed into this field belongs to one
        // autocomplete session.
        token = AutocompleteSessionToken.newInstance();
        mProgressBar = progressBar;

    }

    @Override
    @NonNull
    public Filter getFilter() {
        // Returns the same filter instance each time, so its locks and flag persist across
        // queries.
        return listFilter;
    }

    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // A recycled row is reused as is; only its two texts are rebound.
        if (view == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(mContext);
            view = layoutInflator.inflate(R.layout.fuel_finder_search_item_layout, parent, false);
        }
        TextView primaryTV = view.findViewById(R.id.text1);
        TextView secondaryTV = view.findViewById(R.id.text2);
        // position indexes dataList, whose size getCount reported.
        primaryTV.setText(dataList.get(position).getPrimaryText(STYLE_BOLD));
        secondaryTV.setText(dataList.get(position).getSecondaryText(STYLE_BOLD));

        return view;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Sets the listener that receives the events
     *
     * @param listener The listener object for the events specified in the interface.
     */
    public void setmListener(OnNoResultListener listener) {
        // publishResults calls this listener whenever a pass yields zero results.
        mListener = listener;
    }

    /**
     * Callback for when users search for stations and no results found.
     */
    public interface OnNoResultListener {
        /**
         * Called when user performed search and no results found
         */
        void onNoResultFound(String searchString);
    }

    /**
     * Class that handles performing the filtering of the google places list
     */
    public class CustomAutoCompleteFilter extends Filter {
        private final Object lock = new Object();
        private final Object lockTwo = new Object();
        /**
         * Reset to false at the start of each pass and set to true by either callback. The wait
         * loop exits on it, and publishResults reads it to decide whether to pass the query string
         * or null.
         */
        private boolean placeResults = false;

        /**
         * Keeps a prediction if any one of its types is among the four listed. The break stops a
         * prediction that carries several matching types, such as geocode and locality, from being
         * added twice.
         */
        private List<AutocompletePrediction> filterGasStations(List<AutocompletePrediction> predictions) {
            List<AutocompletePrediction> gasStationList = new ArrayList<>();

            for (AutocompletePrediction prediction : predictions) {
                for (String placeType : prediction.getTypes()) {

                    if (Objects.equals(placeType, "gas_station") ||
                            Objects.equals(placeType, "geocode") ||
                            Objects.equals(placeType, "postal_code") ||
                            Objects.equals(placeType, "locality")) {
                        gasStationList.add(prediction);
                        break;
                    }
                }
            }

            return gasStationList;
        }

        private void performQuerySearch(String searchString, List<AutocompletePrediction> filteredArrayList) {
            // Stored before the request is made, so the value is in place when publishResults
            // reads it.
            mSearchString = searchString;
            AppLog.printLog(TAG, AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(), "Searching place: " + searchString);

            //SHOW PROGRESS WHILE FETCHING RESULTS
            mContext.runOnUiThread(() -> mProgressBar.setVisibility(View.VISIBLE));
            // "(regions)" limits the request to the Places region collection, and setCountries
            // narrows it further to the codes in the array resource. filterGasStations then trims
            // the response to the accepted types.
            List<String> list = new ArrayList<>();
            list.add("(regions)");
            // Use the builder to create a FindAutocompletePredictionsRequest.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setCountries($InternalALPlugin.getStringArray(mContext.getResources(), R.array.country_codes))
                    .setTypesFilter(list)
                    .setSessionToken(token)
                    .setQuery(searchString)
                    .build();

            // Both callbacks set placeResults under lockTwo and call notifyAll, so the worker
            // thread wakes whether the request succeeds or fails. Only success adds items to
            // filteredArrayList.
            placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener((FindAutocompletePredictionsResponse response) -> {
                        AppLog.printLog(TAG, AppLog.getClassName(),
                                AppLog.getMethodName(),
                                AppLog.getLineNumber(), "Place found: " + response.getAutocompletePredictions().size());
                        // The list is written on the callback thread before the lock is taken. The
                        // waiting thread reads it only after acquiring lockTwo, which orders the
                        // read after this write.
                        filteredArrayList.addAll(filterGasStations(response.getAutocompletePredictions()));

                        synchronized (lockTwo) {
                            placeResults = true;
                            lockTwo.notifyAll();
                        }

                    }).addOnFailureListener(e -> {
                        // Only ApiException failures are logged; any failure still releases the
                        // waiting thread with an empty list.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            AppLog.printLog("Exception", AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(), apiException);
                        }

                        synchronized (lockTwo) {
                            placeResults = true;
                            lockTwo.notifyAll();
                        }
                    });
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            placeResults = false;
            List<AutocompletePrediction> filteredArrayList = new ArrayList<>();
            //SEARCH API PERFORM ONLY IF AT LEAST ONE CHARACTER
            if (constraint != null && constraint.length() != 0) {
                // The query is lowercased and trimmed before it is sent, so " Leeds " is sent as
                // "leeds".
                performQuerySearch(constraint.toString().toLowerCase().trim(), filteredArrayList);

                // Filter runs performFiltering on a worker thread, so blocking here is allowed;
                // the loop turns the asynchronous Places task into a synchronous result. The flag
                // is checked and waited on under the same lock the callback sets it under, so a
                // callback firing before wait is entered is not lost; the loop guards against
                // spurious wakeups.
                synchronized (lockTwo) {
                    while (!placeResults) {
                        try {
                            lockTwo.wait();
                        } catch (InterruptedException e) {
                            // Restore the interrupted status if interrupted
                            Thread.currentThread().interrupt();
                            AppLog.printLog("Exception", AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(), e);
                            // Leaving the loop returns whatever the list holds at that moment,
                            // which may be empty, and placeResults may still be false.
                            break;
                        }
                    }
                }

                // count mirrors the list size; publishResults branches on it.
                filterResults.values = filteredArrayList;
                filterResults.count = filteredArrayList.size();
            } else {
                // Empty or null input makes no request. placeResults stays false from the reset
                // above, so publishResults passes null to the listener.
                synchronized (lock) {
                    filterResults.values = new ArrayList<>();
                    filterResults.count = 0;
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                //HIDE PROGRESS BAR
                mProgressBar.setVisibility(View.INVISIBLE);
                if (results.values != null) {
                    dataList = (ArrayList<AutocompletePrediction>) results.values;
                } else {
                    dataList = null;
                }
                // With at least one result the list is redrawn. Otherwise the listener gets the
                // query if a request completed, or null if none did, and the dropdown is
                // invalidated.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    ///NO RESULTS FOUND
                    if (placeResults) {
                        PlaceAutocompleteAdapter.this.mListener.onNoResultFound(mSearchString);
                    } else {
                        PlaceAutocompleteAdapter.this.mListener.onNoResultFound(null);
                    }
                    notifyDataSetInvalidated();
                }
            } catch (Exception e) {
                // Exceptions thrown while publishing, including any from the listener, are logged
                // and not rethrown.
                AppLog.printLog("Exception", AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(), e);
            }
        }
    }
}
