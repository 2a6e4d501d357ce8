#!/bin/bash
# usage: aar.sh main|test TARGET_DIR BASEDIR
#  main: unzip target/aar-main/*.aar into target/aar/<name>/, their classes.jar and libs/*.jar into target/classes,
#        then aapt: R.java (app package + every AAR package) into target/generated-sources/aapt and
#        the binary resource apk target/resources.ap_ (Robolectric's android_resource_apk).
#  test: unzip target/aar-test/*.aar classes into target/test-classes (androidx.test:monitor etc. for Robolectric).
set -euo pipefail
MODE="$1"; T="$2"; B="$3"
FW=/usr/share/android-framework-res/framework-res.apk
if [ "$MODE" = test ]; then SRC="$T/aar-test"; CLS="$T/test-classes"; else SRC="$T/aar-main"; CLS="$T/classes"; fi
mkdir -p "$CLS"
for a in "$SRC"/*.aar; do
  [ -f "$a" ] || continue
  d="$T/aar/$(basename "$a" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$CLS" && rm -f "$CLS/META-INF/MANIFEST.MF"
  done
done
[ "$MODE" = test ] && exit 0

command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need Debian packages: apt-get install aapt android-framework-res" >&2; exit 1; }
res=(); pkgs=()
for a in "$SRC"/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# R under the other package names its callers import (and the IM kit stand-in's resources)
pkgs+=(com.m1248.android.base com.midatia.common com.netease.nim.uikit)
mkdir -p "$T/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" -A "$B/src/main/assets" "${res[@]}" \
  -I "$FW" -J "$T/generated-sources/aapt" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -F "$T/resources.ap_"
echo "aar.sh: $(( ${#res[@]} / 2 )) AAR res dirs, ${#pkgs[@]} AAR packages -> $T/resources.ap_"
