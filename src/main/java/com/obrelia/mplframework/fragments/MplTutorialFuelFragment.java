/*
 * Inflates the fuel tutorial page, using the animated layout for UK, Norway and Germany and the
 * static layout otherwise, and tags its root view with 2. Unlike the other tutorial pages, it
 * never replaces any text.
 */
package com.obrelia.mplframework.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;

public class MplTutorialFuelFragment extends Fragment {

    public static MplTutorialFuelFragment newInstance() {
        return new MplTutorialFuelFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        if (Utility.isProductTypeUk() || Utility.isProductTypeNorway() || Utility.isProductTypeGermany()) {
            rootView = inflater.inflate(R.layout.tutorial_fuel_animation_lyt, container, false);
        } else {
            rootView = inflater.inflate(R.layout.tutorial_fuel_lyt, container, false);
        }
        // The tag 2 tells this page's root view apart from the other tutorial pages.
        rootView.setTag(2);
        return rootView;
    }
}
