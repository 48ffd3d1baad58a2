#!/usr/bin/env bash
# The start command: builds the app, starts the replacement server (stubs/) as its own process,
# and runs the manifest's launcher activity under Robolectric pointed at it, printing each screen.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8765}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/classes:$(cat target/cp.txt)" mallstub.MallServer "$PORT" > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -q "http://" target/server.log; do sleep 0.2; done
echo "replacement server on http://127.0.0.1:$PORT/"
mvn -B -q surefire:test -Dtest=LaunchScreen -Dsurefire.failIfNoSpecifiedTests=false \
  -Dzaltemex.base_url="http://127.0.0.1:$PORT/"
