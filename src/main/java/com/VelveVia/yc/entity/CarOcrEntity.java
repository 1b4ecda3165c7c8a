/*
 * Carries a BaseEntity response whose data part holds six string fields read from a vehicle
 * licence. Each field has a plain getter and setter with no checks, so unset fields stay null.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.io.Serializable;

/**	 * 行驶证信息Entity 	 */
public class CarOcrEntity extends BaseEntity {
	/**
	 * Null until setData is called, and getData returns it as stored.
	 */
	private EntityData	data;

	public EntityData getData() {
		return data;
	}

	public void setData(EntityData data) {
		this.data = data;
	}

	/**
	 * Marked Serializable but declared as a non-static inner class, so each instance is bound to
	 * the CarOcrEntity that created it.
	 */
	public class EntityData implements Serializable {
		/**	 *carBrand : 标识	 */
		private String carBrand;

		/**	 *carEnginNumber : 发动机号	 */
		private String carEnginNumber;

		/**	 *carFrameNum : 车架号	 */
		private String carFrameNum;

		/**	 *carOwnerName : 车主姓名	 */
		private String carOwnerName;

		/**	 *imageUrl : 行驶证url	 */
		private String imageUrl;

		/**	 *plateNumber : 车牌号	 */
		private String plateNumber;

		public String getCarBrand() {
			return carBrand;
		}

		public String getCarEnginNumber() {
			return carEnginNumber;
		}

		public String getCarFrameNum() {
			return carFrameNum;
		}

		public String getCarOwnerName() {
			return carOwnerName;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		/**
		 * Returns the stored plate string unchanged, with no trimming or formatting.
		 */
		public String getPlateNumber() {
			return plateNumber;
		}

		public void setCarBrand(String carBrand) {
			this.carBrand = carBrand;
		}

		public void setCarEnginNumber(String carEnginNumber) {
			this.carEnginNumber = carEnginNumber;
		}

		public void setCarFrameNum(String carFrameNum) {
			this.carFrameNum = carFrameNum;
		}

		public void setCarOwnerName(String carOwnerName) {
			this.carOwnerName = carOwnerName;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setPlateNumber(String plateNumber) {
			this.plateNumber = plateNumber;
		}

	}

}
