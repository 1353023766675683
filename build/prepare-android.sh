#!/usr/bin/env bash
# Run by Maven (generate-sources). Prepares what an Android build would:
#  1. target/sources: src/main/java and stubs/libs minus the paths named in build/excluded-sources.txt;
#  2. each AAR's classes.jar (and libs/*.jar) unpacked into target/classes (main) or target/test-aar-classes (test);
#  3. aapt2: R classes for the app and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
copy_sources() { # from to prefix
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] && cp -rp "$1/." "$2/"
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build/excluded-sources.txt" | { grep "^$3" || true; } | while read -r p; do
    rm -f "$2/${p#$3}"
  done
}
copy_sources "$BASE/src/main/java" "$T/sources/main" src/main/java/
copy_sources "$BASE/stubs/libs" "$T/sources/stubs" stubs/libs/

# 2. AARs
unpack() { # aar dest
  local tmp; tmp="$(mktemp -d)"
  unzip -q -o "$1" -d "$tmp"
  mkdir -p "$2"
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  local name; name="$(basename "$1" .aar)"
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$T/aar-res/$name"; rm -rf "$T/aar-res/$name/res"; cp -r "$tmp/res" "$T/aar-res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$T/aar-res/$name/package"
  fi
  rm -rf "$tmp"
}
STAMP="$T/aars/unpacked.stamp"
if [ ! -f "$STAMP" ] || [ -n "$(find "$T/aars" -name '*.aar' -newer "$STAMP")" ]; then
  rm -rf "$T/aar-res" "$T/test-aar-classes"
  for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
  for a in "$T"/aars/all/*.aar; do
    [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-aar-classes"
  done
  touch "$STAMP"
fi

# 3. resources: aapt2 compiles each library's res and the app's, then links them (the app's res overlay the
#    libraries'), writing R for the app and each library package, and the resource package Robolectric reads.
RES="$BASE/src/main/res"
C="$T/aapt2"; rm -rf "$C"; mkdir -p "$C"
LIBS=(); PKGS=()
for d in "$T"/aar-res/*/; do
  n="$(basename "$d")"
  [ -f "$d/package" ] && [ -f "$T/aars/main/$n.aar" ] || continue
  aapt2 compile --dir "$d/res" -o "$C/$n.zip"
  LIBS+=("$C/$n.zip"); PKGS+=("$(cat "$d/package")")
done
aapt2 compile --dir "$RES" -o "$C/app.zip"
EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors --java "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -A "$BASE/src/main/assets" \
  "${LIBS[@]}" -R "$C/app.zip"

# Robolectric's test config: where the manifest and the resource package are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.jalmenia.settlements
EOF
