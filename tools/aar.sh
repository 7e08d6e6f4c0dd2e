#!/bin/bash
# AARs copied by maven-dependency-plugin (target/aars/{main,test}/*.aar):
#  - unpack each once (classes.jar, libs/*.jar, res/, AndroidManifest.xml, R.txt) into target/aars/<scope>/<name>/
#  - merge all classes into target/aar-classes/<scope>/ (cached)
#  - start every build with target/classes = main AAR classes and target/test-classes = test AAR classes,
#    so kapt (which sees target/classes) never sees stale outputs of an earlier build.
set -euo pipefail
T=${1:-target}
for scope in main test; do
  cache=$T/aar-classes/$scope
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    [ -f "$d/.done" ] && continue
    rm -rf "$d"; mkdir -p "$d" "$cache"
    unzip -q -o "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$cache" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    touch "$d/.done"
  done
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  rm -rf "$out"; mkdir -p "$out"
  [ -d "$cache" ] && cp -r "$cache"/. "$out"/
done
