#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs listed in target/aars.txt (classes onto target/classes,
# res for aapt), makes R and the resource package with Debian's aapt, and points Robolectric at them.
set -euo pipefail
t=target fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aars $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=() aars=()
IFS=: read -ra aars < $t/aars.txt || true   # the list has no trailing newline
for aar in "${aars[@]}"; do
  d=$t/aars/$(basename "$aar" .aar)
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d $t/classes; done
  if [ -d "$d/res" ]; then
    [ ! -f "$d/res/values/values.xml" ] || sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
    res+=(-S "$d/res")
  fi
  [ ! -s "$d/R.txt" ] || pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
assets=(); [ ! -d src/main/assets ] || assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $fw "${res[@]}" \
  "${assets[@]}" -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.jalbelio.quickq
END
