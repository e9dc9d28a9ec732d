// Stand-in for the OpenVPN service of ics-openvpn (a device-level service, not served here): it
// holds the connection state that starting and stopping the VPN change; no tunnel is opened.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    public static final String CONNECTED = "CONNECTED";
    public static final String NOPROCESS = "NOPROCESS";

    private static String status = NOPROCESS;
    private static String server;

    public static synchronized String getStatus() {
        return status;
    }

    public static synchronized String getServer() {
        return server;
    }

    public static synchronized void startVPN(String serverName) {
        server = serverName;
        status = CONNECTED;
    }

    public static synchronized void stopVPN(boolean replaceConnection) {
        server = null;
        status = NOPROCESS;
    }
}
