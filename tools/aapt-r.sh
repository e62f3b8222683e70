#!/usr/bin/env bash
# Build-time step, run by maven-antrun-plugin in generate-sources.
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#  2. puts each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes
#  3. runs Debian's aapt once: R.java for the app package and for every AAR package that has
#     resources (--extra-packages), plus a compiled resource APK for Robolectric
#  4. writes com/android/tools/test_config.properties for Robolectric
# Needs: aapt, android-framework-res (Debian packages), unzip.
set -euo pipefail

APP_PKG=$1        # e.g. com.example.app
MANIFEST=$2       # src/main/AndroidManifest.xml
APP_RES=$3        # src/main/res
TARGET=$4         # target
FRAMEWORK=${5:-/usr/share/android-framework-res/framework-res.apk}  # what aapt links against (-I)
TEST_ACTIVITIES=${6:-}  # comma-separated activities added for tests only (what ui-test-manifest declares)

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aapt-r.sh: $tool not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aapt-r.sh: $FRAMEWORK missing" >&2; exit 1; }

AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/android
rm -rf "$AAR_DIR" "$GEN" "$OUT/res" "$OUT/resources.ap_" "$OUT/AndroidManifest.xml"
mkdir -p "$AAR_DIR" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

# 1 + 2: unpack
for scope in main test; do
  dest=$TARGET/classes; [ "$scope" = test ] && dest=$TARGET/test-classes
  shopt -s nullglob
  for f in "$TARGET/aar-files/$scope"/*.aar; do
    d=$AAR_DIR/$scope/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
  shopt -u nullglob
done

# 3: resources. Library res dirs are copied and patched for aapt (v1, Android 10):
#    <id name="x"/> is aapt2-only syntax -> <item type="id" name="x"/>
res_args=(-S "$APP_RES")
pkgs=()
for d in "$AAR_DIR"/main/*/; do
  d=${d%/}
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r=$OUT/res/$(basename "$d")
    mkdir -p "$r"
    cp -r "$d/res/." "$r/"
    find "$r" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    if [ -n "${STRIP_ATTRS:-}" ]; then
      for a in $STRIP_ATTRS; do
        find "$r" -path '*/values*/*.xml' -exec sed -i -E "s#<attr name=\"android:$a\"\s*/>##g" {} +
      done
    fi
    res_args+=(-S "$r")
  fi
  # a library whose code reads its own R has a non-empty R.txt
  if [ -s "$d/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then
    pkgs+=("$pkg")
  fi
done
python3 "$(dirname "$0")/aapt-fix.py" "$OUT/res"
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_R_PACKAGES:-} | sort -u | paste -sd: -)

# The manifest Robolectric sees: the app's, plus test-only activities (there is no manifest merger here)
TEST_MANIFEST=$OUT/AndroidManifest.xml
if [ -n "$TEST_ACTIVITIES" ]; then
  decl=""
  for a in ${TEST_ACTIVITIES//,/ }; do
    decl="$decl        <activity android:name=\"$a\" android:exported=\"true\" />\n"
  done
  sed "s#</application>#$decl    </application>#" "$MANIFEST" > "$TEST_MANIFEST"
else
  cp "$MANIFEST" "$TEST_MANIFEST"
fi

aapt package -f -m \
  -M "$TEST_MANIFEST" \
  "${res_args[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# 4: Robolectric reads this from the test class path
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath "$TEST_MANIFEST")
android_resource_apk=$(realpath "$OUT/resources.ap_")
android_custom_package=$APP_PKG
EOF
echo "aapt-r.sh: R for $APP_PKG + $(echo "$extra" | tr ':' '\n' | grep -c .) library packages"
