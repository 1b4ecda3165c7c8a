/*
 * Holds fixed server endpoint addresses as public constants, so other code can read one shared
 * address for each purpose. They are compile-time String constants, so callers get the values
 * copied in at build time, and changing one means recompiling its users.
 */
package com.VelveVia.yc.config;

public class UrlConfig {

	/**
	 * 车主端服务器地址
	 * 
	 */
	public final static String PARK_ETCP_URL = "http://owner.example/APP/CommonInterface.ashx";

	/**
	 * 车主端服务器地址（功能日志）
	 * 
	 */
	public final static String PARK_ETCP_URL_POST_LOG = "http://owner.example/APP/LogData.ashx";

	/**
	 * 车主端服务器地址（支付宝回调）
	 * 
	 */
	public final static String PARK_ETCP_ALIPAY_BACK_URL = "http://owner.example/Pay/alipayAPP.aspx";

	/**
	 * 车主端服务器地址（微信回调）
	 * 
	 */
	public final static String PARK_ETCP_MICRO_BACK_URL = "http://owner.example/Pay/wxpayNotifyUrl.aspx";

	/**
	 * 车主端绑定电子卡页面（拉并卡）
	 * 
	 */
	public final static String PARK_ETCP_BINDING_CARD_URL = "http://mobile.example/pay/ShengPay/CreditCardSet.aspx";

}
