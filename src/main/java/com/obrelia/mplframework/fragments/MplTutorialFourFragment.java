/*
 * Inflates the fourth tutorial page and tags its root view with 4. UK, Norway and Germany get the
 * animated layout and the others get the static one. Only the subtitle is replaced, with the
 * tutorial3 string, when Utility.getNectarStatus() is true or the product type is UK.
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

public class MplTutorialFourFragment extends Fragment {

    public static MplTutorialFourFragment newInstance() {
        return new MplTutorialFourFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (Utility.isProductTypeUk() || Utility.isProductTypeNorway() || Utility.isProductTypeGermany()) {
            rootView = inflater.inflate(R.layout.tutorial_four_animation_lyt, container, false);
            // The title is left as the layout defines it; only the subtitle changes here.
            if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
                TextView subTitle = rootView.findViewById(R.id.tutorial_page_sub_title);
                subTitle.setText(Sydalio.getString(R.string.tutorial3_subtitle, ""));
            }
        } else {
            rootView = inflater.inflate(R.layout.tutorial_four_lyt, container, false);
        }
        // The tag 4 tells this page's root view apart from the other tutorial pages.
        rootView.setTag(4);
        return rootView;
    }
}
