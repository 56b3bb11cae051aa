/*
 * Singleton access layer over the Room database that stores arm triggers. Each method gets the
 * database through MWiseDatabase.getDBInstance with the application context and works through
 * getMWiseRoomDAO. saveAppConfigParams converts fetched ArmTriggers into MWiseEntity rows and
 * replaces the stored rows with them; the other two methods clear the rows or read them back.
 */
package com.pridalia.sdk.android.mwiseevents.service.db;

import com.obrelia.mpl.common.ContextUtils;
import com.pridalia.sdk.android.mwiseevents.persistance.MWiseDatabase;
import com.pridalia.sdk.android.mwiseevents.persistance.entity.MWiseEntity;
import com.pridalia.sdk.android.mwiseevents.service.response.ArmTriggers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class MWiseDAO
{
    private static final String TAG = "MWiseDAO";

    private static final MWiseDAO sConfigInstance = new MWiseDAO();

    private MWiseDAO()
    {
    }

    public static MWiseDAO getInstance()
    {
        return sConfigInstance;
    }
    public void deleteAllMWiseValues() {

        final MWiseDatabase constantsDatabase = MWiseDatabase.getDBInstance(
                ContextUtils.getApplicationContext());
        constantsDatabase.getMWiseRoomDAO().deleteMWise();
    }

    public List<MWiseEntity> getAllMWiseValues() {

        final MWiseDatabase constantsDatabase = MWiseDatabase.getDBInstance(
                ContextUtils.getApplicationContext());
        return constantsDatabase.getMWiseRoomDAO().getAllMWiseData();
    }
    /**
     * A null list throws NullPointerException in the loop before the database is touched; an empty
     * list still runs the delete and then writes an empty list.
     */
    public void saveAppConfigParams(final List<ArmTriggers> armTriggersList) {
        List<MWiseEntity> mwiseEntities = new ArrayList<>();

        // One Date is taken before the loop, so every row from the same save carries the same
        // update-time string.
        DateFormat dateFormat =  new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        for (ArmTriggers armTriggers : armTriggersList) {
            MWiseEntity mwiseEntity = new MWiseEntity();
            mwiseEntity.setEventDescription(armTriggers.getEventDescription());
            mwiseEntity.setEventName(armTriggers.getEventName());
            mwiseEntity.setEventType(armTriggers.getEventType());
            mwiseEntity.setArmTriggerId(armTriggers.getArmTriggerId());
            mwiseEntity.setUpdatdTime(dateFormat.format(date));
            // The GeoFence object is passed to the entity as it is.
            mwiseEntity.setGeoFence(armTriggers.getGeoFence());
            mwiseEntities.add(mwiseEntity);
        }
        final MWiseDatabase constantsDatabase = MWiseDatabase.getDBInstance(ContextUtils.getApplicationContext());

        // deleteMWise runs before the check, so the insert branch is taken whenever it leaves no
        // rows; update runs only if rows are still present.
        constantsDatabase.getMWiseRoomDAO().deleteMWise();
        { // add config to db
            if (constantsDatabase.getMWiseRoomDAO().getAllMWiseData() != null
                    && constantsDatabase.getMWiseRoomDAO().getAllMWiseData().size() > 0) {
                constantsDatabase.getMWiseRoomDAO().update(mwiseEntities);
            } else {
                constantsDatabase.getMWiseRoomDAO().insert(mwiseEntities);
            }
        }
    }
}
