package com.elriro.common.legacy.mvp;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * A Moxy presenter whose Rx subscriptions end with it: each one handed to
 * {@link #unSubscribeOnDestroy} is disposed in onDestroy.
 */
public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void unSubscribeOnDestroy(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
