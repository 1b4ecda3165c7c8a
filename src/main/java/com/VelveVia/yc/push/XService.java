package com.VelveVia.yc.push;

import cn.jpush.android.service.JCommonService;

/**
 * 长连接服务
 */
public class XService extends JCommonService{
}
