package com.oblator.kavvo.hyUtils;

import d7.k_2;
import d7.p_2;

import f7.a_2;

import g7.c_2;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    private c_2 mDisposable;
    private c_2 mDisposable2;

    /**
     * milliseconds毫秒后执行next操作
     *
     * @param milliseconds
     * @param rxActionDelayed
     */
    public void timer(long milliseconds, final RxAction rxActionDelayed) {
        k_2.O0(milliseconds, TimeUnit.MILLISECONDS)//毫秒延时
                .i0(a_2.a())
                .c(new p_2<Long>() {
                    @Override
                    public void onSubscribe(c_2 d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancel();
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

    /**
     * 每隔seconds秒后执行next操作
     *
     * @param seconds
     * @param rxActionDelayed
     */
    public void interval(long seconds, final RxAction rxActionDelayed) {

        k_2.a0(seconds, TimeUnit.SECONDS).i0(a_2.a())
                .c(new p_2<Long>() {
                    @Override
                    public void onSubscribe(c_2 d) {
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

        k_2.a0(milliseconds, TimeUnit.MILLISECONDS).i0(a_2.a())
                .c(new p_2<Long>() {
                    @Override
                    public void onSubscribe(c_2 d) {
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
        if (mDisposable != null && !mDisposable.b()) {
            mDisposable.d();
        }
        if (mDisposable2 != null && !mDisposable2.b()) {
            mDisposable2.d();
        }
    }

    public interface RxAction {
        void action(long number);
    }

    public interface RxNetwork {
        void networkCB(boolean netState);

    }

}
