#!/usr/bin/env bash
# Build step for the Android parts that Maven has no plugin for (called by pom.xml, $1 = build dir):
# unpacks each AAR, puts its classes on the class path, makes R for the app and every AAR with Debian's
# aapt, and tells Robolectric where the resources and the manifest are.
set -eu
out=$1
top=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(-S "$top/src/main/res")
pkgs=()
for f in "$out"/aars/*.aar; do
  aar=${f%.aar}/
  if [ "$f" -nt "$aar" ]; then
    rm -rf "$aar"; unzip -qo "$f" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
    done
  fi
  if [ -d "$aar"res ]; then res+=(-S "$aar"res); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$out/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
rm -f "$out/generated-sources/r/news/android/Manifest.java" # the first commit holds its own
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=news.android
PROPS
