/*
 * Marks an Rx transformer that maps an Observable of T to an Observable of the same type.
 */
package com.tech.freak.mvp.rx;

import rx.Observable;

public interface SchedulerTransformer<T> extends Observable.Transformer<T, T> {

}
