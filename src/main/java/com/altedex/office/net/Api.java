/*
 * Builds the two Retrofit service objects, both against API_BASE_URL, and caches them, creating
 * each one on its first request and handing back the same instance afterwards. API_BASE_URL is
 * static final and is read once when Api is initialized, so setting the property after that has no
 * effect.
 */
package com.altedex.office.net;

import cn.droidlover.xdroidmvp.net.XApi;

/**
 * 管理Retrofit ApiService
 */
public class Api {
    // The system property "api.base.url" points the app at another server (the start command and the tests set it).
    public static final String API_BASE_URL = System.getProperty("api.base.url", "https://api.jobapp.example/");
    public static final String API_H5_URL = "https://h5.jobapp.example/";

    private static MineModelService mineModelService;
    private static TaskModelService taskModelService;

    public static TaskModelService getTaskModelService() {
        // The first check runs without the lock, so calls after creation skip synchronization. The
        // second check, inside the lock, makes two threads that both saw null create only one
        // instance. The Api.class lock is shared with getMineModelService.
        if (taskModelService == null) {
            synchronized (Api.class) {
                if (taskModelService == null) {
                    // Each @POST path in the interface is relative and API_BASE_URL ends in a
                    // slash, so "company/taskConfig" resolves to the base address followed by that
                    // path.
                    taskModelService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL, true).create(TaskModelService.class);
                }
            }
        }
        return taskModelService;
    }

    public static MineModelService getMineModelService() {
        if (mineModelService == null) {
            synchronized (Api.class) {
                if (mineModelService == null) {
                    mineModelService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL, true).create(MineModelService.class);
                }
            }
        }
        return mineModelService;
    }
}
