/*
 * Main screen showing a tab strip over a pager whose pages are a today view and a calendar view.
 * injectDependencies builds a MainComponent from the application component and a MainModule for
 * this activity, filling mainPresenter. onCreate then sets the layout, builds the pager adapter
 * from the presenter's section list, links the tabs to it and restores the selected tab. The
 * presenter obtains those section names back from this activity through MainView, reading a
 * string-array resource.
 */
package com.tech.freak.pyp.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

import butterknife.InjectView;

import com.tech.freak.mvp.BaseFragment;
import com.tech.freak.pyp.R;
import com.tech.freak.pyp.app.PypApp;
import com.tech.freak.pyp.base.PypActivity;
import com.tech.freak.pyp.calendar.CalendarFragment;
import com.tech.freak.pyp.today.TodayFragment;

import java.util.List;

import javax.inject.Inject;

import org.codechimp.apprater.AppRater;

public class MainActivity extends PypActivity<MainPresenter> implements MainView {

    /**
     * Bundle key under which the selected pager position survives recreation.
     */
    public static final String TAB_POSITION = "pos";
    /**
     * Pager positions that getItem maps to fragments; the order of the section-name resource must
     * match them.
     */
    public static final int TODAY = 0;
    public static final int WEEK = 1;

    /**
     * Set in injectDependencies and handed out through getMainComponent.
     */
    private MainComponent mainComponent;

    @Inject
    MainPresenter mainPresenter;



    @InjectView(R.id.slidingTabLayout)
    TabLayout slidingTabLayout;

    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Must precede initViews, which uses the pager and tab views from this layout.
        setContentView(R.layout.main_activity);
        initViews();
        // Runs after the adapter is set so setCurrentItem has pages to select; a saved value of 1
        // reopens the calendar tab.
        restoreState(savedInstanceState);
        AppRater.app_launched(this);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent, which selects the TODAY page.
            viewPager.setCurrentItem(savedInstanceState.getInt(TAB_POSITION));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TAB_POSITION, viewPager.getCurrentItem());
    }

    private void initViews() {
        setupViewPager();
    }

    private void setupViewPager() {
        // Page count and titles come from the presenter; with no attached view it returns an empty
        // list and the pager gets no pages.
        viewPager.setAdapter(new Adapter(getSupportFragmentManager(), mainPresenter.getSections()));
        // Creates one tab per adapter page, titled by getPageTitle.
        slidingTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected MainPresenter createPresenter() {
        return mainPresenter;
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    @Override
    protected void injectDependencies() {
        // The module receives this activity, and the component reuses the application component's
        // bindings.
        mainComponent = DaggerMainComponent
            .builder()
            .pypAppComponent(((PypApp)getApplication()).getPypAppComponent())
            .mainModule(new MainModule(this))
            .build();
        mainComponent.inject(this);
    }

    @Override
    public String[] getSectionNames() {
        // The length of this array sets the number of pages in the adapter.
        return getResources().getStringArray(R.array.section_names);
    }

    /**
     * FragmentStatePagerAdapter creates page fragments on demand from getItem and saves their
     * state when they leave the pager.
     */
    static class Adapter extends FragmentStatePagerAdapter {


        private List<String> sectionNames;

        public Adapter(FragmentManager fm, List<String> sectionNames) {
            super(fm);
            this.sectionNames = sectionNames;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sectionNames.get(position);
        }

        @Override
        public Fragment getItem(int position) {
             BaseFragment fragment = null;
            switch (position) {
                case TODAY:
                    fragment = new TodayFragment();
                    break;

                case WEEK:
                    fragment = new CalendarFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Uses the same list as getPageTitle, so every counted position has a title.
            return sectionNames.size();
        }

    }
}
