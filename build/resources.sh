#!/usr/bin/env bash
# Compiles the app's resources together with those of its AndroidX libraries, with Debian's aapt 1
# against its API 29 framework: the R classes (app and libraries) for the build, and the resource
# package that Robolectric loads (target/resources.ap_). It first unpacks the AARs that Maven copied
# to target/aar-files, and puts their classes into target/classes, since Maven puts no AAR on a class path.
set -euo pipefail
target=${1:-target}
for file in "$target"/aar-files/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  [ -d "$aar" ] && continue
  python3 -m zipfile -e "$file" "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && python3 -m zipfile -e "$jar" "$target/classes"
  done
done
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/res" "$target/generated-sources/r"
mkdir -p "$target/res" "$target/generated-sources/r"
res_dirs=(-S src/main/res)
packages=()
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] || continue
  copy="$target/res/$(basename "$aar")"
  cp -r "$aar/res" "$copy"
  # What aapt 1 does not read: <id name="x"/>, format on android: attributes, "@id/" to new ids.
  find "$copy" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g'
  find "$copy" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  res_dirs+=(-S "$copy")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  # These two keep their checked-in R classes.
  case "$package" in androidx.cardview|androidx.lifecycle.viewmodel.ktx) ;; *) packages+=("$package") ;; esac
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_dirs[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
