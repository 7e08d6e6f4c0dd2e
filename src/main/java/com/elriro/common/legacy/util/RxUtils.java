package com.elriro.common.legacy.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxUtils {

    private RxUtils() {
    }

    /** The work runs on the io scheduler and its result comes back on the main thread. */
    public static <T> SingleTransformer<T, T> applyIoSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
