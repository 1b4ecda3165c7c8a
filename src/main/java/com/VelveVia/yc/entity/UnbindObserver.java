/*
 * Callback interface through which unbind results are passed as an integer code.
 */
package com.VelveVia.yc.entity;

public interface UnbindObserver {
	/*
	 *解绑使用的观察者，所有观察者必须要实现这个方法。
	 */
	public void unbindNotify(int code);
}
