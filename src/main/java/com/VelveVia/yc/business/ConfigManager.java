/*
 * Keeps the global configuration in one lazily created instance and exposes its sign-in and invite
 * switches as static flags. updateConfig stores the entity and its data and derives both switches
 * from it; until a config carrying the matching part arrives, each switch reads false.
 */
package com.VelveVia.yc.business;

import com.VelveVia.yc.entity.ConfigListEntity;

public class ConfigManager {
    private static final String STATUS_ON = "1";

    private ConfigListEntity config;
    private ConfigListEntity.DataEntity data;

    /**
     * 签到开关
     */
    private boolean signSwitchOn = false;
    /**
     * 邀请开关
     */
    private boolean inviteSwitchOn = false;

    private ConfigManager() {

    }

    /**
     * 获取全局配置
     */
    private static ConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is loaded, and the instance built, on the first call to getInstance, which
     * class initialization makes thread-safe.
     */
    private static class SingletonHolder {
        private static ConfigManager instance = new ConfigManager();
    }

    public static void updateConfig(ConfigListEntity config) {
        ConfigManager.getInstance().applyConfig(config);
    }

    public static boolean isInviteSwitchOn() {
        return ConfigManager.getInstance().inviteSwitchOn;
    }

    public static boolean isSignSwitchOn() {
        return ConfigManager.getInstance().signSwitchOn;
    }

    /**
     * A switch is on only when its status equals "1", ignoring case; a missing switch entity
     * leaves the earlier value in place.
     */
    private void applySwitches(ConfigListEntity.DataEntity data) {
        if (data == null) {
            return;
        }

        ConfigListEntity.DataEntity.AppSignSwitchEntity signSwitch = data.getAppSignSwitch();
        if (signSwitch != null) {
            this.signSwitchOn = signSwitch.getSwitchSignStatus().equalsIgnoreCase(STATUS_ON);
        }

        ConfigListEntity.DataEntity.AppInviteSwitchEntity inviteSwitch = data.getAppInviteSwitch();
        if (inviteSwitch != null) {
            this.inviteSwitchOn = inviteSwitch.getSwitchInviteStatus().equalsIgnoreCase(STATUS_ON);
        }
    }

    /**
     * A null config is ignored, keeping the previous config, data and switches.
     */
    private void applyConfig(ConfigListEntity config) {
        if(config != null) {
            this.config = config;
            this.data = this.config.getData();
            this.applySwitches(this.data);
        }
    }

}
