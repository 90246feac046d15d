package com.tech.freak.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Activity side of MVP: the subclass injects its dependencies and hands over its presenter, which
 * is attached to this activity (the view) from onCreate until onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, which recreates saved fragments that read this activity's
        // injected members.
        injectDependencies();
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        presenter.onCreate(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(isChangingConfigurations());
        super.onDestroy();
    }

    protected abstract void injectDependencies();

    protected abstract P createPresenter();
}
