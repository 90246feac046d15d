package com.tech.freak.mvp.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subscribes on a background thread and delivers the results on Android's main thread.
 */
public class AndroidSchedulerTransformer<T> implements SchedulerTransformer<T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
