#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied each AAR to target/aar/<groupId>.<artifactId>.aar
#  1. classes.jar of each AAR -> target/classes (test-only AARs -> target/test-classes)
#  2. copies each AAR's res/ to target/aar-res/<name>/ with the two Debian-aapt fixes
#  3. aapt: R.java for the app and every library package, target/resources.ap_
#  4. com/android/tools/test_config.properties on the test class path for Robolectric
set -euo pipefail; shopt -s nullglob
cd "$(dirname "$0")/.."
B=$PWD/target
AAR=$B/aar; FIXED=$B/aar-res; GEN=$B/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$FIXED" "$GEN"; mkdir -p "$FIXED" "$GEN" "$B/classes" "$B/test-classes/com/android/tools"

# unzip each AAR (maven-dependency-plugin copied them as target/aar/<groupId>.<artifactId>.aar)
for a in "$AAR"/*.aar "$AAR"-test/*.aar; do
  unzip -qo "$a" -d "${a%.aar}"
done
# attribute names that the API 29 framework-res defines
FWATTRS=$B/framework-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > "$FWATTRS"
S_ARGS=(-S "$PWD/src/main/res"); PKGS=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$B/classes"; fi
  # libs/*.jar inside an AAR (rare) go the same way
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$B/classes"; fi; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$FIXED/$n"
    # fix 1: <id name="x"/>  ->  <item type="id" name="x"/>   (Debian's aapt has no <id> tag)
    # fix 2: android:lStar is not in the API 29 framework-res: drop the attribute / item / attr.
    #  (generalised: any android:X that framework-res lacks, e.g. core-splashscreen's API 31
    #   android:windowSplashScreen* items in values-v31, goes the same way)
    find "$FIXED/$n" -name '*.xml' -print0 | FWATTRS="$FWATTRS" xargs -0 perl -0pi -e '
      BEGIN { local $/ = "\n"; open my $f, "<", $ENV{FWATTRS} or die; %k = map { chomp; ($_ => 1) } <$f>; }
      s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<item\s+name="android:(\w+)"[^>]*>.*?</item>#$k{$1} ? $& : ""#gse;
      s#<attr\s+name="android:(\w+)"\s*/>#$k{$1} ? $& : ""#ge;
      s#\s+android:(\w+)="[^"]*"#$k{$1} ? $& : ""#ge;'
    S_ARGS+=(-S "$FIXED/$n")
  fi
  # every package that has resources in its R.txt gets an R class (library code reads <pkg>.R)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
done
for d in "$B"/aar-test/*/; do
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$B/test-classes"; fi
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$PWD/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -A "$PWD/src/main/assets" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=app.modern.firewall
PROPS
