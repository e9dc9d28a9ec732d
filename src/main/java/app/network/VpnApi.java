/*
 * Retrofit service declaring a single GET call to get_vpn_list.php that yields the raw, unparsed
 * response body.
 */
package app.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

public interface VpnApi {
    @GET("get_vpn_list.php")
    Call<ResponseBody> getVpnList();
}
