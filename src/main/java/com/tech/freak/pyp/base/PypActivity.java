/*
 * Activity base that, after any of the three setContentView overloads installs a layout, looks up
 * the view with id toolbar and, when the layout has one, makes it the support action bar.
 */
package com.tech.freak.pyp.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.tech.freak.mvp.BaseActivity;
import com.tech.freak.mvp.BasePresenter;
import com.tech.freak.pyp.R;

abstract public class PypActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setToolbarAsActionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setToolbarAsActionBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setToolbarAsActionBar();
    }

    private void setToolbarAsActionBar() {
        // Runs after super.setContentView so the lookup searches the new layout; the protected
        // toolbar field is overwritten each time and stays null for layouts without that id.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

}
