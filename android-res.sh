#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied the AARs to target/aar/{main,test}. It
#  1. explodes every AAR and unzips its classes.jar (+ libs/*.jar) into target/classes
#     (main AARs) or target/test-classes (test-scope AARs such as androidx.test:monitor);
#  2. patches AAPT2-only syntax out of the AARs' res/ so Debian's aapt (v1) accepts it;
#  3. runs aapt: R.java for the app and for every AAR package + target/resources.ap_;
#  4. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
# Needs: aapt, android-framework-res, unzip (apt-get install aapt android-framework-res unzip).
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
EXPLODED=$TARGET/aar-exploded
GEN=$TARGET/generated-sources/r

rm -rf "$EXPLODED" "$GEN"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

# unzip, tolerating rc 1 ("zipfile is empty") and 11 ("nothing matched")
unjar() {
  local rc=0
  unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || rc=$?
  [ $rc -le 1 ] || [ $rc -eq 11 ] || { echo "unzip $1 failed: $rc" >&2; exit $rc; }
}

res_args=(-S "$BASEDIR/src/main/res")
packages=()
for scope in main test; do
  dest=$TARGET/classes; [ $scope = test ] && dest=$TARGET/test-classes
  for aar in "$TARGET/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$EXPLODED/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    unjar "$dir/classes.jar" "$dest"
    for jar in "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unjar "$jar" "$dest"; fi
    done
    [ $scope = main ] || continue
    if [ -d "$dir/res" ]; then
      # AAPT2-only syntax -> aapt v1: <id name=".."/>, redefined formats of android: attrs,
      # forward references to ids declared later with @+id.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
    fi
    # every library whose R.txt is not empty gets its own R class (its code references it)
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
set +x

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$app_package
PROPS
