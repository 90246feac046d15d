/*
 * Starts MainActivity from the package's launcher intent and checks its two tabs, their titles
 * from the section_names array and the fragment behind each one. It then picks the week page,
 * saves and tears down the activity, and checks that a new activity built from that saved bundle
 * opens on the same page.
 */
package com.tech.freak.pyp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.tech.freak.pyp.AppTest;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.calendar.CalendarFragment;
import com.tech.freak.pyp.today.TodayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void startsFromLauncherWithTodayAndWeekTabs() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher's own intent is used, so the activity starts as it would from the home
        // screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.slidingTabLayout);
        String[] names = context.getResources().getStringArray(R.array.section_names);
        assertEquals(2, tabs.getTabCount());
        assertEquals(names[0], tabs.getTabAt(0).getText().toString());
        assertEquals(names[1], tabs.getTabAt(1).getText().toString());
        // Fragment order is expected to follow tab order: index 0 is the today page and index 1
        // the calendar page.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof TodayFragment);
        assertTrue(fragments.get(1) instanceof CalendarFragment);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(MainActivity.WEEK);
        Bundle state = new Bundle();
        // State is saved before the controller is torn down, as Android does. The second activity
        // can therefore learn the selected page only from what MainActivity wrote into the bundle.
        controller.saveInstanceState(state).pause().stop().destroy();
        // setup(state) hands the bundle to the new activity's creation and restore steps.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, launch).setup(state).get();
        assertEquals(MainActivity.WEEK, ((ViewPager) restored.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
