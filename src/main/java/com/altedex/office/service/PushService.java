/*
 * Empty subclass of the push library's JCommonService, adding no behavior of its own.
 */
package com.altedex.office.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {




}
