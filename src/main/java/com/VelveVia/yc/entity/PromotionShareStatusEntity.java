/*
 * Models a reply that extends BaseEntity and carries a nested list of activity entries. Each entry
 * has a title, subtitle, sub type, integer type, picture, status, link and content. Every level
 * keeps its fields private and exposes them through a matching getter and setter pair.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

import java.util.List;

public class PromotionShareStatusEntity extends BaseEntity {
	/**
	 * Null until setData is called.
	 */
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Wrapper whose only content is the list of activity entries.
	 */
	public static class DataEntity {
		private List<ActivtyListEntity> activtyList;

		public List<ActivtyListEntity> getActivtyList() {
			return activtyList;
		}

		public void setActivtyList(List<ActivtyListEntity> activtyList) {
			this.activtyList = activtyList;
		}

		/**
		 * One activity entry; every field except activtyType is kept as a String.
		 */
		public static class ActivtyListEntity {
			private String activtyTitle;
			private String activtySubType;
			/**
			 * This is the only numeric field, so it defaults to 0 when never set, while the String
			 * fields default to null.
			 */
			private int activtyType;
			private String activtyPic;
			private String activtyStatus;
			private String activtySubTitle;
			private String activtyUrl;
			private String activtyContent;

			public String getActivtyContent() {
				return activtyContent;
			}

			public String getActivtyPic() {
				return activtyPic;
			}

			public String getActivtyStatus() {
				return activtyStatus;
			}

			public String getActivtySubTitle() {
				return activtySubTitle;
			}

			public String getActivtySubType() {
				return activtySubType;
			}

			public String getActivtyTitle() {
				return activtyTitle;
			}

			public int getActivtyType() {
				return activtyType;
			}

			public String getActivtyUrl() {
				return activtyUrl;
			}

			public void setActivtyContent(String activtyContent) {
				this.activtyContent = activtyContent;
			}

			public void setActivtyPic(String activtyPic) {
				this.activtyPic = activtyPic;
			}

			public void setActivtyStatus(String activtyStatus) {
				this.activtyStatus = activtyStatus;
			}

			public void setActivtySubTitle(String activtySubTitle) {
				this.activtySubTitle = activtySubTitle;
			}

			public void setActivtySubType(String activtySubType) {
				this.activtySubType = activtySubType;
			}

			public void setActivtyTitle(String activtyTitle) {
				this.activtyTitle = activtyTitle;
			}

			public void setActivtyType(int activtyType) {
				this.activtyType = activtyType;
			}

			public void setActivtyUrl(String activtyUrl) {
				this.activtyUrl = activtyUrl;
			}
		}
	}
}
