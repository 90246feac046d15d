/*
 * View contract through which the presenter gets the tab titles.
 */
package com.tech.freak.pyp.main;

import com.tech.freak.mvp.BaseView;

public interface MainView extends BaseView{

    public String[] getSectionNames();
}
