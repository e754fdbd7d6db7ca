#!/usr/bin/env bash
# Links the app's res with every AAR's res through Debian's aapt (v1), writes R.java for the app and
# each library package, unzips the AAR classes into target/classes, and tells Robolectric where the
# resource apk and manifest are.
set -euo pipefail
base=$1; out=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/included-src"
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# aapt v1 reads some AAR res only after these fixes.
normalize() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=(); pkgs=()
for scope in main test; do
  for aar in "$out"/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$out/aar-files/main/$name.aar" ] && continue
    dir="$out/aars/$scope/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
      [ -d "$dir/res" ] && normalize "$dir/res"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; fi
    done
    # Old support-library AARs are used for their classes only.
    case "$name" in support-*) continue;; esac
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/app-res.apk"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/app-res.apk
android_custom_package=$pkg
PROPS
