#!/bin/bash
# Start: runs the backend stand-in (stubs/server) and launches the app's launcher activity under Robolectric
# with the `server` setting pointing at it; prints the screen reached and its texts.
# Options pass through, e.g. ./start.sh -Dphone=13800000002 -Dpassword=123456 -Dlocation=25.0950,104.9000
cd "$(dirname "$0")"
PORT=${PORT:-8081}
java stubs/server/Server.java "$PORT" > server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
until (echo > /dev/tcp/127.0.0.1/$PORT) 2>/dev/null; do sleep 0.3; done
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dserver=http://127.0.0.1:$PORT "$@" | grep -E 'SCREEN|ERROR|FAIL' | sed 's/^.*SCREEN/SCREEN/'
