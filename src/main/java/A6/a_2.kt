package A6

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** RxJava's CompositeDisposable under the name the code gives it: f = add, a = dispose. */
class a_2 {
    private val disposables = CompositeDisposable()

    fun f(disposable: Disposable): Boolean = disposables.add(disposable)

    fun a() = disposables.dispose()

    fun clear() = disposables.clear()
}
