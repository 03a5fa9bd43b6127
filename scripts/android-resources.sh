#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (see pom.xml): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class paths, fixes the aapt2-era
# syntax that aapt v1 rejects, runs aapt v1 to make R classes and the resource table, and writes
# the file through which Robolectric finds the app's resources.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1 copied AARs, $2 unpack dir, $3 classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$3"
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
  done
}
unpack $T/aar/main $T/aar/unpacked $T/classes
unpack $T/aar/test $T/aar/unpacked-test $T/test-classes

# The app's res comes first, so it wins; QMUI and Material before the androidx libraries.
res_dirs=(-S src/main/res)
packages=()
for d in $(ls -d $T/aar/unpacked/qmui* $T/aar/unpacked/BaseRecyclerViewAdapterHelper* $T/aar/unpacked/material* 2>/dev/null) \
         $(ls -d $T/aar/unpacked/* | grep -v -e /qmui -e /BaseRecyclerViewAdapterHelper -e /material); do
  [ -d "$d/res" ] && res_dirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

stamp=$T/resources.ap_
if [ ! -e $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $stamp | head -1)" ]; then
  rm -rf $T/generated-sources/r/*
  aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${res_dirs[@]}" -J $T/generated-sources/r -F $stamp \
    --custom-package com.ixrolix.ncfundscreenapp --extra-packages "$extra"
fi

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$stamp
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ixrolix.ncfundscreenapp
PROPS
