#!/usr/bin/env python3
"""Stand-in for the app's API server (the maker's can't be had); Python 3 stdlib only.

POST /user/update  keeps the profile JSON it is sent and returns it.
POST /app/upgrade  {"version": "1.0"} -> {"upgrade": true|false, "version": LATEST}.
Usage: api_server.py [--host 127.0.0.1] [--port 8686] [--latest 1.0.0]
"""
import argparse
import json
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def newer(latest, version):
    def parts(v):
        return [int(p) for p in v.split(".") if p.isdigit()]
    return parts(latest) > parts(version)


class Handler(BaseHTTPRequestHandler):
    profile = {}

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if self.path == "/user/update":
            Handler.profile = body
            answer = Handler.profile
        elif self.path == "/app/upgrade":
            answer = {"upgrade": newer(args.latest, body.get("version", "")), "version": args.latest}
        else:
            return self.send_error(404)
        data = json.dumps(answer, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    parser = argparse.ArgumentParser()
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8686)
    parser.add_argument("--latest", default="1.0.0")
    args = parser.parse_args()
    ThreadingHTTPServer((args.host, args.port), Handler).serve_forever()
