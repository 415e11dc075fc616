#!/usr/bin/env bash
# Run by the build (maven-antrun-plugin, generate-sources). Unpacks the AARs that
# maven-dependency-plugin copied into target/aars: the app's classes go to target/classes, the
# tests' to target/test-classes. Then Debian's aapt makes R for the app and every library, and the
# resource apk that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/../target"
res=()
packages=()
for scope in main test; do
    out=classes
    [ "$scope" = test ] && out=test-classes
    mkdir -p "$out"
    for aar in aars/$scope/*.aar; do
        [ -f "$aar" ] || continue
        # copy-dependencies skips files that exist, so each copy is removed once unpacked.
        rm -rf "${aar%.aar}"
        unzip -q -o "$aar" -d "${aar%.aar}"
        rm "$aar"
    done
    for dir in aars/$scope/*/; do
        dir=${dir%/}
        [ -d "$dir" ] || continue
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x 'META-INF/*'; fi
        done
        if [ "$scope" = main ]; then
            if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
mkdir -p generated-sources/r
# The app's res comes first: the first -S wins.
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J generated-sources/r -F resources.ap_
