/*
 * For each intent, reads the user profile from UserDataRepository and builds a
 * PickupNumberRepository over it and the AccountRepository2 store. Only if that repository reports
 * isReady does it fetch pickup numbers, passing null.
 */
package com.dalmenex.v2.service.service;

import app.repository.AccountRepository2;
import app.repository.UserDataRepository;

import android.content.Intent;

import com.microsoft.intune.mam.client.app.MAMIntentService;
import com.dalmenex.v2.data.model.UserInfo;

import app.floormap.PickupNumberRepository;

public class VelroMexRemoteDataGetService extends MAMIntentService {
    private final UserDataRepository api;
    private final AccountRepository2 dataStore;

    /**
     * The platform creates services through a no-argument constructor; this one names the worker
     * thread after the class.
     */
    public VelroMexRemoteDataGetService() {
        this(VelroMexRemoteDataGetService.class.getName());
    }

    public VelroMexRemoteDataGetService(String name) {
        super(name);
        setIntentRedelivery(true);

        api = UserDataRepository.getInstance();
        dataStore = AccountRepository2.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final UserInfo profile = api.getProfile();

        PickupNumberRepository repo = new PickupNumberRepository(profile, dataStore);

        if (repo.isReady()) {
            repo.fetchPickupNumbers(null);
        }
    }
}
