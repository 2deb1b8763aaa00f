package com.sytelor.sale.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the view between attachView and detachView. Requests are added to disposable and
 * cancelled on detach, so no callback reaches a view that is gone.
 */
public class BasePresenter<V> {

    protected V mView;

    protected CompositeDisposable disposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        disposable.clear();
        mView = null;
    }
}
