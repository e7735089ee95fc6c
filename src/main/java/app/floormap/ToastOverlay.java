/*
 * Shows an incoming-number overlay window over other apps through WindowManager, holding at most
 * one view in the view field. Adding and removing the view and updating its text or icon run
 * through a Handler on the main looper, so they happen on the UI thread; the public methods mostly
 * just post work. show builds an icon toast and then calls searchCalled, whose result posts new
 * texts and an icon into the view if it is still shown. showDelayed builds a list toast after one
 * delay and removes it after a second. The helpers that touch the view return early when view is
 * null, so late network results do nothing after dismissal.
 */
package app.floormap;

import app.api.ApiException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.imagetransform.IconTransformation;
import app.rx.ApiObserver;
import app.rx.RxTransformers;
import app.api.ApiResponse;
import io.reactivex.Flowable;
import app.util.AppHelper;
import app.util.StringUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.source.remote.response.CalledSearchResponse;

import api.TokenManager;

import java.util.Iterator;
import java.util.List;

/**
 * Displays the toast indicator frame.
 */
@Instrumented
public class ToastOverlay {
    private static final String TAG = "i8.k";

    /**
     * Filled in order; details beyond these four are ignored.
     */
    private static final int[] textViewIds = new int[] {
        R.id.textIndicator1, R.id.textIndicator2, R.id.textIndicator3, R.id.textIndicator4
    };

    private final Context context;
    private final WindowManager windowManager;
    private final Handler handler;

    /**
     * The overlay currently added to the window manager, or null. It is set and cleared by code
     * posted to the handler.
     */
    private View view = null;

