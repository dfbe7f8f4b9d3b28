#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AAR libraries (their classes go to target/classes,
# their res/ to aapt), makes R and the resource apk with Debian's aapt, writes Robolectric's
# test_config.properties, and builds the empty libiconv.so that ZBarScannerActivity loads.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$(dirname "$out")/classes
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/x" "$out/r" "$out/test-config" "$out/native"
mkdir -p "$out/x" "$out/r" "$out/test-config/com/android/tools" "$out/native" "$classes"
res=() packages=()
for aar in "$out"/aar/*.aar; do
  dir="$out/x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$out/r" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=br.com.lorvidor.lorvidor
PROPS
gcc -shared -fPIC -o "$out/native/libiconv.so" "$base/stubs/iconv.c"
