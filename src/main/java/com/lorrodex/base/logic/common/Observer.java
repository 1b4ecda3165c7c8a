package com.lorrodex.base.logic.common;

public interface Observer {

    /**
     * 注册监听
     */
    void registerObserver();

    /**
     * 收到消息通知
     * @param key 通知对应的消息类型
     * @param obj 通知的内容对象
     * @param flag 标志位，可以用来标识不同的操作
     */
    void onReceiverNotify(int key, Object obj, int flag);
}
