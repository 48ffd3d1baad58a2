#!/usr/bin/env bash
# Android steps of the Maven build; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath wrote the AAR paths to target/aar/{main,test}.list.
#  1. installs Debian's aapt + android-framework-res if they are missing (root only)
#  2. unzips each AAR to target/aar/{main,test}/N-name/, and its classes.jar and libs/*.jar
#     into target/classes (main) or target/test-classes (test-only AARs), so that javac,
#     kotlinc and surefire all see them without any class path plumbing; the SmartRefreshLayout
#     AARs, built against the old support library, are jetified first (build-support/Jetify.java)
#  3. aapt v1: app res + every AAR's res -> R.java for the app, its own library packages
#     (com.rensarix.gear/net/widget, which read the app's res) and each library package,
#     and target/resources.ap_ (resources.arsc + binary manifest + assets)
#  4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR=$1
BUILD=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$BUILD/generated-sources/r
TESTRES=$BUILD/generated-test-resources/robolectric

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  [ "$(id -u)" = 0 ] || { echo "aapt/android-framework-res missing: apt-get install aapt android-framework-res" >&2; exit 1; }
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi

unzip_to() { # unzip archive $1 into dir $2
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
aar_roots() { # unzip the AARs listed (':'-separated) in $1.list to $1/N-name/, print their dirs
  local n=0 aar
  rm -rf "$1" && mkdir -p "$1"
  [ -s "$1.list" ] || return 0
  for aar in $(tr ':' ' ' < "$1.list"); do
    n=$((n + 1)); unzip_to "$aar" "$1/$(printf %03d $n)-$(basename "$aar" .aar)"
    echo "$1/$(printf %03d $n)-$(basename "$aar" .aar)"
  done
}
res_args=()
[ -d "$BASEDIR/src/main/res" ] && res_args+=(-S "$BASEDIR/src/main/res")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
packages=()
for scope in main test; do
  dest=$BUILD/classes; [ $scope = test ] && dest=$BUILD/test-classes
  mkdir -p "$dest"
  while read -r aar; do
    [ -n "$aar" ] || continue
    case "$aar" in
      */[0-9][0-9][0-9]-refresh-*)
        java -cp "$(ls "$BUILD"/tools/*.jar | paste -sd: -)" "$BASEDIR/build-support/Jetify.java" \
          "$aar/classes.jar" "$aar/classes-jetified.jar"
        mv "$aar/classes-jetified.jar" "$aar/classes.jar" ;;
    esac
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$jar" "$dest"; fi
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      # aapt v1 rejects AAPT2's <id name="x"/> ("Found tag id where item is expected")
      find "$aar/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="\([^"]*\)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
      res_args+=(-S "$aar/res")
    fi
    if [ -d "$aar/assets" ] && [ -n "$(ls -A "$aar/assets")" ]; then asset_args+=(-A "$aar/assets"); fi
    if [ -s "$aar/R.txt" ] || [ -d "$aar/res" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done < <(aar_roots "$BUILD/aar/$scope")
  rm -f "$dest/META-INF/MANIFEST.MF"
done

# the author's own libraries, built from the app's res
packages+=(com.rensarix.gear com.rensarix.net com.rensarix.widget)

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
extra=$(printf '%s\n' "${packages[@]}" | { grep -vx "$app_pkg" || true; } | sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
# First -S wins: the app's res overrides the libraries'. R fields stay final
# (no --non-constant-id) so @BindView(R.id.x) and switch/case on ids compile.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$BUILD/resources.ap_"

mkdir -p "$TESTRES/com/android/tools"
cat > "$TESTRES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-resources: ${#packages[@]} library packages, R for $app_pkg${extra:+:$extra}"
