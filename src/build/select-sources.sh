#!/bin/bash
# Runs in generate-sources: links every file of src/main/java into target/java-included, except
# those named in src/build/excluded.txt (a path relative to src/main/java, or a folder ending in /).
# javac sees only the linked tree, so an excluded file is not compiled through the source path either.
set -euo pipefail
export LC_ALL=C
src=$1 list=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -name '*.java' | sed 's|^\./||' | sort) |
  awk -v list="$list" 'BEGIN { while ((getline l < list) > 0) { sub(/#.*/, "", l); gsub(/[ \t]+$/, "", l); if (l != "") ex[++n] = l } }
       { for (i = 1; i <= n; i++) { p = ex[i]; if ($0 == p || (substr(p, length(p)) == "/" && index($0, p) == 1)) next } print }' |
  while read -r f; do mkdir -p "$out/$(dirname "$f")"; ln -s "$src/$f" "$out/$f"; done
echo "sources: $(find "$out" -name '*.java' | wc -l) of $(find "$src" -name '*.java' | wc -l) files in the build"
