/*
 * For each intent, creates a FloorMapSync over the ProfileRepository and gives it a callback. On
 * onDone the callback stores the formatted current time as the repository's text, but only when
 * repository.isSet() is true; onFailure only logs the ApiException.
 */
package com.dalmenex.v2.service.service;

import app.util.DateUtil;

import app.repository.ProfileRepository;

import android.content.Intent;

import com.microsoft.intune.mam.client.app.MAMIntentService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import app.api.ApiException;

import app.floormap.FloorMapSync;

public class GetIbashoMapService extends MAMIntentService {

    private static final String TAG = GetIbashoMapService.class.getName();

    private ProfileRepository repository;

    public GetIbashoMapService() {
        super(GetIbashoMapService.class.getName());
        // If the process dies before onHandleIntent returns, the platform delivers the same intent
        // again.
        setIntentRedelivery(true);

        repository = ProfileRepository.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        FloorMapSync floorMapSync = new FloorMapSync(this, repository);

        floorMapSync.setCallback(new FloorMapSync.SyncCallback() {
            @Override
            public void onDone() {
                LogInstrumentation.d(TAG, "onComplete()");

                if (repository.isSet()) {
                    repository.setText(DateUtil.formatDateTime(System.currentTimeMillis()));
                }
            }

            @Override
            public void onFailure(ApiException error) {
                LogInstrumentation.d(TAG, "onError()", error);
            }
        });
    }
}
