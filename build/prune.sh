#!/usr/bin/env bash
# Trial helper: compiles the list in $1 again and again, dropping each file that the compiler names in an
# error, until the rest compiles; the list then holds what compiles. A success counts once it holds again from clean
# classes (the classes of an earlier, longer list would stand in for dropped files). Run from the project's root.
#   bash build/prune.sh LIST [BUILD_DIR]   (BUILD_DIR: target by default; another one for a build side by side)
set -u
list=$1; dir=${2:-target}; mkdir -p "$dir"; clean=0
for round in $(seq 1 40); do
  [ $clean = 1 ] && rm -rf "$dir/classes" "$dir"/aar/*/.unpacked
  if mvn -q compile -Dsources="$list" -Dbuild.dir="$PWD/$dir" > "$dir/prune.log" 2>&1; then
    [ $clean = 1 ] && { echo "compiles from clean classes: $(grep -c . "$list") lines"; exit 0; }
    clean=1; echo "round $round: compiles; checking from clean classes"; continue
  fi
  bad=$(grep -oE 'build-src/[^:]+\.(kt|java)' "$dir/prune.log" | sed 's|.*build-src/||' | sort -u)
  bad=$(grep -xF -f <(echo "$bad") "$list")
  [ -n "$bad" ] || { echo "failed without a listed file to drop: see $dir/prune.log"; exit 1; }
  echo "round $round: dropping $(echo "$bad" | wc -l) files"
  grep -vxF -f <(echo "$bad") "$list" > "$list.tmp"; mv "$list.tmp" "$list"
done
