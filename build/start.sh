#!/usr/bin/env bash
# The start (README): builds what is missing, then runs the program under Robolectric from DatingApplication and the
# launcher SplashActivity against the backend stand-in (stubs/backend, started on a free port of this machine), logs in
# with the phone number given (and the code given, else the one the stand-in's SMS brought), and prints each screen it
# reaches with the texts it shows, ending on Home.
# Usage: bash build/start.sh [PHONE] [CODE]     (START_LOG=true also prints the app's log and every backend call)
set -eu
cd "$(dirname "$0")/.."
phone=${1:-5550100}; code=${2:-}
if [ ! -f target/test-classes/com/normetra/app/live/StartRun.class ]; then
  MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g}" mvn -B -ntp -q test-compile
fi
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
log=${START_LOG:-false}
java -Xmx4g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.lang.ref=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED \
  -Dstart.phone="$phone" ${code:+-Dstart.code="$code"} -Dstart.log="$log" -Dbackend.log="$log" \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" org.junit.runner.JUnitCore com.normetra.app.live.StartRun \
  | grep -a -E "${START_GREP:-^START|^SCREEN|^TYPE|^backend: SMS|Tests run|^OK|AssertionError}"
