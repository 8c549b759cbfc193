#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR to target/aar-files/main/<groupId>.<artifactId>.aar (test-scoped ones to .../test/).
#  1. unzips each AAR to target/aars/<groupId>.<artifactId>/ (target/aars-test/ for test ones);
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#     target/classes (test AARs: target/test-classes): Maven puts no AAR on a class path;
#  3. adapts the AARs' res/ (written for aapt2) to aapt 1;
#  4. merges the AARs' manifest entries into target/AndroidManifest.xml (tools/merge-manifests.py);
#  5. runs aapt over the app's res/ plus every AAR's res/: R.java for the app package,
#     R.txt with every symbol, and target/resources.ap_ for Robolectric's binary resources;
#  6. writes R.java for every AAR package that has resources (tools/lib-r.py).
# usage: android-prep.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_RES_APK [EXTRA_PACKAGES]
#   EXTRA_PACKAGES: colon-separated packages of the app's own source tree that also need a full
#   R class (e.g. in-tree library modules sharing the app's res/); may be empty.
set -euo pipefail
basedir=$1 target=$2 pkg=$3 framework=$4 extra=${5:-}
aars=$target/aars test_aars=$target/aars-test gen=$target/generated-sources/aapt
tools=$(dirname "$0")

unzip_aars() { # FROMDIR TODIR
  local a
  rm -rf "$2" && mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] && unzip -qo "$a" -d "$2/$(basename "$a" .aar)"
  done
  return 0
}
unpack_classes() { # AARDIR DEST   (keep META-INF/*.kotlin_module: Kotlin needs it)
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class'
  done
  return 0
}

# 1 + 2
unzip_aars "$target/aar-files/main" "$aars"
unzip_aars "$target/aar-files/test" "$test_aars"
mkdir -p "$target/classes" "$target/test-classes"
for d in "$aars"/*/; do unpack_classes "$d" "$target/classes"; done
for d in "$test_aars"/*/; do [ -d "$d" ] && unpack_classes "$d" "$target/test-classes"; done

# 3. aapt 1 rejects three forms that aapt2 accepts:
#  <id name="x"/>                                 -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> in a declare-styleable (redefines a framework
#  attr: "has already been defined")             -> <attr name="android:alpha"/>
#  a layout's "@id/x" before its "@+id/x"        -> every id of the AAR's R.txt declared up front
find "$aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr name="(android:[^"]+)" format="[^"]*"}{<attr name="$1"}g;'
#  (leaving out ids that the AAR's values already declare: a second declaration in the same res/
#  is an error or not depending on the order in which aapt reads the files)
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && grep -q '^int id ' "$d/R.txt" 2>/dev/null; then
    mkdir -p "$d/res/values"
    declared=$(cat "$d"/res/values*/*.xml 2>/dev/null | perl -ne '
      print "$1\n" while /<item\b(?=[^>]*\btype="id")[^>]*\bname="([^"]+)"/g' | sort -u || true)
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      awk '$1 == "int" && $2 == "id" { print $3 }' "$d/R.txt" | sort -u |
        comm -23 - <(printf '%s\n' "$declared") |
        awk '{ printf "  <item type=\"id\" name=\"%s\"/>\n", $1 }'
      echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
  fi
done

# 4.
python3 "$tools/merge-manifests.py" "$basedir/src/main/AndroidManifest.xml" "$target/AndroidManifest.xml" "$aars"/*/

# 5. The app's res/ comes first (-S dirs: first one wins), AARs after it.
res_args=()
for d in "$aars"/*/; do [ -d "$d/res" ] && res_args+=(-S "${d}res"); done
assets=() extra_args=()
[ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")
[ -n "$extra" ] && extra_args=(--extra-packages "$extra")
rm -rf "$gen" "$target/aapt-symbols" && mkdir -p "$gen" "$target/aapt-symbols"
( set -x
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$target/AndroidManifest.xml" \
    -I "$framework" \
    -S "$basedir/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    --custom-package "$pkg" "${extra_args[@]}" \
    -J "$gen" --output-text-symbols "$target/aapt-symbols" \
    -F "$target/resources.ap_" )

# 6.
python3 "$tools/lib-r.py" "$target/aapt-symbols/R.txt" "$gen" "$aars"/*/
