package com.lorrodex.base.logic.common;

/**
 * 监听器接口
 * 
 */
public interface UIObserver {
	/**
	 * 处理监听事件，我们监听的内容产生变化时，调用此方法（需要将此方法加入到更新UI线程中去刷新界面）
	 * 
	 * @param what
	 *            操作事件
	 * @param obj
	 *            更新的对象内容，可以为多种类型，在调用方法里面强制类型转换即可
	 * @param error
	 *            标示操作的结果，是成功还是失败，==0成功，其他值失败
	 */
	void onReceiverNotify(int what, Object obj, int error);

	/**
	 * 注册监听事件
	 */
	void registerObserver();
}
