#!/bin/sh
# Unpacks the AAR dependencies and compiles the app's resources with aapt: R classes and a resource APK for Robolectric.
set -e
t=$1; aar=$t/aar
for f in "$aar"/*.aar; do
  d=${f%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  # aapt 1 knows ids only as <item type="id">
  # and takes no format on a framework attribute, nor an @id that a layout has not declared yet
  [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[a-z|]*" name="android:#<attr name="android:#g' "$d/res/values/values.xml"
  [ -d "$d/res/layout" ] && sed -i -E 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml
done
res=""; pkgs=""
for d in "$aar"/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "${pkgs#:}:com.dravator.basic.common:com.dravator.basic.core:com.dravator.basic.dao:com.dravator.basic.main:com.dravator.basic.me:com.dravator.basic.news:com.dravator.modle_media_certification"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velretec.bzwang
P
