#!/usr/bin/env bash
# Copies the app's sources (src/main/java and stubs/) into <builddir>/selected-sources, leaving out
# the files named in build-excludes.txt (the first commit's files that do not compile yet).
# Usage: select-sources.sh <basedir> <builddir>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2/selected-sources
rm -rf "$OUT"; mkdir -p "$OUT"
# No class of an earlier build may stand in for a left-out source: start target/classes afresh
# (android-res.sh, which runs next, puts the AAR classes back).
rm -rf "$2/classes"
declare -A SKIP=()
while read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] && SKIP[$line]=1
done < "$BASE/build-excludes.txt"
for root in src/main/java stubs; do
  [ -d "$BASE/$root" ] || continue
  while IFS= read -r -d '' f; do
    rel=${f#"$BASE/"}
    [ -n "${SKIP[$rel]:-}" ] && continue
    dest=$OUT/${rel#"$root/"}
    mkdir -p "$(dirname "$dest")"
    cp "$f" "$dest"
  done < <(find "$BASE/$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done
