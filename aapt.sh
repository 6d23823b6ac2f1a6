#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# copied the AARs to target/aars/main (compile+runtime scope) and target/aars/test (test only).
# It does the part of the Android Gradle plugin's work that Robolectric needs:
#   1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test AARs), which javac and surefire already have on their class paths;
#   2. runs Debian's aapt over the app's res and every main AAR's res: R.java for the app and for
#      every library package (--extra-packages), and the binary resource package target/resources.ap_
#      (compiled manifest + resources.arsc + res/ + assets/);
#   3. writes com/android/tools/test_config.properties into target/test-classes: Robolectric reads it
#      from the test class path to find the resource package.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk   # API 29: the -I that aapt links against
bash ./install-android-tools.sh                          # apt-get installs aapt etc. if missing

T=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

# A changed AAR set leaves the old library classes in target/classes: start those dirs afresh.
list=$(cd "$T/aars" && ls -- */*.aar 2>/dev/null || true)
if [ -f "$T/aars.list" ] && [ "$list" != "$(cat "$T/aars.list")" ]; then
  rm -rf "$T/classes" "$T/test-classes" "$T/maven-status"
fi
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res=() assets=() pkgs=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt2-only forms that Debian's aapt (aapt1) rejects:
      #  <id name="x"/> (lifecycle 2.3, savedstate 1.1): "Found tag id where item is expected";
      #  a format on an android: attr inside declare-styleable (constraintlayout 2.0):
      #  "Attribute "android:alpha" has already been defined";
      #  @id/x used in a layout before the @+id/x that defines it (material 1.4): "No resource found".
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
    # an R class, in the library's own package, for every library whose code may read R fields:
    # those with a non-empty R.txt (an AAR without R.txt is old: give it one too)
    if [ -s "$d/R.txt" ] || [ ! -e "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
# the plain jars' assets/ (AMap's 2D map reads its ap2d.data there), which an Android build puts in the APK's assets
cp=${1:-}; for jar in ${cp//:/ }; do case $jar in *.jar) unzip -q -o "$jar" 'assets/*' -d "$T/aar/jars" 2>/dev/null || true;; esac; done
if [ -d "$T/aar/jars/assets" ]; then assets+=(-A "$T/aar/jars/assets"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx -e "$APP_PKG" -e '' | sort -u | paste -sd: - || true)
if [ -d src/main/assets ]; then assets=(-A src/main/assets "${assets[@]}"); fi

# The first -S wins where two define the same resource, so the app's res comes first;
# --auto-add-overlay lets the later (library) dirs add resources the first lacks.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FW" \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"

# the app keeps its own Manifest.java (the permission names), so aapt's copy goes
rm -f "$T/generated-sources/r/${APP_PKG//.//}/Manifest.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS

echo "$list" > "$T/aars.list"
rm -rf "$T/aars"   # copied afresh by every build, so a dropped AAR does not linger
