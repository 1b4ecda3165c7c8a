/*
 * Holds a BaseEntity response whose data part carries four string fields about a coupon and a fee.
 * All of them are unparsed and null until set.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class DiscountRandomCouponEntity extends BaseEntity {
	private DiscountRandomCouponInfo data;

	public DiscountRandomCouponInfo getData() {
		return data;
	}

	public void setData(DiscountRandomCouponInfo data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so each instance belongs to a DiscountRandomCouponEntity.
	 */
	public class DiscountRandomCouponInfo {
		private String code;
		/**
		 * The field name keeps its underscore, and the accessor names follow it.
		 */
		private String coupon_value;
		private String feechangedWarning;
		private String receivalFee;

		public String getCode() {
			return code;
		}

		public String getCoupon_value() {
			return coupon_value;
		}

		public String getFeechangedWarning() {
			return feechangedWarning;
		}

		public String getReceivalFee() {
			return receivalFee;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCoupon_value(String coupon_value) {
			this.coupon_value = coupon_value;
		}

		public void setFeechangedWarning(String feechangedWarning) {
			this.feechangedWarning = feechangedWarning;
		}

		public void setReceivalFee(String receivalFee) {
			this.receivalFee = receivalFee;
		}

	}
}
