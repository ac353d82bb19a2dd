#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: puts the classes of the AARs that
# maven-dependency-plugin copied into target/classes, makes R with Debian's aapt for the app and
# for every library with resources, and writes the resource package and the config that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-x $T/test-aar/classes $T/r

# Library classes and resources; done once per set of AARs.
stamp=$T/aar-x/.done
aars=$(ls $T/aar $T/test-aar)
if [ ! -f $stamp ] || [ "$(cat $stamp)" != "$aars" ]; then
    rm -rf $T/aar-x/* $T/r/*
    for aar in $T/aar/*.aar; do
        d=$T/aar-x/$(basename "$aar" .aar)
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
        for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
        # aapt v1 does not know the <id name=.../> form of newer libraries.
        if [ -d "$d/res" ]; then
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="\1"/>#g' {} +
        fi
    done
    for aar in $T/test-aar/*.aar; do
        d=$T/aar-x/test-$(basename "$aar" .aar)
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
        unzip -q -o "$d/classes.jar" -d $T/test-aar/classes
    done
    echo "$aars" > $stamp
fi

res_args=() packages=()
for d in $T/aar-x/*/; do
    case "$d" in */test-*) continue ;; esac
    if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
        res_args+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/r/gen && mkdir -p $T/r/gen
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --custom-package com.example.obs.player \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $T/r/gen -F $T/r/resources.ap_

# R classes are compiled once here, so that the Kotlin and Java compilers only read them.
find $T/r/gen -name R.java > $T/r/sources.txt
javac -nowarn -encoding UTF-8 --release 17 -d $T/classes @$T/r/sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/r/resources.ap_
android_custom_package=com.example.obs.player
PROPS
