/*
 * Builds AppAssistantViewModel from the stored Application, ignoring modelClass and casting the
 * new instance to whatever T was requested.
 */
package com.obrelia.mplframework.appassistant.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class AppAssistantViewModelFactory implements ViewModelProvider.Factory {

    private Application mApplication;

    public AppAssistantViewModelFactory(Application application) {
        mApplication = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AppAssistantViewModel(mApplication);
    }
}
