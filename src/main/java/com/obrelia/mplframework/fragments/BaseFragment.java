package com.obrelia.mplframework.fragments;

import androidx.fragment.app.Fragment;

import com.obrelia.mplframework.FirstFuelApplication;

/**
 * Base of the fragments the main shell shows in its content frame. A fragment coming to the front
 * becomes the application's current fragment, which flows such as the Facebook login start from.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is set on every resume, not once, so the current fragment follows back navigation
        // between fragments.
        FirstFuelApplication.getInstance().setCurrentFragment(this);
    }
}
