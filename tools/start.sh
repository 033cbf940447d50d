#!/bin/bash
# The start command: bash tools/start.sh < steps.txt   (or type the steps, one a line, then Ctrl-D)
# Builds the app, starts it under Robolectric from its launcher activity and runs the typed steps:
#   tap TEXT | tap @id/NAME | type @id/NAME := TEXT | back | wait MS | signin EMAIL PASSWORD
# After each step it prints the foreground screen and its visible texts and writes a PNG under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile -DskipTests >&2
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$HOME/.m2/repository" \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" \
  org.junit.runner.JUnitCore es.pelrevia.rentabilibar.StartSession
