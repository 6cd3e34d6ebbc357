#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, puts their classes on the class path, and runs aapt (v1)
# to generate R.java (app + every library package) and a resources apk for Robolectric.
# Usage: android-res.sh <basedir> <builddir>
# Inputs: <builddir>/aars-main.txt and <builddir>/aars-all.txt, written by dependency:build-classpath.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }

mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes/com/android/tools"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aars-main.txt")
mapfile -t ALL_AARS  < <(read_list "$OUT/aars-all.txt")

# AARs are built with aapt2; make their res/ acceptable to aapt v1 (same meaning):
#  - values: <id name="x"/> (lifecycle 2.3, savedstate 1.1) -> <item type="id" name="x"/>
#  - values: a styleable's <attr name="android:foo" format="..."/> (constraintlayout 2.x) -> no format
#            (aapt v1 reads the format as a second definition of the framework attribute)
#  - layouts etc.: @id/x used before its @+id/x (material 1.4 time picker) -> @+id/x
patch_res_for_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
}

# unpack one AAR into $OUT/aars/<file name>/ (again only when the AAR or this script changed)
unpack() {
  local aar=$1 dir=$OUT/aars/$(basename "$1" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ] || [ "${BASH_SOURCE[0]}" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" || { echo "android-res.sh: cannot unzip $aar" >&2; exit 1; }
    [ -d "$dir/res" ] && patch_res_for_aapt1 "$dir/res"
    touch "$dir/.stamp"
  fi
  echo "$dir"
}
# copy the classes of an unpacked AAR (classes.jar + libs/*.jar) into a class directory
add_classes() {
  local dir=$1 dest=$2 jar
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  return 0
}

RES_ARGS=(); [ -d "$RES" ] && RES_ARGS=(-S "$RES")
declare -A PKG_RTXT=()   # library package -> its R.txt file(s)
declare -A IS_MAIN=()
for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN[$aar]=1
  dir=$(unpack "$aar")
  add_classes "$dir" "$OUT/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  # a library needs its own R class only if it has resources (non-empty R.txt)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKG_RTXT[$pkg]="${PKG_RTXT[$pkg]:-} $dir/R.txt"
  fi
done
# test-scope AARs (androidx.test:monitor from Robolectric, ...): classes only, into test-classes
for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  dir=$(unpack "$aar")
  add_classes "$dir" "$OUT/test-classes"
done

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
GEN=$OUT/generated-sources/r
rm -rf "$GEN" "$OUT/r-txt"; mkdir -p "$GEN" "$OUT/r-txt"

# One aapt run gives the app's R.java (final ids), its R.txt, and the resources apk, all consistent.
AAPT=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
  -I "$FRAMEWORK_RES"
  -J "$GEN" --output-text-symbols "$OUT/r-txt"
  -F "$OUT/resources.ap_")
"${AAPT[@]}" || { echo "android-res.sh: failed: ${AAPT[*]}" >&2; exit 1; }

# Each library package gets an R class with only the symbols of its own R.txt, ids taken from the
# app's R.txt (what AGP does; aapt's --extra-packages would copy the whole app R into every package).
gen_lib_r() { # <package> <lib R.txt>...
  local pkg=$1; shift
  local dest=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$dest")"
  cat "$@" | awk -v pkg="$pkg" '
    FNR == NR { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3
      if (k in done) next; done[k] = 1
      # symbols of the dependency versions the library was built against that the resolved set lacks
      if (!(k in val)) { missing++; next }
      if (!($2 in seen)) { seen[$2] = 1; types[++n] = $2 }
      body[$2] = body[$2] sprintf("    public static %s %s = %s;\n", kind[k], $3, val[k]) }
    END { if (missing) printf "android-res.sh: %s: %d symbols of its R.txt are not in the resolved resources (left out)\n", pkg, missing > "/dev/stderr"
          printf "package %s;\n\npublic final class R {\n", pkg
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
          print "}" }
  ' "$OUT/r-txt/R.txt" - > "$dest"
}
for pkg in "${!PKG_RTXT[@]}"; do
  [ "$pkg" = "$APP_PKG" ] && continue
  # shellcheck disable=SC2086
  gen_lib_r "$pkg" ${PKG_RTXT[$pkg]}
done

# Robolectric (binary resources mode) reads this from the test class path
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