    /**
     * Constructor.
     *
     * @param context (in) the context
     */
    public ToastOverlay(Context context) {
        this.context = context;
        this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void postLoadIcon(String iconUrl, int contactType) {
        if (view == null) {
            return;
        }

        final ToastOverlay toastOverlay = this;
        // Posted because network results may arrive off the main thread, and Glide's into must run
        // on it.
        handler.post(() -> toastOverlay.loadIcon(contactType, iconUrl));
    }

    private void postUpdateLayout(String fromNum, String fullName, List<String> details) {
        if (view == null) {
            return;
        }

        final ToastOverlay toastOverlay = this;
        handler.post(() -> toastOverlay.updateToastTexts(fullName, fromNum, details));
    }

    private WindowManager.LayoutParams createLayoutParams(int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Shown over the lock screen and never takes focus or touches, so input still reaches
        // whatever is underneath.
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        params.format = PixelFormat.TRANSPARENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        // TYPE_APPLICATION_OVERLAY needs the app to hold the draw-over-other-apps permission,
        // otherwise addView fails.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.gravity = gravity;

        // no need for the x/y coordinates since the gravity
        // should position it appropriately
        return params;
    }

    private View inflateToast(String fromNum) {
        // Both toast kinds share this layout, so the later update methods can find the same view
        // ids.
        View root = View.inflate(context, R.layout.toast_indicator_with_icon2, null);
        setTextIfPresent(root, R.id.textFromNumber, fromNum);
        return root;
    }

    private View createIconToast(String fromNum, int iconId) {
        View root = inflateToast(fromNum);
        ImageView iconView = root.findViewById(R.id.imageView);
        iconView.setImageResource(iconId);
        return root;
    }

    private View createListToast(String fromNum, List<String> details) {
        final View root = inflateToast(fromNum);
        final Iterator<String> iterator = details.iterator();
        int n = 0;

        // assign a, b, c, d
        while (iterator.hasNext() && n < textViewIds.length) {
            // n stops at 4. For example, six detail strings fill the four views with the first
            // four and drop the last two.
            setTextIfPresent(root, textViewIds[n++], iterator.next());
        }

        return root;
    }

    /**
     * Maps the contact type to a fallback drawable. Type 0 also adds IconTransformation to
     * options, which affects a URL load too.
     */
    private int chooseIconResource(RequestOptions options, int contactType) {
        switch (contactType) {
            case 0:
                options.transform(new IconTransformation());
                return R.drawable.ic_person;

            case 10:
                return R.drawable.ic_contact_group;
            case -1:
                return R.drawable.ic_circle;

            default:
                return R.drawable.ic_contact_other;
        }
    }

    /**
     * Load the icon for the toast.
     *
     * @param iconUrl (in) the URL (nullable)
     */
    private void loadIcon(int contactType, String iconUrl) {
        if (view == null) {
            return;
        }

        final RequestOptions options = new RequestOptions();
        // Both caches are disabled, so every load fetches the image again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        options.skipMemoryCache(true);

        final ImageView iconView = view.findViewById(R.id.imageView);
        final int iconId = chooseIconResource(options, contactType);
        final RequestManager manager = Glide.with(context);

        // A blank URL shows the chosen drawable. Otherwise the image comes from the authenticated
        // URL and iconId is unused.
        if (StringUtils.isBlankOrNull(iconUrl)) {
            manager.load(iconId)
                    .apply(options)
                    .into(iconView);
        } else {
            manager.load(AppHelper.buildAuthenticatedUrl(iconUrl))
                    .apply(options)
                    .into(iconView);
        }
    }

    private void updateToastTexts(String fullName, String fromNum, List<String> details) {
        if (view == null) {
            return;
        }

        // An empty name falls back to the number, so the label is never left unchanged by a
        // missing name.
        String fromName = StringUtils.isEmpty2(fullName) ? fromNum : fullName;

        // assign a label text
        setTextIfPresent(view, R.id.textFromNumber, fromName);

        // assign a, b, c... texts
        Iterator<String> iterator = details.iterator();
        int n = 0;

        while (iterator.hasNext() && n < textViewIds.length) {
            setTextIfPresent(view, textViewIds[n++], iterator.next());
        }
    }

    /**
     * Fetch details from the server.
     *
     * @param fromNum (in) the phone number
     */
    private void fetchDetails(String fromNum) {
        if (view == null) {
            return;
        }

        final Flowable<ApiResponse<CalledSearchResponse>> call;

        try {
            // A failure to create the service is logged and the toast keeps showing only the
            // number.
            call = TokenManager.createDefaultService().searchCalled(fromNum);
        } catch (Throwable t) {
            LogInstrumentation.w(TAG, "Invalid state.", t);
            return;
        }

        call.flatMap(RxTransformers.<CalledSearchResponse>observableOperator())
                .compose(RxTransformers.<CalledSearchResponse>requestTransformer())
                .subscribe(new ApiObserver<CalledSearchResponse>() {
                    @Override
                    public void onSuccess(CalledSearchResponse result) {
                        // Both updates are posted and re-check view, so nothing happens if the
                        // toast was dismissed while waiting.
                        postUpdateLayout(result.getFromNum(), result.getFullname(), result.getLabel());
                        postLoadIcon(result.getImageUrl(), result.getContactType());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only logged; the toast keeps its initial content.
                        LogInstrumentation.w(TAG, "", e);
                    }
                });
    }

    private void removeToast() {
        if (view == null) {
            return;
        }

        // Clearing view after removal makes the pending posts and timers see null and do nothing.
        windowManager.removeView(view);
        view = null;
    }

    /**
     * Dismisses the toast indicator.
     */
    public void dismiss() {
        final ToastOverlay toastOverlay = this;
        // Posted so the removal runs on the main thread, after any show already queued.
        handler.post(() -> toastOverlay.removeToast());
    }

    private void showToast(String fromNum, int iconId, int gravity, boolean fetchDetails) {
        if (view != null) {
            // Removes a leftover view synchronously before replacing the reference, so it can't
            // stay on screen unreferenced.
            windowManager.removeViewImmediate(view);
        }

        view = createIconToast(fromNum, iconId);

        WindowManager.LayoutParams params = createLayoutParams(gravity);
        windowManager.addView(view, params);

        if (fetchDetails) {
            // Only show asks for details; showError passes false because its text is a message,
            // not a number.
            fetchDetails(fromNum);
        }
    }

    private void showListToast(String fromNum, List list, String iconUrl,
                               int gravity, long dismissDelayMilliseconds) {
        if (view != null) {
            windowManager.removeViewImmediate(view);
        }

        view = createListToast(fromNum ,list);
        // A URL containing "internal" loads as type 0 (person icon, transformed); anything else,
        // including a blank URL, uses type 10 (group icon).
        if(StringUtils.notBlankOrNull(iconUrl) && iconUrl.contains("internal")) {
            // postLoadIcon posts the load, so it runs after addView below has attached the view.
            postLoadIcon(iconUrl, 0);
        }
        else {
            postLoadIcon(iconUrl, 10);
        }

        WindowManager.LayoutParams params = createLayoutParams(gravity);
        windowManager.addView(view, params);

        // set timer to dismiss this toast
        final View shownView = view;
        // Compares identity so a stale timer leaves a newer toast alone. For example, with a 5000
        // ms delay and a new toast at 2000 ms, the timer finds a different view and does nothing.
        handler.postDelayed(() -> {
            if (view == shownView) {
                removeToast();
            }
        }, dismissDelayMilliseconds);
    }

    /**
     * Show the toast.
     *
     * @param fromNum (in) the phone number
     */
    public void show(String fromNum, int iconId, int gravity) {
        showAfterClear(fromNum, iconId, gravity, true);
    }

    /**
     * Show the toast with extra {@code details}.
     *
     * @param fromNum                (in) the phone number
     * @param details                (in) the extra information to display
     * @param gravity                (in) the gravity flag
     * @param dismissDelayMilliseconds (in) the delay in milliseconds before it's dismissed
     */
    public void showDelayed(String fromNum, List<String> details, String iconUrl,
                            int gravity, long showDelayMilliseconds, long dismissDelayMilliseconds) {
        if (view != null) {
            // dismiss is queued first, so its removal runs before the delayed show.
            dismiss(); // assume the first toast is showing
        }

        handler.postDelayed(() -> {
            showListToast(fromNum, details, iconUrl, gravity, dismissDelayMilliseconds);
        }, showDelayMilliseconds);
    }

    /**
     * Shows a toast with a predefined message.
     *
     * @param gravity (in) the position flag on the screen
     */
    public void showError(int gravity) {
        final Resources res = context.getResources();
        // The error message goes in the number slot, so it appears in the label text view.
        showAfterClear(res.getString(R.string.floormap_error_invalid_response),
                R.drawable.ic_contact_group,
                gravity,
                false);
    }

    private void setTextIfPresent(View root, int id, String text) {
        // Empty text is skipped, so the layout's existing text stays.
        if (StringUtils.isEmpty2(text)) {
            return;
        }

        // locate the view
        TextView textView = root.findViewById(id);
        // Layouts without this id are skipped.
        if (textView == null) {
            return;
        }

        // assign the text
        textView.setText(text);
    }

    /**
     * The dismiss and show are posted in that order to the same handler, so the old toast is
     * removed before the new one is added.
     */
    private void showAfterClear(String fromNum, int iconId, int gravity, boolean getDetails) {
        if (view != null) {
            dismiss(); // assume the first toast is showing
        }

        /*
         * Add the toast on the next cycle of the events loop.
         */
        handler.post(() -> showToast(fromNum, iconId, gravity, getDetails));
    }
}
