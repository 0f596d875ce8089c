/*
 * Bridges a Retrofit Callback to a suspended coroutine by resuming the continuation from each
 * callback. A network failure always resumes with the thrown error. A response is handled by
 * caseIndex: 0 requires a non-null body, 1 accepts a null body, and any other case hands back the
 * whole Response, including unsuccessful ones.
 */
package app.network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ContinuationCallback(
    val continuation: CancellableContinuation<Any?>,
    val caseIndex: Int,
) : Callback<Any?> {
    override fun onFailure(
        call: Call<Any?>,
        t: Throwable,
    ) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(
        call: Call<Any?>,
        response: Response<Any?>,
    ) {
        when (caseIndex) {
            0 -> {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // The Invocation tag names the Retrofit interface method, so the error
                        // message reports which declared method returned an empty body.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val method = invocation.method()
                        continuation.resumeWithException(
                            KotlinNullPointerException(
                                "Response from " + method.declaringClass.name + "." + method.name +
                                    " was null but response body type was declared as non-null",
                            ),
                        )
                    } else {
                        continuation.resume(body)
                    }
                } else {
                    // A non-2xx status becomes an HttpException, which still carries the response
                    // for the caller.
                    continuation.resumeWithException(HttpException(response))
                }
            }

            1 -> {
                if (response.isSuccessful) {
                    continuation.resume(response.body())
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }

            else -> continuation.resume(response)
        }
    }
}
