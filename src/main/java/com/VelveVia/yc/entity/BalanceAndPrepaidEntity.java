/*
 * Holds a BaseEntity response whose data part carries account money figures, binding flags and
 * counts as plain fields with getters and setters. The amounts, cashBack and isUploadLog are
 * stored as strings, so they must be parsed before any arithmetic. The three binding flags are
 * boxed Boolean and stay null until set, so unboxing one without a check throws. ticketNum and
 * lineCarNum are ints and read 0 when never set.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class BalanceAndPrepaidEntity extends BaseEntity {
	private BalanceAndPrepaidEntityData	data;

	public BalanceAndPrepaidEntityData getData() {
		return data;
	}

	public void setData(BalanceAndPrepaidEntityData data) {
		this.data = data;
	}

	public class BalanceAndPrepaidEntityData {
		/**	-预充值余额	 */
		private String	amount;
		/**	-账户余额	 */
		private String	money;
		/**
		 * Kept as a string rather than a boolean, so it is returned exactly as stored.
		 */
		private String	isUploadLog;

		/**	-是否绑定停车卡	 */
		private Boolean	parkingCardBinding;
		/**	-是否绑定信用卡	 */
		private Boolean	creditCardBinding;
		/**	-是否绑定支付宝代扣	 */
		private Boolean	alipayWithholdBinding;

		/**	-可用代金券数量	 */
		private int		ticketNum;

		/**
		 * A plain int, so when the value was never set it reads as 0 rather than null.
		 */
		private int		lineCarNum;
		/**	-等待处理  返现券 数量	 */
		private String	cashBack;

		/**
		 * Returns the boxed flag as it is, which is null until set.
		 */
		public Boolean getAlipayWithholdBinding() {
			return alipayWithholdBinding;
		}

		public String getAmount() {
			return amount;
		}

		public String getCashBack() {
			return cashBack;
		}

		public Boolean getCreditCardBinding() {
			return creditCardBinding;
		}

		public String getIsUploadLog() {
			return isUploadLog;
		}

		public int getLineCarNum() {
			return lineCarNum;
		}

		public String getMoney() {
			return money;
		}

		public Boolean getParkingCardBinding() {
			return parkingCardBinding;
		}

		public int getTicketNum() {
			return ticketNum;
		}

		public void setAlipayWithholdBinding(Boolean alipayWithholdBinding) {
			this.alipayWithholdBinding = alipayWithholdBinding;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public void setCashBack(String cashBack) {
			this.cashBack = cashBack;
		}

		public void setCreditCardBinding(Boolean creditCardBinding) {
			this.creditCardBinding = creditCardBinding;
		}

		public void setIsUploadLog(String isUploadLog) {
			this.isUploadLog = isUploadLog;
		}

		public void setLineCarNum(int lineCarNum) {
			this.lineCarNum = lineCarNum;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setParkingCardBinding(Boolean parkingCardBinding) {
			this.parkingCardBinding = parkingCardBinding;
		}

		public void setTicketNum(int ticketNum) {
			this.ticketNum = ticketNum;
		}

	}
}
