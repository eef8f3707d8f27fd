#!/bin/bash
# Usage: app-prepare.sh <app basedir> <app build dir> <dir of unzipped AARs> <framework-res.apk>
# 1) aapt (aapt1): R.java for the app + every library package that has resources, resource apk
# 2) com/android/tools/test_config.properties for Robolectric
# 3) un-shaded parcelize compiler plugin for kotlin-maven-plugin (see Unshade.java)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd); AARS=$(cd "$3" && pwd); FRAMEWORK=$4
HERE=$(cd "$(dirname "$0")" && pwd)
GEN=$OUT/generated-sources/r
CFG=$OUT/generated-test-resources/robolectric/com/android/tools
APK=$OUT/app-resources.ap_
rm -rf "$GEN" "$APK"; mkdir -p "$GEN" "$CFG"

# ---- 1. aapt
res_args=(); pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -s "$d/R.txt" ] || continue      # no resources -> no R class needed
  res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# aapt1 rejects a forward "@id/x" that only a later "@+id/x" in the same layout creates
# (material 1.4 timepicker layouts): declare every library id (from the AARs' R.txt) up front.
IDS=$OUT/generated-res/lib-ids
mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$AARS"/*/R.txt | awk '$2 == "id" { print "  <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"
{ set +x; } 2>/dev/null

# ---- 2. Robolectric build-system config (read from the test class path)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=com.evneren.amg4d
PROPS

# ---- 3. parcelize compiler plugin
KP=$OUT/kotlin-plugins
java -cp "$KP/asm.jar:$KP/asm-commons.jar" "$HERE/Unshade.java" \
  "$KP/kotlin-parcelize-compiler-embeddable.jar" "$KP/kotlin-parcelize-compiler.jar"
echo "app-prepare: $(find "$GEN" -name R.java | wc -l) R.java, $(stat -c %s "$APK") byte resource apk"
