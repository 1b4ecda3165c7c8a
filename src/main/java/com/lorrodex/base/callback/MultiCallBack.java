package com.lorrodex.base.callback;

/**
 * 一个事件两个参数的回调
 */
public interface MultiCallBack<A, D> {

    /**
     * 回调方法
     */
    void execute(A a, D d);
}
