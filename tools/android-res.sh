#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, puts their classes on the class path
# (by extracting them into target/classes resp. target/test-classes), and runs
# aapt over app + library resources to produce R.java (app + library packages)
# and a binary resources APK for Robolectric.
#   $1 = ${project.basedir}   $2 = ${project.build.directory}
set -euo pipefail
BASE=$1; OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
AARS=$OUT/aars; GEN=$OUT/generated-sources/r
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$OUT/classes" "$OUT/test-classes"

# aar-main.txt / aar-test.txt are written by dependency:build-classpath (class-path order
# = declaration / breadth order, i.e. a library before its dependencies).
main=$(tr ':' '\n' < "$OUT/aar-main.txt" | sed '/^$/d')
test=$(tr ':' '\n' < "$OUT/aar-test.txt" | sed '/^$/d')

RES_ARGS=(); PKGS=(); SEEN=$OUT/aar-seen.txt; : > "$SEEN"
unpack() { # $1=aar  $2=class output dir
  local aar=$1 dest=$2 d
  d=$AARS/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (Kotlin needs them to see top-level/extension functions)
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
      grep -qxF "$dest/$m" "$SEEN" && echo "android-res: WARNING $m in two AARs (last wins)" >&2
      echo "$dest/$m" >> "$SEEN"
    done
    unzip -qo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$dest" 2>/dev/null || [ $? -eq 11 ]
  done
  echo "$d"
}
for aar in $main; do
  d=$(unpack "$aar" "$OUT/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # AARs are written for aapt2; make their values XML digestible for aapt v1:
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (no re-definition)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    #  forward @id/x references (fine for aapt2) -> @+id/x
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p:$d/R.txt")
  fi
done
for aar in $test; do
  grep -qxF "$aar" <<<"$main" || unpack "$aar" "$OUT/test-classes" >/dev/null
done

ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Library R classes (androidx.appcompat.R, com.google.android.material.R, ...): the
# libraries' classes.jar read these at run time, so they must carry the app's ids.
# (aapt --extra-packages would do it too, but emits every symbol into every package: ~86 MB.)
for e in "${PKGS[@]}"; do
  p=${e%%:*}; rtxt=${e#*:}; dir=$GEN/${p//.//}
  [ -f "$dir/R.java" ] && continue   # two AARs with one package: first wins
  mkdir -p "$dir"
  awk -v pkg="$p" -f "$BASE/tools/rtxt2java.awk" "$OUT/R.txt" "$rtxt" > "$dir/R.java"
done

# The scan SDK's own R (com.lorlebex.sdk.R) reads the app's resources.
dir=$GEN/com/lorlebex/sdk; mkdir -p "$dir"
awk -v pkg=com.lorlebex.sdk -f "$BASE/tools/rtxt2java.awk" "$OUT/R.txt" "$OUT/R.txt" > "$dir/R.java"

# Robolectric binary-resources config (read from the test class path)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) library res dirs, ${#PKGS[@]} library R packages"
