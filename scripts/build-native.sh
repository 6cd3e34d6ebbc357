#!/usr/bin/env bash
# Builds the engine stand-in's native library (stubs/native/*.c) with gcc into
# <builddir>/native/libteapi_standin.so, with the JNI headers of the JDK that runs the build.
# Usage: build-native.sh <basedir> <builddir> [java.home]
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2/native
jdk=""
for candidate in "${3:-}" "${JAVA_HOME:-}" "$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"; do
  [ -n "$candidate" ] || continue
  for dir in "$candidate" "$candidate/.."; do
    if [ -f "$dir/include/jni.h" ]; then jdk=$(cd "$dir" && pwd); break 2; fi
  done
done
[ -n "$jdk" ] || { echo "build-native.sh: no JDK with include/jni.h found" >&2; exit 1; }
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$OUT/libteapi_standin.so" "$BASE"/stubs/native/*.c
