package com.obrelia.esso_germany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.activity.MplSplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherHandsOnToTheSplashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EssoGermanyApplication);
        assertSame(app, FirstFuelApplication.getInstance());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MplSplashScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
