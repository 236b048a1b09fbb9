#!/bin/bash
# Run by Maven at generate-sources (pom.xml): unpacks the AARs that copy-dependencies left in target/aars,
# runs aapt over the project's and the AARs' resources (R for com.selletra.app, com.fenbenix.com and each
# AAR package), generates the protobuf messages of stubs/proto, and copies the sources that are in the
# build (src/main/java less the paths listed in build/excluded.txt) to target/main-src.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources in the build
rm -rf $T/main-src && mkdir -p $T/main-src && cp -r src/main/java/. $T/main-src/
if [ -f build/excluded.txt ]; then
  { grep -v '^\s*\(#\|$\)' build/excluded.txt || true; } | while read -r p; do rm -rf "$T/main-src/$p"; done
fi

# 2. AARs: classes into target/classes, resources patched for aapt 1
mkdir -p $T/classes $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    # Kotlin finds top-level functions (e.g. lifecycleScope) through the jar's .kotlin_module files
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")\s*format="[^"]*"#\1#g' \
        -e 's#(<attr[^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
done

# 3. aapt
RES_ARGS=(-S src/main/res); PKGS=com.fenbenix.com
for dir in $T/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f --auto-add-overlay -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  "${RES_ARGS[@]}" -I $FRAMEWORK --extra-packages "$PKGS" -F $T/resources.ap_

# 4. protobuf messages
rm -rf $T/generated-sources/proto && mkdir -p $T/generated-sources/proto
if ls stubs/proto/*.proto >/dev/null 2>&1; then
  chmod +x $T/protoc/protoc.exe
  $T/protoc/protoc.exe -I stubs/proto --java_out=$T/generated-sources/proto stubs/proto/*.proto
fi

# 5. Robolectric reads the compiled resources through this file
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.selletra.app
PROPS
