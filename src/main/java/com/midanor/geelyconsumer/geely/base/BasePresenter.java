/*
 * Contract for presenters: start work with subscribe, release it with unSubscribe.
 */
package com.midanor.geelyconsumer.geely.base;

/**
 * Presenter基类接口
 */

public interface BasePresenter {
    void subscribe();
    void unSubscribe();
}
