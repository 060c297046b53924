#!/usr/bin/env bash
# Puts the unpacked AARs to use (Maven puts none on a class path): their classes.jar (and libs/*.jar)
# go into target/classes (androidx.test's into target/test-classes), and Debian's aapt makes every
# R class and the resource APK that Robolectric loads from the app's res/ and each AAR's res/.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes"
res_args=()
packages=()
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aars/$name/
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  out=$target/classes
  [[ "$name" = androidx.test.monitor || "$name" = androidx.tracing.tracing ]] && out=$target/test-classes
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "$aar"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 21 -J "$gen" -M src/main/AndroidManifest.xml \
  -S src/main/res -A src/main/assets "${res_args[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
