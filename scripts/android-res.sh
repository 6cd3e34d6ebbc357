#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, puts their classes on the class path, and runs aapt2
# to generate R.java (app + every library package) and a resources apk for Robolectric.
# Usage: android-res.sh <basedir> <builddir>
# Inputs: <builddir>/aars-main.txt and <builddir>/aars-all.txt, written by dependency:build-classpath.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets

STABLE_IDS=$BASE/src/main/stable-ids.txt

command -v aapt2 >/dev/null || { echo "android-res.sh: aapt2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }

mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/test-classes/com/android/tools"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aars-main.txt")
mapfile -t ALL_AARS  < <(read_list "$OUT/aars-all.txt")

# unpack one AAR into $OUT/aars/<file name>/ and compile its res/ into res.flat.zip
# (again only when the AAR or this script changed)
unpack() {
  local aar=$1 dir=$OUT/aars/$(basename "$1" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ] || [ "${BASH_SOURCE[0]}" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" || { echo "android-res.sh: cannot unzip $aar" >&2; exit 1; }
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.flat.zip" >&2 || { echo "android-res.sh: aapt2 compile failed for $aar" >&2; exit 1; }
    fi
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

# aapt2 -R: the last resource given wins, so the AARs go in reverse Maven resolution order (the first
# AAR resolved last), and the app's res/ after them all
RES_ARGS=()
declare -A PKG_RTXT=()   # library package -> its R.txt file(s)
declare -A IS_MAIN=()
for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN[$aar]=1
  dir=$(unpack "$aar")
  add_classes "$dir" "$OUT/classes"
  [ -f "$dir/res.flat.zip" ] && RES_ARGS=(-R "$dir/res.flat.zip" "${RES_ARGS[@]}")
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
rm -rf "$GEN" "$OUT/r-txt" "$OUT/res-app.flat.zip"; mkdir -p "$GEN" "$OUT/r-txt"
if [ -d "$RES" ]; then
  aapt2 compile --dir "$RES" -o "$OUT/res-app.flat.zip" || { echo "android-res.sh: aapt2 compile failed for $RES" >&2; exit 1; }
  RES_ARGS+=(-R "$OUT/res-app.flat.zip")
fi
# ids the code names by number (one "package:type/name = 0x7f......" a line, no comments)
STABLE_ARGS=(); [ -f "$STABLE_IDS" ] && STABLE_ARGS=(--stable-ids "$STABLE_IDS")

# One aapt2 link gives the app's R.java (final ids), its R.txt, and the resources apk, all consistent.
AAPT=(aapt2 link --auto-add-overlay --no-version-vectors
  --manifest "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" "${STABLE_ARGS[@]}"
  -I "$FRAMEWORK_RES"
  --java "$GEN" --output-text-symbols "$OUT/r-txt/R.txt"
  -o "$OUT/resources.ap_")
"${AAPT[@]}" || { echo "android-res.sh: failed: ${AAPT[*]}" >&2; exit 1; }

# Each library package gets an R class with only the symbols of its own R.txt, ids taken from the
# app's R.txt (what AGP does; aapt2's --extra-packages would copy the whole app R into every package).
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
