// Stand-in for Umeng Share's WeChat callback screen (not served by any registry): an empty Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
