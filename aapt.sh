#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks each aar that maven-dependency-plugin copied to
# target/aar, puts its classes in target/classes, and compiles the resources with Debian's aapt
# into target/resources.ap_ and the libraries' R classes. The committed R.java stays the app's R.
set -euo pipefail
cd "$(dirname "$0")"
gen=target/generated-sources/r
rm -rf target/aar-x "$gen"
mkdir -p target/classes target/aar-x "$gen"
res=() pkgs=()
for aar in target/aar/*.aar; do
  d=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm "$gen/com/vc/rsaggarwalclass12/R.java"
