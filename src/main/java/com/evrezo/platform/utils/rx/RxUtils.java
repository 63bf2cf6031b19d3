/*
 * Turns Android data-binding observables (a generic field, an int, a boolean and a list) into
 * RxJava Flowables that emit each time the source reports a change. Each subscription registers
 * its own change callback on the source and removes it when the subscription is cancelled or ends.
 * No value is emitted at subscribe time, only after later changes. The LATEST backpressure
 * strategy means a slow subscriber skips intermediate values and receives only the most recent
 * undelivered one.
 */
package com.evrezo.platform.utils.rx;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Cancellable;

import java.util.ArrayList;
import java.util.List;

public class RxUtils {

    /**
     * The private constructor keeps the class from being instantiated, so its methods are only
     * used statically.
     */
    private RxUtils() {}

    /**
     * Each change notification is answered by reading the field again with get(), so the value
     * emitted is whatever the field holds at that moment. RxJava 2 emitters treat a null passed to
     * onNext as an error, so setting the field to null ends this stream with an error.
     */
    public static <T> Flowable<T> toObservable(final ObservableField<T> observableField) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<T> emitter) throws Exception {
                final Observable.OnPropertyChangedCallback callback =
                        new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(
                                    Observable observable, int fieldId) {
                                // The callback is only registered on this field, so the identity
                                // check drops notifications from any other sender; fieldId is not
                                // used.
                                if (observable == observableField) {
                                    emitter.onNext(observableField.get());
                                }
                            }
                        };

                // Registration happens inside subscribe, so two subscribers add two separate
                // callbacks and each gets its own emissions.
                observableField.addOnPropertyChangedCallback(callback);
                // The cancellable runs when the subscriber disposes or the emitter terminates,
                // removing the callback so the field stops holding a reference to this emitter.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        // Removing exactly the instance added above matters, because the callback
                        // is identified by that object.
                        observableField.removeOnPropertyChangedCallback(callback);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Same pattern as the generic version, but get() returns a primitive int that is boxed to
     * Integer, so no null can be emitted.
     */
    public static Flowable<Integer> toObservable(final ObservableInt observableField) {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<Integer> emitter) throws Exception {
                final Observable.OnPropertyChangedCallback callback =
                        new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(
                                    Observable observable, int fieldId) {
                                if (observable == observableField) {
                                    emitter.onNext(observableField.get());
                                }
                            }
                        };

                observableField.addOnPropertyChangedCallback(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        observableField.removeOnPropertyChangedCallback(callback);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Same pattern for a boolean field, boxed to Boolean; the value can never be null.
     */
    public static Flowable<Boolean> toObservable(final ObservableBoolean observableField) {
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<Boolean> emitter) throws Exception {
                final Observable.OnPropertyChangedCallback callback =
                        new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(
                                    Observable observable, int fieldId) {
                                if (observable == observableField) {
                                    emitter.onNext(observableField.get());
                                }
                            }
                        };

                observableField.addOnPropertyChangedCallback(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        observableField.removeOnPropertyChangedCallback(callback);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Every kind of list change (whole-list, range changed, inserted, moved or removed) is reduced
     * to one emission of the full list, so positions and counts are discarded. For example, an
     * insert notification covering 3 items yields a single snapshot containing every element, not
     * 3 emissions.
     */
    public static <T> Flowable<List<T>> toObservable(final ObservableList<T> list) {
        return Flowable.create(new FlowableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<List<T>> emitter) throws Exception {

                // The callback is declared with the raw type, so its overrides receive a raw
                // ObservableList and the generic element type is restored only when copying.
                final ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
                    // All five overrides below delegate here, so the identity filter and the copy
                    // live in one place.
                    private void onListChanged(ObservableList changedList) {
                        if (list == changedList) {
                            // A copy of the list is emitted, so subscribers do not see later
                            // edits. An empty list yields an empty copy.
                            emitter.onNext(new ArrayList<T>(list));
                        }
                    }
                    @Override
                    public void onChanged(ObservableList sender) {
                        onListChanged(sender);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender,
                                                   int positionStart, int itemCount) {
                        onListChanged(sender);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender,
                                                    int positionStart, int itemCount) {
                        onListChanged(sender);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender,
                                                 int fromPosition, int toPosition, int itemCount) {
                        onListChanged(sender);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender,
                                                   int positionStart, int itemCount) {
                        onListChanged(sender);
                    }
                };

                // The callback is added after it is fully built, so the first change reaching it
                // already has the emitter in scope.
                list.addOnListChangedCallback(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        // Detaching here lets the list drop its reference to the emitter once the
                        // subscription ends.
                        list.removeOnListChangedCallback(callback);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

}
