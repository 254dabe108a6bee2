#!/usr/bin/env bash
# What Maven can't do for an Android build, run by pom.xml before compiling: jetifies the support-library AARs,
# puts each AAR's classes on the class path, runs Debian's aapt over the app's and the AARs' res/ (writing every R
# and the resource .ap_), and writes the config by which Robolectric finds the app.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
stamp=$target/aar/.done
mkdir -p "$aars" "$classes" "$gen" "$target/test-classes/com/android/tools"

# Support-library AARs that must be rewritten to androidx
jetify='^(core-0\.9\.6\.0|library-1\.4\.2|bindingcollectionadapter-2\.2\.0|bindingcollectionadapter-recyclerview-2\.2\.0|glide-4\.9\.0|gifdecoder-4\.9\.0)\.aar$'

if [ ! -f "$stamp" ]; then
  for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    src=$f
    if [[ $(basename "$f") =~ $jetify ]]; then
      java -cp "$target/tools/*" "$root/build/Jetify.java" "$f" "$target/aar-files/$name.jetified"
      src=$target/aar-files/$name.jetified
    fi
    rm -rf "${aars:?}/$name" && mkdir -p "$aars/$name"
    unzip -qo "$src" -d "$aars/$name"
    [ -f "$aars/$name/classes.jar" ] && unzip -qo "$aars/$name/classes.jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
    for j in "$aars/$name"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/*' 2>/dev/null || true; done
  done
  unzip -qo "$target/tools/monitor-1.8.0.aar" classes.jar -d "$target/tools" && mv "$target/tools/classes.jar" "$target/tools/monitor-classes.jar"
  touch "$stamp"
fi

# aapt: the app's res with every AAR's res, one R per package
args=() ; pkgs=com.lanneno.bshopcore
for d in "$aars"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
  [ -d "$d/res" ] && args+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" --extra-packages "$pkgs"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lanneno.coletorvirtual
PROPS
