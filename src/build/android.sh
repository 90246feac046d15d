#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path, and runs Debian's aapt over the app's and the AARs' resources: R.java for every
# package, the resource apk, and the config through which Robolectric finds both.
set -euo pipefail
base=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

explode() { # aar, classes folder
  local dir="$target/aar/$(basename "$1" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # 11: the jar holds nothing but META-INF
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  return 0
}

res_args=(-S "$base/src/main/res") packages=()
for aar in "$target"/aars/main/*.aar; do
  explode "$aar" "$target/classes"
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || explode "$aar" "$target/test-aar-classes"
done

aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.tech.freak.pyp
PROPS
