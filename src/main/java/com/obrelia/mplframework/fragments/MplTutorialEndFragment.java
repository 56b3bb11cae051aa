/*
 * Inflates the last tutorial page and tags its root view with 3; the other tutorial fragments use
 * 1, 2 and 4. UK, Norway and Germany get the animated layout and the rest get the static one. In
 * the animated layout, the title and subtitle are replaced with the tutorial2 strings when
 * Utility.getNectarStatus() is true or the product type is UK.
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

public class MplTutorialEndFragment extends Fragment {

    public static MplTutorialEndFragment newInstance() {
        return new MplTutorialEndFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (Utility.isProductTypeUk() || Utility.isProductTypeNorway() || Utility.isProductTypeGermany()) {
            rootView = inflater.inflate(R.layout.tutorial_end_animation_lyt, container, false);
            // Norway or Germany without that status keep the texts defined in the animated layout.
            if (Utility.getNectarStatus() || Utility.isProductTypeUk()) {
                TextView title = rootView.findViewById(R.id.tutorial_page_title);
                TextView subTitle = rootView.findViewById(R.id.tutorial_page_sub_title);
                title.setText(Sydalio.getString(R.string.tutorial2_title, ""));
                subTitle.setText(Sydalio.getString(R.string.tutorial2_subtitle, ""));
            }
        } else {
            rootView = inflater.inflate(R.layout.tutorial_end_lyt, container, false);
        }
        // The tag 3 identifies this page's root view, apart from the tags 1, 2 and 4 used by the
        // other tutorial fragments.
        rootView.setTag(3);
        return rootView;
    }
}
