#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks each AAR that the build lists, puts its classes
# into target/classes, and has Debian's aapt make R (for the app and each AAR's package) and the
# resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
out=target/aar gen=target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" target/classes
res=() packages=() i=0
for aar in $(tr ':' '\n' < target/aar.classpath); do
  dir=$out/$((i++))
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
