// Stand-in for the progress listener of the natasa "progressviews" library, which no registry
// serves; written from the app's calls (MplDashboardFragment).
package com.natasa.progressviews.utils;

public interface OnProgressViewListener {

    /** The circle is full. */
    void onFinish();

    /** The progress has moved to the given value. */
    void onProgressUpdate(float progress);
}
