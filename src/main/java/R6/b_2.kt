package R6

import io.reactivex.rxjava3.subjects.PublishSubject

/** RxJava's PublishSubject under the name the code gives it: one-shot events with no kept value. */
class b_2<T : Any> : WrappedSubject<T>(PublishSubject.create())
