package app.network;

import n.h0;

import q.a0.f_2;

/**
 * The endpoint path is fixed in the annotation; the method takes no arguments.
 */
public interface VpnApi {
    @f_2("get_vpn_list.php")
    q.d_2<h0> getVpnList();
}
