#!/bin/bash
# Starts the app: the server stand-in (stubs/server) on a free localhost port, then BablagoApp and
# MainActivity under Robolectric as the manifest declares them. Writes what the screen shows to
# target/screens/*.png (the splash, then the main screen).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapp.run.args="-Dapp.screens=$PWD/target/screens"
ls -1 target/screens/*.png
