/*
 * Fetches four pickup-related phone numbers with prefs.checkLogin and merges them into the entries
 * prefs already stores. Each response field becomes a VelroMex with a fixed key, a name from
 * string resources and type 1. On success the merged list is saved back, the sigma flag is cleared
 * and the sync date is stored; the callback then receives only the four new entries. On error the
 * sigma flag is set instead. isReady combines two flags, one from the UserInfo object and one from
 * prefs. Every callback call checks for null, so callers may pass null.
 */
package app.floormap;

import app.api.ApiException;
import app.repository.AccountRepository2;
import app.rx.ApiObserver;
import app.util.DateUtil;

import android.annotation.SuppressLint;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.Manager.ApplicationManager;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.model.VelroMex;
import com.dalmenex.v2.data.model.UserInfo;
import com.dalmenex.v2.data.source.remote.request.EmptyRequest;
import com.dalmenex.v2.data.source.remote.response.DalsaTecPickupResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository for the pickup phone numbers.
 */
public class PickupNumberRepository {
    private static final String TAG = "i8.l";

    /**
     * Taken from ApplicationManager at construction; used only to read the display names from
     * string resources.
     */
    private final Context context = ApplicationManager.getAppContext();
    private final UserInfo repository;
    private final AccountRepository2 prefs;

    public PickupNumberRepository(UserInfo repository, AccountRepository2 prefs) {
        this.repository = repository;
        this.prefs = prefs;
    }

    /**
     * Upserts one number into current. The first entry with the same key and the same type has all
     * its fields overwritten in place; if none matches, number is appended. For example, a stored
     * ("pickupNum", type 1, "100") and an incoming ("pickupNum", type 1, "200") leave one entry
     * holding "200". An incoming type 2 would be added as a second entry.
     */
    private void mergeItem(VelroMex number, List<VelroMex> current) {
        // lookup the number
        int at = -1;

        for (int n = 0; n < current.size(); ++n) {
            if (current.get(n).getKey().equals(number.getKey())
                    && current.get(n).getType() == number.getType()) {
                at = n;
                break;
            }
        }

        if (at != -1) {
            VelroMex entry = current.get(at);

            // update the value
            entry.setId(number.getId());
            entry.setKey(number.getKey());
            entry.setName(number.getName());
            entry.setNumber(number.getNumber());
            entry.setType(number.getType());
        } else {
            current.add(number);
        }
    }

    /**
     * Checks if the repository is ready to fetch results.
     *
     * @return {@code true} if it is available; otherwise {@code false}
     */
    public boolean isReady() {
        // Both flags must be true before fetchPickupNumbers is worth calling.
        return repository.getDalsaTec() && prefs.isPsi();
    }

    /**
     * Fetches the pickup phone numbers and stores them.
     */
    @SuppressLint("CheckResult")
    public void fetchPickupNumbers(PickupNumberCallback callback) {
        prefs.checkLogin(new EmptyRequest())
                .subscribe(new ApiObserver<DalsaTecPickupResponse>() {
                    @Override
                    public void onSuccess(DalsaTecPickupResponse result) {
                        LogInstrumentation.d(TAG, "onSucess(<" + result + ">)");

                        // Holds just the four freshly built entries. The callback receives this
                        // list, not the merged one.
                        List<VelroMex> list = new ArrayList<>();
                        VelroMex number;

                        // Arguments are the key used for matching in mergeItem, the localized
                        // name, the number from the response, and type 1.
                        number = new VelroMex(
                                "parkAnswerNum",
                                context.getString(R.string.park_answer_num),
                                result.getParkAnswerNum(),
                                1);
                        list.add(number);

                        number = new VelroMex(
                                "pickupNum",
                                context.getString(R.string.pickup_num),
                                result.getPickupNum(),
                                1);
                        list.add(number);

                        number = new VelroMex(
                                "pickupGroupNum",
                                context.getString(R.string.pickup_group_num),
                                result.getPickupGroupNum(),
                                1);
                        list.add(number);

                        number = new VelroMex(
                                "pbxFixedPickupNum",
                                context.getString(R.string.pbx_fixed_pickup_num),
                                result.getPbxFixedPickupNum(),
                                1);
                        list.add(number);

                        // upsert to stored
                        List<VelroMex> items = prefs.getAllEntries();
                        // mergeItem changes items in place, so saving items below stores the
                        // merged result.
                        for (VelroMex item : list) {
                            mergeItem(item, items);
                        }
                        prefs.setAllItems(items);
                        // Cleared on success and set in onError, so it tracks whether the latest
                        // fetch failed.
                        prefs.setSigma(false);

                        // update the sync date
                        prefs.setLabel(DateUtil.formatDateTime(System.currentTimeMillis()));

                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // callback.onComplete is signalled from onFinish, separately from
                        // onSuccess and onFailure.
                        super.onFinish();

                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogInstrumentation.w(TAG, "onError()", e);

                        // Marks the failed fetch; stored entries are left untouched.
                        prefs.setSigma(true);
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Callbacks when receiving a new set of phone numbers.
     */
    public interface PickupNumberCallback {
        /**
         * Called when the set of numbers have been retrieved.
         *
         * @param numbers the list of numbers received from the server
         */
        void onSuccess(List<VelroMex> numbers);

        /**
         * Called when the process completes.
         */
        void onComplete();

        /**
         * Called when there was an error.
         *
         * @param error the error received from the server
         */
        void onFailure(ApiException error);
    }
}
