/*
 * Presenter lifecycle contract: create from saved state, attach and detach a view, save state.
 */
package com.tech.freak.mvp;

import android.os.Bundle;

public interface BasePresenter<V extends BaseView> {

    void onCreate(Bundle state);

    void attachView(V view);

    void detachView(boolean retainInstance);

    void onSaveInstanceState(Bundle outState);

}
