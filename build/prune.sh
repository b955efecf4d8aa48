#!/usr/bin/env bash
# Trial helper: compiles the list in $1 again and again, dropping each file that the compiler names in an
# error, until the rest compiles; the list then holds what compiles. Run from the project's root.
set -u
list=$1
for round in $(seq 1 40); do
  mvn -q compile -Dsources="$list" > target/prune.log 2>&1 && { echo "compiles: $(grep -c . "$list") lines"; exit 0; }
  bad=$(grep -oE 'target/build-src/[^:]+\.(kt|java)' target/prune.log | sed 's|target/build-src/||' | sort -u)
  [ -n "$bad" ] || { echo "failed without a file to drop: see target/prune.log"; exit 1; }
  echo "round $round: dropping $(echo "$bad" | wc -l) files"
  grep -vxF -f <(echo "$bad") "$list" > "$list.tmp"; mv "$list.tmp" "$list"
done
