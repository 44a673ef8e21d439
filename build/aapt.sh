#!/usr/bin/env bash
# Unpacks the AARs in target/aar, then runs aapt: R classes to target/generated-sources/r, the
# resources and assets to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=()
pkgs=()
for scope in main test; do
    out=$t/classes
    [ $scope = test ] && out=$t/test-classes
    for aar in $t/aar/$scope/*.aar; do
        d=$t/aar-x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
            # aapt v1 rejects a bare <id/> in values and a format on an android: attr in a styleable.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
                -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' \
                -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
            res+=(-S "$d/res")
            pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
