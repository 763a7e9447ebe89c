#!/usr/bin/env bash
# Copies the first commit's sources that are in the build into BUILD_DIR/app-src, the build's source root:
# every .java/.kt file under src/main/java whose path does not start with a line of sources-out.txt.
# Usage: select-sources.sh BASEDIR BUILD_DIR
set -euo pipefail
BASE=$1; OUT=$2/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort |
  awk 'FILENAME == ARGV[1] { sub(/#.*/, ""); gsub(/[ \t]+$/, ""); if ($0 != "") p[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, p[i]) == 1) next; print }' "$BASE/sources-out.txt" - |
  xargs -r cp --parents -t "$OUT"
echo "select-sources: $(find "$OUT" -type f | wc -l) files in the build"
