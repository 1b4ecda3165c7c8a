package com.VelveVia.yc.entity;

/**	 * 信用卡实体类 	 */
public class CreditCardEntity {

	/**	 * 银行代码 	 */
	public String	mBank		= null;
	/**	 * 银行卡号 	 */
	public String	mCardNo		= null;
	/**	 * 银行名称 	 */
	public String	mBankName	= null;

}
