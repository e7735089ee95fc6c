/*
 * Synchronizes floor map images to local storage. setCallback asks store.listContacts for the
 * floor map list, and saveDataMapFloor writes any base64 images already in it. If an entry has no
 * image, the whole list goes through a Flowable to this object as its Subscriber, and onNext
 * fetches one map at a time with store.getProfile. onNext blocks on this object's monitor until
 * the inner observer sets mapDone, then requests the next item only while store.isSet() is still
 * true. The store's set flag is the shared success state: onSubscribe sets it, and any failure
 * clears it.
 */
package app.floormap;

import app.api.ApiException;
import org.reactivestreams.Subscription;
import app.repository.ProfileRepository;
import app.rx.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import app.util.BitmapUtil;
import app.util.DateUtil;
import app.util.StringUtils;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.data.model.FloorMap;

import java.io.IOException;
import java.util.List;

/**
 * Update the floor map.
 */
@Instrumented
public class FloorMapSync implements Subscriber<Object> {
    private static final String TAG = "i8.d";

    private final Context context;
    private final ProfileRepository store;

    /**
     * Never null after setCallback, which puts in a no-op implementation, so the other methods
     * call it without checks.
     */
    private SyncCallback callback;

    /**
     * Assigned in onSubscribe; onNext uses it to pull the next floor map one at a time.
     */
    private Subscription subscription = null;

    /**
     * Guarded by this object's monitor. onNext resets it for each item and the inner observer sets
     * it, which releases the wait.
     */
    private boolean mapDone = false;

    /**
     * Constructor.
     */
    public FloorMapSync(Context context, ProfileRepository store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Download each floor map.
     *
     * @param list (in) the list of floor maps
     */
    private void downloadFloorMap(List<FloorMap> list) {
        LogInstrumentation.d(TAG, "downloadFloorMap(<list=" + list + ">)");

        // fromIterable emits nothing until onSubscribe requests an item, so maps are processed
        // strictly one after another.
        Flowable.<Object>fromIterable(list)
                .subscribe(this);
    }

    /**
     * Save the base64 image data of each floor map.
     *
     * @param data (in) the floor maps
     * @return {@code false} if a floor map has no image data and has to be downloaded; otherwise {@code true}
     */
    private boolean saveDataMapFloor(List<FloorMap> data) {
        LogInstrumentation.d(TAG, "saveDataMapFloor(<data=" + data + ">)");

        boolean incomplete = false;
        for (FloorMap floorMap : data) {
            if (StringUtils.isEmpty2(floorMap.getImage())) {
                LogInstrumentation.d(TAG, "called a new api.");
                // Returning early skips setSet and onDone, and downloadFloorMap then fetches every
                // map again. For example, with [A with an image, B empty], A is saved, B triggers
                // this return, and both A and B are downloaded.
                return false;
            }

            // decode base64 image and save it
            try {
                BitmapUtil.saveBase64Image(context, floorMap.getImage(), floorMap.getFloorName());
            } catch (IOException e) {
                LogInstrumentation.e(TAG, "Failed to save map.", e);
                callback.onFailure(ApiException.fromUnexpected(e));
                incomplete = true;
                // Stops at the first write failure, after reporting it. The method still returns
                // true, so no download is attempted.
                break;
            }
        }

        // true only if every image was written.
        store.setSet(!incomplete);
        if (!incomplete) {
            // update the sync date
            store.setText(DateUtil.formatDateTime(System.currentTimeMillis()));
            callback.onDone();
        }
        return true;
    }

    @Override
    public void onComplete() {
        LogInstrumentation.d(TAG, "onComplete()");

        // update the sync date
        store.setText(DateUtil.formatDateTime(System.currentTimeMillis()));
        // Reached when the Flowable signals the end of the list.
        callback.onDone();
    }

    @Override
    public void onNext(Object o) {
        LogInstrumentation.d(TAG, "onNext(<data=" + o + ">).");

        FloorMap map = (FloorMap)o;
        // Reset before the fetch starts so the wait below blocks until this item's observer
        // finishes.
        mapDone = false;
        // subscribeOn(io) runs the fetch on another thread, because the current thread is about to
        // block waiting for it.
        store.getProfile(map.getFloorName()).subscribeOn(Schedulers.io())
                .subscribe(new ApiObserver<FloorMap>() {
                    @Override
                    public void onSuccess(FloorMap result) {
                        try {
                            LogInstrumentation.d(TAG, "onSuccess():" + result.getFloorName());
                            BitmapUtil.saveBase64Image(context, result.getImage(), result.getFloorName());
                        } catch (IOException e) {
                            LogInstrumentation.e(TAG, "Failed to save map.", e);
                            store.setSet(false);
                            callback.onFailure(ApiException.fromUnexpected(e));
                        } finally {
                            // In finally so the waiting thread is released even if saving the
                            // image throws.
                            synchronized (FloorMapSync.this) {
                                mapDone = true;
                                FloorMapSync.this.notifyAll();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogInstrumentation.w(TAG, "", e);
                        store.setSet(false);
                        synchronized (FloorMapSync.this) {
                            mapDone = true;
                            FloorMapSync.this.notifyAll();
                        }
                        callback.onFailure(e);
                    }
                });

        // wait for done
        synchronized (this) {
            try {
                // Looping on the flag guards against spurious wakeups and against a notify meant
                // for another waiter.
                while (!mapDone) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }

        // A failure for this item cleared the flag, so no further item is requested and the
        // remaining maps are not fetched.
        if (store.isSet()) {
            subscription.request(1L);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        LogInstrumentation.d(TAG, "onSubscribe(<s=" + s + ">).");

        // Starts each download run as successful; onNext's failure paths clear it.
        store.setSet(true);
        subscription = s;
        subscription.request(1L);
    }

    /**
     * Update the floor map information.
     */
    public void setCallback(SyncCallback callback) {
        this.callback = callback;

        // Substitutes a no-op callback so every later callback call works when null is passed.
        if (this.callback == null) {
            this.callback = new SyncCallback() {
                @Override
                public void onDone() {
                }

                @Override
                public void onFailure(ApiException error) {
                }
            };
        }

        // observeOn(io) delivers the list on an io thread. downloadFloorMap's blocking onNext then
        // waits there and not on the caller's thread.
        store.listContacts(true)
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<List<FloorMap>>() {
                    @Override
                    public void onSuccess(List<FloorMap> result) {
                        // A false result means some map had no image data, so every map is fetched
                        // from the server.
                        if (!saveDataMapFloor(result)) {
                            downloadFloorMap(result);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        FloorMapSync.this.callback.onFailure(e);
                    }
                });
    }

    @Override
    public void onError(Throwable t) {
        LogInstrumentation.d(TAG, "onError()", t);

        // Wraps the stream error in an ApiException for the callback.
        callback.onFailure(ApiException.fromUnexpected(t));
    }

    /**
     * Callbacks to update the floor map.
     */
    public interface SyncCallback {
        /**
         * Callback when the process is done.
         */
        void onDone();

        /**
         * Callback when an error occurred.
         *
         * @param error (in) the error
         */
        void onFailure(ApiException error);
    }
}
