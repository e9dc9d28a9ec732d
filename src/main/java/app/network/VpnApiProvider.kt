/*
 * Builds a Retrofit-backed VpnApi with Gson conversion, taking its base URL from the
 * servers.api.url system property or a built-in default, and shares one provider instance through
 * the companion object.
 */
package app.network

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import retrofit2.Retrofit

internal class VpnApiProvider private constructor() {
    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    fun createApi(): VpnApi? {
        val retrofit = Retrofit
            .Builder()
            .baseUrl(System.getProperty("servers.api.url", "https://server.example/api/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
        return retrofit.create(VpnApi::class.java)
    }

    companion object {
        val instance = VpnApiProvider()
    }
}
