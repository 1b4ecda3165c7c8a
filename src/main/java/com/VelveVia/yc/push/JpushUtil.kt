/*
 * Registers the device with JPush under an alias and a tag set built from app state: city,
 * province, version name and a tourist or user marker, each prefixed by build type.
 * setAliasAndTags builds these and issues two operations, one for the alias and one for the tags.
 * clearJPush first sends an alias operation with an empty alias and action 3, then registers
 * again. Every operation bumps the shared TagAliasOperatorHelper.sequence before it is handed
 * over.
 */
package com.VelveVia.yc.push

import android.preference.PreferenceManager
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.VelveVia.yc.ETCPApplication
import com.VelveVia.yc.business.UserManager
import com.lorrodex.base.app.ETCPSetting
import com.lorrodex.base.util.ETCPUtils

object JpushUtil{

    fun clearJPush(){
        try {
            setAliasOrTags("",true,3)
            setAliasAndTags()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAliasAndTags(){
        try {
            val set = HashSet<String>()
            if (!TextUtils.isEmpty(ETCPApplication.sCity)) {
                set.add(getText(ETCPApplication.sCity))
            }
            if (!TextUtils.isEmpty(ETCPApplication.sProvince)) {
                set.add(getText(ETCPApplication.sProvince))
            }
            if (!TextUtils.isEmpty(ETCPUtils.getVersionName())) {
                // Dots become underscores before the prefix is added, so version 2.3.1 yields the
                // tag prod_2_3_1 when IS_DEBUG is false.
                set.add(getText(ETCPUtils.getVersionName().replace(".", "_")))
            }

            var id = UserManager.getUserId()
            JPushInterface.setDebugMode(ETCPSetting.IS_DEBUG)
            val tourist = getText("tourist_broadcast")//游客广播
            val user = getText("user_broadcast")//用户广播
            if (TextUtils.isEmpty(id)) {
                set.add(tourist)//添加游客tag
            } else {
                set.add(user)//添加用户tag
            }

            //随机推送
            if (PreferenceManager.getDefaultSharedPreferences(ETCPApplication.sContext).getBoolean("isRandomPush", false)) {
                // When the isRandomPush preference is set, the alias switches to the push user id,
                // while the tourist or user tag above was still chosen from the real user id.
                id = UserManager.getPushUserId()
            }
            id = getText(id)
            // The alias and the tags go out as two separate operations, each with its own sequence
            // number.
            setAliasOrTags(id, true,2)
            setAliasOrTags(id, false,2, set)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //设置前缀
    private fun getText(textString: String): String {
        return if (ETCPSetting.IS_DEBUG) {
            "test_$textString"
        } else {
            "prod_$textString"
        }
    }

    /**
     * 设置标签 别名
     */
    private fun setAliasOrTags(alias: String,isAliasAction: Boolean,action: Int,tags: Set<String>? = null) {
        val thisIsAliasAction = isAliasAction
        val tagAliasBean = TagAliasOperatorHelper.TagAliasBean()
        tagAliasBean.action = action
        // The sequence is incremented before handleAction reads it, so each operation is passed a
        // fresh number.
        TagAliasOperatorHelper.sequence++
        if (thisIsAliasAction) {
            tagAliasBean.alias = alias
        } else {
            tagAliasBean.tags = tags
        }
        tagAliasBean.isAliasAction = thisIsAliasAction
        TagAliasOperatorHelper.getInstance().handleAction(ETCPApplication.sContext, TagAliasOperatorHelper.sequence, tagAliasBean)
    }

}
