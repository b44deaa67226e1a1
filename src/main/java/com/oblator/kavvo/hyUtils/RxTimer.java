/*
 * Wraps RxJava timers that run a callback on the Android main thread. Each instance holds one
 * running timer in mDisposable. Every start method first cancels the previous timer, and
 * onSubscribe stores the new subscription before subscribe returns, so cancel works right after a
 * start. timer fires once, while interval and intervalMill keep firing until cancel, so owners
 * should cancel on teardown.
 */
package com.oblator.kavvo.hyUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    private Disposable mDisposable;
    private Disposable mDisposable2;

    /**
     * milliseconds毫秒后执行next操作
     *
     * @param milliseconds
     * @param rxActionDelayed
     */
    public void timer(long milliseconds, final RxAction rxActionDelayed) {
        // Starting any timer stops the one already running, even one started by another method of
        // the same instance.
        cancel();
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)//毫秒延时
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delay disposes the current subscription; the interval methods
                        // ignore errors.
                        cancel();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long number) {

                        if (rxActionDelayed != null) {
                            // Observable.timer emits a single 0 and then completes, so the action
                            // receives 0.
                            rxActionDelayed.action(number);
                        }

                    }
                });
    }

    /**
     * 每隔seconds秒后执行next操作
     *
     * @param seconds
     * @param rxActionDelayed
     */
    public void interval(long seconds, final RxAction rxActionDelayed) {

        cancel();
        // The first tick comes one full period after the call, not immediately, and the action
        // receives 0, 1, 2 and so on. E.g. seconds 5 runs it at 5 s, 10 s and 15 s.
        Observable.interval(seconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long number) {
                        if (rxActionDelayed != null) {
                            rxActionDelayed.action(number);
                        }

                    }
                });
    }

    public void intervalMill(long milliseconds, final RxAction rxActionDelayed) {

        cancel();
        // Same as interval, but the period is in milliseconds.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long number) {
                        if (rxActionDelayed != null) {
                            rxActionDelayed.action(number);
                        }

                    }
                });
    }


    public void cancel() {
        // The isDisposed checks mean repeated cancels, or a cancel before any start, do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mDisposable2 != null && !mDisposable2.isDisposed()) {
            mDisposable2.dispose();
        }
    }

    /**
     * number is the emission index from the timer or interval.
     */
    public interface RxAction {
        void action(long number);
    }

    public interface RxNetwork {
        void networkCB(boolean netState);

    }

}
