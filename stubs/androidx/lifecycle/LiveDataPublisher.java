// Stand-in for androidx.lifecycle.LiveDataPublisher (lifecycle-reactivestreams, not served): a
// Reactive Streams Publisher of a LiveData's values, observed while the LifecycleOwner is active.
// Values arriving while nothing is requested are kept (the latest one only) until the next request.
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataPublisher<T> implements Publisher<T> {
    final LifecycleOwner lifecycle;
    final LiveData<T> liveData;

    public LiveDataPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
        this.lifecycle = lifecycle;
        this.liveData = liveData;
    }

    @Override
    public void subscribe(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new LiveDataSubscription<T>(subscriber, lifecycle, liveData));
    }

    public static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        final Subscriber<? super T> subscriber;
        final LifecycleOwner lifecycle;
        final LiveData<T> liveData;
        volatile boolean canceled;
        // The fields below are only touched on the main thread.
        boolean observing;
        long requested;
        T latest;

        public LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner lifecycle, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.lifecycle = lifecycle;
            this.liveData = liveData;
        }

        @Override
        public void onChanged(T value) {
            if (canceled) {
                return;
            }
            if (requested > 0) {
                latest = null;
                subscriber.onNext(value);
                if (requested != Long.MAX_VALUE) {
                    requested--;
                }
            } else {
                latest = value;
            }
        }

        @Override
        public void request(final long n) {
            if (canceled) {
                return;
            }
            ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                if (canceled) {
                    return;
                }
                if (n <= 0L) {
                    canceled = true;
                    if (observing) {
                        liveData.removeObserver(LiveDataSubscription.this);
                        observing = false;
                    }
                    latest = null;
                    subscriber.onError(new IllegalArgumentException("Non-positive request"));
                    return;
                }
                requested = requested + n >= requested ? requested + n : Long.MAX_VALUE;
                if (!observing) {
                    observing = true;
                    liveData.observe(lifecycle, LiveDataSubscription.this);
                } else if (latest != null) {
                    onChanged(latest);
                    latest = null;
                }
            });
        }

        @Override
        public void cancel() {
            if (canceled) {
                return;
            }
            canceled = true;
            ArchTaskExecutor.getInstance().executeOnMainThread(() -> {
                if (observing) {
                    liveData.removeObserver(LiveDataSubscription.this);
                    observing = false;
                }
                latest = null;
            });
        }
    }
}
