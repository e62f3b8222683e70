#!/usr/bin/env bash
# Links the first-commit files that are in the build (build-sources.txt) into target/selected-src,
# keeping their paths, so kotlinc and javac compile exactly that list.
# build-sources.txt: one path a line under src/main/java (a file or a folder); "!path" leaves a
# path out again; "#" starts a comment.
set -euo pipefail
BASE=$1; OUT=$2
SRC=$BASE/src/main/java
rm -rf "$OUT"; mkdir -p "$OUT"
declare -A keep=()
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == !* ]]; then
    p=${line#!}
    for k in "${!keep[@]}"; do [[ $k == "$p" || $k == "$p"/* ]] && unset "keep[$k]"; done
  else
    [ -e "$SRC/$line" ] || { echo "select-sources.sh: no $SRC/$line" >&2; exit 1; }
    while IFS= read -r f; do keep[${f#"$SRC"/}]=1; done < <(find "$SRC/$line" -type f \( -name '*.kt' -o -name '*.java' \))
  fi
done < "$BASE/build-sources.txt"
for k in "${!keep[@]}"; do mkdir -p "$OUT/$(dirname "$k")"; ln -s "$SRC/$k" "$OUT/$k"; done
echo "select-sources.sh: ${#keep[@]} files in the build"
