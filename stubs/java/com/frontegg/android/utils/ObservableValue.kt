// Stand-in for the hosted sign-in SDK's observable values (com.frontegg.sdk:android, not served here).
// The stream replays the current value to a new subscriber.
package com.frontegg.android.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class NullableObject<K>(var value: K)

open class ReadOnlyObservableValue<T>(initial: T) {
    protected val subject: BehaviorSubject<NullableObject<T>> = BehaviorSubject.createDefault(NullableObject(initial))

    val observable: Observable<NullableObject<T>>
        get() = subject

    open val value: T
        get() = subject.value!!.value
}

class ObservableValue<T>(initial: T) : ReadOnlyObservableValue<T>(initial) {
    override var value: T
        get() = subject.value!!.value
        set(value) = subject.onNext(NullableObject(value))
}
