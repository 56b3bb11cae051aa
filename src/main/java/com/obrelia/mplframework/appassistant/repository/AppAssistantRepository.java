package com.obrelia.mplframework.appassistant.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.obrelia.mplframework.appassistant.AppAssistantRoomDatabase;
import com.obrelia.mplframework.appassistant.entity.AppAssistantResponseEntity;
import com.obrelia.mplframework.appassistant.entity.AppAssistantRoomDAO;

public class AppAssistantRepository {

    private AppAssistantRoomDAO mAppAssistantDao;
    private LiveData<AppAssistantResponseEntity> mAppAssistantData;

    // Constructor handle reference to the AppAssistant DAO from App Assistant Room Db
    public AppAssistantRepository(Application application) {
        // The database is obtained from the application context, so the repository does not hold
        // on to an activity.
        AppAssistantRoomDatabase db = AppAssistantRoomDatabase.getDatabase(application);
        mAppAssistantDao = db.getAppAssistantRoomDAO();
        // The LiveData is fetched once and shared; observers are notified again whenever the table
        // changes.
        mAppAssistantData = mAppAssistantDao.getAppAssistantData();
    }

    // Returning the cached data from the app assistant Room Db.
    public LiveData<AppAssistantResponseEntity> getAppAssistantData() {
        return mAppAssistantData;
    }

    //Insert the updated data to the table
    public void insert (AppAssistantResponseEntity appAssistantResponseEntity) {
        // Room rejects database work on the main thread, so the write is handed to an AsyncTask.
        new insertAsyncTask(mAppAssistantDao).execute(appAssistantResponseEntity);
    }

    // private static Async task to work in the background thread
    private static class insertAsyncTask extends AsyncTask<AppAssistantResponseEntity, Void, Void> {
        private AppAssistantRoomDAO mAsyncTaskDao;

        insertAsyncTask(AppAssistantRoomDAO dao) {
            mAsyncTaskDao = dao;
        }

        // Replaces the stored data with the given entity on the background thread
        @Override
        protected Void doInBackground(final AppAssistantResponseEntity... appAssistantResponseEntities) {
            // Deleting before inserting leaves the table holding only the newest response; only
            // the first argument is stored.
            mAsyncTaskDao.deleteAll();
            mAsyncTaskDao.insert(appAssistantResponseEntities[0]);
            return null;
        }

    }

}
