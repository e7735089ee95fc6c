/*
 * Downloads the full folder lists for two types from a paged API and stores them in
 * AccountRepository: type 1 through setOrder and type 2 through setItems. Each start command only
 * pushes type numbers onto a shared queue under lock. A single background thread, started in the
 * constructor, waits on that lock, takes the most recently queued type, fetches all its pages and
 * saves the result. onDestroy clears running and wakes the thread so that its loop can end.
 */
package com.dalmenex.v2.service.service;

import retrofit2.Response;

import app.api.ApiResponse;

import app.repository.AccountRepository;

import android.content.Intent;
import android.os.IBinder;

import com.microsoft.intune.mam.client.app.MAMService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Instrumented
public class GetDataSharePersonalService extends MAMService implements Runnable {

    private static final String TAG = GetDataSharePersonalService.class.getName();


    /**
     * Guarded by lock; run takes entries from the tail, so the newest request is served first.
     */
    private final LinkedList<Integer> requestQueue = new LinkedList<>();
    private final Object lock = new Object();
    /**
     * Written under lock and read by the worker thread; once false, the loop stops after its
     * current pass.
     */
    private boolean running = true;

    private AccountRepository apiClient;

    public GetDataSharePersonalService() {
        apiClient = AccountRepository.getInstance();
        // The thread starts with the instance, before any start command has queued work.
        new Thread(this).start();
    }

    private void enqueue(int type) {
        synchronized (lock) {
            requestQueue.add(type);

            lock.notifyAll();
        }
    }

    /**
     * Pages are requested by index with offset 0, 1, 2 and so on. A page of fewer than 15 ends the
     * loop, so pages of 15, 15 and 7 give 37 folders in three calls. A non-200 response, missing
     * data or an I/O error returns null.
     */
    private synchronized List<Folders> fetchAll(int type) {
        int offset = 0;
        final List<Folders> downloadList = new ArrayList<>();

        try {
            while (true) {
                final Response<ApiResponse<PaFolderListResponse>> result = apiClient.streamFeed(type, offset, false);
                final ApiResponse<PaFolderListResponse> body = result.body();

                if (result.code() != 200 || body.getData() == null) {
                    return null;
                }

                final PaFolderListResponse photoFolderResponse = body.getData();
                final List<Folders> currentList = photoFolderResponse.getPaDirectoryList();

                for (Folders folders : currentList) {
                    // Tags each folder with the type it was requested for.
                    folders.setType(type);
                    downloadList.add(folders);
                }

                // A short page is the last one
                if (currentList.size() < 15) {
                    break;
                }

                offset++;
            }

        } catch (IOException | IllegalArgumentException e) {
            LogInstrumentation.w(TAG, "", e);
            return null;
        }

        return downloadList;
    }

    protected void handleIntent(Intent intent) {
        LogInstrumentation.d(TAG, "onHandleIntent(<intent=" + intent + ">).");

        if (intent == null) {
            return;
        }

        // ARG_TYPE 1 queues 2 and 2 queues 1; any other non-zero value queues nothing.
        if(intent.hasExtra("ARG_TYPE") && intent.getIntExtra("ARG_TYPE", 0) != 0) {
            // The requested type maps to the opposite queue entry
            switch (intent.getIntExtra("ARG_TYPE", 0)) {
                case 1:
                    enqueue(2);
                    break;

                case 2:
                    enqueue(1);
                    break;
            }

        } else {
            // Queues 1 then 2; since run takes from the tail, type 2 is fetched first.
            enqueue(1);
            enqueue(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogInstrumentation.i(TAG, "onDestroy()");
        synchronized (lock) {
            running = false;
            lock.notifyAll();
        }
    }

    @Override
    public IBinder onMAMBind(Intent intent) {
        return null;
    }

    @Override
    public int onMAMStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // Asks the platform to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void run() {
        while (running) {

            // Get integer from queue
            Integer type = null;
            synchronized (lock) {
                // Waits only when the queue is empty and the service is running; a wake-up with
                // nothing queued leaves type null and the loop checks running again.
                if (requestQueue.size() == 0 && running) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }

                if (!requestQueue.isEmpty()) {
                    type = requestQueue.removeLast();
                }
            }

            if (type == null) {
                continue;
            }

            // Fetch data
            List<Folders> listFolders = fetchAll(type);
            // A failed fetch leaves the previously stored lists untouched.
            if (listFolders == null) {
                continue;
            }

            // Save the fetched folders
            if (type == 1) {
                apiClient.setOrder(listFolders);

            } else if (type == 2) {
                apiClient.setItems(listFolders);
            }
        }
    }
}
