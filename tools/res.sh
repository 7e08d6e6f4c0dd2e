#!/bin/bash
# Resources: AAR res/ + src/main/res -> R.java (all packages) + resources.ap_ for Robolectric.
# usage: res.sh TARGET_DIR BASEDIR EXTRA_APP_PACKAGES(colon-separated)
# The R classes: one small R per AAR (rgen.py) and one per app package with the app's own symbols (apprgen.py).
set -euo pipefail
T=$1; B=$2; EXTRA=${3:-}
A2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk
stamp=$T/res.stamp
# skip if nothing changed
write_config() {
  # Robolectric: binary resources + manifest (the keys AGP writes for includeAndroidResources)
  mkdir -p $T/test-classes/com/android/tools $T/merged-assets
  if [ -d $B/src/main/assets ]; then cp -r $B/src/main/assets/. $T/merged-assets/; fi
  cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$T/test-manifest/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $B/src/main/AndroidManifest.xml | head -1)
PROPS
}
if [ -f $stamp ] && [ -z "$(find $B/src/main/res $B/src/main/AndroidManifest.xml $T/aars -newer $stamp -print -quit)" ]; then write_config; exit 0; fi
rm -rf $T/res-work $T/generated-sources/r; mkdir -p $T/res-work/flat $T/generated-sources/r $T/test-manifest
# Robolectric (binary mode) reads activities from the manifest compiled into resources.ap_, so link the
# test manifest: app manifest + what ui-test-manifest would merge in (ComponentActivity for createComposeRule)
sed 's#</application>#  <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n  </application>#' \
  $B/src/main/AndroidManifest.xml > $T/test-manifest/AndroidManifest.xml
libres=()
for d in $T/aars/main/*/res $T/aars/test/*/res; do
  n=$(basename $(dirname $d)); cp -r $d $T/res-work/$n; libres+=($T/res-work/$n)
done
# Debian's framework-res.apk is API 29: drop library resources for API 30+ (they reference newer android: symbols)
find $T/res-work -maxdepth 2 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
python3 $B/tools/resfix.py "${libres[@]}"
RARGS=()
for d in "${libres[@]}"; do $A2 compile --dir $d -o $d.zip; RARGS+=(-R $d.zip); done
$A2 compile --dir $B/src/main/res -o $T/res-work/app.zip
$A2 link -o $T/resources.ap_ -I $FW --manifest $T/test-manifest/AndroidManifest.xml \
  --auto-add-overlay \
  "${RARGS[@]}" -R $T/res-work/app.zip --output-text-symbols $T/R.txt
# small per-library R classes (only each AAR's own symbols, final ids)
python3 $B/tools/rgen.py $T/R.txt $T/generated-sources/r $T/aars/main/*/ $T/aars/test/*/
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $B/src/main/AndroidManifest.xml | head -1)
python3 $B/tools/apprgen.py $T/R.txt $B/src/main/res $T/generated-sources/r $APP ${EXTRA//:/ }
write_config
touch $stamp
