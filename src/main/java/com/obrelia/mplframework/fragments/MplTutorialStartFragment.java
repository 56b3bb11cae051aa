/*
 * Inflates the first tutorial page and tags its root view with 1. UK, Norway and Germany get the
 * animated layout and the rest get the static one. When Utility.getNectarStatus() is true or the
 * product type is UK, the title and subtitle are replaced with the tutorial1 heading and title
 * strings.
 */
package com.obrelia.mplframework.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sydalio.android.Sydalio;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

public class MplTutorialStartFragment extends Fragment {

    public static MplTutorialStartFragment newInstance() {
        return new MplTutorialStartFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (Utility.isProductTypeUk() || Utility.isProductTypeNorway() || Utility.isProductTypeGermany()) {
            rootView = inflater.inflate(R.layout.tutorial_start_animation_lyt, container, false);
            // Norway or Germany without that status keep the texts defined in the animated layout.
            if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
                TextView title = rootView.findViewById(R.id.tutorial_page_title);
                TextView subTitle = rootView.findViewById(R.id.tutorial_page_sub_title);
                title.setText(Sydalio.getString(R.string.tutorial1_heading, ""));
                subTitle.setText(Sydalio.getString(R.string.tutorial1_title, ""));
            }
        } else {
            rootView = inflater.inflate(R.layout.tutorial_start_lyt, container, false);
        }
        // The tag 1 tells this page's root view apart from the tags 2, 3 and 4 used by the other
        // tutorial pages.
        rootView.setTag(1);
        return rootView;
    }

}
