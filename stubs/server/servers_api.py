#!/usr/bin/env python3
"""Stand-in for the servers API server (not reachable here): serves GET .../get_vpn_list.php with the
servers of vpn_list.json beside this file, on 127.0.0.1 only.

Usage: python3 stubs/server/servers_api.py [port]   (default 8089); the app's servers.api.url setting
then points at http://127.0.0.1:<port>/api/.
"""
import http.server
import os
import sys

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "vpn_list.json")


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        if self.path.split("?")[0].endswith("/get_vpn_list.php"):
            with open(DATA, "rb") as f:
                body = f.read()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
        else:
            body = b"Not found"
            self.send_response(404)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
