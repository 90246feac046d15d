/*
 * Presenter for the main screen, keeping a reference to the attached MainView; its one real task
 * is supplying section names, and its lifecycle callbacks do nothing.
 */
package com.tech.freak.pyp.main;

import android.os.Bundle;

import com.tech.freak.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainPresenter implements BasePresenter<MainView> {

  private MainView view;

  @Override
  public void onCreate(Bundle savedInstanceState) {

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {

  }

  @Override
  public void attachView(MainView view) {
    this.view = view;
  }

  @Override
  public void detachView(boolean retainInstance) {
    this.view = null;
  }

  public List<String> getSections() {
    // An empty list when detached; otherwise a fixed-size list backed by the view's array.
    return view != null ? Arrays.asList(view.getSectionNames()) : new ArrayList<String>();
  }
}
