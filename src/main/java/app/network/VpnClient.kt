/*
 * Fetches the server list through VpnApi and reports the outcome to a ResultCallback.
 * requestServers enqueues the call. A non-empty body goes through forwardQuery to deliverResult,
 * which calls onSuccess. Network errors, empty or missing bodies, body read failures and
 * exceptions while building the call go to onFailure. requestWithParams builds a key=value string
 * and, when a listener is present, delegates to requestServers.
 */
package app.network

import android.app.Activity
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

class VpnClient {

    /**
     * Requests the server list from the backend and passes the response body to the listener.
     */
    fun requestServers(activity: Activity?, listener: ResultCallback) {
        try {
            val api = VpnApiProvider.instance.createApi()
            val call = api?.getVpnList()
            // enqueue runs the request asynchronously, so requestServers returns before either
            // callback fires; if createApi returns null, nothing is enqueued and the listener gets
            // no call.
            call?.enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    val message = t.message
                    if (message != null) {
                        listener.onFailure(message)
                    } else {
                        listener.onFailure("Something Wrong!!!")
                    }
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    try {
                        // string() reads the whole body into memory; a null body gives null, which
                        // is reported as "Error" below, the same as an empty string.
                        val result = response.body()?.string()

                        if (result != null && result.length > 0) {
                            forwardQuery(this@VpnClient, result, listener)
                        } else {
                            listener.onFailure("Error")
                        }
                    } catch (e1: IOException) {
                        listener.onFailure("Something Went Wrong!!!" + e1.message)
                        e1.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            listener.onFailure("Something Went Wrong!!!" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Joins the parameters into a key=value string (not used further)
     * and requests the server list when a listener is given.
     */
    fun requestWithParams(
        activity: Activity?,
        keyportion: Map<String, String>?,
        listener: ResultCallback?,
        forwardQuery: Boolean
    ) {
        try {
            val sb = StringBuilder()

            if (keyportion != null && keyportion.size > 0) {
                for (key in keyportion.keys) {
                    // The separator goes only between pairs, so a map holding a=1 then b=2 gives
                    // "a=1::b=2".
                    if (sb.length > 0) sb.append("::")

                    sb.append(key)
                    sb.append("=").append(keyportion[key])
                }
            }

            if (listener != null) requestServers(activity, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the received response to the listener.
     *
     * @param response the response body text
     */
    fun deliverResult(response: String, listener: ResultCallback) {
        try {
            com.google.gson.Gson() // the created instance is not used
            listener.onSuccess(response)
        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailure("Error : " + e.message)
        }
    }

    companion object {
        /**
         * Routes a non-empty response body from the asynchronous callback to the given client's
         * deliverResult.
         */
        private fun forwardQuery(client: VpnClient, response: String, listener: ResultCallback) {
            client.deliverResult(response, listener)
        }
    }
}
