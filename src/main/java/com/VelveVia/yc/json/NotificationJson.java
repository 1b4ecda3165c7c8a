/*
 * Stores each object in the "list" array as a NotificationEntity through BaseActivity.dbUtils,
 * tagging it with the key from ETCPSQUser.selectKey(), and returns a status string. A null input
 * counts as success, while an empty array or any exception returns the same string as the error
 * path.
 */
package com.VelveVia.yc.json;

import android.content.Context;

import com.VelveVia.yc.activity.BaseActivity;
import com.VelveVia.yc.db.user.ETCPSQUser;
import com.VelveVia.yc.entity.NotificationEntity;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationJson {

	/**
	 * Static and replaced on every call, so all calls share one field.
	 */
	static ETCPSQUser etcpsqUser;

	public static String Notification(String json,Context context) {

		etcpsqUser = new ETCPSQUser(context);
		String res = null;
		try {
			if (json != null) {
				JSONArray jsonArray = new JSONObject(json)
						.getJSONArray("list");
				if (jsonArray == null || jsonArray.length() == 0) {
					res = "失败";
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jPushJsonObject = jsonArray.getJSONObject(i);

						// Queried again for every element.
						String userid = etcpsqUser.selectKey();
						String title = jPushJsonObject.getString("title");
						String content = jPushJsonObject.getString("content");
						String url = jPushJsonObject.getString("url");
						String imgurl = jPushJsonObject.getString("imgurl");
						String ontime = jPushJsonObject.getString("ontime");

						NotificationEntity entity = new NotificationEntity(userid, title,
								content, url, imgurl, ontime);

						// Saves happen one at a time; if a later element throws, the earlier ones
						// are already saved even though the error string is returned.
						BaseActivity.dbUtils.save(entity);
					}
					res = "成功";
				}
			} else {
				res = "成功";
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = "失败";
		}
		return res;
	}

}
