/*
 * Lets a presenter run one observable through AndroidSchedulerTransformer and receive its events
 * through three abstract callbacks. subscribe wraps the stream in an anonymous Subscriber whose
 * methods only forward to the presenter's own onNext, onError and onCompleted, so subclasses get
 * results on the main thread and never deal with schedulers.
 */
package com.tech.freak.mvp.rx;

import com.tech.freak.mvp.BasePresenter;
import com.tech.freak.mvp.BaseView;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter that runs an observable through {@link AndroidSchedulerTransformer} and hands its
 * events to the subclass on the main thread.
 */
public abstract class BaseRxPresenter<M, V extends BaseView> implements BasePresenter<V> {

    /**
     * Subscribes at once; each call makes a separate subscription, so two calls feed both streams'
     * events into the same callbacks.
     */
    protected void subscribe(Observable<M> observable) {
        observable.compose(new AndroidSchedulerTransformer<M>())
                .subscribe(new Subscriber<M>() {
                    @Override
                    public void onCompleted() {
                        // Qualified with BaseRxPresenter.this because the anonymous Subscriber has
                        // its own onCompleted, onError and onNext; an unqualified call would
                        // recurse into the subscriber itself.
                        BaseRxPresenter.this.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseRxPresenter.this.onError(e);
                    }

                    @Override
                    public void onNext(M m) {
                        BaseRxPresenter.this.onNext(m);
                    }
                });
    }

    /**
     * Runs on the main thread once per item; under the Rx contract no item follows onError or
     * onCompleted.
     */
    protected abstract void onNext(M m);

    protected abstract void onError(Throwable e);

    protected abstract void onCompleted();
}
