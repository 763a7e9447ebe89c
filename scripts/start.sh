#!/usr/bin/env bash
# Starts the app under Robolectric (see README): builds, then runs alnera.ru.ctv.AppStart once, or the class given
# (dat.sdk.DatExample: the DAT SDK's example).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -q org.codehaus.mojo:exec-maven-plugin:3.5.0:exec -Dexec.executable=java -Dexec.classpathScope=test \
  -Dexec.args="-Drobolectric.usePreinstrumentedJars=false -Drobolectric.createActivityContexts=true -cp %classpath org.junit.runner.JUnitCore ${1:-alnera.ru.ctv.AppStart}"
