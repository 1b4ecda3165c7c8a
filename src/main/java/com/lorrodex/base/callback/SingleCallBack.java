package com.lorrodex.base.callback;

/**
 * 一个事件一个参数的回调
 */
public interface SingleCallBack<D> {

    /**
     * 回调方法
     */
    void execute(D d);
}
