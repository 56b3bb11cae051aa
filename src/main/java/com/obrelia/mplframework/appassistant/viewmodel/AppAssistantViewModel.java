/*
 * Exposes the stored app-assistant record as LiveData and forwards writes to the repository.
 * Insert runs as a repository background task that deletes all rows before inserting, so observers
 * of the cached LiveData see the replacement once that task completes.
 */
package com.obrelia.mplframework.appassistant.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.obrelia.mplframework.appassistant.entity.AppAssistantResponseEntity;
import com.obrelia.mplframework.appassistant.repository.AppAssistantRepository;

public class AppAssistantViewModel extends AndroidViewModel {

    private AppAssistantRepository mRepository;

    private LiveData<AppAssistantResponseEntity> mAppAssistantData;

    public AppAssistantViewModel (Application application) {
        super(application);
        mRepository = new AppAssistantRepository(application);
        // Fetched once here; every caller of getAppAssistantData gets this same LiveData instance.
        mAppAssistantData = mRepository.getAppAssistantData();
    }

    public LiveData<AppAssistantResponseEntity> getAppAssistantData() { return mAppAssistantData; }

    public void insert(AppAssistantResponseEntity appAssistantResponseEntity) { mRepository.insert(appAssistantResponseEntity); }
}
