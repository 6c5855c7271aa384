#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt, as the Android build would: R.java for the app and
# each aar's package, the resource apk that Robolectric loads, and the aars' classes on the classpath.
# Run by the pom (generate-sources) from the project root; $1 is the framework-res.apk to link against.
set -euo pipefail
framework=$1
t=target
mkdir -p $t/generated-sources/r $t/classes $t/test-classes
res=(); pkgs=()
for f in $t/aars/*.aar; do
  aar=${f%.aar}
  [ -d "$aar" ] || { mkdir -p "$aar" && (cd "$aar" && jar xf "../$(basename "$f")"); }
  case "$aar" in
    */monitor-*|*/espresso-idling-resource-*) out=$t/test-classes ;;
    *) out=$t/classes ;;
  esac
  [ -f "$aar/classes.jar" ] && (cd "$out" && jar xf "../../$aar/classes.jar")
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$aar/res" ] && pkgs+=("$pkg")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" --auto-add-overlay --extra-packages "$extra" -I "$framework" -F $t/resources.ap_
