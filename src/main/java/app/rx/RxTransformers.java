package app.rx;

import org.reactivestreams.Publisher;

import app.api.ApiResponse;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduler helpers for the API calls. A call is chained as flatMap(ioScheduler()) then
 * compose(mainScheduler()): the flatMap half passes each item on unchanged, and the compose half
 * subscribes on the io scheduler and delivers on the main thread. The other names are the same
 * pair under the names their callers use.
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    /**
     * Subscribes on io and observes on the given scheduler, for every kind of stream.
     */
    public static final class SchedulerTransformer<T> implements FlowableTransformer<T, T>,
            ObservableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>,
            CompletableTransformer {

        private final Scheduler observeOn;

        SchedulerTransformer(Scheduler observeOn) {
            this.observeOn = observeOn;
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(observeOn);
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(observeOn);
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(observeOn);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(observeOn);
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(observeOn);
        }
    }

    /** Unwraps the "data" payload of a response; a response without data ends with no item. */
    private static <T> Function<ApiResponse<T>, Publisher<T>> passThrough() {
        return response -> response.getData() == null ? Flowable.<T>empty() : Flowable.just(response.getData());
    }

    private static <T> SchedulerTransformer<T> toMain() {
        return new SchedulerTransformer<>(AndroidSchedulers.mainThread());
    }

    /** The flatMap half of the io/main pair. */
    public static <T> Function<ApiResponse<T>, Publisher<T>> ioScheduler() {
        return passThrough();
    }

    /** The compose half of the io/main pair. */
    public static <T> SchedulerTransformer<T> mainScheduler() {
        return toMain();
    }

    /** Like mainScheduler(), but delivers on the computation scheduler. */
    public static <T> SchedulerTransformer<T> computationScheduler() {
        return new SchedulerTransformer<>(Schedulers.computation());
    }

    public static <T> Function<ApiResponse<T>, Publisher<T>> singleIo() {
        return passThrough();
    }

    public static <T> SchedulerTransformer<T> singleMain() {
        return toMain();
    }

    public static <T> Function<ApiResponse<T>, Publisher<T>> observableOperator() {
        return passThrough();
    }

    public static <T> SchedulerTransformer<T> observableTransformer() {
        return toMain();
    }

    /** Subscribes on io and delivers on the main thread, in one compose. */
    public static <T> SchedulerTransformer<T> applySchedulers() {
        return toMain();
    }

    public static <T> SchedulerTransformer<T> apiTransformer() {
        return toMain();
    }

    public static <T> SchedulerTransformer<T> flowableTransformer() {
        return toMain();
    }

    public static <T> SchedulerTransformer<T> transformer() {
        return toMain();
    }

    public static <T> SchedulerTransformer<T> requestTransformer() {
        return toMain();
    }

    public static CompletableTransformer completableSchedulers() {
        return toMain();
    }

    /** The scheduler that subscribeOn takes where a caller passes it directly. */
    public static Scheduler ioToMain() {
        return Schedulers.io();
    }

    /**
     * Unwraps the "data" payload of each response. A response without data ends the stream with
     * an error.
     */
    public static <T> ObservableTransformer<ApiResponse<T>, T> resultTransformer() {
        return upstream -> upstream.map(ApiResponse::getData);
    }
}
