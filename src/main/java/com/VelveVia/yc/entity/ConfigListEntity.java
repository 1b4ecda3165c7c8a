/*
 * Holds a BaseEntity response whose data part groups three switch objects, each a small static
 * class. The invite and sign switches start as empty strings, and their getters turn null back
 * into "", so callers always get a non-null string. The map marker switch has no such guard, so
 * its status and url may be null.
 */
package com.VelveVia.yc.entity;

import com.lorrodex.base.entity.BaseEntity;

public class ConfigListEntity extends BaseEntity {
	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Static nested classes, so their instances need no surrounding ConfigListEntity.
	 */
	public static class DataEntity {
		private AppInviteSwitchEntity appInviteSwitch;
		private AppSignSwitchEntity appSignSwitch;
		private MapBikeMarkerShowSwitchEntity mapBikeMarkerShowSwitch;

		public AppInviteSwitchEntity getAppInviteSwitch() {
			return appInviteSwitch;
		}
		public AppSignSwitchEntity getAppSignSwitch() {
			return appSignSwitch;
		}
		public MapBikeMarkerShowSwitchEntity getMapBikeMarkerShowSwitch() {
			return mapBikeMarkerShowSwitch;
		}
		public void setAppInviteSwitch(AppInviteSwitchEntity appInviteSwitch) {
			this.appInviteSwitch = appInviteSwitch;
		}
		public void setAppSignSwitch(AppSignSwitchEntity appSignSwitch) {
			this.appSignSwitch = appSignSwitch;
		}
		public void setMapBikeMarkerShowSwitch(MapBikeMarkerShowSwitchEntity mapBikeMarkerShowSwitch) {
			this.mapBikeMarkerShowSwitch = mapBikeMarkerShowSwitch;
		}
		public static class AppInviteSwitchEntity {
			private String switchInviteStatus = "";

			public String getSwitchInviteStatus() {
				// A setter call with null still stores null, and this getter maps it to "" on the
				// way out.
				return switchInviteStatus == null ? "" : switchInviteStatus;
			}

			public void setSwitchInviteStatus(String switchInviteStatus) {
				this.switchInviteStatus = switchInviteStatus;
			}
		}

		public static class AppSignSwitchEntity {
			private String switchSignStatus  = "";

			public String getSwitchSignStatus() {
				return switchSignStatus == null ? "" : switchSignStatus;
			}

			public void setSwitchSignStatus(String switchSignStatus) {
				this.switchSignStatus = switchSignStatus;
			}
		}
		public static class MapBikeMarkerShowSwitchEntity {
			/**
			 * No default value and no null guard, unlike the two switches above.
			 */
			private String switchStatus;
			private String url;
			public String getSwitchStatus() {
				return switchStatus;
			}
			public String getUrl() {
				return url;
			}
			public void setSwitchStatus(String switchStatus) {
				this.switchStatus = switchStatus;
			}
			public void setUrl(String url) {
				this.url = url;
			}

		}
	}
}
