@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var savedValue: Any? = null

    // state label of execute
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(newResult: Result<Any?>): Any? {
        // Stores the raw Result value, failures included.
        result = newResult.value
        // the sign bit marks this call as a resumption
        label = label or Int.MIN_VALUE
        // Re-enters execute with this frame so it resumes from label using result.
        return SuspendRunner.ApiService.execute(null, this)
    }
}
