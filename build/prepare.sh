#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml), from the project's root:
#  1. copies the folders and files that the list (sources.txt, or -Dsources=...) names into TARGET/build-src (TARGET: the build folder, target by default);
#  2. unpacks the AARs that Maven copied into TARGET/aar-files, and puts their classes on the class path
#     (TARGET/classes);
#  3. runs Debian's aapt on src/main/res and the AARs' res: R.java for the app and each AAR's package,
#     and the resource APK that Robolectric loads, named in com/android/tools/test_config.properties;
#  4. readies the @Parcelize compiler plugin (build/unshade.py).
set -euo pipefail
list=${1:-sources.txt}
target=${2:-target}
java=src/main/java
out=$target/build-src
rm -rf "$out"; mkdir -p "$out" "$target/classes"

sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$list" | while read -r p; do
  if [ -d "$java/$p" ]; then
    mkdir -p "$out/$p"; cp -r "$java/$p/." "$out/$p/"
  elif [ -f "$java/$p" ]; then
    mkdir -p "$out/$(dirname "$p")"; cp "$java/$p" "$out/$p"
  else
    echo "prepare.sh: $list names $p, which is not under $java" >&2; exit 1
  fi
done
for d in stubs; do [ -d "$d" ] && cp -r "$d/." "$out/"; done

for file in "$target"/aar-files/*.aar; do
  aar=$target/aar/$(basename "$file" .aar)
  [ -f "$aar/.unpacked" ] && continue
  rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$aar" 2>/dev/null || true
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || true; }
    # Kotlin finds a library's top-level functions (Compose's dp, Box...) through its .kotlin_module.
    [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
  done
  touch "$aar/.unpacked"
done

# the @Parcelize plugin, made to load in the Maven plugin's compiler
python3 build/unshade.py "$target/plugins/kotlin-parcelize-compiler.jar" "$target/plugins/parcelize.jar"

python3 build/aapt.py "$target"
