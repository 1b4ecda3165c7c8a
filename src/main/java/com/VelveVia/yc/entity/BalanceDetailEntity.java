/*
 * Models a balance-detail response in three nested levels. data holds a list of month groups, each
 * month group holds its month string and a list of entries, and each entry holds one record's
 * amount, owner id, cost type, time, order id and payment method. Every nested class is a
 * non-static inner class, so each instance is tied to an instance of the class around it. Lists
 * are returned as stored, with no copy and no null check.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class BalanceDetailEntity extends BaseEntity {
	private BalanceDetailEntityData	data;

	public BalanceDetailEntityData getData() {
		return data;
	}

	public void setData(BalanceDetailEntityData data) {
		this.data = data;
	}

	public class BalanceDetailEntityData {
		private List<BalanceDetailMonthEntityData>	list;

		public List<BalanceDetailMonthEntityData> getList() {
			return list;
		}

		public void setList(List<BalanceDetailMonthEntityData> list) {
			this.list = list;
		}

		public class BalanceDetailMonthEntityData {
			private List<BalanceDetailMonthMetaData>	list;
			private String								month;

			public List<BalanceDetailMonthMetaData> getList() {
				return list;
			}

			public String getMonth() {
				return month;
			}

			public void setList(List<BalanceDetailMonthMetaData> list) {
				this.list = list;
			}

			public void setMonth(String month) {
				this.month = month;
			}

			public class BalanceDetailMonthMetaData {
				/**
				 * The amount is kept as a string, like the amounts in the balance entity.
				 */
				private String	amount;
				private String	carOwnerId;
				private int		costType;
				private String	costTypeText;
				private String	ontime;
				private String	orderId;
				private String	paymentMethod;

				public String getAmount() {
					return amount;
				}

				public String getCarOwnerId() {
					return carOwnerId;
				}

				public int getCostType() {
					return costType;
				}

				public String getCostTypeText() {
					return costTypeText;
				}

				public String getOntime() {
					return ontime;
				}

				public String getOrderId() {
					return orderId;
				}

				public String getPaymentMethod() {
					return paymentMethod;
				}

				/**
				 * Returns the same value as getCostType, because getType and setType also read and
				 * write costType.
				 */
				public int getType() {
					return costType;
				}

				public void setAmount(String amount) {
					this.amount = amount;
				}

				public void setCarOwnerId(String carOwnerId) {
					this.carOwnerId = carOwnerId;
				}

				public void setCostType(int costType) {
					this.costType = costType;
				}

				public void setCostTypeText(String costTypeText) {
					this.costTypeText = costTypeText;
				}

				public void setOntime(String ontime) {
					this.ontime = ontime;
				}

				public void setOrderId(String orderId) {
					this.orderId = orderId;
				}

				public void setPaymentMethod(String paymentMethod) {
					this.paymentMethod = paymentMethod;
				}

				/**
				 * Writes costType, so it overwrites any value set through setCostType, and the
				 * reverse is also true.
				 */
				public void setType(int costType) {
					this.costType = costType;
				}

			}
		}
	}
}
